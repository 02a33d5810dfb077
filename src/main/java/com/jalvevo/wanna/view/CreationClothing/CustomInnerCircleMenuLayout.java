/*
 * Lays out eight inflated item views on a ring and lets the user spin them, fling them, tap them,
 * or drag one onto the centre. Three lists indexed by child position hold each slot's angle, its
 * image index and whether it shows. onMeasure sets mRadius and the centre, and onLayout turns the
 * angles into positions. rotateButtons shifts the angles and recycles slots. Slots passing through
 * the arc from 180 to m_StartAngle degrees, above the centre, are hidden, and slots leaving that
 * arc are given the next image. m_top_in, m_left_in and the end flags stop rotation at either end
 * of the image list. Layout reads one entry of each list per child, so the lists need at least as
 * many entries as there are children.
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

public class CustomInnerCircleMenuLayout extends ViewGroup {


    //底部菜单距离父布局的距离所占比例
    private static final float RADIO_PADDING_LAYOUT = 1 / 12f;

    //item宽度所占比例
    private static final float RADIO_DEFAULT_CHILD_DIMENSION = 1 / 4f;

    /**
     * Side of the centre item as a fraction of mRadius; the other items use
     * RADIO_DEFAULT_CHILD_DIMENSION.
     */
    private float RADIO_DEFAULT_CENTERITEM_DIMENSION = 1 / 3f;


    /**
     * Default fling threshold in degrees per second, compared in ACTION_UP with the release speed;
     * setFlingableValue replaces it for this instance.
     */
    private static final int FLINGABLE_VALUE = 300;

    // 如果移动角度达到该值，则屏蔽点击
    private static final int NOCLICK_VALUE = 3;

    // 每秒旋转角度达到该值时认为是快速滚动
    private int mFlingableValue = FLINGABLE_VALUE;

    // 检测按下到抬起时旋转的角度
    private float mTmpAngle;
    // 记录上一次的x，y坐标
    private float mLastX;
    private float mLastY;

    // 自动滚动的任务
    private AutoFlingRunnable mFlingRunnable;

    // 上一次触摸点的角度
    private double startAngle;

    /**
     * Layout inflated for each slot; code looks up id_circle_menu_item_image in it with a null
     * check and id_circle_menu_item_foreground_image without one, so the latter must exist.
     */
    private int mMenuItemLayoutId = R.layout.customization_menu_layout;

    // 按下的时间，用于计算滚动速度
    private long mDownTime;

    /**
     * Centre of the measured view, used by computeCurrentAngle and isTragIn, while layout,
     * getAngle and getQuadrant centre on mRadius/2 instead.
     */
    private int mPointX = 0;
    private int mPointY = 0;

    /**
     * Menu index of the last clicked item, -1 until a click; updateMenuForeGroup highlights the
     * slot that carries it.
     */
    public int m_cur_selindex = -1;

    /**
     * Set by AutoFlingRunnable while it keeps turning the ring; an ACTION_DOWN that finds it true
     * cancels the fling.
     */
    private boolean isFling;// 是否在滚动

    private OnMenuItemClickListener mOnMenuItemClickListener;


    /**
     * 菜单的个数
     */
    private int mMenuItemCount;
    /**
     * 菜单中心的Y轴偏移量
     */
    private int mYDeta = 0;

    /**
     * 菜单的图标
     */
    private ArrayList<Bitmap> mItemImgs;

    //viewgroup的内边距
    private float mPadding;

    //当前拖动的view索引
    private int mCur = -1;
    /**
     * Finger position while an item is dragged; onLayout centres the dragged child on it.
     */
    private float mDragX;
    private float mDragY;

    //是否正在拖动
    private boolean mIsDragging = false;

    /**
     * Next image index to reveal at the m_StartAngle edge during clockwise turns; it starts at 0,
     * so the first slot to arrive there shows image 0.
     */
    public int m_top_in = 0;
    /**
     * One more than the next image index to reveal at the 180 degree edge during counter-clockwise
     * turns; 0 or less means nothing is left, so the initial -1 marks the left end as reached on
     * the first such turn.
     */
    public int m_left_in = -1;
    /**
     * top_in_end is set once m_top_in passes the last image, and left_in_end once m_left_in is 0
     * or less; rotateButtons then refuses turns toward that end.
     */
    public boolean top_in_end = false;
    public boolean left_in_end = false;

    /**
     * Count the turns away from a reached end that are swallowed when there are six or more
     * images, before the end flag clears.
     */
    private int m_key_rotation_top = 0;
    private int m_key_rotation_left = 0;

    /**
     * 内部圆形半径
     */
    public int mRadius;

    /**
     * Upper bound of the hidden arc: slots with angles from 180 through this value lie above the
     * centre and are hidden.
     */
    private int m_StartAngle = 330;

    public CustomInnerCircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Clears the View's own integer padding; the ring's inset is the separate float mPadding.
        setPadding(0, 0, 0, 0);

        mItemImgs = new ArrayList<Bitmap>();

        // The three slot lists start empty and addMenuItems appends eight entries to each on every
        // call.
        mMenuIndex = new ArrayList<Integer>();
        mMenuAngles = new ArrayList<Double>();
        mMenuVisible = new ArrayList<Boolean>();
    }

    /**
     * Sets the measured size to exactly the sizes in the specs, whatever their mode, then measures
     * every non-GONE child as an exact square: the centre item at mRadius/3 and the rest at
     * mRadius/4. For a 1080 by 1500 spec, mRadius is 1080, the centre item is 360 and the others
     * are 270.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int resWidth = 0;
        int resHeight = 0;

        /**
         * 根据传入的参数，分别获取测量模式和测量值
         */
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        /**
         * 如果宽或者高的测量模式非精确值
         */
        if (widthMode != MeasureSpec.EXACTLY
                || heightMode != MeasureSpec.EXACTLY) {
            // 主要设置为背景图的高度
            resWidth = getSuggestedMinimumWidth();
            // 如果未设置背景图片，则设置为屏幕宽高的默认值
            resWidth = resWidth == 0 ? getDefaultWidth() : resWidth;

            resHeight = getSuggestedMinimumHeight();
            // 如果未设置背景图片，则设置为屏幕宽高的默认值
            resHeight = resHeight == 0 ? getDefaultWidth() : resHeight;
        } else
        // 如果都设置为精确值，则直接取小值；
        {
            resWidth = resHeight = Math.min(widthSize, heightSize);
        }

        setMeasuredDimension(widthSize, heightSize);

        // The smaller side becomes mRadius, and the ring and its items scale from it even when the
        // view is not square.
        mRadius = Math.min(widthSize, heightSize);

        // Integer centre of the view, for example 540 and 750 for 1080 by 1500.
        mPointX = widthSize / 2;
        mPointY = heightSize / 2;

        float child_r_size = RADIO_DEFAULT_CHILD_DIMENSION;

        // menu item数量
        final int count = getChildCount();
        // menu item尺寸
        int childSize = (int) (mRadius * child_r_size);
        // menu item测量模式
        int childMode = MeasureSpec.EXACTLY;

        for (int i = 0; i < count; i++) {
            // 为menu item设置测量模式
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            //中心按钮 设置不同的测量
            if (child.getId() == R.id.id_circle_menu_item_center) {
                int makeMeasureSpec = -1;
                //中心按钮 设置不同的测量
                makeMeasureSpec = MeasureSpec.makeMeasureSpec((int) (mRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION),
                        childMode);
                child.measure(makeMeasureSpec, makeMeasureSpec);
            } else {
                // 计算menu item的尺寸；以及和设置好的模式，去对item进行测量
                int makeMeasureSpec = -1;

                makeMeasureSpec = MeasureSpec.makeMeasureSpec(childSize,
                        childMode);

                child.measure(makeMeasureSpec, makeMeasureSpec);
            }
        }

        // Zeroes the inset on every pass, so a value from setPadding(float) holds only until the
        // next measure.
        mPadding = 0;
    }

    /**
     * 设置menu item点击事件接口
     */
    public void setOnMenuItemClickListener(
            OnMenuItemClickListener mOnMenuItemClickListener) {
        // The same listener gets item clicks from updateImageifNeed and drops from
        // dispatchTouchEvent.
        this.mOnMenuItemClickListener = mOnMenuItemClickListener;
    }


    /**
     * Shows image index on the child at position child_id and rebinds its click handler, first
     * refreshing every slot's highlight; it does nothing when index is not below the image count.
     */
    private void updateImageifNeed(int child_id, final int index) {
        if ((index) < mItemImgs.size()) {
            updateMenuForeGroup(m_cur_selindex);
            View child = getChildAt(child_id);
            ImageView iv = (ImageView) child
                    .findViewById(R.id.id_circle_menu_item_image);

            if (iv != null) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageBitmap(mItemImgs.get(index));
                // index is captured when the listener is bound, but mMenuIndex is read for id only
                // when the click happens, so itemClick reports the image from the last layout
                // while the selection takes the slot's current index.
                final int id = child_id;
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Without a listener, a click changes neither the selection nor the
                        // highlight.
                        if (mOnMenuItemClickListener != null) {
                            m_cur_selindex = mMenuIndex.get(id);

                            mOnMenuItemClickListener.itemClick(v, index);

                            updateMenuForeGroup(m_cur_selindex);
                        }
                    }
                });
            }
        }
    }

    /**
     * Per-slot lists indexed by child position: the menu index, with 0 also marking an empty slot;
     * the angle in degrees, clockwise on screen from the positive x axis; and whether the slot
     * shows.
     */
    private ArrayList<Integer> mMenuIndex;
    private ArrayList<Double> mMenuAngles;
    private ArrayList<Boolean> mMenuVisible;

    //绘制menu item
    private void DrawMenuItem(int i) {
        // Applies slot i's visibility and image, then places the slot on the ring at its angle.
        // With mRadius 800, items are 200 wide and tmp is 300. At angle 0 the box spans 600 to 800
        // across and 300 + mYDeta to 500 + mYDeta down. At angle 90 it sits below the centre,
        // because screen y grows downward.
        int layoutRadius = mRadius;

        View child = getChildAt(i);

        // Hidden slots become INVISIBLE rather than GONE, so they are still laid out, while
        // getInCircle skips them.
        if (mMenuVisible.get(i) == false) {
            child.setVisibility(View.INVISIBLE);
        } else {
            child.setVisibility(View.VISIBLE);

            updateImageifNeed(i, mMenuIndex.get(i));
        }

        // menu item的尺寸
        int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        // 根据menu item的索引和角度，计算该menu item边框的左上角的坐标；
        float tmp = layoutRadius / 2f - cWidth / 2 - mPadding;
        // 计算，中心点到menu item中心的距离
        // 偏移量
        int l = layoutRadius / 2
                + (int) Math
                .round(tmp
                        * Math.cos(Math.toRadians(mMenuAngles
                                .get(i))) - 1 * cWidth * 0.5f);

        int t = layoutRadius / 2
                + mYDeta
                + (int) Math
                .round(tmp
                        * Math.sin(Math.toRadians(mMenuAngles
                                .get(i))) - 1 * cWidth * 0.5f);
        child.layout(l, t, l + cWidth, t + cWidth);
    }

    /**
     * While an item is dragged, only that child moves, centred on the finger, and the other
     * children keep their last positions; otherwise every slot is rebuilt from the lists.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int layoutRadius = mRadius;
        // Laying out the child views
        final int childCount = getChildCount();

        int cWidth = (int) (layoutRadius * RADIO_DEFAULT_CHILD_DIMENSION);

        if (mCur != -1) {
            View child = getChildAt(mCur);

            child.layout((int) (mDragX - cWidth / 2),
                    (int) (mDragY - cWidth / 2),
                    (int) (mDragX + cWidth / 2),
                    (int) (mDragY + cWidth / 2));
        } else {
            for (int i = 0; i < childCount; i++) {
                DrawMenuItem(i);
            }
        }
    }

    /**
     * 获得当前圆圈中，触碰点的索引值
     */
    private int getInCircle(float x, float y) {
        // Returns the first visible non-centre child, in child order, whose round hit area holds
        // the point, or -1 when none does.
        int childCount = getChildCount();
        int cWidth = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);
        int cWidth2 = cWidth / 2;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getId() != R.id.id_circle_menu_item_center) {
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                // cWidth2 is half the item width, so hits are measured from the item centre with
                // radius cWidth2.
                int mx = (int) child.getX() + cWidth2;
                int my = (int) child.getY() + cWidth2;

                // With cWidth 200 and a child at 600,300, the centre is 700,400; a touch at
                // 760,450 gives 3600 + 2500 = 6100, below 10000, so it hits.
                if ((x - mx) * (x - mx) + (y - my) * (y - my) < cWidth2 * cWidth2) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Tests a square of half-side mRadius/4 around the view centre, not a circle; with mRadius
     * 800, a drop counts when both offsets are under 200.
     */
    private boolean isTragIn(float x, float y) {
        boolean rtn = false;

        if (Math.abs(x - mPointX) < mRadius / 4 &&
                Math.abs(y - mPointY) < mRadius / 4) {
            rtn = true;
        }

        return rtn;
    }

    /**
     * 计算角度
     */
    private float getAngle(float xTouch, float yTouch) {
        // Returns degrees between -90 and 90 from the sine alone, so points mirrored left and
        // right of the centre give the same value; the centre is mRadius/2, moved down by mYDeta.
        double x = xTouch - (mRadius / 2d);
        double y = yTouch - (mRadius / 2d) - mYDeta;
        return (float) (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
    }

    /**
     * 根据触摸的位置，计算角度
     */
    private int computeCurrentAngle(float xTouch, float yTouch) {
        // Gives the touch direction in whole degrees from -180 to 180, taken from the positive x
        // axis and negative above the centre: straight above gives -90 and straight left gives
        // 180. At the centre the distance is 0, the float division gives NaN, and the int cast
        // turns it into 0.
        float distance = (float) Math.sqrt((xTouch - mPointX) * (xTouch - mPointX)
                + (yTouch - mPointY) * (yTouch - mPointY));
        int rtn = (int) (Math.acos((xTouch - mPointX) / distance) * 180 / Math.PI);
        if (yTouch < mPointY) rtn = -rtn;

        return rtn;
    }

    /**
     * Handles rotation, dragging and flinging before the children see the event, then passes the
     * event on unless it returned early. A DOWN during a fling only stops the fling, and the
     * children never get it. An UP that starts a fling, or that follows net rotation beyond
     * NOCLICK_VALUE, is also kept from them, so a spin does not become an item click.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean rtn = true;

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                mDownTime = System.currentTimeMillis();
                mTmpAngle = 0;

                // 如果当前已经在快速滚动
                if (isFling) {
                    // 移除快速滚动的回调
                    removeCallbacks(mFlingRunnable);
                    isFling = false;

                    return rtn;
                }

                //检查是否拖动
                mCur = getInCircle(x, y);

                // A hit starts a drag of that child; a miss records the touch angle as the base
                // for rotation.
                if (mCur != -1) {
                    mIsDragging = true;
                } else {
                    startAngle = computeCurrentAngle(x, y);
                }

                break;
            case MotionEvent.ACTION_MOVE: {
                // Dragging only stores the finger position and asks for layout; onLayout then
                // moves that single child.
                if (mCur != -1) {
                    mDragX = x;
                    mDragY = y;
                    requestLayout();
                } else {
                    // Only the sign of the change is used: each MOVE turns the ring by exactly 10
                    // degrees in that direction, however far the finger went, and mTmpAngle sums
                    // the steps for the fling speed.
                    double currentAngle = computeCurrentAngle(x, y);
                    if ((currentAngle - startAngle) > 0) {
                        //顺时针
                        rotateButtons(10);
                        mTmpAngle += 10;
                    } else if ((currentAngle - startAngle) < 0) {
                        //逆时针
                        rotateButtons(-10);
                        mTmpAngle += -10;
                    }

                    // The base advances on every event, so the next MOVE compares against this
                    // position.
                    startAngle = currentAngle;
                    mLastX = x;
                    mLastY = y;
                }
            }

            break;
            case MotionEvent.ACTION_UP:
                mIsDragging = false;
                // Speed comes from the net steps over the whole press: six clockwise steps in 150
                // ms give 60 × 1000 / 150 = 400 degrees per second, above the default 300, so a
                // fling starts.
                if (mCur == -1) {
                    // 计算，每秒移动的角度
                    float anglePerSecond = mTmpAngle * 1000
                            / (System.currentTimeMillis() - mDownTime);

                    // 如果达到该值认为是快速移动
                    if (Math.abs(anglePerSecond) > mFlingableValue && !isFling) {
                        // post一个任务，去自动滚动
                        post(mFlingRunnable = new AutoFlingRunnable(anglePerSecond));

                        return rtn;
                    }

                    // 如果当前旋转角度超过NOCLICK_VALUE屏蔽点击
                    if (Math.abs(mTmpAngle) > NOCLICK_VALUE) {
                        return rtn;
                    }
                } else {
                    // mCur is reset to -1 below, before the requested layout runs, so that layout
                    // puts the dragged child back in its ring slot.
                    requestLayout();
                    // Reports the slot's menu index, not its child position, and only when the
                    // item is released near the centre.
                    if (mOnMenuItemClickListener != null && isTragIn(x, y)) {
                        mOnMenuItemClickListener.itemDragDone(mMenuIndex.get(mCur));
                    }
                }

                mCur = -1;

                break;
        }

        // Super dispatch still delivers the MOVE events of a rotation or drag to the children.
        rtn = super.dispatchTouchEvent(event);

        return rtn;
    }

    /**
     * Claiming every event keeps super.dispatchTouchEvent returning true when no child takes the
     * DOWN, so the parent sends the rest of the gesture here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }


    /**
     * 判断触摸点所在象限
     */
    private int getQuadrant(float x, float y) {
        // Numbers quadrants with screen y flipped: 1 is top right, 2 top left, 3 bottom left and 4
        // bottom right; points on an axis go to the right or lower quadrant.
        int tmpX = (int) (x - mRadius / 2);
        int tmpY = (int) (y - mRadius / 2) - mYDeta;
        if (tmpX >= 0) {
            return tmpY >= 0 ? 4 : 1;
        } else {
            return tmpY >= 0 ? 3 : 2;
        }

    }


    /**
     * 设置菜单条目的图标和文本
     */
    public void setMenuItemIconsAndTexts(ArrayList<Bitmap> resIds, ArrayList<String> texts) {
        // Keeps the caller's list object itself, so later changes to it, including removeAllData
        // clearing it, show on both sides. An exception is thrown only when both arguments are
        // null. mMenuItemCount becomes the image count capped at 8.
        mItemImgs = resIds;
        int cWidth = (int) (mRadius * RADIO_DEFAULT_CHILD_DIMENSION);

        if (resIds == null && texts == null) {
            throw new IllegalArgumentException("菜单项文本和图片至少设置其一");
        }

        // 初始化mMenuItemCount
        mMenuItemCount = 8;

        if (mItemImgs.size() < mMenuItemCount) {
            mMenuItemCount = mItemImgs.size();
        }

        // 根据用户设置的参数，初始化view
        addMenuItems();
    }

    public void setMenuItemLayoutId(int menuItemLayoutId) {
        mMenuItemLayoutId = menuItemLayoutId;
    }


    /**
     * Empties the image list, which is the caller's list, and the three slot lists; the child
     * views stay in place.
     */
    public void removeAllData() {
        if (mItemImgs != null) {
            mItemImgs.clear();
        }

        if (mMenuIndex != null) {
            mMenuIndex.clear();
        }

        if (mMenuAngles != null) {
            mMenuAngles.clear();
        }

        if (mMenuVisible != null) {
            mMenuVisible.clear();
        }
    }

    /**
     * 添加菜单项
     */
    private void addMenuItems() {
        // Appends eight slots, all flagged hidden until rotation reveals them, then starts an
        // automatic spin whose speed depends on the image count.
        LayoutInflater mInflater = LayoutInflater.from(getContext());

        /**
         * 始终创建8个菜单位置，多余的隐藏
         */
        int count = 8;
        for (int i = 0; i < count; i++) {
            // Angles step back 45 degrees per slot, so slot 0 starts at 315 and slot 7 at 0.
            mMenuAngles.add((double) (315f - i * 45.0f));
            mMenuVisible.add(false);


            // Slots starting from 180 to 270 get menu index 0 while an image exists at their
            // position; with three images, slots 1 and 2 get 0 and slot 3, at 180, keeps 3.
            if ((mMenuAngles.get(i) >= 180.0) && (mMenuAngles.get(i) <= 270.0) && (i < mItemImgs.size())) {
                mMenuIndex.add(0);
            } else {
                mMenuIndex.add(i);
            }

            // Inflated without attaching, so addView below appends it once, in the same order as
            // the list entries added above.
            View view = mInflater.inflate(mMenuItemLayoutId, this, false);

            ImageView iv = (ImageView) view.findViewById(R.id.id_circle_menu_item_image);
            if (iv != null) {
                if (i < mMenuItemCount) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageBitmap(mItemImgs.get(i));
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            if (mOnMenuItemClickListener != null) {

                            }
                        }
                    });
                } else {
                    // Slots past the image count still load image 0, so an empty image list makes
                    // get(0) throw IndexOutOfBoundsException.
                    iv.setVisibility(View.INVISIBLE);
                    iv.setImageBitmap(mItemImgs.get(0));
                }
            }

            // 添加view到容器中
            addView(view);
        }

        // Fewer than 6 images start at 400 degrees per second, more than 8 at 1000, and 6 to 8 at
        // 800.
        if (mItemImgs.size()<6){
            autoRotation(400);
        }else if (mItemImgs.size() > 8){
            autoRotation(1000);
        }else {
            autoRotation(800);
        }

    }

    /**
     * itemClick receives the image index bound to the tapped slot; itemDragDone receives the menu
     * index of a slot dropped near the centre.
     */
    public interface OnMenuItemClickListener {
        public void itemCenterClick(View view);

        public void itemClick(View view, int pos);

        public void itemDragDone(int pos);
    }

    //highlight the selected menu item
    private void updateMenuForeGroup(int index) {
        // Shows the selected overlay on each slot whose menu index equals index, and hides and
        // clears it on the others. Hidden slots carry index 0, so selecting image 0 also turns on
        // their overlays, though they stay unseen while their slot is INVISIBLE. With the initial
        // -1, no slot matches, since menu indexes never go below 0.
        int mCount = getChildCount();
        for (int i = 0; i < mCount; i++) {
            if (mMenuIndex.get(i) == index) {
                View child = getChildAt(i);
                ImageView view = (ImageView) child.findViewById(R.id.id_circle_menu_item_foreground_image);

                view.setVisibility(View.VISIBLE);
                view.setImageResource(R.drawable.customization_menu_selected);
            } else {
                View child = getChildAt(i);
                ImageView view = (ImageView) child.findViewById(R.id.id_circle_menu_item_foreground_image);

                view.setVisibility(View.GONE);
                view.setImageBitmap(null);
            }
        }
    }

    private void updateBorderColor(int index) {
        int mCount = getChildCount();
        for (int i = 0; i < mCount; i++) {
            if (mMenuIndex.get(i) == index) {
                View child = getChildAt(i);
                ImageView view = (ImageView) child.findViewById(R.id.id_circle_menu_item_image);
            } else {
                View child = getChildAt(i);
                ImageView view = (ImageView) child.findViewById(R.id.id_circle_menu_item_image);
            }
        }
    }


    /**
     * 自动滚动的任务，速度逐渐衰减
     */
    private class AutoFlingRunnable implements Runnable {

        /**
         * Current speed in degrees per second; each run turns the ring by a 28th of it and then
         * divides it by 1.0666.
         */
        private float angelPerSecond;

        public AutoFlingRunnable(float velocity) {
            this.angelPerSecond = velocity;
        }

        /**
         * Runs every 30 ms until the truncated speed drops below 20. Starting from 800, the first
         * step turns about 28.6 degrees and the next speed is about 750. The ring turns on 58 runs
         * and stops once a step would be under about 0.7 degrees; end flags in rotateButtons can
         * still refuse individual steps.
         */
        public void run() {
            // 如果小于20,则停止
            if ((int) Math.abs(angelPerSecond) < 20) {
                isFling = false;
                return;
            }

            isFling = true;
            // 不断旋转菜单，/28为了避免滚动太快
            rotateButtons(angelPerSecond / 28);

            // 逐渐减小这个值
            angelPerSecond /= 1.0666F;

            // Reposting the same instance lets removeCallbacks(mFlingRunnable) in ACTION_DOWN
            // cancel the pending step.
            postDelayed(this, 30);
        }
    }

    /**
     * Sets the release speed, in degrees per second, that ACTION_UP must exceed to start a fling.
     */
    public void setFlingableValue(int mFlingableValue) {
        this.mFlingableValue = mFlingableValue;
    }

    /**
     * Moves the ring centre down by this many pixels for layout, getAngle and getQuadrant;
     * computeCurrentAngle and isTragIn keep using the measured centre.
     */
    public void setYDeta(int mYDeta) {
        this.mYDeta = mYDeta;
    }

    /**
     * Overloads View's integer setPadding; the value shortens the distance from the centre to each
     * item until onMeasure resets it to 0.
     */
    public void setPadding(float padding) {
        this.mPadding = padding;
    }

    /**
     * Fallback size: the smaller of the default display's width and height in pixels.
     */
    public int getDefaultWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return Math.min(outMetrics.widthPixels, outMetrics.heightPixels);
    }

    /**
     * degree is a starting speed in degrees per second, not an angle, and the spin decays as a
     * released fling does.
     */
    private void autoRotation(int degree) {
        post(mFlingRunnable = new AutoFlingRunnable(degree));
    }

    /**
     * Turns every slot by delta degrees, clockwise on screen when positive, recycles slots at the
     * hidden arc's edges and then requests layout. Example: a slot at 175 showing image 5, turned
     * by +10, reaches 185, so m_left_in becomes 6 and the slot is hidden. Turning it by -10 back
     * to 175 lowers m_left_in to 5 and shows image 5 again.
     */
    private void rotateButtons(double delta)
    {
        if (mItemImgs != null) {
            if (mItemImgs.size() >= 6) {
                //上方已无更多菜单项，只有持续向左转才解除
                if (top_in_end) {
                    if (delta < 0) {
                        // The post-increment compares the old count, so five calls return here and
                        // the sixth resets the counter, clears the flag and rotates.
                        if (m_key_rotation_top++ < 5) {
                            return;
                        } else {
                            m_key_rotation_top = 0;
                            top_in_end = false;
                        }
                    } else {
                        // A zero delta counts as a turn toward the end here and is refused as
                        // well.
                        top_in_end = true;
                        return;
                    }
                }

                //左方已无更多菜单项，只有持续向右转才解除
                if (left_in_end) {
                    if (delta > 0) {
                        if (m_key_rotation_left++ < 5) {
                            return;
                        } else {
                            m_key_rotation_left = 0;
                            left_in_end = false;
                        }
                    } else {
                        left_in_end = true;
                        return;
                    }
                }

                for (int i = 0; i < mMenuAngles.size(); i++) {

                    // One wrap brings the angle back into 0 to 360 for any delta smaller than 360
                    // in size.
                    mMenuAngles.set(i, mMenuAngles.get(i) + delta);
                    if (mMenuAngles.get(i) < 0) {
                        mMenuAngles.set(i, mMenuAngles.get(i) + 360);
                    } else if (mMenuAngles.get(i) >= 360) {
                        mMenuAngles.set(i, mMenuAngles.get(i) - 360);
                    }

                    //上半圆内的菜单项目 根据 delta 对比
                    if (!(mMenuAngles.get(i) > m_StartAngle || ((mMenuAngles.get(i) >= 0) && (mMenuAngles.get(i) < 180.0)))) {
                        // This branch covers angles from 180 through m_StartAngle, the hidden arc,
                        // where every slot ends with index 0 and no image.
                        if (delta > 0) {//向右旋转
                            if (mMenuIndex.get(i) == 0) {
                                //设置上方相淹没的图标
                                if (mMenuVisible.get(i) == true) {
                                    // A showing slot with index 0 held image 0, so setting
                                    // m_left_in to 1 makes image 0 the next left reveal.
                                    m_left_in = 1;
                                }
                            } else if (mMenuIndex.get(i) == -1) {
                                m_left_in = 0;
                            } else {
                                m_left_in = mMenuIndex.get(i) + 1;
                            }

                        } else {//向左旋转
                            if (mMenuIndex.get(i) != 0) {
                                // A slot sinking in at the m_StartAngle edge hands its image back
                                // to m_top_in, so the next clockwise reveal shows it again.
                                m_top_in = mMenuIndex.get(i);
                            }
                        }

                        mMenuIndex.set(i, 0);
                        mMenuVisible.set(i, false);
                    } else {//下半圆内的菜单 按照delta 再显示
                        if (delta > 0) {//向右转
                            // Clockwise, only a hidden slot holding index 0 that is just past
                            // m_StartAngle takes the next image. With six images and m_top_in at
                            // 3, a slot moving from 325 to 335 shows image 3 and m_top_in becomes
                            // 4. Once m_top_in passes the last image, top_in_end is set instead.
                            if ((mMenuIndex.get(i) == 0) && (mMenuAngles.get(i) > m_StartAngle)) {
                                if (m_top_in < mItemImgs.size()) {
                                    if (mMenuVisible.get(i) == false) {
                                        mMenuIndex.set(i, m_top_in);
                                        mMenuVisible.set(i, true);

                                        m_top_in += 1;
                                    }
                                } else {
                                    top_in_end = true;
                                }
                            }
                        } else {//向左转
                            // Counter-clockwise, a hidden slot holding index 0 below 180 takes
                            // image m_left_in - 1, until m_left_in reaches 0 and left_in_end is
                            // set.
                            if ((mMenuIndex.get(i) == 0) && (mMenuAngles.get(i) < 180.0)) {
                                if (m_left_in <= 0) {
                                    left_in_end = true;
                                } else {
                                    if (mMenuVisible.get(i) == false) {
                                        m_left_in -= 1;
                                        mMenuIndex.set(i, m_left_in);
                                        mMenuVisible.set(i, true);
                                    }
                                }
                            }
                        }
                    }
                }
            } else { //菜单项少于6个
                // Turning away from an end clears that end's flag. The guard below then blocks
                // only further turns toward an end already reached.
                if (delta < 0 && !left_in_end) {
                    top_in_end = false;
                } else if (delta > 0 && !top_in_end) {
                    left_in_end = false;
                }

                // Rotation goes ahead unless it turns toward an end whose flag is set; in that
                // case nothing moves and no layout is requested.
                if (((top_in_end == false) || ((top_in_end == true) && (delta < 0)))
                        && ((left_in_end == false) || ((left_in_end == true) && (delta > 0)))) {

                    for (int i = 0; i < mMenuAngles.size(); i++) {
                        mMenuAngles.set(i, mMenuAngles.get(i) + delta);
                        if (mMenuAngles.get(i) < 0) {
                            mMenuAngles.set(i, mMenuAngles.get(i) + 360);
                        } else if (mMenuAngles.get(i) >= 360) {
                            mMenuAngles.set(i, mMenuAngles.get(i) - 360);
                        }

                        //上半圆内的菜单项目 根据 delta 对比
                        if (!(mMenuAngles.get(i) > m_StartAngle || ((mMenuAngles.get(i) >= 0) && (mMenuAngles.get(i) < 180.0)))) {
                            if (delta > 0) {//向右旋转
                                if (mMenuIndex.get(i) == 0) {
                                    //设置上方相淹没的图标
                                    if (mMenuVisible.get(i) == true) {
                                        m_left_in = 1;
                                    }
                                } else if (mMenuIndex.get(i) == -1) {
                                    m_left_in = 0;
                                } else {
                                    m_left_in = mMenuIndex.get(i) + 1;
                                }
                            } else {//向左旋转
                                if (mMenuIndex.get(i) != 0) {
                                    m_top_in = mMenuIndex.get(i);
                                }
                            }

                            mMenuIndex.set(i, 0);
                            mMenuVisible.set(i, false);
                        } else if (delta > 0) {
                            if (mMenuIndex.get(i) == 0) {
                                if (m_top_in < mItemImgs.size()) {
                                    if (mMenuVisible.get(i) == false) {
                                        mMenuIndex.set(i, m_top_in);
                                        mMenuVisible.set(i, true);
                                        m_top_in += 1;
                                    }
                                } else {
                                    top_in_end = true;
                                }
                            }
                        } else if (mMenuIndex.get(i) == 0) {
                            // Counter-clockwise, a slot holding index 0 below 180 takes index
                            // m_left_in - 1, or sets left_in_end once m_left_in is 0 or less.
                            if (mMenuAngles.get(i) < 180.0) {
                                if (m_left_in <= 0) {
                                    left_in_end = true;
                                } else {
                                    if (mMenuVisible.get(i) == false) {
                                        m_left_in -= 1;
                                        mMenuIndex.set(i, m_left_in);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            }

            //重新布局
            requestLayout();
        }
    }
}
