/*
 * A full-screen popup where the user picks a goods quantity and then confirms either an
 * add-to-cart or a direct purchase. The constructor inflates the layout, binds the views, makes
 * taps on the empty view dismiss the popup, and routes the confirm text to this class's onClick.
 * setDataSource stores the goods and the mode, and caps the amount editor at the goods limit. On
 * confirm, the chosen count is written into the goods object, the listener is told which action to
 * run, and the popup closes. If setDataSource was never called, mFrom stays 0, so confirm takes
 * the cart path and no count is stored.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.view.EditAmountView;

/**
 * 加购、直接购买选择数量弹出框
 */
@Instrumented
public class SelectCountPopupWindow extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.select_count_empty_view)
    View mParentLayout;
    @BindView(R.id.select_count_enter_tv)
    TextView mConfirmTv;
    @BindView(R.id.select_count_view)
    EditAmountView mEditView;
    @BindView(R.id.select_count_bottom_layout)
    LinearLayout mBottomLl;
    @BindView(R.id.select_count_whole_layout)
    RelativeLayout mWholeLayout;

    private Activity mActivity;
    private View mBaseView;
    private GoodsBean mGoodsBean;
    private ConfirmClickListener mListener;
    /**
     * Mode flag: 0 means add to cart, and any other value means buy now.
     */
    private int mFrom;

    /**
     * The listener must be non-null, because onClick calls it without a check.
     */
    public SelectCountPopupWindow(Activity activity, ConfirmClickListener listener){
        this.mActivity = activity;
        this.mListener = listener;
        initView();
        initListener();
    }

    private void initView(){
        // Inflated with no parent, so the bottom panel's layout params are set in code below.
        mBaseView = LayoutInflater.from(mActivity).inflate(R.layout.select_count_popupwindow,null);
        setContentView(mBaseView);
        // Must run before any use of the @BindView fields; until then they are null.
        ButterKnife.bind(this,mBaseView);
        mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // Bottom panel is full width with a fixed height of 150dp converted to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(150));
        // keep the panel above the navigation bar
        params.setMargins(0,0,0, DisplayUtil.getBottomKeyHeight(mActivity));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        mWholeLayout.setLayoutParams(params);
        // The popup covers the whole screen, so the empty view catches taps outside the panel.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // Translucent black (alpha 0xb0) dims the screen behind the panel.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    private void initListener(){
        mConfirmTv.setOnClickListener(this);
    }

    /**
     * goodsBean must be non-null, since getLimit is read from it straight away.
     */
    public void setDataSource(GoodsBean goodsBean,int from){
        this.mGoodsBean = goodsBean;
        this.mFrom = from;

        mEditView.setMaxLimit(this.mGoodsBean.getLimit());
    }

    private void setGoodsCount(){
        int count = mEditView.getValue();
        // Zero or negative values leave the stored count unchanged. For example, a value of 3 sets
        // the count to 3.
        if(count > 0 && mGoodsBean != null){
            mGoodsBean.setCount(count);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.select_count_enter_tv:
                setGoodsCount();
                // mFrom 0 calls onCartClicked; 1 or any other non-zero value calls onBuyClicked.
                if(mFrom == 0){
                    mListener.onCartClicked();
                }else {
                    mListener.onBuyClicked();
                }
                // Dismissed after the listener runs, so the listener already sees the updated
                // count on mGoodsBean.
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ConfirmClickListener{
        void onCartClicked();
        void onBuyClicked();
    }
}
