/*
 * Base activity for the app's screens. On creation it registers itself with the app's activity
 * list, Umeng push, the Dispatcher and ViewServer, reads the screen size and builds a loading
 * dialog, then mirrors those steps on resume, pause and destroy. Content views are bound by
 * ButterKnife and xUtils right after they are set. It also runs the Alipay flow: pay builds and
 * signs an order string, a worker thread calls PayTask, and mPayHandler turns the result into a
 * dialog or toast before calling hooks that subclasses override. Small helpers mask phone numbers
 * and emails and log every activity start.
 */
package com.jalvevo.wanna;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lidroid.xutils.ViewUtils;

import com.alipay.sdk.app.PayTask;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.navigationDrawer.NewOrderListActivity;
import com.jalvevo.wanna.alipay.PayResult;
import com.jalvevo.wanna.alipay.SignUtils;
import com.jalvevo.wanna.bean.beautyClothing.AlipayBean;
import com.jalvevo.wanna.constants.AlipayConfig;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.IndividualDialog;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.view.PayResultTipsDialog;

import io.rong.imkit.RongIM;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 描述：Activity基类，绑定Butterknife、统计、手势等基本配置
 */
@Instrumented
public class BaseActivity extends ActionBarActivity {

    /**
     * handler 消息码
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message what-codes: SDK_PAY_FLAG carries the PayTask result string in obj, and
     * SDK_CHECK_FLAG shows obj in a toast after a fixed prefix.
     */
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * 支付宝回调地址
     */
    public static final String CALLBACK_URL = "http://t2.shop-backend.example/c2mwebservice/api/v1/pay/payAlipayFinished";

    // 合作身份者id
    public static final String PARTNER = AlipayConfig.seller_user_id;

    // 收款支付宝账号
    public static final String SELLER = AlipayConfig.seller_email;

    // 商户私钥
    public static final String RSA_PRIVATE = AlipayConfig.private_key;

    public static final String RSA_PUBLIC = AlipayConfig.ali_public_key;

    /**
     * Set to this in onCreate; showDialog and showToast check it for null, and the analytics calls
     * pass it, so they rely on onCreate having run.
     */
    protected Context mContext;

    // 支付宝支付
    private int mFrom;
    /**
     * mFrom, mCategoryId and mMaterialId are recorded by each pay call; the handler reads only
     * mFrom, to decide whether a 6001 result shows the cancel dialog.
     */
    private String mCategoryId;
    private String mMaterialId;

    /**
     * Created in onCreate; mPayHandler dismisses it after every message, so pay results must
     * arrive after onCreate.
     */
    protected LoadingDialog mLoadingDialog;

    /**
     * Created lazily by showDialog and reused on every later call.
     */
    private IndividualDialog mDialog;

    private PayResultTipsDialog mPayResultDialog;

    /**
     * 描述：支付宝支付结果返回后回调
     */
    protected void finishPayWithAliPay() {

    }

    // 是否需要后退手势
    private boolean mNeedBackGesture = false;

    private GestureDetector mGestureDetector;

    /**
     * Created during field initialisation, so it binds to the looper of the thread constructing
     * the activity, which is the main thread; the pay worker thread posts here so the result UI
     * runs on that thread.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // msg.obj is the raw string returned by PayTask.pay; PayResult extracts
                // resultStatus from it.
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    LogUtil.d("支付宝resultStatus==========" + resultStatus);
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MobclickAgent.onEvent(mContext, "pay_together");
                        showPayResultTipsDialog();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // An 8000 result only gets a notice toast; the two hooks below still run,
                        // as they do for every result.
                        Toast toast = Toast.makeText(getApplicationContext(), "支付结果确认中",
                                Toast.LENGTH_SHORT);
                        // makeText yields a Toast, so the instanceof test passes and
                        // VdsAgent.showToast does the display; the same pattern repeats for every
                        // toast and dialog in both classes.
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // For 6001, nothing is shown unless mFrom is non-zero and the APPDocParser
                        // keyword map holds an entry keyed by the order_cancel_toast string; that
                        // entry's copy text becomes the dialog body.
                        if (mFrom != 0) {
                            if (APPDocParser.getInstance(mContext).getKeyWord() != null
                                    && APPDocParser.getInstance(mContext)
                                    .getKeyWord()
                                    .containsKey(
                                            mContext.getResources()
                                                    .getString(
                                                            R.string.order_cancel_toast))) {
                                showDialog((APPDocParser.getInstance(mContext).getKeyWord()
                                        .get(mContext.getResources().getString(
                                                R.string.order_cancel_toast)))
                                        .getmCopyContent());
                            }
                        }
                    } else {
                        // 其他值判断为支付失败
                        Toast toast = Toast.makeText(getApplicationContext(), "支付失败",
                                Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }

                    // Every pay result, success or not, ends by calling finishPayWithAliPay and
                    // then setBuyBottonEnalbed, in that order.
                    finishPayWithAliPay();
                    setBuyBottonEnalbed();
                }
                break;
                // No hook runs for this code.
                case SDK_CHECK_FLAG: {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "检查结果为：" + msg.obj, Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }

                }
                break;
                default:
                    break;
            }
            // Runs for every message, including unknown codes, so a loading dialog that is showing
            // is always closed once the handler receives a message.
            if (mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
        }
    };

    /**
     * Empty hook that subclasses override; like finishPayWithAliPay above, it is called after
     * every pay result.
     */
    protected void setBuyBottonEnalbed() {

    }

    /**
     * Pixel size of the display, read once in onCreate from the application resources; nothing
     * here refreshes it afterwards.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because PushAgent and the later helpers read mContext.
        mContext = this;
        // The detector is built even while back gestures are off, so setNeedBackGesture can enable
        // them later with no further setup.
        initGestureDetector();

        mLoadingDialog = new LoadingDialog(this);

        WannaApp.getInstance().addActivity(this);

        PushAgent.getInstance(mContext).onAppStart();

        DisplayMetrics metric = getApplicationContext().getResources().getDisplayMetrics();
        mScreenWidth = metric.widthPixels; // 屏幕宽度（像素）
        mScreenHeight = metric.heightPixels; // 屏幕高度（像素）

        // The activity and both stores are registered here. onPause unregisters only the activity
        // and onResume registers it again, so after the first pause it receives Dispatcher events
        // only between resume and pause.
        Dispatcher.get().register(this);
        Dispatcher.get().register(OrderMeasureStore.get());
        Dispatcher.get().register(UserAccountStore.get());

        ViewServer.get(this).addWindow(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a member token the count is reset to zero; otherwise the unread total from
        // RongIMStore goes to onUnreadChanged, with zero for customer service.
        if (CommonMethodUtils.isMemberTokenEmpty()) {
            onUnreadChanged(0, 0);
        } else {
            onUnreadChanged(RongIMStore.getInstance().getUnreadMessageNum(), 0);
        }

        // Umeng page timing is recorded only after the app flags Umeng as started; onPause closes
        // it with the matching end and pause calls.
        if (WannaApp.getInstance().isUmengStarted) {
            // 友盟页面统计
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
            MobclickAgent.onResume(this);
        }
        Dispatcher.get().register(this);
        ViewServer.get(this).setFocusedWindow(this);

        // Runs on every resume; onDestroy flushes the same adapter.
        ZhuGeIOAdapterUtil.init(getApplicationContext());

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (WannaApp.getInstance().isUmengStarted) {
            // 友盟页面统计
            MobclickAgent.onPageEnd(getLocalClassName());
            MobclickAgent.onPause(this);
        }
        Dispatcher.get().unregister(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binding happens after super so that the inflated views exist for ButterKnife and xUtils
        // injection.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        ViewUtils.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The View overloads also set fitsSystemWindows on the given root; the layout-id overload
        // does not.
        view.setFitsSystemWindows(true);
        ButterKnife.bind(this);
        ViewUtils.inject(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        view.setFitsSystemWindows(true);
        ButterKnife.bind(this);
        ViewUtils.inject(this);
    }

    private void initGestureDetector() {
        // The guard keeps a single detector per activity.
        if (null == mGestureDetector) {
            mGestureDetector = new GestureDetector(getApplicationContext(), new BackGestureListener(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mNeedBackGesture) {
            // When enabled, a detector that returns true stops the event there; super runs only if
            // the detector returns false.
            return mGestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setNeedBackGesture(boolean mNeedBackGesture) {
        this.mNeedBackGesture = mNeedBackGesture;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from the app-wide list that onCreate added it to.
        WannaApp.getInstance().finishActivity(this);
        ViewServer.get(this).removeWindow(this);

        ZhuGeIOAdapterUtil.flush();
    }

    /**
     * 显示提示对话框
     *
     * @param content 对话框内容
     */
    protected void showDialog(String content) {
        // Does nothing until onCreate has set mContext.
        if (mContext != null) {
            if (mDialog == null) {
                mDialog = new IndividualDialog(this);
            }
            mDialog.setContent(content);
            // The confirm listener is replaced on every call, and all it does is dismiss the
            // dialog.
            mDialog.setConfirmButton("确定", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    mDialog.dismiss();
                }
            });
            // The shared dialog is reduced to its content and one confirm button each time it is
            // shown.
            mDialog.hideMobileLayout();
            mDialog.hideTitle();
            mDialog.hideCancelBtn();
            IndividualDialog mDialog = this.mDialog;
            if (!(mDialog instanceof Dialog)) {
                mDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) mDialog);
            }
        }
    }

    private Toast mToast;

    protected void showToast(final String text) {
        // Null or empty text is ignored. A single Toast is kept and only its text is replaced, so
        // repeated calls reuse the same instance.
        if (mContext != null && !TextUtils.isEmpty(text)) {
            if (mToast != null) {
                mToast.setText(text);
            } else {
                mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            }
            Toast mToast = this.mToast;
            if (!(mToast instanceof Toast)) {
                mToast.show();
            } else {
                VdsAgent.showToast(mToast);
            }
        }
    }

    /**
     * 调用支付宝支付
     */
    public void pay(final Activity activity, AlipayBean bean, int from, String categoryId,
                    String materialId) {

        // Stored for the result handler, which runs later on the main thread; a second pay call
        // made before the first returns overwrites them.
        mFrom = from;
        mCategoryId = categoryId;
        mMaterialId = materialId;

        // 订单
        String orderInfo = getOrderInfo(bean.getSubject(), bean.getBody(),
                bean.getTotal_fee(), bean.getNotify_url());

        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        // On encoding failure only a stack trace is printed and the raw signature is used; UTF-8
        // is a standard charset, so this branch is not expected to run.
        try {
            // 对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();

        // payInfo is orderInfo followed by &sign="<encoded sign>"&sign_type="RSA". PayTask.pay
        // blocks, so it runs on a new thread and hands its result string to mPayHandler as
        // SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                LogUtil.d("result============" + result);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * get the sdk version. 获取SDK版本号
     */
    public void getSDKVersion() {
        // Shows the Alipay SDK version string as a toast; nothing is returned.
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast toast = Toast.makeText(this, version, Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String price,
                               String notify_url) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间，30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // The result is key="value" pairs joined by &, such as
        // partner="…"&seller_id="…"&out_trade_no="…"; values are concatenated exactly as given,
        // and each call draws a fresh out_trade_no.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order.
     * 描述：产生15位的随机订单号
     */
    public String getOutTradeNo() {
        // Gives ten digits of month, day and time in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        // nextInt may be negative; for example -123456789 gives the ten time digits plus
        // -123456789, and cutting to 15 characters leaves the time digits plus -1234. substring
        // needs at least five characters from the random part, otherwise it throws
        // StringIndexOutOfBoundsException.
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        // Signs with the configured merchant key through SignUtils; pay URL-encodes the result
        // before appending it.
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Appended after the signature in payInfo, so it is not part of the signed text.
        return "sign_type=\"RSA\"";
    }


    /**
     * @param unreadCount         总的未读消息数目
     * @param customServiceUnread 客服未读消息数目
     */
    protected boolean onUnreadChanged(int unreadCount, int customServiceUnread) {
        // The default ignores both counts and returns false; onResume and onEvent both call it, so
        // an override sees every update.
        return false;
    }

    /**
     * Forwards both counts from the RongIMStore event to onUnreadChanged.
     */
    public void onEvent(RongIMStore.UnreadChangeEvent unreadChangeEvent) {
        onUnreadChanged(unreadChangeEvent.totalUnread, unreadChangeEvent.customServiceUnread);
    }

    public String phoneNumChange(String phoneNumber) {
        // Masks only an exact 11-digit string, so 12345678901 becomes 123****8901; anything else,
        // such as text with spaces or a country prefix, comes back unchanged. A null argument
        // throws.
        phoneNumber = phoneNumber.replaceAll("^(\\d{3})(\\d{4})(\\d{4})$", "$1****$3");

        return phoneNumber;
    }

    public String emailNumberChange(String emailNumber) {
        // Needs an @ followed by text, otherwise numbers[1] throws ArrayIndexOutOfBoundsException;
        // any text after a second @ is dropped.
        String[] numbers = emailNumber.split("@");
        String header = numbers[0];
        String footer = "@" + numbers[1];
        int keep = header.length() >= 4 ? 2 : (header.length() - 1) / 2;
        String nameHeader = header.substring(0, keep);
        String nameFooter = header.substring(header.length() - keep);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < header.length() - 2 * keep; i++) {
            stringBuilder.append("*");
        }
        String middle = stringBuilder.toString();
        header = nameHeader + middle + nameFooter;
        emailNumber = header + footer;

        return emailNumber;
    }

    public void startChatList() {
        // Acts only for logged-in users when a RongIM instance exists. With no client yet, it
        // starts a connect with the stored IM token and no callback, then opens the conversation
        // list at once without waiting for the connection.
        if (CommonMethodUtils.isLogined(mContext)) {
            if (RongIM.getInstance() != null) {

                if (RongIM.getInstance().getRongIMClient() == null) {
                    RongIM.connect(
                            UserAccountStore.get()
                                    .getIMToken(),
                            null);
                }
                RongIM.getInstance().startConversationList(mContext);
            }
        }
    }


    /**
     * 关闭页面时回传给上一页面的是否刷新订单列表标识
     */
    private boolean isOrderListRefreash = true;

    /**
     * Either button clears isOrderListRefreash and opens the order list (tag 0) or the home page.
     * Every dismiss, including one from those buttons, returns RESULT_OK with isRefresh and
     * finishes the activity, so any other dismissal leaves isRefresh true.
     */
    private void showPayResultTipsDialog() {

        mPayResultDialog = new PayResultTipsDialog(mContext);
        mPayResultDialog
                .setLeftClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        isOrderListRefreash = false;
                        Intent intent = new Intent(mContext, NewOrderListActivity.class);
                        intent.putExtra("tag", 0);
                        startActivity(intent);

                        mPayResultDialog.dismiss();

                    }
                });

        mPayResultDialog
                .setRightClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        isOrderListRefreash = false;
                        startActivity(new Intent(mContext,
                                NewHomePageActivity.class));
                        mPayResultDialog.dismiss();

                    }
                });

        mPayResultDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        Intent intent = new Intent();
                        intent.putExtra("isRefresh", isOrderListRefreash);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

        if (!(mPayResultDialog instanceof Dialog)) {
            mPayResultDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) mPayResultDialog);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Logs a Umeng event naming the source class and the target class, or a fixed note when
        // the intent names no component, then adds a SourceActivity extra holding this class's
        // simple name; the intent must not be null.
        if (intent.getComponent() != null) {
            MobclickAgent.onEvent(mContext, "Start activity from " + this.getClass().getSimpleName() + " ---> " + intent.getComponent().getClassName());
        } else {
            MobclickAgent.onEvent(mContext, "Start activity from " + this.getClass().getSimpleName() + " ---> " + "Destiny activity depends on intent data");
        }
        intent.putExtra("SourceActivity", this.getClass().getSimpleName());
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent) {
        // Same logging and SourceActivity extra as startActivityForResult; the buttons in
        // showPayResultTipsDialog go through here too.
        if (intent.getComponent() != null) {
            MobclickAgent.onEvent(mContext, "Start activity from " + this.getClass().getSimpleName() + " ---> " + intent.getComponent().getClassName());
        } else {
            MobclickAgent.onEvent(mContext, "Start activity from " + this.getClass().getSimpleName() + " ---> " + "Destiny activity depends on intent data");
        }
        intent.putExtra("SourceActivity", this.getClass().getSimpleName());
        super.startActivity(intent);
    }
}
