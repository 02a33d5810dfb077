/*
 * Loads one order's refund details from the server and fills a summary plus a list of refund
 * items. onCreate sets the layout, and initView configures the inherited title bar and then
 * requests data using the orderId extra. getData builds the URL by putting the current member id
 * into REFUND_DETAIL and appending the order id. Its callback parses a returnCode/returnData
 * envelope. On code 200 it fills the views from a Gson-parsed RefundBean; otherwise it shows
 * returnMsg as a toast.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.RefundListAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.RefundBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.FixedListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款详情
 */
@Instrumented
public class RefundDetailActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.tv_bill_detail_sum)
    TextView tv_sum;
    @BindView(R.id.tv_bill_detail_pay_mode)
    TextView tv_pay_mode;
    @BindView(R.id.tv_bill_detail_deal_mode)
    TextView tv_deal_mode;
    @BindView(R.id.tv_bill_detail_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_bill_detail_deal_num)
    TextView tv_deal_num;
    @BindView(R.id.tv_bill_detail_status)
    TextView tv_deal_status;
    @BindView(R.id.list_refund_detail)
    FixedListView mListView;
    @BindView(R.id.ll_trade_num)
    LinearLayout mLlTradeNum;
    /**
     * Set only after a successful response; null until then.
     */
    private RefundBean mRefundBean;
    private RefundListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        initView();
    }

    private void initView() {
        this.setTitle("退款详情");
        // This activity handles the left button itself through onClick, which finishes it.
        this.setOnLeftClickListener(this);
        // INVISIBLE hides the right button but keeps its space in the bar.
        this.setRightVisibility(View.INVISIBLE);
        String orderId = getIntent().getStringExtra("orderId");
        getData(orderId);
    }

    private void getData(String id) {
        // Example: with member id M and order id 42, the MEMBER_ID token in REFUND_DETAIL becomes
        // M and 42 is appended to the end. The empty string is the request body, and 0L is passed
        // as the last argument.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.REFUND_DETAIL.replace("MEMBER_ID", UserAccountStore.get().getMemberId()) + id, "", new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("接口 退款详情"+responseInfo.result);
                try {
                    // The result is cast to String before parsing. A body that isn't valid JSON
                    // throws JSONException, which is only printed, leaving the screen unfilled.
                    JSONObject json = new JSONObject((String) responseInfo.result);
                    if (json.getInt("returnCode") == 200) {
                        mRefundBean = new Gson().fromJson(json.optString("returnData"), RefundBean.class);

                        // The trade-number row stays as the layout sets it unless the refund id
                        // has non-whitespace text; e.g. "  " leaves it unchanged while "R1" shows
                        // it.
                        if (mRefundBean.getRefundId() != null && !TextUtils.isEmpty(mRefundBean.getRefundId().trim())){
                            mLlTradeNum.setVisibility(View.VISIBLE);
                            tv_deal_num.setText(mRefundBean.getRefundId());
                        }

                        // The adapter is attached only for a non-empty detail list, so an empty or
                        // missing list leaves the list view without an adapter.
                        if (mRefundBean.getDetail() != null && mRefundBean.getDetail().size() > 0) {
                            mAdapter = new RefundListAdapter(mContext, mRefundBean.getDetail());
                            mListView.setAdapter(mAdapter);
                        }

                        tv_sum.setText(mRefundBean.getTotal());
                        tv_create_time.setText(mRefundBean.getRefundTime());
                        // The status view is made visible only once a successful response has been
                        // parsed.
                        tv_deal_status.setVisibility(View.VISIBLE);
                        tv_deal_status.setText(mRefundBean.getOrderStatus());
                    } else {
                        // Any returnCode other than 200 ends here; getString throws if returnMsg
                        // is absent, and the catch below prints that.
                        showToast(json.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.d("接口 退款详情：code + " + error.getExceptionCode() + " message " + error.getMessage());
                // The "msg:" marker is stripped from the failure text before it is shown.
                showToast(msg.replace("msg:", ""));
            }
        }, 0L);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
}
