/*
 * Builds a title bar view from an inflated layout: a left icon, a title text and a FrameLayout
 * where callers place extra right-side text or icon buttons, plus a hidden red-dot badge in the
 * top right corner. Left-icon and title taps pass through this view's own click and long-click
 * handlers to listeners that callers register. Right-side views instead call the listeners they
 * were given directly. A second inflated layout holds a vertical list of icon-and-text rows, and a
 * "more" button added by addMoreFuncView shows that list in a PopupWindow below the bar.
 * commonTitleBarInit wires a standard setup in which the left icon finishes the hosting Activity
 * and the popup offers three entries.
 */
package com.jalvevo.wanna.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * Acts as its own OnClickListener and OnLongClickListener for the left icon and title, so dispatch
 * depends on the view ids from the inflated title bar layout.
 */
@Instrumented
public class TitleBarWithAnim extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * 显示的view
     */
    private ArrayList<View> displayViewList;
    /**
     * 隐藏的view
     */
    private ArrayList<View> hideViewList;

    private View.OnClickListener mOnLeftClickListener;  // 点击左键监听事件
    private View.OnClickListener mOnTitleClickListener;  // 点击标题监听事件
    private View.OnLongClickListener mOnTitleLongClickListener;  // 长按标题监听事件

    /**
     * Context passed to the constructor; commonTitleBarInit and its popup rows cast it to Activity
     * or BaseActivity, so those paths need this view to be built with such a context.
     */
    private Context mContext;
    /**
     * FrameLayout inside the inflated bar that receives every right-side view and the red dot; its
     * children share one frame, so each child's position comes only from its gravity and margins.
     */
    private FrameLayout rootLayout;
    private ImageView mIvLeft;
    private TextView mTvTitle;
    /**
     * Badge created in initView and kept GONE until a caller shows it through getRedDot.
     */
    private ImageView redDot;

    private boolean hasHideView = false;
    private boolean isTitlePopUp = false;
    private boolean animating = false;

    /**
     * Right margin in dp used by the overloads without an explicit margin; it is read when each
     * view is added, so setDefaultDistance only affects views added afterwards.
     */
    private int DEFAULT_DISTANCE_BETWEEN_VIEW = 10;
    private String mTitle;
    private Drawable mLeftDrawable;



    // PopupWindow相关
    private View mPopupWindowBaseView;
    /**
     * Vertical container inside mPopupWindowBaseView that receives every row, divider and spacer
     * from the addPopupWindow methods, in call order.
     */
    private LinearLayout mPopupWindowLinearLayout;
    /**
     * Replaced by a new PopupWindow each time the more button opens the menu, so it holds the most
     * recent one, or null before the first tap.
     */
    private PopupWindow mPopupWindow;

    /**
     * Strip below the bar from the inflated layout, toggled by hideButtomView and showButtonView.
     */
    private View mButtomView;

    /**
     * Adds a black 12 sp label (TextView.setTextSize(float) takes sp) at the right edge,
     * vertically centred. Views with the same gravity in rootLayout overlap, so a second label
     * also given the default 10 dp lands on top of the first; it needs a larger margin to sit
     * further left.
     */
    private void addDisplayView(String text, int marginLeft,
                                 OnClickListener onClickListener) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTextSize((float) 12.0);

        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
                | Gravity.CENTER_VERTICAL);
        // marginLeft is in dp and becomes a right margin, measured from the right edge of
        // rootLayout.
        frameLP.rightMargin = DisplayUtil.dip2px(marginLeft,
                WannaApp.getInstance().mScreenDensity);
        textView.setLayoutParams(frameLP);

        textView.setOnClickListener(onClickListener);
        displayViewList.add(textView);
        rootLayout.addView(textView);
    }

    // 添加可以直接显示的实体键，marginLeft:与右侧的距离
    private void addDisplayView(int resourceId, int marginLeft,
                                OnClickListener onClickListener) {
        // Delegates with a top margin of 0 and right, vertically centred gravity.
        addDisplayView(resourceId, marginLeft, 0,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL, onClickListener);
    }

    /**
     * @param resourceId    图片资源
     * @param marginLeft    右间距
     * @param marginTop     上间距
     * @param gravity       Gravity
     * @param onClickListener 点击事件
     */
    private void addDisplayView(int resourceId, int marginLeft, int marginTop,
                                int gravity, OnClickListener onClickListener) {
        // Icons get a fixed 40 dp square box whatever the image size; CENTER_INSIDE shrinks larger
        // images to fit and leaves smaller ones unscaled and centred.
        int radius = DisplayUtil.dip2px(40.0f);
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(resourceId);
        imageView.setScaleType(ScaleType.CENTER_INSIDE);

        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(radius, radius, gravity);
        frameLP.rightMargin = DisplayUtil.dip2px(marginLeft,
                WannaApp.getInstance().mScreenDensity);
        // The top margin uses WannaApp's mScaledDensity, while the right margin just above uses
        // mScreenDensity.
        frameLP.topMargin = DisplayUtil.dip2px(marginTop,
                WannaApp.getInstance().mScaledDensity);
        imageView.setLayoutParams(frameLP);

        imageView.setOnClickListener(onClickListener);
        displayViewList.add(imageView);
        rootLayout.addView(imageView);
    }

    /**
     * Places a caller-built image at its own size with the given gravity; initView uses this for
     * the red dot at top right, with 5 dp right and 10 dp top offsets.
     */
    private void addDisplayView(ImageView imageView, int marginLeft,
                                int marginTop, int gravity, OnClickListener onClickListener) {
        imageView.setScaleType(ScaleType.CENTER_INSIDE);

        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                gravity);
        frameLP.rightMargin = DisplayUtil.dip2px(marginLeft,
                WannaApp.getInstance().mScreenDensity);
        frameLP.topMargin = DisplayUtil.dip2px(marginTop,
                WannaApp.getInstance().mScaledDensity);
        imageView.setLayoutParams(frameLP);

        imageView.setOnClickListener(onClickListener);
        displayViewList.add(imageView);
        rootLayout.addView(imageView);
    }
    /*
     * -------------------------- 公共函数 --------------------------
	 */

    /**
     * 添加自定义View
     * 
     * @param view
     * @param marginLeft
     * @param onClickListener
     */
    public void addRightDisplayView(View view, int marginLeft,
                                    OnClickListener onClickListener) {
        // Replaces any layout params the view already had, so the caller's own size and margins
        // give way to wrap-content size and right, vertically centred gravity.
        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
                | Gravity.CENTER_VERTICAL);
        frameLP.rightMargin = DisplayUtil.dip2px(marginLeft,
                WannaApp.getInstance().mScreenDensity);
        view.setLayoutParams(frameLP);

        view.setOnClickListener(onClickListener);
        displayViewList.add(view);
        rootLayout.addView(view);
    }

    /**
     * 使用默认边距
     */
    public void addRightDisplayView(String text,
                                    OnClickListener onClickListener) {
        // Uses 10 dp unless setDefaultDistance changed the default first.
        addDisplayView(text, DEFAULT_DISTANCE_BETWEEN_VIEW, onClickListener);
    }

    /**
     * 自定义边距
     */
    public void addRightDisplayView(String text, int marginLeft,
                                    OnClickListener onClickListener) {
        addDisplayView(text, marginLeft, onClickListener);
    }

    /**
     * 使用默认边距
     */
    public void addRightDisplayView(int resourceId,
                                    OnClickListener onClickListener) {
        addDisplayView(resourceId, DEFAULT_DISTANCE_BETWEEN_VIEW,
                onClickListener);
    }

    /**
     * 自定义边距
     */
    public void addRightDisplayView(int resourceId, int marginLeft,
                                    OnClickListener onClickListener) {
        addDisplayView(resourceId, marginLeft, onClickListener);
    }

    /**
     * 添加更多键：点击在titlebar下方打开由addPopupWindowView等添加的PopupWindow
     */
    public void addMoreFuncView(int resourceId, int marginLeft) {
        // The more button is itself a right hide view, so it is attached and visible at once with
        // the given margin.
        addRightHideView(resourceId, marginLeft, new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {               VdsAgent.onClick(this, v);
                // Toggles the menu: if no popup exists yet or the last one is closed, a new one is
                // built around the shared base view; otherwise the open one is dismissed.
                if (mPopupWindow == null || !mPopupWindow.isShowing()) {
                    // Wrap-content sizing makes the window as large as the rows added so far; the
                    // final true makes it focusable, so it takes key input such as back.
                    mPopupWindow = new PopupWindow(mPopupWindowBaseView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
                    // An empty BitmapDrawable gives the window a background, which older platform
                    // versions need before outside touches can dismiss it.
                    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    // Shown below this whole title bar with no offset, aligned by Gravity.RIGHT to
                    // the bar's right side.
                    mPopupWindow.showAsDropDown(TitleBarWithAnim.this, 0, 0, Gravity.RIGHT);
                } else {
                    mPopupWindow.dismiss();
                }
            }
        });
    }
    /**
     * 添加可以直接隐藏的并且同图片类型相同实体键,
     * marginLeft:与右侧的距离，onClickListener:按钮的点击事件
     */
    public void addRightHideView(int resourceId, int marginLeft,
                                 OnClickListener onClickListener) {
        // Builds an icon like the visible overloads, but at its own image size, and records it in
        // hideViewList instead of displayViewList.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(resourceId);
        imageView.setScaleType(ScaleType.CENTER_INSIDE);

        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        frameLP.rightMargin = DisplayUtil.dip2px(marginLeft, WannaApp.getInstance().mScreenDensity);
        imageView.setLayoutParams(frameLP);

        imageView.setOnClickListener(onClickListener);
        rootLayout.addView(imageView); // 先显示
        hideViewList.add(imageView); // 进隐藏View容器
        // Set once any hide view exists; no shown code resets it to false.
        hasHideView = true;
    }

    /**
     * @param view
     * @param marginLeft
     * @param onClickListener
     */
    public void addRightHideView(View view, int marginLeft, OnClickListener onClickListener) {
        // Same as the image variant for a caller-built view; its previous layout params are
        // replaced.
        FrameLayout.LayoutParams frameLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        frameLP.rightMargin = DisplayUtil.dip2px(marginLeft, WannaApp.getInstance().mScreenDensity);
        view.setLayoutParams(frameLP);

        view.setOnClickListener(onClickListener);
        rootLayout.addView(view); // 先显示
        hideViewList.add(view); // 进隐藏View容器
        hasHideView = true;

    }

    /**
     * 设置默认间距
     * 
     * @param distance
     */
    public void setDefaultDistance(int distance) {
        // The value is in dp, like every margin argument in this class.
        DEFAULT_DISTANCE_BETWEEN_VIEW = distance;
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the left icon and the title are registered to this handler, in initView; each
        // forwards to the listener set by the matching setter and does nothing while that listener
        // is null.
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                if (mOnLeftClickListener != null) {
                    mOnLeftClickListener.onClick(view);
                }
                break;
            case R.id.titlebar_tv_title_tv:
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run after rootLayout, mIvLeft, mTvTitle and displayViewList are set, since it adds the
     * red dot to rootLayout and the list and registers listeners on the two views.
     */
    private void initView() {
        redDot = new ImageView(mContext);
        redDot.setImageResource(R.drawable.icon_has_red_packet); // 红点图片
        redDot.setVisibility(GONE);
        // 添加红点位置
        addDisplayView(redDot, 5, +10, Gravity.TOP | Gravity.RIGHT, null);

        // 默认TitleClickable为false
        setTitleClickable(false);

        // 设置监听
        mIvLeft.setOnClickListener(this);
        // Routed through this view, so onClick looks up the title listener at tap time and
        // setOnTitleClickListener can be called at any later point.
        mTvTitle.setOnClickListener(this);
        // Long presses go through onLongClick, which forwards to mOnTitleLongClickListener.
        mTvTitle.setOnLongClickListener(this);
    }

    public TitleBarWithAnim(Context context) {
        // With null attributes obtainStyledAttributes returns only defaults, so the cart resource
        // and the flag keep their fallback values.
        this(context, null);
    }

    @SuppressLint("InflateParams")
    public TitleBarWithAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // In the layout editor preview, construction stops here and leaves every child view and
        // both lists null.
        if (isInEditMode()) {
            return;
        }

        // Reads the first two attributes of the TitleBarWithAnim styleable by index; field
        // initializers run before this body, so these reads override the values at the bottom of
        // the class.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarWithAnim);
        mShoppingCartResource = ta.getResourceId(0, R.drawable.icon_shopping_cart);
        isShowShoppingCart = ta.getBoolean(1, true);

        // Inflating with a null parent drops the root's XML layout params; addView below supplies
        // full width and wrap-content height instead.
        View actionbar = LayoutInflater.from(context).inflate(R.layout.include_titlebar, null);
        addView(actionbar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // 找控件
        rootLayout = (FrameLayout) actionbar.findViewById(R.id.title_bar_title_root_layout);
        // findViewById on this view works here because the inflated bar was just added as a child.
        mIvLeft = (ImageView) findViewById(R.id.titlebar_iv_left);
        mTvTitle = (TextView) findViewById(R.id.titlebar_tv_title_tv);
        mButtomView =findViewById(R.id.titlebar_view_below);
        // Both lists must exist before initView, which appends the red dot to displayViewList.
        displayViewList = new ArrayList<View>();
        hideViewList = new ArrayList<View>();

        // 初始化本View
        initView();
        // Creates the popup content view; it must run before any addPopupWindowView call, which
        // writes into its row container.
        initPopupWindow();
    }

    /**
     * 获取标题的textview
     * @return
     */
    public TextView getTitleView(){
        return mTvTitle;
    }

    /**
     * 获取左侧的返回键
     * @return
     */
    public ImageView getLeftView() {
        return mIvLeft;
    }

    /**
     * 设置左键
     * @param resourceId
     */
    public void setLeftImageResource(int resourceId) {
        // Goes through setLeftImageDrawable, so mLeftDrawable tracks images set by each of these
        // setters.
        setLeftImageDrawable(getResources().getDrawable(resourceId));
    }

    /**
     * 设置左键
     * @param bitmap
     */
    public void setLeftImageBitmap(Bitmap bitmap) {
        setLeftImageDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * 设置左键
     * @param drawable
     */
    public void setLeftImageDrawable(Drawable drawable) {
        this.mLeftDrawable = drawable;
        mIvLeft.setImageDrawable(mLeftDrawable);
    }

    // 设置原左键隐藏
    public void setLeftVisibility(int visibility) {
        // Values other than VISIBLE, INVISIBLE and GONE are silently ignored.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE
                || visibility == View.GONE) {
            mIvLeft.setVisibility(visibility);
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
        mTvTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * @Description(描述)：点击标题是否变色
     * @param isClickable
     */
    public void setTitleClickable(boolean isClickable) {
        // A clickable title gets main_text_color as a color state list, so its color can follow
        // press state; otherwise it gets the single default color from the same resource.
        mTvTitle.setClickable(isClickable);
        if (isClickable) {
            mTvTitle.setTextColor(getResources().getColorStateList(
                    R.color.main_text_color));
        }else {
            mTvTitle.setTextColor(getResources().getColor(R.color.main_text_color));
        }
    }

    /**
     * 标题居左
     */
    public void setTitleLeft() {
        // Changes the gravity of the text inside the TextView; how far the title moves depends on
        // the TextView's width from the layout.
        mTvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * 标题居中
     */
    public void setTitleCenter() {
        mTvTitle.setGravity(Gravity.CENTER);
    }

    public void setOnLeftClickListener(OnClickListener l) {
        mOnLeftClickListener = l;
    }

    public void setOnTitleClickListener(OnClickListener l) {
        mOnTitleClickListener = l;
    }

    public void setOnTitleLongClickListener(View.OnLongClickListener l) {
        mOnTitleLongClickListener = l;
    }

    /**
     * @Description(描述)：隐藏titlebar下方的view
     */
    public void hideButtomView(){
        // INVISIBLE keeps the strip's space in the layout, so the bar's height does not change.
        mButtomView.setVisibility(View.INVISIBLE);
    }

    /**
     * @Description(描述)：显示titlebar下方的view
     */
    public void showButtonView(){
        mButtomView.setVisibility(View.VISIBLE);
    }

    /**
     * @Description(描述)：设置左键的高度，单位是dp
     * @param height
     */
    public void setTitleHeight(int height){
        // The cast requires the left icon's parent in the inflated layout to be a FrameLayout; the
        // argument is in dp, so passing 48 stores whatever dip2px returns for 48 at the app's
        // screen density.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIvLeft.getLayoutParams();
        lp.height = DisplayUtil.dip2px(height,WannaApp.getInstance().mScreenDensity);
        mIvLeft.setLayoutParams(lp);
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_tv_title_tv:
                if (mOnTitleLongClickListener != null) {
                    mOnTitleLongClickListener.onLongClick(v);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the long press unconsumed, so the title's click handling still
        // runs when the finger lifts.
        return false;
    }

    /**
     * @param resourceId
     *            图标
     * @param marginLeft
     *            未使用
     * @param message
     *            显示内容
     * @param listener
     *            监听器
     */
    public void addPopupWindowView(int resourceId, int marginLeft, String message, OnClickListener listener){
        // 总体的容器
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Each row is a horizontal strip: a 20 dp icon with 5 dp side margins, then optional 14 sp
        // white text with 10 dp side margins, with 12 dp margins above and below the row.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtil.dip2px(12.0F, WannaApp.getInstance().mScreenDensity);
        params.bottomMargin = DisplayUtil.dip2px(12.0F, WannaApp.getInstance().mScreenDensity);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(params);

        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(resourceId);
        imageView.setScaleType(ScaleType.CENTER_INSIDE);

        // 第三个参数为weight
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(20.0F,
                WannaApp.getInstance().mScreenDensity), DisplayUtil.dip2px(20.0F,
                WannaApp.getInstance().mScreenDensity), Gravity.LEFT | Gravity.CENTER_VERTICAL);
        llp.leftMargin = DisplayUtil.dip2px(5.0F, WannaApp.getInstance().mScreenDensity);
        llp.rightMargin = DisplayUtil.dip2px(5.0F, WannaApp.getInstance().mScreenDensity);
        imageView.setLayoutParams(llp);
        linearLayout.addView(imageView);

        // The text view is skipped when CommonMethodUtils.isEmpty reports the message empty,
        // leaving an icon-only row.
        if (!CommonMethodUtils.isEmpty(message)) {
            TextView textView = new TextView(mContext);
            textView.setText(message);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
            layoutParams.leftMargin = DisplayUtil.dip2px(10.0F, WannaApp.getInstance().mScreenDensity);
            layoutParams.rightMargin = DisplayUtil.dip2px(10.0F, WannaApp.getInstance().mScreenDensity);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(layoutParams);
            linearLayout.addView(textView);
        }

        // The listener is set on the whole row, so a tap on the icon or the text triggers it; no
        // shown code dismisses the popup after a row tap.
        linearLayout.setOnClickListener(listener);

        // Rows can be added before or after addMoreFuncView, since each popup shows this shared
        // container.
        mPopupWindowLinearLayout.addView(linearLayout);
    }

    /**
     * Same row layout around a caller-built view sized to 20 dp square; unlike the resource
     * variant, the row gets no gravity and its text wraps its height instead of matching the row.
     */
    public void addPopupWindowView(View view, int marginLeft, String message, OnClickListener listener){
        // 总体的容器
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtil.dip2px(12.0F, WannaApp.getInstance().mScreenDensity);
        params.bottomMargin = DisplayUtil.dip2px(12.0F, WannaApp.getInstance().mScreenDensity);
        linearLayout.setLayoutParams(params);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(20.0F,
                WannaApp.getInstance().mScreenDensity), DisplayUtil.dip2px(20.0F,
                WannaApp.getInstance().mScreenDensity), Gravity.LEFT | Gravity.CENTER_VERTICAL);
        llp.leftMargin = DisplayUtil.dip2px(5.0F, WannaApp.getInstance().mScreenDensity);
        llp.rightMargin = DisplayUtil.dip2px(5.0F, WannaApp.getInstance().mScreenDensity);
        // Replaces the view's own layout params; addView rejects a view that already has a parent,
        // so the caller must pass a detached view.
        view.setLayoutParams(llp);
        linearLayout.addView(view);

        if (!CommonMethodUtils.isEmpty(message)) {
            TextView textView = new TextView(mContext);
            textView.setText(message);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            layoutParams.leftMargin = DisplayUtil.dip2px(10.0F, WannaApp.getInstance().mScreenDensity);
            layoutParams.rightMargin = DisplayUtil.dip2px(10.0F, WannaApp.getInstance().mScreenDensity);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(layoutParams);
            linearLayout.addView(textView);
        }
        linearLayout.setOnClickListener(listener);

        mPopupWindowLinearLayout.addView(linearLayout);
    }

    /**
     * @Description(描述)：添加分界线
     */
    public void addPopupWindowButtomView(){
        // Divider between rows: a white line at 80% opacity with a 5 dp inset on each side.
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        view.setAlpha(0.8f);

        // Height 1 is in raw pixels, not dp, so the line stays one pixel thick on every screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
        layoutParams.leftMargin = DisplayUtil.dip2px(5F,WannaApp.getInstance().mScreenDensity);
        layoutParams.rightMargin = DisplayUtil.dip2px(5F,WannaApp.getInstance().mScreenDensity);
        view.setLayoutParams(layoutParams);

        mPopupWindowLinearLayout.addView(view);
    }

    /**
     * @Description(描述)：添加顶部透明间隔
     */
    public void addPopupWindowTopView(){
        // Transparent spacer, 3 raw pixels tall with a 5 dp top margin, that pushes the rows added
        // after it down.
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,3);
        layoutParams.topMargin = DisplayUtil.dip2px(5F,WannaApp.getInstance().mScreenDensity);
        layoutParams.leftMargin = DisplayUtil.dip2px(5F,WannaApp.getInstance().mScreenDensity);
        layoutParams.rightMargin = DisplayUtil.dip2px(5F,WannaApp.getInstance().mScreenDensity);
        view.setLayoutParams(layoutParams);

        mPopupWindowLinearLayout.addView(view);
    }

    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        // Inflated with a null parent, as in the constructor; this base view is what each
        // PopupWindow shows.
        mPopupWindowBaseView = LayoutInflater.from(mContext).inflate(
                R.layout.titlebar_popupwindow, null);
        mPopupWindowLinearLayout = (LinearLayout) mPopupWindowBaseView
                .findViewById(R.id.titlebar_popupwindow_ll);
    }

    /**
     * 获取红点
     */
    public ImageView getRedDot() {
        // The same ImageView as the badge in rootLayout, so setting it VISIBLE shows the badge.
        return redDot;
    }

    /**
     * 公用的自定titlebar
     *
     */
    public void commonTitleBarInit(String title,MySessionTextView mySessionTextView) {
        // Each call appends three popup rows, two dividers and another more button, so calling it
        // twice on one bar duplicates them; mContext must be an Activity, and a BaseActivity for
        // the chat row.
        setTitle(title);
        setOnLeftClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {               VdsAgent.onClick(this, view);
                ((Activity) mContext).finish();
            }
        });

        // Row order is home, chat, drawer, with a divider after each of the first two so lines sit
        // only between rows.
        addPopupWindowView(R.drawable.popupwindow_homepage,20, "返 回 首 页", new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {               VdsAgent.onClick(this, v);
                // 进入首页
                mContext.startActivity(new Intent(mContext, NewHomePageActivity.class));
                ((Activity) mContext).finish();
            }
        });
        addPopupWindowButtomView(); // 给上一个加下分界线
        // The caller's MySessionTextView fills the chat row's icon slot and is resized to 20 dp
        // square; a tap while the user is not logged in does nothing.
        addPopupWindowView(mySessionTextView, 20,"对 话 聊 天", new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {               VdsAgent.onClick(this, v);
                // 已登录时进入消息列表界面
                if (CommonMethodUtils.isLogined(mContext)) {
                    ((BaseActivity) mContext).startChatList();
                }
            }
        });
        addPopupWindowButtomView(); // 给上一个加下分界线
        // The boolean extra under "ShowDrawerLayout" is the only difference from the home row's
        // intent.
        addPopupWindowView(R.drawable.popupwindow_navigation_drawer,20, "抽 屉 导 航", new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {               VdsAgent.onClick(this, v);
                // 跳转到首页并直接打开抽屉
                mContext.startActivity(new Intent(mContext,NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                ((Activity) mContext).finish();
            }
        });
        // The more button uses a 20 dp right margin and opens the rows just added.
        addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    /**
     * 公用的自定titlebar
     *
     */
    public void commonTitleBarInit(String title,MySessionTextView mySessionTextView,OnLongClickListener longClickListener) {
        // Same setup as the two-argument version, plus the title long-press listener.
        setTitle(title);
        setOnLeftClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {               VdsAgent.onClick(this, view);
                ((Activity) mContext).finish();
            }
        });
        // Passing null clears any earlier long-press listener, so long presses are no longer
        // forwarded.
        setOnTitleLongClickListener(longClickListener);

        addPopupWindowView(R.drawable.popupwindow_homepage,20, "返 回 首 页", new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {               VdsAgent.onClick(this, v);
                // 进入首页
                mContext.startActivity(new Intent(mContext, NewHomePageActivity.class));
                ((Activity) mContext).finish();
            }
        });
        addPopupWindowButtomView(); // 给上一个加下分界线
        addPopupWindowView(mySessionTextView, 20,"对 话 聊 天", new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {               VdsAgent.onClick(this, v);
                // 已登录时进入消息列表界面
                if (CommonMethodUtils.isLogined(mContext)) {
                    ((BaseActivity) mContext).startChatList();
                }
            }
        });
        addPopupWindowButtomView(); // 给上一个加下分界线
        addPopupWindowView(R.drawable.popupwindow_navigation_drawer,20, "抽 屉 导 航", new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {               VdsAgent.onClick(this, v);
                // 跳转到首页并直接打开抽屉
                mContext.startActivity(new Intent(mContext,NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                ((Activity) mContext).finish();
            }
        });
        addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    /**
     * Set in the constructor from the styleable's second attribute, defaulting to true.
     */
    private boolean isShowShoppingCart = true;

    /**
     * Set in the constructor from the styleable's first attribute, falling back to
     * icon_shopping_cart.
     */
    private int mShoppingCartResource = R.drawable.icon_shopping_cart;
}
