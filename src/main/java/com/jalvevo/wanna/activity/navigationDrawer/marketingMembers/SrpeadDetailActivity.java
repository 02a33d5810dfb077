/*
 * Shows one web page whose address comes from the "detail_url" intent extra. Its title bar has a
 * popup menu that leads back to the home screen, to the chat list or to the navigation drawer.
 * onCreate sets the layout before initTitle and initWebView, since both use views declared in it.
 * initWebView ties a progress bar to page loading, swaps in a local error page when a load fails,
 * and shows the up-to-top button once the page has scrolled a screen height. The chat entry's text
 * view is kept in a field so onUnreadChanged can write the unread count into it.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

@Instrumented
public class SrpeadDetailActivity extends BaseActivity {

    @BindView(R.id.spread_detail_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.spread_detail_webview)
    MyWebView webView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar; // 加载进度条
    @BindView(R.id.btn_up_to_top)
    Button btn_up_to_top;//点击返回顶部的按钮

    /**
     * Created in initTitle and placed in the popup's chat entry. onUnreadChanged writes the
     * session unread count into it, so it has to exist before that callback runs.
     */
    private MySessionTextView mTextView;
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // The layout must be set before initTitle and initWebView, which use the views it
        // declares.
        setContentView(R.layout.activity_spread_detail);
        initTitle();
        initWebView();
    }


    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView.requestFocus();
        webView.setVerticalScrollbarOverlay(true);
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);

        String userAgent = wSet.getUserAgentString();
        // The suffix is appended straight onto the WebView's default agent string with no
        // separator, so every request's User-Agent ends with it.
        userAgent = userAgent + "wanna";
        wSet.setUserAgentString(userAgent);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        wSet.setDefaultTextEncodingName("utf-8");

        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Progress runs from 0 to 100. The bar hides only at exactly 100 and comes back
                // for any lower value, so a new load shows it again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app has handled the link, and nothing here
                // loads it, so tapping a link leaves the current page in place.
                return true;
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The local asset page replaces the failed page in the same view.
                webView.loadUrl("file:///android_asset/networkerror.htm");
            }
        });
        // url stays empty when the intent lacks the "detail_url" extra.
        String url = "";
        Intent intent = getIntent();
        if (intent.hasExtra("detail_url")) {
            url = getIntent().getStringExtra("detail_url");
        }
        LogUtil.d("data_url = " + url);

        webView.loadUrl(url);
        btn_up_to_top.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Hides the button and jumps the page back to its top-left corner.
                btn_up_to_top.setVisibility(View.GONE);
                webView.scrollTo(0, 0);
            }
        });
        webView.setOnScrollListener(new MyWebView.OnScrollListener() {

            @Override
            public void onScroll(int y) {
                // The threshold is inclusive. With mScreenHeight at 1920, y = 1920 shows the
                // button and y = 1919 hides it; WebHelperActivity instead uses a strict > here.
                if (y >= mScreenHeight) {
                    btn_up_to_top.setVisibility(View.VISIBLE);
                } else {
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });
        webView.requestFocus();
    }

    private void initTitle() {
        titleBarWithAnim.setTitle("推广须知");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_CANCELED to a caller that started this activity for a result,
                // then closes it.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        //顶栏添加
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen and finishes this activity, so it is not kept under the
                // home screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat list opens only for a logged-in user; for anyone else the tap does
                // nothing here.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the home entry, but with the "ShowDrawerLayout" extra set to true.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 15);
    }

    @Override
    protected boolean onUnreadChanged(int sessionUnread, int nomeetingUnread) {
        // Updates the chat entry's count text, then passes both counts on to BaseActivity and
        // returns its result unchanged.
        mTextView.setSessionText(sessionUnread);
        return super.onUnreadChanged(sessionUnread, nomeetingUnread);
    }

}
