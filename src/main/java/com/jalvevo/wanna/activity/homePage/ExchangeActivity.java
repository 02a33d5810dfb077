/*
 * Hosts a points-mall web page in a WebView opened from a "url" extra, and keeps the title bar,
 * back handling and progress bar in step with that page. On each resume it either reloads the
 * stored address or, when a member token exists, requests a login redirect built from the member
 * id and the current page address, then loads the returned address and keeps the parsed bean. Page
 * JavaScript can call DuibaLogin through the "jsObj" bridge, which reuses that bean's address to
 * start another copy of this activity. File pickers requested by the page use request code 258,
 * and tel: links and downloads go to other apps as view intents.
 */
package com.jalvevo.wanna.activity.homePage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.homePage.ExchangeBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

@Instrumented
public class ExchangeActivity extends BaseActivity implements DownloadListener{

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebar_iv_left;

    @BindView(R.id.titlebar_tv_close)
    TextView titlebar_tv_close;

    @BindView(R.id.titlebar_tv_title_tv)
    TextView titlebar_tv_title_tv;

    @BindView(R.id.wb_exchange)
    WebView webExchange;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    /**
     * Set only by the onResume response and read by the JavaScript bridge, so it stays null until
     * a redirect response has been parsed.
     */
    private ExchangeBean exchangeBean;
    /**
     * Starts as the "url" extra, may be overwritten by the bridge with the bean's address, and is
     * reloaded on resume when no member token exists.
     */
    private String webUrl;
    /**
     * Raw-typed holder for the API 21+ chooser callback, stored when onShowFileChooser starts an
     * activity with request code 258.
     */
    private ValueCallback filePathCallBack;
    /**
     * Holds the callback from the older openFileChooser overloads, which use the same request code
     * 258.
     */
    private ValueCallback<Uri> upLoadCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_layout);
        // Binding must follow setContentView and precede initViews and initWebView, because both
        // dereference the bound view fields.
        ButterKnife.bind(this);
        initViews();
        initWebView();

    }

    private void initViews(){
        // Fixed default title, replaced by the page title unless the intent carries a "title"
        // extra.
        titlebar_tv_title_tv.setText("积分商城");
        titlebar_iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The left arrow walks back through web history first and closes the screen only
                // when no earlier page remains.
                if(webExchange.canGoBack()){
                    webExchange.goBack();
                }else{
                    finish();
                }
            }
        });

        titlebar_tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }


    @SuppressLint({"SetJavaScriptEnabled","AddJavascriptInterface"})
    private void initWebView(){
        // Callers must supply a "url" extra, because this value is dereferenced with startsWith
        // further down.
        webUrl = getIntent().getStringExtra("url");
        webExchange.requestFocus();
        webExchange.setVerticalScrollBarEnabled(true);
        WebSettings webSettings = webExchange.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String agent = webSettings.getUserAgentString();
        // Appends "wanna" straight onto the stock agent with no separator, so an agent ending
        // "Safari/537.36" becomes "Safari/537.36wanna".
        webSettings.setUserAgentString(agent + "wanna");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webExchange.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_loading.setProgress(newProgress);
                // The bar hides only at exactly 100, and any lower progress shows it again.
                if (newProgress == 100) {
                    pb_loading.setVisibility(View.GONE);
                } else {
                    pb_loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A caller-supplied "title" extra takes precedence, so the page title is applied
                // only when that extra is absent.
                if(!getIntent().hasExtra("title")){
                    titlebar_tv_title_tv.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams
                    fileChooserParams) {
                // Returning true tells the WebView the request is handled, so the stored callback
                // is left pending even if createIntent throws and only the stack trace is printed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filePathCallBack = filePathCallback;
                    try {
                        Intent mIntent = fileChooserParams.createIntent();
                        startActivityForResult(mIntent, 258);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            // These overloads are not part of the public WebChromeClient API; older WebView builds
            // look them up by signature, so they carry no @Override and must keep these exact
            // parameter lists.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                upLoadCallBack = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 258);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                upLoadCallBack = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // Unlike the one-argument and three-argument forms, which restrict the picker to
                // images, this form accepts any type.
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), 258);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                upLoadCallBack = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 258);
            }
        });

        webExchange.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = null;
                // tel: links are handed to an app handling ACTION_VIEW instead of being loaded,
                // and every other URL falls through to default loading.
                if(url.startsWith("tel:")){
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main-frame load shows the dialog and swaps in the bundled error
                // page, while failed sub-resources such as images are ignored.
                if (request.isForMainFrame()) {
                    showErrorDialog();
                    VdsAgent.loadUrl(webExchange, "file:///android_asset/networkerror.htm");
                }
            }
        });
        // Page scripts reach the bridge as window.jsObj, and only its @JavascriptInterface methods
        // are callable.
        webExchange.addJavascriptInterface (getHtmlObject(), "jsObj");
        // Only http and https addresses load as pages; anything else is HTML-escaped and shown as
        // text after the QR-content label, so "a<b" displays literally as "a<b".
        if (webUrl.startsWith("http:") || webUrl.startsWith("https:") ) {
            VdsAgent.loadUrl(webExchange, webUrl);
            LogUtil.e("===========>"+webExchange.getUrl());
        }else{
            // 非网址内容按纯文本显示
            webExchange.loadDataWithBaseURL("","二维码内容："+TextUtils.htmlEncode(webUrl), "text/html",  "UTF-8", "");
        }
        webExchange.requestFocus();

    }

    private void showErrorDialog(){
        if(null != mContext){
            Dialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示").setCancelable(false)
                    .setMessage("数据获取失败！")
                    .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
            // Showing a dialog on an activity that is already finishing would fail with a bad
            // window token, so it is skipped then; the dialog cannot be cancelled, and its only
            // button also closes the screen.
            if(!isFinishing()){
                VdsAgent.showDialog(dialog);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always reveals the close text, and it consumes the event only when there is
        // web history to step back through; otherwise default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            titlebar_tv_close.setVisibility(View.VISIBLE);
            if (webExchange.canGoBack()) {
                webExchange.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(webExchange.canGoBack()){
            webExchange.goBack();
        }else{
            finish();
        }
    }

    public Object getHtmlObject(){
        Object insertObj = new Object(){
            @JavascriptInterface
            public void DuibaLogin(){
                // JavaScript interface calls arrive on a WebView background thread, so the work is
                // posted to the UI thread before touching the WebView or starting an activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the user is not logged in, the call does nothing.
                        if (CommonMethodUtils.isLogined(mContext)){
                            Intent mIntent = new Intent();
                            mIntent.setClass(mContext, ExchangeActivity.class);

                            // If a redirect bean has arrived, its address replaces webUrl, so both
                            // this view and the new activity load it; otherwise the current webUrl
                            // is reused.
                            if (exchangeBean != null) {
                                webUrl = exchangeBean.getReturnData();
                            }
                            mIntent.putExtra("url", webUrl);
                            VdsAgent.loadUrl(webExchange, webUrl);
                            startActivity(mIntent);
                            ZhuGeIOAdapterUtil.markPersonalData();           // 完善资料事件
                        }
                    }
                });
            }
        };
        return insertObj;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a token, each resume reloads the stored webUrl, which resets the page to that
        // address.
        if(CommonMethodUtils.isMemberTokenEmpty()){
            VdsAgent.loadUrl(webExchange, webUrl);
        }else{
            /**
             *  获取兑吧的免登陆地址
             */
            String DuibaLoginUrl = InterfaceConstants.LOGIN_DUI_BA;
            String duibaredirectUrl =webExchange.getUrl();//兑吧跳转地址
            String url =DuibaLoginUrl.replace("memberId", UserAccountStore.get().getMemberId()) + "?"+duibaredirectUrl;
            HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String result, Headers headers) {
                    Gson gson = new Gson();
                    // The bean is kept in the field for the bridge, but the local webUrl below
                    // shadows the field, so the stored webUrl does not change here.
                    exchangeBean = gson.fromJson(result,ExchangeBean.class);
                    String webUrl = exchangeBean.getReturnData();
                    VdsAgent.loadUrl(webExchange, webUrl);
                }
                // Failures are ignored, so the page keeps whatever it was showing.
                @Override
                public void onFailure(Request request, String msg) {

                }
            });
        }

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Opens the download address with whichever app handles ACTION_VIEW for it, without using
        // the MIME type or content length.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
