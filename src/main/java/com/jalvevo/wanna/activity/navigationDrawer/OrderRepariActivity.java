/*
 * Shows an order's repair or redo page in a WebView and lets that page start a payment. onCreate
 * sets the layout and runs initListener, which picks the URL and title from the intent extra,
 * configures the WebView and wires the progress, error, scroll and back-to-top handlers. Page
 * script calls the object registered as jsObj. Its pay methods build a JSON body holding the order
 * id and pick an endpoint by channel, then payMoney posts it and hands the returned widgetCode to
 * UPPayAssistEx or to the inherited pay method. The result of the UPPayAssistEx payment screen is
 * read in onActivityResult.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.RealStoreAdapter;
import com.jalvevo.wanna.bean.RealStoreInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.AlipayBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单返修／重做
 */
@Instrumented
public class OrderRepariActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built in initListener from a base constant plus the URL-encoded order number. Stays null if
     * the intent carries neither extra.
     */
    private String detailUrl;/*详情url*/
    private RealStoreAdapter mAdapter;
    private RealStoreInfoBean mStoreInfoBean;
    private String orderNo;
    /**
     * Set to the repair or redo heading, matching whichever extra set detailUrl.
     */
    private String title;
    /**
     * The four view fields are filled by the generated ViewBinder and nulled by its unbinder.
     * initListener dereferences them, so binding must already have happened when it runs.
     */
    @BindView(R.id.select_fabric_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.web_real_store)
    MyWebView mWebView;
    @BindView(R.id.btn_up_to_top)
    Button btn_up_to_top;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;//进度条

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_understand_us);
        // Must follow setContentView, because it uses the bound views.
        initListener();
    }

    private void initListener() {
        // The order number goes through Uri.encode so characters such as spaces can't break the
        // path, e.g. "A 1" becomes "A%201".
        if (getIntent().hasExtra("orderRepairNo")) {
            orderNo = getIntent().getStringExtra("orderRepairNo");
            detailUrl = InterfaceConstants.ORDER_REPAIR + Uri.encode(orderNo);
            title = "订单返修";
            LogUtil.d("detailUrl=========" + detailUrl);
        }
        // Checked after the repair extra, so if both extras are present the redo URL and title
        // overwrite the repair ones.
        if (getIntent().hasExtra("orderRedoNo")) {
            orderNo = getIntent().getStringExtra("orderRedoNo");
            detailUrl = InterfaceConstants.ORDER_REDO + Uri.encode(orderNo);
            title = "订单重做";
            LogUtil.d("detailUrl=========" + detailUrl);
        }
        titleBarWithAnim.commonTitleBarInit(title, new MySessionTextView(this));

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        // LOAD_NO_CACHE sends every load to the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setJavaScriptEnabled(true);//加这个属性H5的按钮才可以点击
        // Lets page script open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置js接口调用类
        mWebView.addJavascriptInterface(getHtmlObject(), "jsObj");

        mWebView.requestFocus();
        VdsAgent.loadUrl(mWebView, detailUrl);
        //进度条webchoverride
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. The bar hides at 100 and shows for any lower
                // value, so it reappears when the next load starts.
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        //监听webview错误
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app handles the URL. Nothing here loads it,
                // so link navigation inside the page is ignored.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The dialog is modal and its button finishes the activity. Meanwhile the WebView
                // switches to the bundled error page from assets.
                showErrorDialog();
                VdsAgent.loadUrl(mWebView, "file:///android_asset/networkerror.htm");
            }
        });
        mWebView.setOnScrollListener(new MyWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The button shows once the page is scrolled by at least mScreenHeight and hides
                // above that. For example, with mScreenHeight 1920 it is visible from scrollY 1920
                // onward.
                if (scrollY >= WannaApp.getInstance().mScreenHeight) {
                    btn_up_to_top.setVisibility(View.VISIBLE);
                } else {
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });
        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Hides the button at once, then jumps the WebView back to the top.
                btn_up_to_top.setVisibility(View.GONE);
                mWebView.scrollTo(0, 0);
            }
        });
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    private Object getHtmlObject() {
        //供html的js调用
        Object insertObj = new Object() {
            //js调用，发起返修订单支付
            @JavascriptInterface
            public void postPayMessage(final String json) {
                // Expects JSON with string fields repairOrderId and payChanel, e.g.
                // {"repairOrderId":"R1","payChanel":"01"}. A missing field throws JSONException,
                // which is only printed, so no request is sent.
                LogUtil.d("返修json = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String repairOrderId = jsonObject.getString("repairOrderId");
                    final String payChanel = jsonObject.getString("payChanel");
                    final JSONObject object = new JSONObject();
                    try {
                        object.put("repairOrderId", repairOrderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String url;
                    //01 银联支付，其余走支付宝支付
                    if (payChanel.equals("01")) {
                        // Channel "01" selects the union-pay endpoint, and every other channel
                        // value takes the second endpoint.
                        url = InterfaceConstants.BASE_URL + "trade/unionpay/repairOrderToPay";
                    } else {
                        url = InterfaceConstants.BASE_URL + "pay/trade/toPayRepairOrderByAliPay";
                    }
                    // Only the order id goes in the body, e.g. {"repairOrderId":"R1"}. The channel
                    // is passed separately so payMoney knows how to read the response.
                    payMoney(object.toString(), payChanel, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @JavascriptInterface
            public void postPayRedoMessage(final String json) {
                // Mirrors postPayMessage but reads reDoOrderId, sends it under that key and uses
                // the redo endpoints.
                LogUtil.d("重做json = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String reDoOrderId = jsonObject.getString("reDoOrderId");
                    final String payChanel = jsonObject.getString("payChanel");
                    final JSONObject object = new JSONObject();
                    try {
                        object.put("reDoOrderId", reDoOrderId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String url;
                    //01 银联支付，其余走支付宝支付
                    if (payChanel.equals("01")) {
                        url = InterfaceConstants.BASE_URL + "trade/unionpay/reDoOrderToPay";
                    } else {
                        url = InterfaceConstants.BASE_URL + "pay/trade/toPayReDoOrderByAliPay";
                    }
                    payMoney(object.toString(), payChanel, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //js调用，关闭页面
            @JavascriptInterface
            public void onBack(final String json) {
                // Closes the page when script calls it. The json argument is ignored.
                finish();
            }
        };
        return insertObj;
    }

    /**
     * Posts the body to url with the inherited loading dialog attached to the callback. On success
     * it starts the payment matching payChanel.
     */
    private void payMoney(String json, final String payChanel, String url) {
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, json, new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("接口 app重新支付上送支付宝报文请求Success" + responseInfo.result);
                try {
                    // The result is cast to String, so the response must arrive as raw text. It
                    // must contain a returnData object whose widgetCode field drives the payment.
                    JSONObject jsonObject = new JSONObject((String) responseInfo.result);
                    JSONObject returnData = jsonObject.getJSONObject("returnData");
                    // For the union-pay branch widgetCode is read as a string and passed to
                    // UPPayAssistEx. Otherwise it must be a JSON object, which Gson maps onto
                    // AlipayBean for the inherited pay method.
                    if ("01".endsWith(payChanel)) {
                        String codeStr = returnData.getString("widgetCode");
                        //发起银联支付
                        UPPayAssistEx.startPayByJAR(OrderRepariActivity.this, PayActivity.class, null, null, codeStr, "00");
                    } else {
                        JSONObject widgetJson = returnData.getJSONObject("widgetCode");
                        AlipayBean alipayBean = new Gson().fromJson(widgetJson.toString(), AlipayBean.class);
                        LogUtil.d(" notify_url============" + alipayBean.getNotify_url());
                        pay(OrderRepariActivity.this, alipayBean, 0, "0", "0");
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed, so no payment starts and the user sees
                    // no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException e, String s) {
                // A request failure is only logged, and no message is shown to the user.
                LogUtil.d("接口 app重新支付上送支付宝报文请求Failed：code ===== " + e.getExceptionCode() + " message ======" + e.getMessage());
            }
        }, 0L);
    }

    private void showErrorDialog() {
        // With a null mContext nothing is shown and the activity stays open.
        if (mContext != null) {
            // Not cancellable, so only the button closes it. That button also finishes the
            // activity.
            Dialog dialog = new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(false).setMessage("数据获取失败！").
                    setNeutralButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
            VdsAgent.showDialog(dialog);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*
		 * 支付控件返回字符串:success、fail、cancel
		 * 分别代表支付成功，支付失败，支付取消
		 */
        String cancel = "cancel";
        String fail = "fail";
        String success = "success";
        LogUtil.d("银联支付回调=============");
        // A null intent is treated as a cancel. The cancel text comes from APPDocParser's keyword
        // map if it has the entry, otherwise a fixed toast is shown.
        if (data == null) {
            LogUtil.d("11银联支付 data == null");
            if (APPDocParser.getInstance(mContext).getKeyWord() != null &&
                    APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.order_cancel_toast))) {
                showDialog((APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.order_cancel_toast))).getmCopyContent());
            } else {
                showToast("付款取消！");
            }
            return;
        } else {
            // pay_result is compared case-insensitively with success, fail and cancel. Any other
            // value does nothing.
            String result = data.getExtras().getString("pay_result");
            LogUtil.d("11银联回调 str = " + result);
            if (result.equalsIgnoreCase(success)) {
                //支付统计
                Map<String, String> map_ekv = new HashMap<>();
                // Records a "pay" event with an empty attribute map and value 12000, plus a plain
                // "pay" event. It then closes the loading dialog if it is still open.
                MobclickAgent.onEventValue(mContext, "pay", map_ekv, 12000);
                MobclickAgent.onEvent(mContext, "pay");

                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

            } else if (result.equalsIgnoreCase(fail)) {
                showToast("付款失败！");

            } else if (result.equalsIgnoreCase(cancel)) {
                showToast("付款取消！");


            }
        }
    }


    /**
     * Adds nothing to BaseActivity's handling and returns its result unchanged.
     */
    @Override
    protected boolean onUnreadChanged(int totalUnread, int customServiceUnreadCount) {
        return super.onUnreadChanged(totalUnread, customServiceUnreadCount);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
        }
    }

}
