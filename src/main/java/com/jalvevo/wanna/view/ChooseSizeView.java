/*
 * A compound size picker shows a label, an icon and a number that minus and plus buttons move in
 * steps of 0.5 within limits. The attribute constructor inflates the layout, binds the child views
 * through the generated binder and reads the start value, icon and label from XML. Clicks then
 * change the value, notify the optional callback and refresh the text. The value can also be set
 * and read directly, and setLimitValue sets the bounds the buttons respect.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.DisplayUtil;

@Instrumented
public class ChooseSizeView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.choose_size_tv_type_name)
    TextView mTvTypeName;

    @BindView(R.id.choose_size_iv_type_image)
    ImageView mIvTypeImage;

    @BindView(R.id.choose_size_tv_reduce)
    TextView mTvReduce;

    @BindView(R.id.choose_size_tv_plus)
    TextView mTvPlus;

    @BindView(R.id.choose_size_tv_size)
    TextView mTvSize;

    private  float mSize; //值

    @BindView(R.id.choose_size_tv_cm)
    TextView mTvCM;   // cm

    /**
     * Both bounds start at 0, so until setLimitValue is called the plus button never raises a
     * value of 0 or more.
     */
    private float maxValue;
    private float minValue;

    private SizeCallBack callBack;

    public interface SizeCallBack {

        void onSizeChanged(float size);

    }

    public ChooseSizeView(Context context) {
        // Inflates nothing and binds no views, so the bound fields stay null with this
        // constructor.
        super(context, null);
    }

    public ChooseSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }


    private void initViews(Context context, AttributeSet attrs) {
        View  view = LayoutInflater.from(context).inflate(R.layout.layout_choose_size, null);
        // The layout is inflated without a parent and then added with explicit match-parent width
        // and wrap-content height.
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this, view);

        mTvReduce.setOnClickListener(this);
        mTvPlus.setOnClickListener(this);

        TypedArray typedArray = context.getResources().obtainAttributes(attrs, R.styleable.choose_size_view);
        // Attributes are read by index in the styleable's order: 0 is the start value (default 0),
        // 1 the icon resource, 2 the label text.
        mSize = typedArray.getFloat(0, 0);

        mIvTypeImage.setImageResource(typedArray.getResourceId(1, R.drawable.icon_sleeve_size));
        mTvTypeName.setText(typedArray.getString(2));
        mTvSize.setText("" + mSize);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.choose_size_tv_plus:
                APPUserActionsCountUtil.get().addAction(v, "选择尺寸  加一");
                // The bound is checked before stepping, so the value can pass it by less than one
                // step: with max 10 and value 9.8 the result is 10.3.
                if (mSize < maxValue)
                    mSize +=0.5;
                break;
            case R.id.choose_size_tv_reduce:
                APPUserActionsCountUtil.get().addAction(v, "选择尺寸  减一");
                if (mSize > minValue)
                    mSize -=0.5;
                break;
        }
        // The callback fires on every click, even when the value stayed at a bound.
        if (callBack != null)
            callBack.onSizeChanged(mSize);
        // Positive values get a leading plus sign, so 1.5 shows as +1.5, while zero and negatives
        // show as they are.
        if (mSize > 0) {
            mTvSize.setText("+" + mSize);
        } else {
            mTvSize.setText("" + mSize);
        }
    }

    /**
     * 设置尺寸图标背景图片
     */
    public void setTypeBackGround(int id) {
        mIvTypeImage.setImageResource(id);
    }

    /**
     * 设置 尺寸图标文字
     */
    public void setTypeText(String text) {
        mTvTypeName.setText(text);
    }

    /**
     * 设置尺寸图标文字颜色
     */
    public void setTypeTextColor(int colorId) {
        mTvTypeName.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置尺寸图标文字大小
     */
    public void setTypeTextSize(int size, boolean isSp) {

        // A size converted to pixels is applied in pixels; otherwise it is applied as sp.
        if (isSp)
            size = DisplayUtil.sp2px(size, WannaApp.getInstance().mScaledDensity);
        mTvTypeName.setTextSize(isSp ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Not clamped to the limits and does not notify the callback; the text is shown without the
     * plus sign.
     */
    public void setValue(float value) {
        mSize = value;
        mTvSize.setText(""+mSize);
    }

    public void setLimitValue(float min, float max) {
        minValue = min;
        maxValue = max;
    }

    public void setValueTextColor(int colorId) {
        mTvSize.setTextColor(getResources().getColor(colorId));
        mTvCM.setTextColor(getResources().getColor(colorId));
    }

    public void setCallBack(SizeCallBack callBack) {
        this.callBack = callBack;
    }

    public float getSize() {
        return mSize;
    }
}
