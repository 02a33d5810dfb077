/*
 * Lets the member pay one or more orders. It first loads the pay methods through
 * OrderActionsCreator and listens for OrderStore changes on the Dispatcher, because both requests
 * answer asynchronously as OrderStoreChange events delivered to onEvent. A pay click posts the
 * order ids, chosen method and amount. The server's reply sends startPay into UnionPay's plugin,
 * the WeChat SDK or BaseActivity's Alipay flow, or straight to onPaid when nothing is left to pay.
 * UnionPay reports back through onActivityResult, and every non-success path re-enables the pay
 * button so the member can try again.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.activity.navigationDrawer.PayResultActivity;
import com.jalvevo.wanna.adapter.OnPayMethodChooseListener;
import com.jalvevo.wanna.adapter.beautyClothing.PayMethodsListAdapter;
import com.jalvevo.wanna.bean.beautyClothing.AlipayBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.payment.PayMethodBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.PayResultStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择支付方式并支付。Extras: "orderInfoBean" OrderInfoBean + "from" int, or "order_list"
 * ArrayList&lt;String&gt; + "payment" BigDecimal + "total_price" BigDecimal. Paying ends in
 * PayResultActivity (paid) or stays here with the not-paid answer; a caller started for result gets
 * RESULT_OK + "isRefresh" once paid.
 */
@Instrumented
public class ChoosePaymentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onActivityResult ignores any result whose request code is not this one.
     */
    private static final int UNION_PAY_REQUEST_CODE = 10;

    private Button mPayBtn;
    private TextView mResultText;
    private RecyclerView mRecyclerView;
    /**
     * Order ids sent in the pay request. The first one is the id shown on the result screen and
     * reported on cancel.
     */
    private ArrayList<String> mOrderList = new ArrayList<>();
    /**
     * Stays at zero when neither extra carries an amount, and that zero is then both shown and
     * sent.
     */
    private BigDecimal mPayment = BigDecimal.ZERO;
    /**
     * Null until the pay methods arrive. The pay click does nothing while it is null.
     */
    private String mPayMethodId;
    private int mFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_payment);
        // Registers this screen for OrderStore events and the store itself for actions. Both must
        // happen before getPayMethods below, or its answer could be missed.
        Dispatcher.get().register(this);
        Dispatcher.get().register(OrderStore.get());
        // 0 when the caller passes no "from". startPay then falls back to 1 for Alipay.
        mFrom = getIntent().getIntExtra("from", 0);
        if (getIntent().hasExtra("orderInfoBean")) {
            OrderInfoBean orderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
            mOrderList.add(orderInfoBean.getOrderId());
            // A single order prefers its payment amount and otherwise takes its total price. If
            // both are null the amount stays zero.
            if (orderInfoBean.getPayment() != null && orderInfoBean.getPayment().getPayment() != null) {
                mPayment = orderInfoBean.getPayment().getPayment();
            } else if (orderInfoBean.getTotalPrice() != null) {
                mPayment = orderInfoBean.getTotalPrice();
            }
        } else {
            // The list extra replaces the field's empty list as given, including null when the
            // extra is absent.
            mOrderList = getIntent().getStringArrayListExtra("order_list");
            if (getIntent().getSerializableExtra("payment") != null) {
                mPayment = (BigDecimal) getIntent().getSerializableExtra("payment");
            }
        }

        ((TitleBarWithAnim) findViewById(R.id.choose_payment_titlebar)).commonTitleBarInit("选择支付方式", new MySessionTextView(this));
        ((TextView) findViewById(R.id.choose_payment_amount_tv)).setText("应付金额：￥" + mPayment.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
        mResultText = (TextView) findViewById(R.id.choose_payment_result_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.choose_payment_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPayBtn = (Button) findViewById(R.id.choose_payment_pay_btn);
        mPayBtn.setOnClickListener(this);
        // Kept disabled until at least one pay method has loaded.
        mPayBtn.setEnabled(false);

        mLoadingDialog.show();
        OrderActionsCreator.get().getPayMethods();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Clicks are ignored until a pay method is known.
        if (v.getId() == R.id.choose_payment_pay_btn && mPayMethodId != null) {
            try {
                JSONObject json = new JSONObject();
                // JSONArray builds the array from the list's order ids. Example body:
                // {"orderIds":["A1","A2"],"payMethodId":"3","payment":12.5}.
                json.put("orderIds", new JSONArray(mOrderList));
                json.put("payMethodId", mPayMethodId);
                json.put("payment", mPayment);
                // Disabled while the request runs so a second tap cannot send a duplicate payment.
                // A failure or a not-paid answer enables it again.
                mPayBtn.setEnabled(false);
                mResultText.setText("");
                mLoadingDialog.show();
                // The member id is put into the endpoint in place of the MEMBER_ID marker.
                OrderActionsCreator.get().payOrder(json.toString(),
                        InterfaceConstants.MUILT_PAMENT_ORDER.replace("MEMBER_ID", UserAccountStore.get().getMemberId()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives OrderStore changes through the Dispatcher. Results are read back from the store's
     * getters rather than from the event.
     */
    public void onEvent(OrderStore.OrderStoreChange event) {
        switch (event.getEvent()) {
            case OrderStore.OrderStoreChange.GET_PAY_METHODS_SUCCESS:
                mLoadingDialog.dismiss();
                List<PayMethodBean.ReturnDataBean> methods = OrderStore.get().getPayMethods();
                PayMethodsListAdapter adapter = new PayMethodsListAdapter(methods);
                adapter.setOnItemClickListener(new OnPayMethodChooseListener() {
                    @Override
                    public void onItemClickLitener(String payMethodId) {
                        mPayMethodId = payMethodId;
                    }
                });
                mRecyclerView.setAdapter(adapter);
                // The first method is preselected so the member can pay without choosing. With an
                // empty list the button stays disabled.
                if (methods.size() > 0) {
                    mPayMethodId = methods.get(0).getPayMethodId();
                    mPayBtn.setEnabled(true);
                }
                break;
            case OrderStore.OrderStoreChange.GET_PAY_METHODS_FAILED:
                mLoadingDialog.dismiss();
                showToast(OrderStore.get().getGetPayMethodsFailedReason());
                break;
            case OrderStore.OrderStoreChange.SUCCESS_PAY_ORDER:
                mLoadingDialog.dismiss();
                // The request succeeding only means the server answered. startPay still checks
                // returnCode before paying.
                startPay(OrderStore.get().getPayOrderSuccessResponse());
                break;
            case OrderStore.OrderStoreChange.FAILED_PAY_ORDER:
                mLoadingDialog.dismiss();
                mPayBtn.setEnabled(true);
                showToast(OrderStore.get().getPayOrderFailedReason());
                break;
        }
    }

    /**
     * The server answers returnData.widgetCode for the chosen channel: an Alipay order (object), a
     * UnionPay tn (string) or a WeChat PayReq (object); without widgetCode the order is already
     * paid (account balance).
     */
    private void startPay(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A returnCode other than 200 is shown as returnMsg and the button comes back. getInt
            // throws JSONException when returnCode is missing, and that lands in the catch below.
            if (jsonObject.getInt("returnCode") != 200) {
                mPayBtn.setEnabled(true);
                showToast(jsonObject.optString("returnMsg"));
                return;
            }
            JSONObject returnData = jsonObject.optJSONObject("returnData");
            // No widgetCode means nothing is left to pay through an outside channel, so the order
            // is treated as paid at once.
            if (returnData == null || !returnData.has("widgetCode")) {
                onPaid();
            } else if (String.valueOf(PayResultStore.PayMethod.UnionPay.code).equals(mPayMethodId)) {
                // Its outcome arrives later in onActivityResult. The "00" argument is passed as
                // given.
                UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, returnData.getString("widgetCode"), "00");
            } else if (String.valueOf(PayResultStore.PayMethod.WeiXin.code).equals(mPayMethodId)) {
                JSONObject widget = returnData.getJSONObject("widgetCode");
                PayReq req = new PayReq();
                req.appId = widget.optString("appid");
                req.partnerId = widget.optString("partnerid");
                req.prepayId = widget.optString("prepayid");
                req.nonceStr = widget.optString("noncestr");
                req.timeStamp = widget.optString("timestamp");
                req.packageValue = widget.optString("package");
                IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId, false);
                // sendReq returning false means WeChat was not opened, so the attempt is recorded
                // as cancelled here. A true return hands the outcome to WeChat's own callback.
                if (!api.sendReq(req)) {
                    notPaid(PayResultStore.PayMethod.WeiXin, "微信支付未完成，订单未支付");
                }
            } else {
                AlipayBean alipayBean = new Gson().fromJson(returnData.getJSONObject("widgetCode").toString(), AlipayBean.class);
                // from falls back to 1 when it was 0 or missing. The base class's Alipay flow ends
                // in finishPayWithAliPay.
                pay(this, alipayBean, mFrom != 0 ? mFrom : 1, "0", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed answer re-enables the button so the member can retry.
            mPayBtn.setEnabled(true);
        }
    }

    private void onPaid() {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("orderId", mOrderList.get(0));
        intent.putExtra("tag", "beautify");
        intent.putExtra("status", "paid");
        intent.putExtra("from", mFrom);
        startActivity(intent);
        // Sets the result before finish so a caller that started this screen for a result sees
        // isRefresh.
        setResult(RESULT_OK, new Intent().putExtra("isRefresh", true));
        finish();
    }

    private void notPaid(PayResultStore.PayMethod method, String text) {
        // Reports a cancel for the first order to PayResultStore, then shows the reason both on
        // screen and as a toast.
        PayResultStore.getInstance().onEvent(new PayResultStore.PayEvent(PayResultStore.PayEvent.CANCEL, method, mOrderList.get(0)));
        mResultText.setText(text);
        showToast(text);
        mPayBtn.setEnabled(true);
    }

    @Override
    protected void finishPayWithAliPay() {
        // Called back when the base class's Alipay flow ends. Here it only makes the button usable
        // again.
        mPayBtn.setEnabled(true);
    }

    /**
     * 银联支付控件返回 pay_result：success、fail、cancel。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UNION_PAY_REQUEST_CODE) {
            return;
        }
        // A missing Intent counts as cancel. Only "success" and "fail", in any case, are told
        // apart, and any other value is shown as cancelled.
        String result = data == null ? "cancel" : data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(result)) {
            onPaid();
        } else if ("fail".equalsIgnoreCase(result)) {
            notPaid(PayResultStore.PayMethod.UnionPay, "付款失败！");
        } else {
            notPaid(PayResultStore.PayMethod.UnionPay, "付款取消！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }
}
