/*
 * A custom action bar that inflates include_actionbar. It has a left button area, a title, a right
 * area with an image and text, and a red dot view. The constructor reads the title, the left and
 * right drawables, and the visibilities from styled attributes. initView then applies them through
 * the public setters and connects the three click areas to onClick, which forwards each click to
 * an optional listener. In the layout editor the constructor returns early, so every child field
 * stays null.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

/**
 * 文件名：TitleBar
 * 描述：自定义ActionBar
 */
@Instrumented
public class TitleBar extends LinearLayout implements OnClickListener {
    /**
     * These ids are the same ones onClick switches on, so callers can use them to tell the three
     * click areas apart.
     */
    public static final int LEFT_CLICK_ID = R.id.actionbar_layout_left;
    public static final int TITLE_CLICK_ID = R.id.actionbar_tv_title;
    public static final int RIGHT_CLICK_ID = R.id.actionbar_layout_right;
    /**
     * These hold View visibility constants after getVisibility has translated the attribute
     * values.
     */
    private int mLeftVisibility = VISIBLE;
    private int mRightVisibility = VISIBLE;
    private LinearLayout mLayoutLeft;
    private RelativeLayout mLayoutRight;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvTitle;
    private TextView mTvRight;
    private CharSequence mTitle;
    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;
    private TextView redDot;

    /**
     * Each listener is null until it is set. onClick checks for null, so a click with no listener
     * does nothing.
     */
    private View.OnClickListener mOnLeftClickListener, mOnTitleClickListener, mOnRightClickListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Returning here skips inflation, attribute reading and initView.
        if (isInEditMode())
            return;
        View v = LayoutInflater.from(context).inflate(R.layout.include_actionbar, null);
        this.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutLeft = (LinearLayout) this.findViewById(R.id.actionbar_layout_left);
        mIvLeft = (ImageView) findViewById(R.id.actionbar_iv_left);
        mTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);

        mLayoutRight = (RelativeLayout) findViewById(R.id.actionbar_layout_right);
        mIvRight = (ImageView) findViewById(R.id.actionbar_iv_right);
        mTvRight = (TextView) findViewById(R.id.actionbar_tv_right);

        redDot = (TextView) findViewById(R.id.actionbar_red_dot);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.actionbar);
        // 标题：先取字符串，取不到再按资源id取
        mTitle = a.getString(4);
        if (mTitle == null) {
            int resId = a.getResourceId(4, -1);
            if (resId != -1)
                mTitle = getResources().getString(resId);
        }
        // The attribute values 0, 1 and 2 map to VISIBLE, INVISIBLE and GONE. The left area
        // defaults to 0 (visible). The right area defaults to 2, so with no attribute, getInt(3,
        // 2) gives 2 and the right area is GONE.
        mLeftVisibility = getVisibility(a.getInt(1, 0));
        // When no drawable attribute is set, the fallback resources here are used.
        mLeftDrawable = getResources().getDrawable(a.getResourceId(0,
                R.drawable.left_arraw_selector));
        mRightVisibility = getVisibility(a.getInt(3, 2));
        mRightDrawable = getResources().getDrawable(a.getResourceId(2,
                R.drawable.ic_action_nothing));
        // The TypedArray is recycled after its last read. No index of it may be read after this
        // line.
        a.recycle();
        initView();
    }

    public TitleBar(Context context) {
        // With null attrs, every attribute falls back to the defaults given in the two-argument
        // constructor.
        this(context, null);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The listener receives the view that owns the click handler (mLayoutLeft, mLayoutRight or
        // mTvTitle), not the v passed in.
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                if (mOnLeftClickListener != null)
                    mOnLeftClickListener.onClick(mLayoutLeft);
                break;
            case R.id.actionbar_layout_right:
                if (mOnRightClickListener != null)
                    mOnRightClickListener.onClick(mLayoutRight);
                break;
            case R.id.actionbar_tv_title:
                if (mOnTitleClickListener != null)
                    mOnTitleClickListener.onClick(mTvTitle);
                break;
        }
    }

    private void initView() {
        setLeftImageDrawable(mLeftDrawable);
        setLeftVisibility(mLeftVisibility);
        setTitle(mTitle);
        // mTvTitle.setOnClickListener below makes the title clickable again. This call therefore
        // only chooses the plain text color, and the title still receives clicks.
        setTitleClickable(false);
        setRightImageDrawable(mRightDrawable);
        setRightVisibility(mRightVisibility);
        mLayoutLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mLayoutRight.setOnClickListener(this);
    }

    /**
     * Any value other than 0, 1 or 2 leaves v at 0, which equals View.VISIBLE.
     */
    private int getVisibility(int visibility) {
        int v = 0;
        switch (visibility) {
            case 0:
                v = View.VISIBLE;
                break;
            case 1:
                v = View.INVISIBLE;
                break;
            case 2:
                v = View.GONE;
                break;
        }
        return v;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public ImageView getLeftView() {
        return mIvLeft;
    }

    public ImageView getRightView() {
        return mIvRight;
    }

    public RelativeLayout getRightLayout() {
        return mLayoutRight;
    }

    public void setLeftImageResource(int id) {
        setLeftImageDrawable(getResources().getDrawable(id));
    }

    public void setLeftImageBitmap(Bitmap bitmap) {
        setLeftImageDrawable(new BitmapDrawable(bitmap));
    }

    public void setLeftImageDrawable(Drawable d) {
        mLeftDrawable = d;
        mIvLeft.setImageDrawable(mLeftDrawable);
    }

    /**
     * Any other integer is ignored, and the current visibility is kept.
     */
    public void setLeftVisibility(int visibility) {
        if (visibility == VISIBLE || visibility == INVISIBLE || visibility == GONE)
            mLayoutLeft.setVisibility(visibility);
    }

    public void setTitle(CharSequence title) {
        // mTitle is kept in step with the displayed text.
        mTitle = title;
        mTvTitle.setText(title);
    }

    public void setTitleClickable(boolean clickable) {
        mTvTitle.setClickable(clickable);
        // A clickable title gets the color state list, so its color can follow the pressed state.
        // Otherwise it gets the single default color of the same resource.
        if (clickable)
            mTvTitle.setTextColor(getResources().getColorStateList(R.color.main_text_color));
        else
            mTvTitle.setTextColor(getResources().getColor(R.color.main_text_color));
    }

    /**
     * 标题靠左、垂直居中
     */
    public void setTitleLeft() {
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    public void setTitleCenter() {
        mTvTitle.setGravity(Gravity.CENTER);
    }

    public void setRightImageResource(int id) {
        setRightImageDrawable(getResources().getDrawable(id));
    }

    public void setRightImageBitmap(Bitmap bitmap) {
        setRightImageDrawable(new BitmapDrawable(bitmap));
    }

    public void setRightImageDrawable(Drawable d) {
        mRightDrawable = d;
        mIvRight.setImageDrawable(mRightDrawable);
    }

    /**
     * This shows or hides the whole right area, image and text together. setRightTextVisibility
     * affects only the text.
     */
    public void setRightVisibility(int visibility) {
        if (visibility == VISIBLE || visibility == INVISIBLE || visibility == GONE)
            mLayoutRight.setVisibility(visibility);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public void setRightTextVisibility(int visibility) {
        if (visibility == VISIBLE || visibility == INVISIBLE || visibility == GONE)
            mTvRight.setVisibility(visibility);
    }

    public void setOnLeftClickListener(OnClickListener onClickListener) {
        mOnLeftClickListener = onClickListener;
    }

    public void setOnTitleClickListener(OnClickListener onClickListener) {
        mOnTitleClickListener = onClickListener;
    }

    public void setOnRightClickListener(OnClickListener onClickListener) {
        mOnRightClickListener = onClickListener;
    }

    /**
     * The dot is returned for callers to show or fill. TitleBar itself never changes it.
     */
    public TextView getUnreadDot() {
        return redDot;
    }
}
