/*
 * Arranges eight inflated menu items around a circle and turns them like a carousel, feeding
 * bitmaps from a list into the slots as they rotate into view. Each slot keeps an angle, a visible
 * flag and an image index in three parallel lists. rotateButton shifts every angle by 10 degrees,
 * hands out or clears image indices as slots cross mStartAngle and mEndAngle, then requests layout
 * so DrawMenuItem places each child by the sine and cosine of its angle. The lists and children
 * are filled only by setMenuItemIconsAndTexts, which also posts an automatic spin toward the
 * selected item, while drags step the rotation and clicks go out through OnMenuItemClickListener.
 */
package com.jalvevo.wanna.view.CreationClothing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleMenuLayout1 extends ViewGroup {
    /**
     * Default for mFlingableValue, which onTouchEvent compares with the drag speed in degrees per
     * second.
     */
    private static final int FLINGABLE_VALUE = 300;
    // 容器内默认值
    private static final float RADIO_DEFAULT_CHILD_DIMENSION = 1 / 4f;
    // 内边距的比例
    private static final float RADIO_PADDING_LAYOUT = 1 / 12f;
    // 菜单的中心child的默认比例
    private float RADIO_DEFAULT_CENTERITEM_DIMENSION = 1 / 3f;
    // 该容器的内边距,无视padding属性，如需边距请用该变量
    private float mPadding;
    /**
     * Compared with the absolute value of mTmpAngle, which moves by 10 per drag step, so a single
     * step already exceeds it.
     */
    private static final int NOCLICK_VALUE = 3;
    // 布局的半径(小圆的半径加大圆的半径)
    private int mRadius;
    // 圆心坐标
    private int mPointX = 0;
    private int mPointY = 0;
    /**
     * Vertical pixel offset added to every child's top in DrawMenuItem; it moves the ring down
     * without changing its size.
     */
    private int mYDeta = 0;
    // movable value in fling
    private int mFlingableValue = FLINGABLE_VALUE;
    // record the animation initial+coming count
    public int mStartInCnt = 0;
    /**
     * Only reset and logged here; the rotation logic counts with mStartInCnt and mEndOutCnt
     * instead.
     */
    public int mEndInCnt = 0;
    // record the animation moving-out count
    public int mEndOutCnt = 0;
    // record the status of start-in end and end-in end
    public boolean mStartInEnd = false;
    /**
     * mStartInEnd blocks forward rotation once every image has entered; mEndInEnd starts true, so
     * backward rotation is ignored until at least one indexed slot has passed mEndAngle.
     */
    public boolean mEndInEnd = true;
    // rotate angle, unit: angle
    private double mRotateAngle = 10;
    // the total number of Menu
    private int mMenuCount = 8;
    // current selected Menu
    public int mCurrentSelectedIndex = -1;
    // last selected Menu index
    private int mLastSelectIdx = -1;
    // the angle range of Menu start to display in the circle
    private float mStartAngle = 40;
    // the angle range of Menu end to hide in the circle
    private float mEndAngle = 310;
    // the default layout of Menu item
    private int mMenuItemLayoutId = R.layout.customization_menu_layout;
    //当前被点击的child
    public int mCur = -1;
    //当前状态（是否处于拖动状态）
    private boolean mIsDragging = false;
    /**
     * Indexed by the values in mMenuIndex, not by slot number; a slot whose index is at or past
     * its size keeps its old bitmap.
     */
    private List<Bitmap> mItemImgs = new ArrayList<Bitmap>();
    // the array list to keep the index of each Menu item
    private ArrayList<Integer> mMenuIndex = new ArrayList<Integer>();
    // the array list to keep the angle of each Menu item
    private ArrayList<Double> mMenuAngles = new ArrayList<Double>();
    // the array list to keep the visible status of each Menu item
    private ArrayList<Boolean> mMenuVisible = new ArrayList<Boolean>();

    public CircleMenuLayout1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Zeroes the standard View padding; spacing inside the ring comes only from mPadding.
        setPadding(0, 0, 0, 0);
    }

    /**
     * A null bps with texts gives a menu without images; both null throws IllegalArgumentException.
     * index becomes both the current and the previous selection only when at least one image is
     * given.
     */
    public void setMenuItemIconsAndTexts(List<Bitmap> bps, ArrayList<String> texts, int index)
    {

        // An empty or null list leaves the selection untouched, so the spin posted by
        // initMenuItems uses the old mCurrentSelectedIndex, which is -1 on a fresh view.
        if(bps != null && bps.size() > 0 ){
            mCurrentSelectedIndex = index;
            mLastSelectIdx = index;
        }
        mItemImgs = bps != null ? bps : new ArrayList<Bitmap>();
        if( bps == null && texts == null ){
            throw new IllegalArgumentException("菜单项文本和图片至少设置其一");
        }
        //初始化mMenuCount
        mMenuValidCount = mMenuCount;
        // mMenuValidCount ends as the smaller of the slot count and the image count, e.g. 5 images
        // give 5 and 12 images give 8.
        if( mItemImgs.size() < mMenuCount )
            mMenuValidCount = mItemImgs.size();

        // texts is only tested for null here; the items shown are filled with images.
        initMenuItems();
    }

    /**
     * Appends to the slot lists without clearing them, so calling this twice leaves 16 entries per
     * list and 16 children; removeAllData clears the lists and the children.
     */
    private void initMenuItems()
    {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // 360/8 is integer division giving 45 before widening, so slot i starts at 360 - 45i: 360,
        // 315, 270 and so on down to 45, with 0 at the top and angles growing clockwise in
        // DrawMenuItem.
        float angleDela = 360/mMenuCount;
        for( int i = 0; i < mMenuCount; ++i ){
            mMenuAngles.add((double) (360 - i * angleDela));
            // Every slot starts hidden with no image; only rotateButton makes a slot visible, when
            // it crosses mStartAngle.
            mMenuVisible.add(false);
            mMenuIndex.add(-1);

            final View view = mInflater.inflate(mMenuItemLayoutId, this, false);
            // Holds the slot number until updateImageifNeed overwrites it with the image index, so
            // a click on a shown slot reports the image index.
            view.setTag(R.id.circle_menu_current_idx, i);
            // Returning false lets the child's own touch handling run, which is what fires the
            // click listener below.
            view.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Forwards the click to the GrowingIO analytics agent before handling it.
                    VdsAgent.onClick(this, view);
                    // Without a listener the click changes nothing: selection and highlight stay
                    // as they were.
                    if (mOnMenuItemClickListener != null)
                    {
                        int index = (Integer)view.getTag(R.id.circle_menu_current_idx);

                        mOnMenuItemClickListener.itemClick(view, index);
                        updateMenuForeGroup(index);
                        LogUtil.v("Menu " + index + " is clicked");
                        // The old selection is saved before being overwritten so revertSelect can
                        // restore it; only one level is kept.
                        mLastSelectIdx = mCurrentSelectedIndex;
                        mCurrentSelectedIndex = index;
                    }
                }
            });

            addView(view);
        }
        requestLayout();
        int angle = calRotationAngles4DefaultMenu(mCurrentSelectedIndex);
        mAutoRotationRunnable = new autoRotationRunnable(angle);
        // isFling must be true before posting, because autoRotationRunnable reposts itself only
        // while it is set and a down touch clears it to stop the spin.
        isFling = true;
        post(mAutoRotationRunnable);
    }

    /**
     * Returns the total degrees to auto-rotate: 260 plus 45 per index, so index 0 gives 260, index
     * 2 gives 350 and the initial -1 gives 215; the runnable spends 260 as 26 forward steps of 10.
     */
    private int calRotationAngles4DefaultMenu(int index){
        int angle = 260;
        angle += index * 45;
        return angle;
    }

    /**
     * Always reports the raw spec sizes, whatever the modes. mRadius becomes the smaller side:
     * 1080 by 1500 gives 1080, so children are measured at 270 square and the center item at 360.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int resWidth = 0;
        int resHeight = 0;

        /**
         * 根据传入的参数，分别获取测量模式和测量值
         */
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        /**
         * 如果宽或者高的测量模式非精确值
         */
        if (widthMode != MeasureSpec.EXACTLY
                || heightMode != MeasureSpec.EXACTLY)
        {
            // 主要设置为背景图的高度
            resWidth = getSuggestedMinimumWidth();
            // 如果未设置宽，则取屏幕宽高的较小值
            resWidth = resWidth == 0 ? getDefaultWidth() : resWidth;

            resHeight = getSuggestedMinimumHeight();
            // 如果未设置高，则取屏幕宽高的较小值
            resHeight = resHeight == 0 ? getDefaultWidth() : resHeight;
        } else
        {
            // 如果都设置为精确值，则直接取小值；
            resWidth = resHeight = Math.min(width, height);
        }

        // 实际尺寸直接使用测量值
        setMeasuredDimension(width, height);
        // 获得半径
        mRadius = Math.min(width, height);
        // The true view center, which computeCurrentAngle measures touch angles around; children
        // are placed around mRadius/2 instead.
        mPointX = width/2;
        mPointY = height/2;
        // menu item数量
        final int count = getChildCount();
        // menu item尺寸
        int childSize = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        // menu item测量模式
        int childMode = MeasureSpec.EXACTLY;

        // 迭代测量
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);

            // INVISIBLE children are still measured, which matters because DrawMenuItem hides
            // slots with INVISIBLE, not GONE.
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            int makeMeasureSpec = -1;
            if (child.getId() == R.id.id_circle_menu_item_center)
            {
                //菜单中心的child
                makeMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (mRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION),
                        childMode);
            } else
            {
                makeMeasureSpec = MeasureSpec.makeMeasureSpec(childSize,
                        childMode);
            }
            child.measure(makeMeasureSpec, makeMeasureSpec);
        }

        // Any value from setPadding(float) is zeroed here, so it lasts only until the next measure
        // pass.
        mPadding = 0;

    }
    /**
     * 设置menu item的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Positions come from mMenuAngles, not from l, t, r, b; while mCur is not -1 the children
        // keep their last positions.
        int layoutRadius = mRadius;

        // Laying out the child views
        final int childCount = getChildCount();

        // menu item's size
        int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);

        //不是拖动摇动的时候执行
        if( mCur == -1 )
        {
            for (int i = 0; i < childCount; i++)
            {
                // Needs mMenuVisible and mMenuAngles to hold at least one entry per child;
                // initMenuItems adds them with the children and removeAllData clears both
                // together.
                DrawMenuItem(i);
            }
        }
    }

    /**
     * Angle 0 is at the top and angles grow clockwise: the sine gives the horizontal offset and
     * minus the cosine the vertical, around a center at mRadius/2 on both axes plus mYDeta
     * downward.
     */
    private void DrawMenuItem(int i) {
        int layoutRadius = mRadius;
        final View child = getChildAt(i);
        float tmp;
        // Only visible slots are retagged and get their image and highlight refreshed; hidden ones
        // keep stale contents under INVISIBLE.
        if(!mMenuVisible.get(i)){
            child.setVisibility(View.INVISIBLE);
        }
        else{
            child.setVisibility(View.VISIBLE);
            // update the image for the new comming menu
            updateImageifNeed(i, mMenuIndex.get(i));
        }

        int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        //半径减去自身的半径和内边距
        tmp = layoutRadius / 2f - cWidth / 2 - mPadding;

        //计算left, top, right, bottom
        int left = layoutRadius / 2
                + (int) Math.round(tmp
                * Math.sin(Math.toRadians(mMenuAngles.get(i))) - cWidth
                * 0.5f);
        int top = layoutRadius / 2
                + mYDeta
                - (int) Math.round(tmp
                * Math.cos(Math.toRadians(mMenuAngles.get(i))) + cWidth
                * 0.5f);

        // With mRadius 800 and mPadding 0, cWidth is 200 and the orbit tmp is 400 - 100 = 300; at
        // 90 degrees left is 400 + 300 - 100 = 600 and top is 400 - 100 = 300, so the child spans
        // 600 to 800 by 300 to 500.
        child.layout(left, top, left + cWidth, top + cWidth);
    }

    /**
     * This class calls itemClick when a child is clicked, viewClick on a tap on the ring itself
     * and fastClick on a second down within 500 ms.
     */
    public interface OnMenuItemClickListener
    {
        void itemClick(View view, int pos);
        void itemCenterClick(View view);
        void viewClick(View view);
        void itemDragDone(int index);
        void fastClick();
    }

    private OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Set this before touches arrive: dispatchTouchEvent and onTouchEvent call the listener
     * without checking it.
     */
    public void setOnMenuItemClickListener( OnMenuItemClickListener mOnMenuItemClickListener){
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;
    }

    //getView from the child index
    private void updateImageifNeed(int child_id, int index){
        // Runs from DrawMenuItem on every layout pass, so the image, tag and highlight follow each
        // slot as its image index changes.
        View child = getChildAt(child_id);
        //update the index of this child image
        child.setTag(R.id.circle_menu_current_idx, index);

        //ensure  to set the foreground if required
        updateMenuForeGroup(mCurrentSelectedIndex);

        // Negative indices never arrive here, because only visible slots are passed in and
        // rotateButton always gives those an index.
        if( index < mItemImgs.size() ) {
            // A child layout without this image view just shows no picture.
            ImageView iv = child.findViewById(R.id.id_circle_menu_item_image);
            if( iv != null ) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageBitmap(mItemImgs.get(index));
            }
        }
    }

    /**
     * Highlights by image index, not slot number, so the selected item keeps its highlight as it
     * rotates into another slot; every child layout must contain the foreground image view.
     */
    private void updateMenuForeGroup(int index){
        int childCount = getChildCount();
        for( int i = 0; i < childCount; i++ ){
            if( mMenuIndex.get(i) ==  index){
                View child = getChildAt(i);
                ImageView iv = child.findViewById(R.id.id_circle_menu_item_foreground_image);
                iv.setVisibility(VISIBLE);
                iv.setImageResource(R.drawable.customization_menu_selected);
            }
            else{
                View child = getChildAt(i);
                ImageView iv = child.findViewById(R.id.id_circle_menu_item_foreground_image);
                iv.setVisibility(GONE);
                iv.setImageBitmap(null);
            }
        }
    }

    private int getInCircle(float x, float y){
        int childCount = getChildCount();
        int menuRadius = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION)/2;

        // if the menu is in circle
        for( int i = 0; i < childCount; i++ ) {
            View child = getChildAt(i);
            if (child.getId() != R.id.id_circle_menu_item_center) {
                if(child.getVisibility()==GONE)
                    continue;
                int mx = (int) child.getX()+menuRadius/2;
                int my = (int) child.getY()+menuRadius/2;
                if((x-mx)*(x-mx) + (y-my)*(y-my) < menuRadius* menuRadius)
                    return i;
            }
        }
        return -1;
    }

    private float mLastX;
    private float mLastY;
    private float mDragX;
    private float mDragY;
    private float mTmpAngle;
    private long mDownTime;
    private double startAngle;
    private double mDownAngle;

    private float getAngle(float xTouch, float yTouch) {
        double x = xTouch - (mRadius / 2d);
        double y = yTouch - (mRadius / 2d) - mYDeta;
        float degree = (float)(Math.asin(y / (Math.hypot(x, y))) * 180 / Math.PI);
        return degree;
    }

    private boolean isTragIn( float x, float y )
    {
        boolean rtn = false;
        int r = mRadius;
        if( Math.abs( x - mPointX ) < r/4 && Math.abs( y - mPointY) < r/4  )
            rtn = true;
        return rtn;
    }

    private int computeCurrentAngle(float x, float y) {
        // Angle of the touch from the positive x-axis in whole degrees, negated above the center:
        // right of center gives 0, straight below 90, straight above -90, left 180.
        float distance = (float) Math.sqrt((x - mPointX) * (x - mPointX) + (y - mPointY) * (y - mPointY));
        int degree = (int) (Math.acos((x - mPointX) / distance) * 180 / Math.PI);
        if(y < mPointY){
            degree = -degree;
        }
        return degree;
    }

    //专门针对每个子item的touch事件及fling事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean z=true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(isFling){
                    //如果onFling情况下点击了child
                    removeCallbacks(mAutoRotationRunnable);
                    isFling = false;
                    break;
                }
                if (System.currentTimeMillis() - mDownTime < 500) {
                    mOnMenuItemClickListener.fastClick();
                    break;
                }
                mDownTime = System.currentTimeMillis();
            default:
                z = super.dispatchTouchEvent(ev);
        }
        return z;
    }

    private int mMenuValidCount;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        double currentAngle;
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                LogUtil.v("ViewGroup is clicked down");
                mDownTime = System.currentTimeMillis();
                mTmpAngle = 0;
                //获取初始点击时的距离圆心的角度
                startAngle = computeCurrentAngle(x, y);
                mDownAngle = startAngle;
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.v("ViewGroup is clicked up");
                //获取点击手指抬起时的距离圆心的角度
                currentAngle = computeCurrentAngle(x, y);
                // Both angles are whole degrees, so the test below passes only when release and
                // down angles are equal, e.g. down at 30 and up at 30.
                double delta = currentAngle - mDownAngle;
                //手指抬起时角度变化小于一定值
                if( Math.abs( delta ) < 1.0 ) {
                    //处理viewgroup的点击事件
                    mOnMenuItemClickListener.viewClick(this);
                    break;
                }
                LogUtil.v("ViewGroup delta angle is: " + delta);
                // 重置拖动状态
                mIsDragging = false;
                float anglePerSecond = mTmpAngle * 1000 / (System.currentTimeMillis() - mDownTime);
                //满足快速滚动条件
                if (Math.abs(anglePerSecond) > mFlingableValue && !isFling && Math.abs(mTmpAngle) > NOCLICK_VALUE){
                }
                else if( Math.abs(mTmpAngle)>NOCLICK_VALUE ){
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.v("ViewGroup is moved");
                // Each move event turns exactly one 10 degree step toward the change, however
                // large, so a quick swipe delivering few events moves fewer notches than a slow
                // one.
                currentAngle = computeCurrentAngle(x, y);
                //顺时针移动
                if( currentAngle - startAngle > 0 ){
                    // in case the images do not move
                    rotateButton(true);
                    // Accumulates the signed steps of this gesture: three clockwise and one back
                    // leave 20.
                    mTmpAngle+=10;
                }
                //逆时针移动
                else if( currentAngle - startAngle < 0 ){
                    // in case the images do not move
                    rotateButton(false);
                    mTmpAngle+=-10;
                }

                // Later moves compare with the previous event, not the down point.
                startAngle = currentAngle;
                mLastX = x;
                mLastY = y;
                break;
        }

        return true;

    }

    /**
     *set Menu item layout id
     */
    public void setMenuItemLayoutId(int mMenuItemLayoutId) {
        this.mMenuItemLayoutId = mMenuItemLayoutId;
    }

    /*
     *  rotate Menu buttons for degree
     */
    public void rotateButton(boolean isLeftRotate ){
        // Angles fall into three bands: at or above mEndAngle (310) is the hidden exit band, from
        // mStartAngle (40) up to 310 is the shown band, and below 40 is the entry band. Forward
        // adds mRotateAngle to every slot, wrapping past 360. A slot reaching 40 gets the next
        // image index and becomes visible; one reaching 310 is hidden with index -1. Backward
        // undoes these moves.
        if( isLeftRotate ) {
            if( mStartInEnd ) {
                LogUtil.v("Vincent mStartInEnd");
                return;
            }

            // Walks mMenuCount slots, so the three lists must already hold that many entries from
            // initMenuItems.
            for( int i = 0; i < mMenuCount; i++ ){
                //judge if to hide the Menu
                if( mMenuAngles.get(i) >= mEndAngle ){
                    if( mMenuAngles.get(i) + mRotateAngle >= 360 ){
                        // A slot at 355 wraps to 5, still below 40, so it stays hidden until later
                        // steps bring it to 45.
                        mMenuAngles.set(i, mMenuAngles.get(i) + mRotateAngle - 360);

                        // anti-clockwise rotation, judge to display the menu
                        if( mMenuAngles.get(i) >= mStartAngle ){
                            mMenuIndex.set(i, mStartInCnt);
                            mMenuVisible.set(i, true);
                            ++mStartInCnt;
                        }

                        // if all the Menus have been displayed, mark the end flag as TRUE
                        if( mStartInCnt >= mItemImgs.size() ) {
                            mStartInEnd = true;
                        }
                    }
                    else{
                        mMenuAngles.set(i, mMenuAngles.get(i) + mRotateAngle);
                    }
                }
                else if( mMenuAngles.get(i) >= mStartAngle ){
                    if( mMenuAngles.get(i) + mRotateAngle >= mEndAngle ){
                        mMenuAngles.set(i, mMenuAngles.get(i) + mRotateAngle);
                        // hide the Menu
                        if( mMenuIndex.get(i) != -1 ) {
                            // Only slots that had an image count as gone, so empty slots leaving
                            // do not block later backward rotation.
                            ++mEndOutCnt;
                            mEndInEnd = false;
                        }
                        mMenuIndex.set(i, -1);
                        mMenuVisible.set(i, false);
                    }
                    else{
                        mMenuAngles.set(i, mMenuAngles.get(i) + mRotateAngle);
                    }
                }
                else{
                    mMenuAngles.set(i, mMenuAngles.get(i) + mRotateAngle);
                    // judge to display the menu
                    if( mMenuAngles.get(i) >= mStartAngle ){
                        // set the index of menu
                        mMenuIndex.set(i, mStartInCnt);
                        mMenuVisible.set(i, true);
                        ++mStartInCnt;
                    }

                    // if all the Menus have been displayed, mark the end flag as TRUE
                    if( mStartInCnt >= mItemImgs.size() ){
                        mStartInEnd = true;
                    }
                }

            }
        }
        else{
            // Starts true, so turning back before any image has left does nothing.
            if( mEndInEnd ) {
                LogUtil.v("Vincent mEndInEnd");
                return;
            }

            for( int i = 0; i < mMenuCount; i++ ){

                //judge if to hide the Menu
                if( mMenuAngles.get(i) >= mEndAngle ){
                    //still in end angle
                    if( mMenuAngles.get(i) - mRotateAngle < mEndAngle ){
                        mMenuAngles.set(i, mMenuAngles.get(i) - mRotateAngle);
                        --mEndOutCnt;
                        // Brings back the most recently exited image: with images 0 and 1 gone,
                        // mEndOutCnt is 2, the first slot back gets 1 and the next gets 0.
                        mMenuIndex.set(i, mEndOutCnt);
                        mMenuVisible.set(i, true);
                    }
                    else{
                        mMenuAngles.set(i, mMenuAngles.get(i) - mRotateAngle);
                    }

                    if( mEndOutCnt <= 0 )
                        mEndInEnd = true;
                }
                else if( mMenuAngles.get(i) >= mStartAngle ){
                    // remove the menu
                    if( mMenuAngles.get(i) - mRotateAngle < mStartAngle  ){
                        if( mMenuAngles.get(i) - mRotateAngle < 0 ){
                            // Keeps angles in the 0 to 360 range when a slot turns back past the
                            // top.
                            mMenuAngles.set(i, mMenuAngles.get(i) - mRotateAngle + 360);
                        }
                        else{
                            mMenuAngles.set(i, mMenuAngles.get(i) - mRotateAngle);
                        }
                        // hide the Menu
                        mMenuIndex.set(i, -1);
                        mMenuVisible.set(i, false);

                        // The slot leaving here holds the newest entered index, so decrementing
                        // lets the next forward entry reuse it: after entries 0, 1, 2 the count is
                        // 3, one step back makes it 2 and the next entry gets 2 again.
                        --mStartInCnt;
                        mStartInEnd = false;
                    }
                    else{
                        mMenuAngles.set(i, mMenuAngles.get(i) - mRotateAngle);
                    }

                }
                else{
                    if( mMenuAngles.get(i) - mRotateAngle < 0 ){
                        mMenuAngles.set(i, mMenuAngles.get(i) - mRotateAngle + 360);
                    }
                    else{
                        mMenuAngles.set(i, mMenuAngles.get(i) - mRotateAngle);
                    }
                }
            }
        }
        LogUtil.v("CircleMenuLayout mStartInCnt is " + mStartInCnt +"; mEndInCnt is " + mEndInCnt + "; mEndOutCnt is " +mEndOutCnt);
        //the layout with new angles of Menu
        requestLayout();
    }

    // Runnable which takes charge of automatically rotation
    private autoRotationRunnable mAutoRotationRunnable;

    // Flag of whether the view is automatically rotating
    private boolean isFling;

    public void setFlingableValue(int mFlingableValue) {
        // Read only on release in onTouchEvent, as degrees per second.
        this.mFlingableValue = mFlingableValue;
    }
    /**
     * Change the padding of this layout, note that it is not the padding
     *
     * @param mPadding
     */
    public void setPadding(float mPadding) {
        // Shrinks the orbit in DrawMenuItem by this many pixels, but onMeasure sets it back to 0.
        this.mPadding = mPadding;
    }

    public int getDefaultWidth()
    {
        WindowManager wm  = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Smaller of the display width and height in pixels, used by onMeasure when either spec is
        // not EXACTLY.
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /**
     * start to rotate the view automatically
     */
    public class autoRotationRunnable implements Runnable
    {
        /**
         * Degrees still to turn; each run spends 10, so 260 takes 26 rotating runs about 20 ms
         * apart plus one final run that clears isFling.
         */
        private int mAngle;
        public autoRotationRunnable( int angle ) {
            mAngle = angle;
        }

        @Override
        public void run() {
            // if the rotation angle is in range
            if( mAngle <= 0 ){
                isFling = false;
            }
            else {
                // Still counts down after mStartInEnd makes rotateButton return early, so the spin
                // ends on schedule even when items stop moving.
                rotateButton(true);
                mAngle-=10;
                // listening to the status until it stops rotating
                if( isFling )
                    postDelayed(this, 20);
            }
        }

    }

    /**
     * Recycles every bitmap, so callers must not use the list passed to setMenuItemIconsAndTexts
     * after this. The children are removed, a spin still under way is stopped and the counters
     * reset with the slot lists.
     */
    public void removeAllData(){
        // Removing the views first matters because DrawMenuItem reads the slot lists per child,
        // and both are cleared here.
        removeAllViews();
        removeCallbacks(mAutoRotationRunnable);
        isFling = false;
        // Back to the fresh-view state, in which forward rotation is allowed and backward rotation
        // ignored until an image exits.
        mStartInCnt = mEndInCnt = mEndOutCnt = 0;
        mStartInEnd = false;
        mEndInEnd = true;
        if( mItemImgs != null ){
            for( int i = 0; i < mItemImgs.size(); i++ ){
                // Every bitmap is recycled, including any that the caller still holds.
                mItemImgs.get(i).recycle();
            }
            mItemImgs.clear();
        }

        if( mMenuIndex != null )
            mMenuIndex.clear();

        if( mMenuAngles != null )
            mMenuAngles.clear();

        if( mMenuVisible != null )
            mMenuVisible.clear();
    }

    public void revertSelect(){
        // Restores the selection saved before the last click; a second call changes nothing, since
        // mLastSelectIdx is left as it is.
        mCurrentSelectedIndex = mLastSelectIdx;
        updateMenuForeGroup(mCurrentSelectedIndex);
    }

    public void setYDeta(int ydeta){
        // Takes effect at the next layout pass; nothing here requests one.
        mYDeta = ydeta;
    }
}
