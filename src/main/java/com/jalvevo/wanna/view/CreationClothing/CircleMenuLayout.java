/*
 * Lays out up to eight image menu items on a circle and lets the user spin them or drag one onto
 * the centre. setMenuItemIconsAndTexts stores the bitmaps and builds eight slots, each with an
 * angle, an image index and a visibility flag kept in parallel lists; an automatic fling then
 * brings the images in one at a time at the top. dispatchTouchEvent either turns every slot by
 * fixed steps through rotateButtons, starts an AutoFlingRunnable that keeps turning while it
 * slows, or moves one item with the finger and reports it to the listener when it is dropped near
 * the centre. rotateButtons only edits the lists and requests layout; onLayout then places each
 * child from its angle and refreshes its image, click handler and selection overlay.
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

import java.util.ArrayList;

/**
 * Items are placed around (mRadius / 2, mRadius / 2 + mYDeta), the top-left square of the measured
 * area, while touch angles and the drop square use mPointX/mPointY, the centre of the whole area;
 * the two agree when the view is square.
 */
public class CircleMenuLayout extends ViewGroup {
    /**
     * Side of the centre child as a fraction of mRadius: with mRadius 900 it is measured at 300
     * px.
     */
    private float RADIO_DEFAULT_CENTERITEM_DIMENSION = 1 / 3f;
    /**
     * 该容器内child item的默认尺寸
     */
    private static final float RADIO_DEFAULT_CHILD_DIMENSION = 1 / 4f;

    private static final float RADIO_PADDING_LAYOUT = 1 / 12f;

    /**
     * 容器尺寸（宽高中的较小值）
     */
    private int mRadius;
    /**
     * 该容器的内边距,无视padding属性，如需边距请用该变量
     */
    private float mPadding;

    /**
     * Receives item clicks and drops; every call site checks it for null, so leaving it unset only
     * disables the callbacks.
     */
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Minimum speed, in degrees per second, at which a released swipe starts a fling; see
     * ACTION_UP.
     */
    private int mFlingableValue = 300;
    /**
     * menu item数量
     */
    private int mMenuItemCount;
    /**
     * menu item的布局文件
     */
    private int mMenuItemLayoutId = R.layout.customization_menu_layout;
    // mLastselectIdx = -1 表明这是最开始的布局;
    private int mLastSelectIdx = -1;
    /**
     * Centre of the measured area, set in onMeasure; computeCurrentAngle and isTragIn measure
     * touches from here.
     */
    private int mPointX = 0;
    private int mPointY = 0;
    /**
     * Signed rotation applied during the current gesture, in 10-degree move steps; reset on
     * ACTION_DOWN and used at ACTION_UP to tell a fling or a turn from a click.
     */
    private float mTmpAngle;

    /**
     * Image index of the selected item, or -1 before images are set; children holding this index
     * get the selected overlay.
     */
    public int m_cur_selindex = -1;


    /**
     * Nothing in this class assigns it, so it stays 0 and the circle sits at the top of the view.
     */
    private int mYDeta = 0;  //添加偏移量

    /**
     * Angle of the previous touch point, -180 to 180 degrees from computeCurrentAngle; only its
     * difference from the next point's angle is used.
     */
    private double startAngle;
    /**
     * Time of the last accepted ACTION_DOWN; ACTION_UP divides the gesture's rotation by the time
     * since it.
     */
    private long mDownTime;  //事件间隔防止重复

    /**
     * Child position being dragged, or -1 when the gesture turns the menu; while set, onLayout
     * moves only this child, centred on mDragX/mDragY.
     */
    public int mCur = -1;
    private float mDragX;
    private float mDragY;
    private boolean mIsDragging = false;  //是否拖动

    /**
     * 旋转角度超过该值时屏蔽点击
     */
    private static final int NOCLICK_VALUE = 3;
    /**
     * Next image index to give a slot entering the visible arc at the top during a positive turn;
     * reaching the image count sets top_in_end.
     */
    public int m_top_in = 0;
    /**
     * One past the image index most recently hidden at the left; a negative turn decrements it to
     * show that image again, and a value of 0 or less counts as the left end, which is why it
     * starts at -1.
     */
    public int m_left_in = -1;

    /**
     * top_in_end is set once every image has come in at the top, left_in_end once nothing is left
     * to bring back at the left; while set, rotateButtons refuses turns toward that end.
     */
    public boolean top_in_end = false;
    public boolean left_in_end = false;
    /**
     * True while an AutoFlingRunnable is still turning the menu; the next ACTION_DOWN cancels it
     * and is consumed.
     */
    private boolean isFling;

    /**
     * Count backward steps ignored after an end was reached, for menus of six or more images; the
     * sixth such step clears the end flag.
     */
    public int m_key_rotation_top = 0;
    public int m_key_rotation_left = 0;

    /**
     * Start of the visible arc: angles above 270 or in [0, 180) are shown, [180, 270] is hidden.
     * On screen 0 is right, 90 down and 180 left, so the hidden arc is the upper-left quarter and
     * positive degrees turn clockwise.
     */
    private int m_StartAngle = 270;
    /**
     * @param context 上下文
     * @param attrs   属性
     */
    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 无视padding
        setPadding(0, 0, 0, 0);

    }

    /**
     * MenuItem的点击事件接口
     */
    public interface OnMenuItemClickListener {
        /**
         *
         * @param view view
         * @param pos  pos
         * @return true 则更新选中状态 false 不更新
         */

        boolean itemClick(View view, int pos);

        /**
         * Receives the image index of a dragged item released inside the centre square tested by
         * isTragIn.
         */
        void itemDragDone(int pos);

        void itemCenterClick(View view);
    }

    /**
     * Every child is measured as a square: 1/3 of mRadius for the centre child, 1/4 for menu
     * items. With a 1080 x 1200 spec, mRadius is 1080, items 270 px and the centre child 360 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获得容器的测量模式与大小 EXACTLY
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 如果容器的大小设置至match parent EXACTLY
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            mRadius = Math.min(widthSize, heightSize);
        } else {
            //检查minimum width and height
            final int minimumWidth = getSuggestedMinimumWidth();
            if (minimumWidth == 0) {
                getDefaultWidth();
            }
            final int minimumHeight = getSuggestedMinimumHeight();
            if (minimumHeight == 0) {
                getDefaultWidth();
            }
        }
        // The spec sizes are used whatever the mode, and mRadius, the smaller side, is in fact a
        // diameter.
        setMeasuredDimension(widthSize, heightSize);
        mRadius = Math.min(widthSize, heightSize);
        mPointX = widthSize / 2;
        mPointY = heightSize / 2;

        // 获得子View的数量
        final int count = getChildCount();
        int childSize = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        int childMode = MeasureSpec.EXACTLY;
        // 遍历设置menu items的大小
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // GONE children are not measured, though onLayout still lays out every child.
            if (child.getVisibility() != GONE) {
                if (child.getId() == R.id.id_circle_menu_item_center) {
                    // center childview大小为中心布局的1/3

                    int makeMeasureSpec = MeasureSpec.makeMeasureSpec(
                            (int) (mRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION),
                            childMode);
                    child.measure(makeMeasureSpec, makeMeasureSpec);

                } else {
                    // 设置menu item的测量模式和大小
                    int makeMeasureSpec = MeasureSpec.makeMeasureSpec
                            (childSize, childMode);
                    child.measure(makeMeasureSpec, makeMeasureSpec);
                }
            }
        }

        mPadding = 0;

    }

    /**
     * 设置监听器
     * @param mOnMenuItemClickListener 接口
     */
    public void setOnMenuItemClickListener(
            OnMenuItemClickListener mOnMenuItemClickListener) {
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;
    }

    /**
     * Runs from DrawMenuItem for each visible slot on every layout pass: it refreshes the overlay
     * on all children, shows bitmap index on the slot and replaces its click handler. The handler
     * reads the slot's image index at click time, makes it the selection and saves the old one for
     * revertSelect; the overlay moves only if itemClick returns true.
     */
    private void updateImageifNeed(final int child_id, final int index) {
        View child = getChildAt(child_id);

        updateMenuForeGroup(m_cur_selindex);
        // An index past the bitmap list leaves the slot's image and old handler unchanged.
        if (index < mItemImgs.size()) {
            ImageView iv = (ImageView) child.findViewById(R.id.id_circle_menu_item_image);

            if (iv != null) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageBitmap(mItemImgs.get(index));

                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Forwards the click to the GrowingIO agent before handling it.
                        VdsAgent.onClick(this, v);
                        if (mOnMenuItemClickListener != null) {

                            mLastSelectIdx = m_cur_selindex;
                            m_cur_selindex = mMenuIndex.get(child_id);
                            if (mOnMenuItemClickListener.itemClick(v, index)) {
                                updateMenuForeGroup(m_cur_selindex);
                            }
                        }
                    }
                });

            }
        }
    }

    /**
     * Shows the selected overlay on each child whose slot holds image index and hides it, clearing
     * the bitmap, on the rest. Hidden slots also hold 0, so selecting image 0 marks them too, but
     * their parent is invisible. Each child's layout must contain the foreground image view, which
     * is used directly.
     */
    private void updateMenuForeGroup(int index) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (mMenuIndex.get(i) == index) {
                View child = getChildAt(i);
                ImageView iv = (ImageView) child.findViewById(R.id.id_circle_menu_item_foreground_image);
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.customization_menu_selected);
            } else {
                View child = getChildAt(i);
                ImageView iv = (ImageView) child.findViewById(R.id.id_circle_menu_item_foreground_image);
                iv.setVisibility(View.GONE);
                iv.setImageBitmap(null);

            }
        }
    }

    /**
     * Places slot i as a square of side mRadius / 4 centred on a circle of radius mRadius / 2 -
     * side / 2 - mPadding at the slot's angle. With mRadius 800 and no padding: side 200, orbit
     * 300; at 0 degrees left = 400 + 300 - 100 = 600 and top = 300, touching the right edge; at 90
     * degrees top = 600, touching the bottom.
     */
    private void DrawMenuItem(int i) {
        int layoutRadius = mRadius;
        float tmp;

        int cWidth, cHeight;
        int left, top;

        //不一样的左右显示
        View child = getChildAt(i);
        if (mMenuVisible.get(i) == false) {
            child.setVisibility(View.INVISIBLE);
        } else {
            child.setVisibility(View.VISIBLE);

            updateImageifNeed(i, mMenuIndex.get(i));
        }

        cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        cHeight = cWidth;

        tmp = mRadius / 2f - cWidth / 2 - mPadding;
        left = (layoutRadius / 2 + (int) Math.round(tmp * Math.cos(Math.toRadians(mMenuAngles.get(i)))
                - cWidth * 0.5f));
        top = mYDeta + (layoutRadius / 2 + (int) Math.round(tmp * Math.sin(Math.toRadians(mMenuAngles.get(i)))
                - cHeight * 0.5f));
        child.layout(left, top, left + cWidth, top + cHeight);
    }

    /**
     * While an item is dragged only that child moves and the others keep their last bounds;
     * otherwise DrawMenuItem places every child. Turns and drags both reach here through
     * requestLayout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int layoutRadius = mRadius;

        // 获得子View的数量
        int childCount = getChildCount();
        int cWidth, cHeight;
        cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        cHeight = cWidth;
        if (mCur != -1) {
            View child = getChildAt(mCur);
            child.layout((int) (mDragX - cWidth / 2), (int) (mDragY - cHeight / 2), (int) (mDragX + cWidth / 2), (int) (mDragY + cHeight / 2));
        } else {
            // 遍历设置菜单项的位置
            for (int i = 0; i < childCount; i++) {
                DrawMenuItem(i);
            }
        }
    }

    /**
     * Returns the position of the first visible, non-centre child whose inscribed circle contains
     * the point, or -1; with mRadius 800 a touch must be within 100 px of the item centre, so the
     * corners of the square do not count.
     */
    private int getInCircle(float x, float y) {
        int childCount = getChildCount();
        int menuRadius = ((int)(mRadius * RADIO_DEFAULT_CHILD_DIMENSION)) / 2;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getId() == R.id.id_circle_menu_item_center || child.getVisibility() != VISIBLE) {
                continue;
            }
            // menuRadius is half the item size, so this is the item centre.
            int mx = (int) child.getX() + menuRadius;
            int my = (int) child.getY() + menuRadius;
            if ((x - mx) * (x - mx) + (y - my) * (y - my) < menuRadius * menuRadius) {
                return i;
            }

        }
        return -1;
    }

    /**
     * 获得触摸的象限
     *
     * @param x x x
     * @param y y y
     * @return 中心按钮为左上象限，其他四象限在第一象限基础上顺时针旋转；返回当前触点所在象限值
     */
    private int getQuadrant(float x, float y) {
        // Offsets from the drawing centre with y growing downward: right-above gives 1, left-above
        // 2, left-below 3, right-below 4; points on an axis count as right or below.
        int tmpX = (int) (x - mRadius / 2);
        int tmpY = (int) (y - mRadius / 2) - mYDeta;
        if (tmpX >= 0) {
            return tmpY >= 0 ? 4 : 1;
        } else {

            return tmpY >= 0 ? 3 : 2;
        }
    }

    /**
     * Returns asin of the vertical offset over the distance, from -90 to 90 degrees, positive
     * below the centre; it cannot tell left from right, so points 100 px right and 100 px left of
     * centre both give 0.
     */
    private float getAngle(float xTouch, float yTouch) {
        double x = xTouch - (mRadius / 2d);
        double y = yTouch - (mRadius / 2d) - mYDeta;
        return (float) (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
    }

    // 判断触摸点是否是中心启动点
    private boolean isTragIn(float x, float y) {
        boolean rtn = false;

        // True inside a square around mPointX/mPointY with half-side mRadius / 4: with mRadius 800
        // the point must be less than 200 px from the centre on both axes.
        if ((Math.abs(x - mPointX) < mRadius / 4) && (Math.abs(y - mPointY) < mRadius / 4)) {
            rtn = true;
        }

        return rtn;
    }

    //计算角度，得到滑动的偏移量
    private int computeCurrentAngle(float x, float y) {
        int degree = 0;
        float distance = 0;
        // acos gives 0 to 180 degrees from the positive x axis, negated above the centre, so a
        // point 10 px right and 10 px above gives -45. The int cast drops fractions, so a move
        // within one whole degree gives a zero difference.
        distance = (float) Math.sqrt((x - mPointX) * (x - mPointX) + (y - mPointY) * (y - mPointY));
        degree = (int) (Math.acos((x - mPointX) / distance) * 180 / Math.PI);
        if (y < mPointY) {
            degree = -degree;
        }
        return degree;
    }

    //重写触屏事件方法
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gesture logic runs before children see the event; returning true early keeps the event
        // from children, which is how a fling or a turn suppresses the click on the item under the
        // finger.
        boolean res = false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                mTmpAngle = 0;
                // 如果当前已经在快速滚动
                if (isFling) {
                    // 移除快速滚动的回调
                    removeCallbacks(mFlingRunnable);
                    isFling = false;
                    return true;
                }

                long duration = System.currentTimeMillis() - mDownTime;
                // A DOWN less than 400 ms after the last accepted one is consumed with nothing
                // started, and mDownTime stays at the earlier tap.
                if (duration < 400) {
                    return true;
                }
                mDownTime = System.currentTimeMillis();
                // mCur picks the mode for the whole gesture and is cleared at ACTION_UP.
                mCur = getInCircle(x, y);
                if (mCur != -1) {
                    mIsDragging = true;
                } else {
                    startAngle = computeCurrentAngle(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCur != -1) {
                    mDragX = x;
                    mDragY = y;
                    requestLayout();
                } else {
                    double currentAngle = computeCurrentAngle(x, y);
                    double deta = currentAngle - startAngle;
                    if (deta > 0) {
                        // Any non-zero change turns exactly 10 degrees its way, so speed follows
                        // the number of move events rather than the distance: going from -45 to
                        // -44 degrees still turns +10.
                        rotateButtons(10);
                        mTmpAngle += 10;
                    } else if (deta < 0) {
                        rotateButtons(-10);
                        mTmpAngle += -10;
                    }
                    startAngle = currentAngle;
                    mLastX = x;
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsDragging = false;
                if (mCur == -1) {
                    // 计算，每秒移动的角度
                    float anglePerSecond = mTmpAngle * 1000 / (System.currentTimeMillis() - mDownTime);
                    // 如果达到该值认为是快速移动
                    if (Math.abs(anglePerSecond) > mFlingableValue && !isFling) {
                        // Speed is the gesture's total turn over its whole duration: 60 degrees in
                        // 150 ms gives 400 deg/s, above the default 300, so a fling starts and the
                        // UP is consumed.
                        post(mFlingRunnable = new AutoFlingRunnable(anglePerSecond));
                        return true;
                    }
                    // 如果当前旋转角度超过NOCLICK_VALUE屏蔽点击
                    if (Math.abs(mTmpAngle) > NOCLICK_VALUE) {
                        // A single 10-degree move step already exceeds the limit of 3.
                        return true;
                    }
                } else {
                    // Layout runs after mCur is reset below, so the dragged item returns to its
                    // slot; a drop in the centre square also reports its image index.
                    requestLayout();
                    if (mOnMenuItemClickListener != null && isTragIn(x, y)) {
                        mOnMenuItemClickListener.itemDragDone(mMenuIndex.get(mCur));
                    }
                }
                mCur = -1;
                break;
            default:
                break;
        }
        // Events not consumed above reach the children, so an image view can still receive its
        // click.
        res = super.dispatchTouchEvent(event);
        return res;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims every gesture that reaches this view, so MOVE and UP keep arriving at
        // dispatchTouchEvent even when no child took the DOWN.
        return true;
    }

    /**
     * 如果是为了适应所有的情况，需要使用数组，但是如果和8 ，6 4 相关的话就比较好办了
     */
    private ArrayList<Bitmap> mItemImgs = new ArrayList<Bitmap>();
    /**
     * mMenuIndex, mMenuAngles and mMenuVisible are parallel per-slot lists indexed by child
     * position: the image index shown (0 also when empty), the angle in degrees, and whether the
     * slot is shown.
     */
    private ArrayList<Integer> mMenuIndex = new ArrayList<Integer>();
    private ArrayList<Double> mMenuAngles = new ArrayList<Double>();
    private ArrayList<Boolean> mMenuVisible = new ArrayList<Boolean>();

    /**
     * 设置菜单条目的图标和文本
     *
     * @param resIds   条目图标资源
     * @param itemTexts 条目的文字
     */
    public void setMenuItemIconsAndTexts(ArrayList<Bitmap> resIds, ArrayList<String> itemTexts, int index) {
        // Non-empty images make index both the current and the previous selection, so revertSelect
        // has nothing to undo at first.
        if (resIds != null && resIds.size()>0) {
            m_cur_selindex = index;
            mLastSelectIdx = index;
        }
        mItemImgs = resIds != null ? resIds : new ArrayList<Bitmap>();
        int cWidth, cHeight;
        cWidth = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        cHeight = cWidth;
        // A null resIds with texts gives a menu without images.
        if (resIds == null && itemTexts == null) {
            throw new IllegalArgumentException("菜单项文本和图片至少设置其一");
        }

        // 初始化mMenuItemCount
        mMenuItemCount = 8;
        // Caps the items that get an initial click handler: 5 images give 5, 12 images give 8.
        if (mItemImgs.size() < mMenuItemCount) {
            mMenuItemCount = mItemImgs.size();
        }
        addMenuItems();

    }

    /**
     * 设置menu item的布局文件，必须在setMenuItemIconsAndTexts方法前调用
     *
     * @param mMenuItemLayoutId 布局ID
     */
    public void setMenuItemLayoutId(int mMenuItemLayoutId) {
        // Affects only items inflated later in addMenuItems; the layout must contain the image and
        // foreground image views used here.
        this.mMenuItemLayoutId = mMenuItemLayoutId;
    }

    /**
     * 添加菜单条目
     */
    private void addMenuItems() {
        // Creates eight slots whatever the image count, at 315, 270, ... 0 degrees, all invisible.
        // Slots from 180 to 270 that have an image start at index 0, the rest at their position; a
        // slot shows only when rotateButtons gives it an image on entering at the top, so the
        // opening rotation reveals images one at a time.
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        /**
         *
         * 根据用户设置的参数，初始化view
         */

        // 添加菜单项
        int count = 8;
        for (int i = 0; i < count; i++) {
            mMenuAngles.add((double) (315 - 45f * i));
            mMenuVisible.add(false);
            if (mMenuAngles.get(i) >= 180 && mMenuAngles.get(i) <= 270 && i < mItemImgs.size()) {
                mMenuIndex.add(0);
            } else {
                mMenuIndex.add(i);
            }

            final int j = i;

            View view = mInflater.inflate(mMenuItemLayoutId, this, false);

            ImageView iv = (ImageView) view.findViewById(R.id.id_circle_menu_item_image);

            if (iv != null) {

                // Slots within the image count get their image and a handler reporting the slot
                // position; updateImageifNeed replaces both once the slot is visible.
                if (i < mMenuItemCount) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageBitmap(mItemImgs.get(i));
                    iv.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mOnMenuItemClickListener != null) {
                                mOnMenuItemClickListener.itemClick(v, j);
                            }
                        }
                    });
                } else {
                    iv.setVisibility(View.INVISIBLE);
                    if (mItemImgs.size() > 0) {
                        iv.setImageBitmap(mItemImgs.get(0));
                    }
                }
            }

            // 添加view到容器中
            addView(view);
        }
        // Opening speed in degrees per second: 400 for fewer than 6 images, 800 for 6 to 8, 1000
        // for more.
        if (mItemImgs.size() < 6) {
            autoRotation(400);
        }
        else if (mItemImgs.size() > 8) {
            autoRotation(1000);
        }
        else
            autoRotation(800);

    }

    /**
     * 设置触发快速滚动的最小值
     *
     * @param mFlingableValue trigger value
     */
    public void setFlingableValue(int mFlingableValue) {
        this.mFlingableValue = mFlingableValue;
    }

    /**
     * 设置menu的内边距，此padding是menu item距menu边界的距离
     *
     * @param mPadding padding
     */
    public void setPadding(float mPadding) {
        this.mPadding = mPadding;
    }

    /***
     * 如果在onmeasure中无法确定自己和子元素的具体大小，则这里定义最小值
     *
     * @return dimension
     */
    private int getDefaultWidth() {
        // Smaller side of the default display, in pixels.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);

        return Math.min(outMetrics.widthPixels, outMetrics.heightPixels);

    }

    /**
     * Latest posted fling, kept so ACTION_DOWN can remove it with removeCallbacks.
     */
    private AutoFlingRunnable mFlingRunnable;

    /**
     * 不断滚动的Runnable
     *
     */
    private class AutoFlingRunnable implements Runnable {
        /**
         * Speed in degrees per second; each run turns by speed / 30, divides the speed by 1.0666
         * and reposts itself after 30 ms until the whole-number speed drops below 20. From 800 the
         * first step turns about 26.7 degrees and 58 steps run, roughly 1.7 s.
         */
        private float angelPerSecond;

        public AutoFlingRunnable(float velocity) {
            this.angelPerSecond = velocity;
        }

        public void run() {
            // 如果小于20,则停止
            if ((int) Math.abs(angelPerSecond) < 20) {
                isFling = false;
                return;
            }
            // Set on the first step, so a fling starting below 20 never marks isFling.
            isFling = true;
            // 不断旋转菜单项，/30为了避免滚动太快
            rotateButtons(angelPerSecond / 30);
            // 逐渐减小这个值
            angelPerSecond /= 1.0666F;
            postDelayed(this, 30);
        }
    }

    private float mLastX;
    private float mLastY;
    /**
     * 自动旋转,依次分开
     * @param degree 初始旋转速度
     */
    private void autoRotation(int degree) {
        // Stored in mFlingRunnable, so a touch stops the opening rotation like any fling.
        post(mFlingRunnable = new AutoFlingRunnable(degree));
    }

    /**
     * 旋转时，根据两个ItemImgs的数量，以及进入的位置，调整目前旋转的角度
     *
     * @param degree degree of the move
     */
    private void rotateButtons(double degree) {
        // 设置成员函数
        if (mItemImgs == null) return;
        // A slot entering the visible arc with index 0 takes the next image from m_top_in (top,
        // positive turn) or m_left_in (left, negative turn); a slot entering the hidden arc saves
        // its index for the way back and is reset to 0 and hidden. Index 0 means both image 0 and
        // an empty slot, told apart by mMenuVisible.
        if (mItemImgs.size() >= 6) {   //这里的6是按照 6~8来分的，大于6的话
            // After the top end, non-negative steps are refused and the first five negative ones
            // absorbed; the sixth clears the flag and turns, so reversing by touch has a 50-degree
            // dead zone.
            if (top_in_end) {  //进入top 完毕
                if (!(degree < 0))
                {
                    top_in_end = true;
                    return;
                } else if (m_key_rotation_top++ < 5)
                    return;
                else {
                    m_key_rotation_top = 0;
                    top_in_end = false;
                }
            }

            // Same guard for the left end with directions swapped.
            if (left_in_end) {  //进入left 完毕
                if (!(degree > 0))
                {
                    left_in_end = true;
                    return;
                } else if (m_key_rotation_left++ < 5)
                    return;
                else {
                    m_key_rotation_left = 0;
                    left_in_end = false;
                }
            }

            for (int i = 0; i < mMenuAngles.size(); i++) {
                mMenuAngles.set(i, mMenuAngles.get(i) + degree);

                // Wraps once into [0, 360): 350 + 20 becomes 10 and 5 - 10 becomes 355.
                if (mMenuAngles.get(i) < 0)
                    mMenuAngles.set(i, 360 + mMenuAngles.get(i));
                else if (mMenuAngles.get(i) >= 360)
                    mMenuAngles.set(i, mMenuAngles.get(i) - 360);

                if (mMenuAngles.get(i) > m_StartAngle || (mMenuAngles.get(i) >= 0 && mMenuAngles.get(i) < 180)) {  //在区域内
                    if (degree > 0) {
                        // A slot just entered at the top takes the next image; once all images are
                        // in, the flag stops further positive turns.
                        if (mMenuIndex.get(i) == 0 && mMenuAngles.get(i) > m_StartAngle) {
                            if (m_top_in < mItemImgs.size()) {
                                if (mMenuVisible.get(i) == false) {
                                    mMenuIndex.set(i, m_top_in);

                                    mMenuVisible.set(i, true);
                                    m_top_in++;
                                }
                            } else {
                                top_in_end = true;
                            }
                        }
                    } else {
                        // A slot entering at the left takes the image before the one last hidden
                        // there; at 0 or below there is nothing left and the left end is reached.
                        if (mMenuIndex.get(i) == 0 && mMenuAngles.get(i) < 180) {
                            if (m_left_in <= 0) {
                                left_in_end = true;
                            } else if (mMenuVisible.get(i) == false) {
                                m_left_in--;
                                mMenuIndex.set(i, m_left_in);
                                mMenuVisible.set(i, true);
                            }
                        }
                    }
                } else {
                    // Hidden slot on a positive turn: a slot that showed image 3 sets m_left_in to
                    // 4, so turning back reveals image 3 again; a visible slot with index 0 sets
                    // 1.
                    if (degree > 0) {
                        if (mMenuIndex.get(i) == 0) {
                            if (mMenuVisible.get(i) == true)
                                m_left_in = 1;
                        } else {
                            if (mMenuIndex.get(i) == -1)
                                m_left_in = 0;
                            else
                                m_left_in = mMenuIndex.get(i) + 1;
                        }
                    } else {
                        // On a negative turn a slot leaving at the top hands its image index back
                        // to m_top_in, making it the next to enter there.
                        if (mMenuIndex.get(i) != 0)
                            m_top_in = mMenuIndex.get(i);
                    }

                    mMenuIndex.set(i, 0);
                    mMenuVisible.set(i, false);
                }
            }
        } else if (mItemImgs.size() < 6) {
            // Turning away from an end clears that end's flag; only further turns toward an end
            // already reached are refused.
            if (degree < 0 && !left_in_end)
                top_in_end = false;
            else if (degree > 0 && !top_in_end)
                left_in_end = false;
            // Refuses a turn toward an end already reached: with top_in_end set a +10 step
            // returns, while -10, with the left end not reached, cleared the flag above and goes
            // ahead.
            if ((top_in_end && !(degree < 0)) || (left_in_end && !(degree > 0)))
                return;

            for (int i = 0; i < mMenuAngles.size(); i++) {
                mMenuAngles.set(i, mMenuAngles.get(i) + degree);

                if (mMenuAngles.get(i) < 0)
                    mMenuAngles.set(i, 360 + mMenuAngles.get(i));
                else if (mMenuAngles.get(i) >= 360)
                    mMenuAngles.set(i, mMenuAngles.get(i) - 360);

                if (mMenuAngles.get(i) > m_StartAngle || (mMenuAngles.get(i) >= 0 && mMenuAngles.get(i) < 180)) {  //在区域内
                    if (degree > 0) {
                        if (mMenuIndex.get(i) == 0) {
                            if (m_top_in < mItemImgs.size()) {
                                if (mMenuVisible.get(i) == false) {
                                    mMenuIndex.set(i, m_top_in);
                                    mMenuVisible.set(i, true);
                                    m_top_in++;
                                }
                            } else {
                                top_in_end = true;
                            }
                        }
                    } else {
                        if (mMenuIndex.get(i) == 0 && mMenuAngles.get(i) < 180) {
                            if (m_left_in <= 0) {
                                left_in_end = true;
                            } else if (mMenuVisible.get(i) == false) {
                                m_left_in--;
                                mMenuIndex.set(i, m_left_in);
                            }
                        }
                    }
                } else {
                    if (degree > 0) {
                        if (mMenuIndex.get(i) == 0) {
                            if (mMenuVisible.get(i) == true)
                                m_left_in = 1;
                        } else {
                            if (mMenuIndex.get(i) == -1)
                                m_left_in = 0;
                            else
                                m_left_in = mMenuIndex.get(i) + 1;
                        }
                    } else {
                        if (mMenuIndex.get(i) != 0)
                            m_top_in = mMenuIndex.get(i);
                    }

                    mMenuIndex.set(i, 0);
                    mMenuVisible.set(i, false);
                }
            }
        }
        // 重新布局
        requestLayout();
    }

    /**
     * Removes the children, recycles and drops the bitmaps and clears the slot lists, so a later
     * setMenuItemIconsAndTexts builds on empty lists.
     */
    public void removeAllData() {
        removeAllViews();
        if (mItemImgs != null) {
            for (int i = 0; i < mItemImgs.size(); i++) {
                // This recycles the bitmaps, so callers must not use them afterwards. The child
                // views that showed them are removed first.
                mItemImgs.get(i).recycle();
            }
            mItemImgs.clear();
        }

        if (mMenuIndex != null)
            mMenuIndex.clear();

        if (mMenuAngles != null)
            mMenuAngles.clear();

        if (mMenuVisible != null)
            mMenuVisible.clear();
    }

    /**
     * Restores the selection saved on the last item click or image setup and redraws the overlay;
     * mLastSelectIdx is not changed, so repeated calls leave the same selection.
     */
    public void revertSelect() {
        m_cur_selindex = mLastSelectIdx;
        updateMenuForeGroup(m_cur_selindex);
    }
}
