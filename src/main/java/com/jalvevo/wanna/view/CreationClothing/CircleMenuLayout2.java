/*
 * Lays out eight item views on a circle and lets the user turn the ring with a finger, fling it,
 * or drag one item out and drop it on the middle. setMenuItemIconsAndTexts stores the image ids,
 * and addMenuItems then inflates the slots and starts an automatic spin. From then on each slot
 * carries an angle, a data index and a visible flag in three parallel lists. rotateButtons shifts
 * every angle, gives new data indexes to slots entering the shown arc, clears slots leaving it and
 * asks for layout, where DrawMenuItem places each slot by its angle. dispatchTouchEvent turns move
 * events into fixed ten-degree steps, and turns a fast release into an AutoFlingRunnable that
 * keeps calling rotateButtons.
 */
package com.jalvevo.wanna.view.CreationClothing;

import android.content.Context;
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

import java.util.ArrayList;

/**
 * Slot i is child i, and its angle, data index and visible flag sit at position i of mMenuAngles,
 * mMenuIndex and mMenuVisible, so children and list entries must stay in step. Angles grow
 * clockwise on screen because y points down: 0 is right of the center and 90 is below it.
 */
public class CircleMenuLayout2 extends ViewGroup
{

    /**
     * Receives item clicks and the data index of an item dropped on the center; while null, those
     * events reach no one.
     */
    private OnMenuItemClickListener mOnMenuItemClickListener;

    // 布局的半径
    public int mRadius;
    // 内边框的padding
    private float mPadding;
    /**
     * 布局中心点
     */
    private int mPointX = 0;
    private int mPointY = 0;
    // 记录上一次计算的角度
    private double startAngle;
    // 记录子控件小球的个数
    private int mMenuItemCount;

    /**
     * Data index shown by each slot. 0 also marks a hidden, unassigned slot, which is why
     * mMenuVisible is needed to tell it apart from item 0.
     */
    private ArrayList<Integer> mMenuIndex;
    /**
     * Current angle of each slot in degrees, kept within [0, 360) by rotateButtons.
     */
    private ArrayList<Double> mMenuAngles;
    /**
     * Whether each slot shows an item; DrawMenuItem makes slots whose flag is false INVISIBLE.
     */
    private ArrayList<Boolean> mMenuVisible;

    /**
     * 菜单项的布局Id
     */
    private int mMenuItemLayoutId = R.layout.depth_customization_circle_menu_item;

    // 当前选中的菜单项索引
    public int m_cur_selindex = -1;
// 点中切换时Y偏差
    private int mYDeta=0;
    /**
     * Child index of the item being dragged, or -1 for none; while it is set, onLayout moves only
     * that child to the finger.
     */
    private int mCur = -1;
    // 是否正在拖动
    private boolean mIsDragging = false;
    // 当前正在拖动的坐标
    private float mDragX;
    private float mDragY;

    /**
     * Next data index to give out when forward (positive) turning brings a free slot past
     * m_StartAngle into the shown arc.
     */
    public int m_top_in = 0;
    /**
     * One above the next data index to give out when backward turning brings a free slot below 180
     * degrees; at 0 or below, backward turning sets left_in_end instead.
     */
    public int m_left_in = -1;

    /**
     * Set once forward turning finds every data index given out; rotateButtons then refuses
     * forward steps until enough backward steps arrive.
     */
    public boolean top_in_end = false;
  public boolean left_in_end = false;
    /**
     * Counts backward steps swallowed while top_in_end is set; m_key_rotation_left does the same
     * for forward steps while left_in_end is set.
     */
    private int m_key_rotation_top = 0;
    private int m_key_rotation_left = 0;

    /**
     * Item side as a fraction of mRadius: an 800 px ring gets 200 px items.
     */
    private static final float RADIO_DEFAULT_CHILD_DIMENSION = 1 / 4f;
    // 中心按钮占父容器的
    private float RADIO_DEFAULT_CENTERITEM_DIMENSION = 1 / 3f;

    // 容器内边距，想当于 (1-PADDING)/2*mRadius
    private static final float RADIO_PADDING_LAYOUT = 1 / 12f;

    // 旋转角度超过此值时屏蔽点击
    private static final int NOCLICK_VALUE = 3;
    // 达到此角速度视为快速滑动
    private int mFlingableValue = 300;
    // 当前选中的菜单项图片
    private ImageView mSelectedIvItem ;

    //开始到结束的角度
    private int m_StartAngle = 315;

    /**
     * 存放所有的图片Id
     */
    private ArrayList<Integer> mItemImgs = new ArrayList<Integer>();


    /**
     * 依赖于xml
     *
     * @param context
     * @param attrs
     */
    public CircleMenuLayout2(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The three slot lists start empty; addMenuItems fills them with one entry per inflated
        // child.
        mMenuIndex = new ArrayList<Integer>();
        mMenuAngles = new ArrayList<Double>();
        mMenuVisible = new ArrayList<Boolean>();

        // 设置内边框的padding
        setPadding(0, 0, 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY)
        {
            Math.min(widthSize, heightSize);
        } else
        {
            if (getSuggestedMinimumWidth() == 0)
            {
                getDefaultWidth();
            }
            if (getSuggestedMinimumHeight() == 0)
            {
                getDefaultWidth();
            }
        }
        // The measured size is always the spec sizes as given, whatever their mode.
        setMeasuredDimension(widthSize, heightSize);

        // 获得中心的点
        mRadius = Math.min(widthSize, heightSize);

        // computeCurrentAngle and isTragIn measure from this view center, while DrawMenuItem
        // orbits around mRadius / 2, so the two agree only for a square view.
        mPointX = widthSize / 2;
        mPointY = heightSize / 2;

        // menu item数量
        final int count = getChildCount();
        // menu item尺寸;
        int childSize = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        // menu item测量模式
        // MeasureSpec的三种模式：
        // UNSPECIFIED，未指定，父容器不对期子容器做出任何干预，子容器想设多大就设多//
        // 大；
        // EXACTLY,精确值,即 精确设置或match_parent
        // AT_MOST，至多，即wrap_content
        int childMode = MeasureSpec.EXACTLY;

        // 迭代测量
        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE)
            {
                continue;
            }

            // 计算menu item的尺寸；以及和设置好的模式，去对item进行测量
            int makeMeasureSpec = -1;

            // Only the child with the center item id gets the larger size, a third of mRadius;
            // every other child gets a quarter, and both sizes are EXACTLY in width and height.
            if (child.getId() == R.id.id_circle_menu_item_center)
            {
                makeMeasureSpec = MeasureSpec.makeMeasureSpec((int) (mRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION),
                        childMode);
            } else
            {
                makeMeasureSpec = MeasureSpec.makeMeasureSpec(childSize, childMode);
            }
            child.measure(makeMeasureSpec, makeMeasureSpec);
        }

        // Reset on every measure, so a value from setPadding(float) lasts only until the next
        // onMeasure, and DrawMenuItem then orbits with no inset.
        mPadding = 0f;

    }

    /**
     * 设置菜单条目的图标和文本
     *
     * @param resIds
     */
    public void setMenuItemIconsAndTexts(ArrayList<Integer> resIds, ArrayList<String> texts)
    {
        // The caller's list is kept by reference, so removeAllData later clears that same list. A
        // null resIds with non-null texts leaves an empty image list; texts is not used beyond the
        // null check.
        mItemImgs = resIds != null ? resIds : new ArrayList<Integer>();
        int bg_sz = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);

        if (resIds == null && texts == null)
            throw new IllegalArgumentException("菜单项文本和图片至少设置其一");

        // 初始化mMenuItemCount
        mMenuItemCount = 8;
        // mMenuItemCount becomes min(8, image count): with 5 images only slots 0 to 4 get an image
        // at inflation. With six or more images, higher indexes are reached later as rotateButtons
        // gives them out.
        if(mItemImgs.size() < mMenuItemCount)
            mMenuItemCount = mItemImgs.size();

        // addMenuItems appends to the slot lists and children, so removeAllData has to run first
        // when the items are replaced.
        addMenuItems();
    }

    /**
     * 设置MenuItem的布局文件，必须包含id为id_circle_menu_item_image的ImageView
     *
     * @param mMenuItemLayoutId
     */
    public void setMenuItemLayoutId(int mMenuItemLayoutId)
    {
        // Takes effect only for slots inflated after this call.
        this.mMenuItemLayoutId = mMenuItemLayoutId;
    }

    /**
     * 设置按钮的点击时间
     *
     * @param mOnMenuItemClickListener
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener mOnMenuItemClickListener)
    {
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;

    }

    /**
     * Clears the data lists, removes the child views added for them and resets the counters.
     */
    public void removeAllData()
    {
        // The counters return to their start values so the next addMenuItems reveals data from
        // index 0 again.
        removeAllViews();
        m_top_in = m_key_rotation_top = m_key_rotation_left = 0;
        m_left_in = -1;
        top_in_end = left_in_end = false;
        if( mItemImgs != null)
            mItemImgs.clear();
        if( mMenuIndex != null)
            mMenuIndex.clear();
        if( mMenuAngles != null)
            mMenuAngles.clear();
        if( mMenuVisible != null)
            mMenuVisible.clear();
    }

    /**
     * 单击的时间监听器
     *
     */
    public interface OnMenuItemClickListener
    {
        /**
         * pos is the data index the slot showed when updateImageifNeed last set its listener.
         */
        void itemClick(View view, int pos);

        void itemCenterClick(View view);

        /**
         * index is the data index of the dragged slot at the moment it was released on the center
         * square.
         */
        void itemDragDone(int index);
    }

    /**
     * 添加MenuItem到CircleMenuLayout中
     */
    private void addMenuItems()
    {
        /**
         * 根据用户设置的参数，初始化view
         */
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // There are always eight slots, 45 degrees apart, whatever the image count; slots past
        // mMenuItemCount get an invisible image.
        int count = 8;

        for (int i = 0; i < count; i++)
        {
            // Angles run 315, 270, 225 and so on down to 0 for i = 0 to 7.
            mMenuAngles.add((double) (315.0f - i * 45));
            // Every slot starts hidden; the automatic spin started below reveals slots through
            // rotateButtons.
            mMenuVisible.add(false);

            // Slots 1 to 3 (270, 225 and 180 degrees) sit in the hidden arc, so they take the free
            // marker 0 when enough images exist; the others keep their own index.
            if( (mMenuAngles.get(i) >= 180 && mMenuAngles.get(i) <=270) &&
                    (i<mItemImgs.size()))
                mMenuIndex.add(0);
            else
            mMenuIndex.add(i);

            // Inflated with this view as parent but not attached, so layout params come from this
            // ViewGroup before addView attaches it.
            View view = mInflater.inflate(mMenuItemLayoutId, this, false);
            final ImageView iv = (ImageView) view.findViewById(R.id.id_circle_menu_item_image);

            if (iv != null)
            {
                if (i < mMenuItemCount)
                {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(mItemImgs.get(i));

                    iv.setOnClickListener(new OnClickListener()
                    {

                        @Override
                        @Instrumented
                        public void onClick(View view)
                        {
                            VdsAgent.onClick(this, view);
                            if (mOnMenuItemClickListener != null)
                            {
                            }
                        }
                    });

                }else
                {
                    iv.setVisibility(View.INVISIBLE);
                }
            }

            addView(view);

        }

        // The starting spin speed grows with the image count: 400 degrees per second under 6
        // images, 800 for 6 to 8, and 1000 above 8.
        if (mItemImgs.size() < 6)
        {
            autoRotation(400);
        }else
            if ( mItemImgs.size() > 8)
            {
                autoRotation(1000);
            }else
        {
            autoRotation(800);
        }
    }

    /**
     * Threshold in degrees per second that a release must exceed to start a fling.
     */
    public void setFlingableValue(int mFlingableValue)
    {
        this.mFlingableValue = mFlingableValue;
    }

    public void setPadding(float mPadding)
    {
        this.mPadding = mPadding;
    }

    /**
     * 获取屏幕宽高中较小的值
     *
     * @return
     */
    public int getDefaultWidth()
    {
        // Reads the default display's metrics; a 1080 x 1920 screen gives 1080.
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
    }

    /**
     * True while an AutoFlingRunnable keeps reposting itself; a touch down reads it to stop the
     * spin.
     */
    private boolean isFling;

    private class AutoFlingRunnable implements  Runnable
    {

        private float angelPerSecond;

        public AutoFlingRunnable(float velocity)
        {
            this.angelPerSecond = velocity;
        }

        /**
         * Each 30 ms tick turns by a 28th of the speed and divides the speed by 1.0666. Starting
         * at 400, the first tick turns about 14.3 degrees, and the loop runs 47 ticks before the
         * speed falls under 20, about 218 degrees in all if rotateButtons refuses none.
         */
        public void run()
        {
            // 如果小于20,则停止
            if ((int) Math.abs(angelPerSecond) < 20)
            {

                // Because of the int cast above, any speed with magnitude below 20 ends the spin
                // here without another repost.
                isFling = false;
                return;
            }
            isFling = true;
            // 不断改变angle
            rotateButtons(angelPerSecond / 28);
            // 逐渐减小这个值
            angelPerSecond /= 1.0666F;
            // Reposting itself on this view's queue is what keeps the spin going; removeCallbacks
            // with this runnable stops it.
            postDelayed(this, 30);
        }

    }

    /**
     * 自动滚动的Runnable
     */
    private AutoFlingRunnable mFlingRunnable;

    /**
     * 按照圆周轨迹旋转背景转盘
     *
     * @param
     */
    private void autoRotation(int degree)
    {
        // The runnable is stored so a later touch down can remove it; degree is the starting speed
        // in degrees per second, not a total turn.
        post(mFlingRunnable = new AutoFlingRunnable(degree));
    }

    /**
     * A positive degree turns the ring clockwise. Slots are shown only above m_StartAngle or
     * within [0, 180); angles from 180 to m_StartAngle form the hidden arc, where slots give up
     * their data index and become free to take a new one.
     */
    private void rotateButtons(double degree)
    {

        if (mItemImgs == null) return;

        // With six or more images, each reached end has a hysteresis: five steps the other way are
        // swallowed before the ring moves again.
        if (mItemImgs.size() >= 6)
            { // check whether there is additional items.

            // check in right-left range
            if (top_in_end) {
                if (degree < 0) {

                    // The counter goes from 0 to 4 on swallowed calls; on the sixth backward call
                    // it reads 5, the check fails, and the flag is cleared before the step is
                    // applied.
                    if (m_key_rotation_top++ < 5) return;

                    m_key_rotation_top = 0;
                    top_in_end = false;


                } else
                    return; // no needed
            }

            // check in left-high range
            if (left_in_end) {
                if (degree > 0) {

                    if (m_key_rotation_left++ < 5) return;

                    m_key_rotation_left = 0;

                    left_in_end = false;

                } else return;
            }
            // Every slot moves by the same step, so the 45-degree spacing set in addMenuItems is
            // kept.
            for (int i = 0; i < mMenuAngles.size(); i++) {
                // update
                mMenuAngles.set(i, mMenuAngles.get(i) + degree);


                // One wrap is enough for steps under 360 degrees: 355 + 10 gives 5, and 3 - 10
                // gives 353.
                if (mMenuAngles.get(i) < 0)
                    mMenuAngles.set(i, mMenuAngles.get(i) + 360);
                else if (mMenuAngles.get(i) >= 360)
                    mMenuAngles.set(i, mMenuAngles.get(i) - 360);

                // True inside the shown arc: above m_StartAngle, or from 0 up to but not including
                // 180.
                if ((mMenuAngles.get(i) > m_StartAngle) ||
                        (mMenuAngles.get(i) >= 0 && mMenuAngles.get(i) < 180)) {
                    // check whether it is in menu range.
                    if (degree > 0) {
                        // Turning forward, a free slot is filled only once it is past
                        // m_StartAngle; it takes m_top_in, which then advances.
                        if ((mMenuIndex.get(i) == 0) &&
                                (mMenuAngles.get(i) > m_StartAngle)) {
                            // Once m_top_in reaches the image count there is nothing left to show
                            // from that end, so forward turning stops there.
                            if (m_top_in < mItemImgs.size()) // check the capacity.
                            {
                                if (!mMenuVisible.get(i)) {
                                    mMenuIndex.set(i, m_top_in);
                                    mMenuVisible.set(i, true);
                                    m_top_in++;
                                }
                            } else
                                top_in_end = true;
                        }
                    } else {
                        // Turning backward, a free slot that has dropped below 180 takes the index
                        // just under m_left_in.
                        if ((mMenuIndex.get(i) == 0) &&
                                (mMenuAngles.get(i) < 180)) {
                            if (m_left_in <= 0) {
                                left_in_end = true;
                            } else if (!mMenuVisible.get(i)) {
                                m_left_in--;
                                mMenuIndex.set(i, m_left_in);
                                mMenuVisible.set(i, true);
                            }
                        }
                    }
                } else {
                    // A slot in the hidden arc records what it showed before being cleared.
                    // Turning forward, it left through the 180 side, so m_left_in becomes its
                    // index plus one: a slot showing item 4 gives 5, and turning back reveals item
                    // 4 first. Turning backward, it left through the m_StartAngle side, and
                    // m_top_in takes its index. Slots already cleared hold 0 with a false flag and
                    // leave the counters alone.
                    if (degree > 0) {
                        if (mMenuIndex.get(i) == 0) {
                            if (mMenuVisible.get(i))
                                m_left_in = 1;
                        } else if (mMenuIndex.get(i) == -1)
                            m_left_in = 0;
                        else m_left_in = mMenuIndex.get(i) + 1;
                    } else if (mMenuIndex.get(i) != 0)
                        m_top_in = mMenuIndex.get(i);
                    // Clearing here is what frees the slot for the next assignment at either end.
                    mMenuIndex.set(i, 0);
                    mMenuVisible.set(i, false);
                }
            }
        }
        else if (mItemImgs.size() < 6)
        {

            // Turning away from an end clears that end's flag; only further turns toward an end
            // already reached are refused.
            if (degree < 0 && !left_in_end) {
                top_in_end = false;
            } else if (degree > 0 && !top_in_end) {
                left_in_end = false;
            }
            if (top_in_end && !(degree < 0) || left_in_end && !(degree > 0)) {
                return;
            }

            // Same pass as above, except that when turning forward, any free slot anywhere in the
            // shown arc takes the next index, not only one past m_StartAngle.
            for (int i = 0; i < mMenuAngles.size(); i++) {
                // update
                mMenuAngles.set(i, mMenuAngles.get(i) + degree);


                if (mMenuAngles.get(i) < 0)
                    mMenuAngles.set(i, mMenuAngles.get(i) + 360);
                else if (mMenuAngles.get(i) >= 360)
                    mMenuAngles.set(i, mMenuAngles.get(i) - 360);

                if ((mMenuAngles.get(i) > m_StartAngle) ||
                        (mMenuAngles.get(i) >= 0 && mMenuAngles.get(i) < 180)) {
                    // check whether it is in menu range.
                    if (degree > 0) {
                        if (mMenuIndex.get(i) == 0) {
                            if (m_top_in < mItemImgs.size()) {
                                if (!mMenuVisible.get(i)) {
                                    mMenuIndex.set(i, m_top_in);
                                    mMenuVisible.set(i, true);
                                    m_top_in++;
                                }
                            } else
                                top_in_end = true;
                        }
                    } else {
                        if ((mMenuIndex.get(i) == 0) &&
                                (mMenuAngles.get(i) < 180)) {
                            if (m_left_in <= 0) {
                                left_in_end = true;
                            } else if (!mMenuVisible.get(i)) {
                                m_left_in--;
                                mMenuIndex.set(i, m_left_in);
                            }
                        }
                    }
                } else {
                    if (degree > 0) {
                        if (mMenuIndex.get(i) == 0) {
                            if (mMenuVisible.get(i))
                                m_left_in = 1;
                        } else if (mMenuIndex.get(i) == -1)
                            m_left_in = 0;
                        else m_left_in = mMenuIndex.get(i) + 1;
                    } else if (mMenuIndex.get(i) != 0)
                        m_top_in = mMenuIndex.get(i);
                    mMenuIndex.set(i, 0);
                    mMenuVisible.set(i, false);
                }
            }

        }

        // Reached only when the step was applied; the refusals above return without a new layout.
        requestLayout();
    }

    private void updateBorderColor(int cur_index)
    {
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            if(mMenuIndex.get(i) == cur_index)
            {
                // 获得子Layout
                final View view = getChildAt(i);

                // 获得子Layout中显示的ImageView
                ImageView mImageView = (ImageView) view.findViewById(R.id.id_circle_menu_item_image);

            } else
            {
                // 获得子Layout
                final View view = getChildAt(i);
                // 获得子Layout中显示的ImageView
                ImageView mImageView = (ImageView) view.findViewById(R.id.id_circle_menu_item_image);
            }
        }


    }

    /**
     * 确定当前手指处于哪个象限
     *
     * @param x
     * @param y
     * @return
     */
    private int getQuadrant(float x, float y)
    {
        int tmpX = (int) (x - mRadius / 2);
        int tmpY = (int) (y - mRadius / 2) - mYDeta;
        if (tmpX >= 0)
        {
            return tmpY >= 0 ? 4 : 1;
        } else
        {
            return tmpY >= 0 ? 3 : 2;
        }
    }

    /**
     * 计算触摸点的角度位置
     */
    private float getAngle(float xTouch, float yTouch)
    {
        double x = xTouch - (mRadius / 2d);
        double y = yTouch - (mRadius / 2d) - mYDeta;
        return (float) (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
    }

    /**
     * 判断触摸点是否在中心区域内
     */
    private boolean isTragIn(float x, float y)
    {
        // The center square is half of mRadius wide: with mRadius 800, a drop counts when both
        // offsets from the view center are under 200 px.
        boolean rtn = false;
        if (Math.abs(x - mPointX) < mRadius / 4 && Math.abs(y - mPointY) < mRadius / 4)
        {
            rtn = true;
        }
        return rtn;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // 获得半径, 防止二次布局挤压
        int layoutRadius = mRadius;


        // Laying out the child views
        final int childCount = getChildCount();

            // menu item 的尺寸

            int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
            // While an item is dragged only that child is placed, centered on the last finger
            // position; the others keep their positions from the previous layout.
            if (mCur != -1)
            {
                final View child = getChildAt(mCur);
                child.layout((int) (mDragX - cWidth / 2), (int) (mDragY - cWidth / 2),
                        (int) (mDragX + cWidth / 2), (int) (mDragY + cWidth / 2 ));
            } else
                {
                // Every child needs an entry in the slot lists here, which holds when all children
                // come from addMenuItems.
                for (int i = 0; i < childCount; i++) {
                    DrawMenuItem(i);
                }
            }

    }

    private void DrawMenuItem(int i)
    {
        // 获得半径, 防止二次布局挤压
        int layoutRadius = mRadius;

        View child = getChildAt(i);

        if(!mMenuVisible.get(i))
            child.setVisibility(View.INVISIBLE);
        else {
            child.setVisibility(View.VISIBLE);
            // Visible slots also get their image and click listener refreshed on every layout
            // through updateImageifNeed.
            updateImageifNeed(i,mMenuIndex.get(i));
        }


        int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);

        // 根据菜单项当前的角度，计算出其应在的位置
        float tmp = layoutRadius / 2f - cWidth / 2 - mPadding;
        // Items orbit at tmp from the point (mRadius / 2, mRadius / 2 + mYDeta). With mRadius 800,
        // 200 px items and no padding, tmp is 300: angle 0 puts the item at left 600, top 300 +
        // mYDeta, touching the right edge, and angle 90 puts it at left 300, top 600 + mYDeta.
        int left = (int) ((layoutRadius / 2) + Math.round(tmp * Math.cos(Math.toRadians(mMenuAngles.get(i)))  - 0.5f * cWidth));
        int top = (int) ((layoutRadius / 2) + mYDeta + Math.round(tmp * Math.sin(Math.toRadians(mMenuAngles.get(i)))  - 0.5f * cWidth));
        // 布局child
        child.layout(left, top, left + cWidth, top + cWidth);

    }

    private void updateImageifNeed(int child_id, final int index)
    {
        // An index past the image list leaves the slot's current image as it is.
        if( index >= mItemImgs.size()) return;

        updateBorderColor(m_cur_selindex);

        final ImageView iv = (ImageView) getChildAt(child_id).findViewById(R.id.id_circle_menu_item_image);
        if(iv != null)
        {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(mItemImgs.get(index));

            // The listener is replaced on each layout, so it captures the slot and data index from
            // the latest pass.
            iv.setOnClickListener(new OnClickListener()
            {

                @Override
                @Instrumented
                public void onClick(View view)
                {
                    VdsAgent.onClick(this, view);
                    if (mOnMenuItemClickListener != null)
                    {
                        // Read from the slot list at click time, so it reflects what the slot
                        // holds when clicked.
                        m_cur_selindex = mMenuIndex.get(child_id);

                        updateBorderColor(m_cur_selindex);
                        mOnMenuItemClickListener.itemClick(view, index);
                    }
                    // Only one ImageView holds the selection background: the previous one loses it
                    // before this one gains it.
                    if (mSelectedIvItem != null)
                    {
                        mSelectedIvItem.setBackgroundDrawable(null);

                    }

                    // 设置选中背景
                    mSelectedIvItem = iv;


                    iv.setBackgroundResource(R.drawable.circle_menu_layout_bg);
                }
            });

        }
    }

    /**
     * 根据当前位置查找触摸到的菜单项
     *
     * @param x
     * @param y
     * @return
     */
    private int getInCircle(float x, float y)
    {
        // Returns the first ring child whose estimated center lies within half an item size of the
        // touch, skipping the center item and hidden children. -1 means no item was hit.
        final int childCount = getChildCount();
        // With mRadius 800 this is 100. A child laid out at (600, 300) has its center at (700,
        // 400), and a touch at (750, 420) is 2900 squared pixels away, under 10000, so it hits.
        int menuRadius = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION) / 2;
        for (int i = 0; i < childCount; i++)
        {
            final View child = getChildAt(i);
            if (child.getId() == R.id.id_circle_menu_item_center)
                continue;
            if (child.getVisibility() != View.VISIBLE)
                continue;
            // child center
            int mx = (int) child.getX() + menuRadius;
            int my = (int) child.getY() + menuRadius;
            if ((x - mx) * (x - mx) + (y - my) * (y - my) < menuRadius * menuRadius)
                return i;
        }
        return -1;
    }

    private long mDownTime;
    private float mLastX;
    private float mLastY;
    private float mTmpAngle;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Running before super lets the ring see every event, even those a child ImageView
        // consumes.
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                mDownTime = System.currentTimeMillis();
                mTmpAngle = 0;
                // 如果当前已经在快速滚动
                if (isFling)
                {
                    // 移除快速滚动的回调
                    removeCallbacks(mFlingRunnable);
                    isFling = false;
                    // Consuming the down that stops a fling keeps it from reaching the items, so
                    // stopping the spin never clicks one; mCur stays -1 from the last release.
                    return true;
                }
                // A touch on a visible item starts dragging it; a touch anywhere else starts
                // turning the ring from the angle under the finger.
                mCur = getInCircle(x, y);
                if (mCur != -1)
                {
                    mIsDragging = true;

                } else
                {
                    // 计算当前已经旋转过的角度
                    startAngle = computeCurrentAngle(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCur != -1)
                {
                    // The requestLayout below lets onLayout move only the dragged child to this
                    // point.
                    mDragX = x;
                    mDragY = y;
                    // 开始移动
                    requestLayout();
                } else
                {
                    // 根据角度变化方向每次旋转10度
                    double angle = computeCurrentAngle(x, y);
                    // Each move event turns by exactly 10 degrees in the sign of the change,
                    // however far the finger went; an unchanged angle turns nothing.
                    if (angle - startAngle > 0)
                    {
                        rotateButtons(10);
                        mTmpAngle += 10F;
                    } else if (angle - startAngle < 0)
                    {
                        rotateButtons(-10);
                        mTmpAngle += -10F;
                    }
                    // Each event is compared with the previous one, not the down position, so the
                    // direction can change mid-gesture.
                    startAngle = angle;
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsDragging = false;
                // Example: six forward steps (60 degrees) within 150 ms give 400 degrees per
                // second, above the default 300, so a fling starts at that speed.
                if (mCur == -1)
                {
                    // 计算，每秒移动的角度
                    float anglePerSecond = mTmpAngle
                            * 1000
                            / (System.currentTimeMillis() - mDownTime);

                    // 如果达到该值认为是快速移动
                    if (Math.abs(anglePerSecond) > mFlingableValue && !isFling)
                    {
                        // post一个任务，去自动滚动
                        post(mFlingRunnable = new AutoFlingRunnable(
                                anglePerSecond));
                        return true;
                    }
                    // 如果当前旋转角度超过NOCLICK_VALUE屏蔽点击
                    if (Math.abs(mTmpAngle) > NOCLICK_VALUE)
                    {
                        // Since steps are 10 degrees, any single step exceeds NOCLICK_VALUE, so
                        // the up is consumed and the items' click is cancelled.
                        return true;
                    }
                } else
                {
                    // mCur is reset below before the layout runs, so the dragged item snaps back
                    // to its slot on the ring.
                    requestLayout();
                    if (mOnMenuItemClickListener != null && isTragIn(x, y))
                    {
                        // The listener gets the data index shown by the dragged slot, not its
                        // child position.
                        mOnMenuItemClickListener.itemDragDone(mMenuIndex.get(mCur));
                    }
                }

                mCur = -1;
                break;
        }
        // Events not consumed above still go on to the children, which is how item clicks arrive.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 计算当前的旋转角度
     *
     * @param x
     * @param y
     * @return
     */
    private int computeCurrentAngle(float x, float y)
    {
        // A touch right of the center gives 0, directly below gives 90 and directly above gives
        // -90, in a range of -180 to 180. A touch exactly on the center divides 0 by 0, and the
        // NaN casts to 0.
        float distance = (float) Math.sqrt((x - mPointX) * (x - mPointX) + (y - mPointY) * (y - mPointY));
        int degree = (int) (Math.acos((x - mPointX) / distance) * 180 / Math.PI);
        // 在中心点上方时取负值
        if (y < mPointY)
        {
            degree = -degree;
        }
        return degree;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Claiming every event lets the gesture keep coming to this view after a down that no
        // child handled.
        return true;
    }

    private static final int FLINGABLE_VALUE = 300;

    /**
     * Moves the drawn ring down by ydeta pixels through DrawMenuItem; the center used by
     * computeCurrentAngle and isTragIn does not move.
     */
    public void setYDeta(int ydeta)
    {
        mYDeta = ydeta;
    }
}
