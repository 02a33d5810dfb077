/*
 * Shows a home-page web page from the "detail_url" extra in a WebView under a title bar. Intent
 * extras decide whether a share button and a customer-service button are added to the right of the
 * bar. The progress bar follows load progress and hides at 100. Back walks the WebView history
 * before closing the screen.
 */
package com.jalvevo.wanna.activity.homePage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页网页详情（轮播、新品、活动、风尚、礼包预约、地址）：
 * extras detail_url、title、has_customer_service，分享用 bannerContent、bannerShareImg
 */
@Instrumented
public class ScrollInfoDetailActivity extends BaseActivity {

    private TitleBarWithAnim mTitleBar;
    private MyWebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Stays an empty string when "detail_url" is absent, and that empty string is what gets
     * loaded.
     */
    private String mUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_info_detail);
        mTitleBar = (TitleBarWithAnim) findViewById(R.id.scroll_info_detail_titlebar);
        mWebView = (MyWebView) findViewById(R.id.scroll_info_detail_webview);
        mProgressBar = (ProgressBar) findViewById(R.id.scroll_info_detail_pb);
        if (getIntent().hasExtra("detail_url")) {
            mUrl = getIntent().getStringExtra("detail_url");
        }
        initTitle();
        initWebView();
    }

    private void initTitle() {
        // A null or empty title becomes an empty title.
        mTitleBar.setTitle(CommonMethodUtils.isEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title"));
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
        // Either share extra is enough to add the button; the missing one is passed on as null.
        if (getIntent().hasExtra("bannerContent") || getIntent().hasExtra("bannerShareImg")) {
            mTitleBar.addRightDisplayView(R.drawable.icon_product_detail_share, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    SharePopupWindow share = new SharePopupWindow(ScrollInfoDetailActivity.this, 0, getIntent().getStringExtra("bannerContent"));
                    share.setTitle(getIntent().getStringExtra("title"));
                    share.setImgUrl(getIntent().getStringExtra("bannerShareImg"));
                    // Shares the URL the screen was opened with, not the page the user may have
                    // navigated to since.
                    share.setHtml(mUrl);
                    VdsAgent.showAtLocation(share, mTitleBar, Gravity.BOTTOM, 0, 0);
                }
            });
        }
        // The customer-service button appears only when the boolean extra is true; it defaults to
        // false.
        if (getIntent().getBooleanExtra("has_customer_service", false)) {
            mTitleBar.addRightDisplayView(R.drawable.icon_home_page_cf, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // When isLogined returns false, this method does nothing further.
                    if (CommonMethodUtils.isLogined(mContext)) {
                        Information info = new Information();
                        info.setApp_key("YOUR_SOBOT_APP_KEY");
                        Map<String, String> customFields = new HashMap<>();
                        // The chat receives a JSON string of two custom fields: source "C2M" and
                        // the member id.
                        customFields.put("source", "C2M");
                        customFields.put("memberId", UserAccountStore.get().getMemberId());
                        info.setParams(new JSONObject(customFields).toString());
                        SobotApi.startSobotChat(ScrollInfoDetailActivity.this, info);
                    }
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Appends "wanna" directly, with no space, to the default user agent, so it ends in
        // "...Safari/537.36wanna" for example.
        settings.setUserAgentString(settings.getUserAgentString() + "wanna");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar is hidden only at exactly 100 and reappears whenever progress drops
                // below that.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        VdsAgent.loadUrl(mWebView, mUrl);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; the screen finishes only when there is no
        // history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown.
        mWebView.destroy();
    }
}
