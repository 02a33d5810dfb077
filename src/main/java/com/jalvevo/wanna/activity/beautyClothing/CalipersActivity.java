/*
 * Shows a sizing help web page with a loading bar, a title bar menu, a scroll-to-top button and
 * three animated images. Tapping the confirm button or its layout forwards this activity's intent
 * to CustomMadeSizeActivity. onCreate sets the layout and then runs initTitle before initWebView.
 * The web view's clients drive the progress bar, swap in a bundled error page when a load fails,
 * and show or hide the up button by scroll offset. A script bridge named jsObj lets the page close
 * the screen. mTextView, created in initTitle, receives unread counts in onUnreadChanged.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

@Instrumented
public class CalipersActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.calipers_back_iv3)
    ImageView mIvBottom3;
    @BindView(R.id.calipers_back_iv2)
    ImageView mIvBottom2;
    @BindView(R.id.calipers_back_iv1)
    ImageView mIvBottom1;
    @BindView(R.id.calipers_back_layout)
    LinearLayout mLayoutBack;
    @BindView(R.id.struggle_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    /**
     * Not bound from the layout. It is created in initTitle and placed in the title bar popup, so
     * it is null until initTitle has run.
     */
    MySessionTextView mTextView;
    @BindView(R.id.btn_select_size_confirm)
    Button mBtnSure;
    @BindView(R.id.size_detail_data_webview)
    MyWebView webView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_select_size_confirm_layout)
    LinearLayout mLayoutSize;
    @BindView(R.id.btn_up_to_top)
    Button btn_up_to_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calipers);

        // initTitle runs first, so mTextView exists before anything else in onCreate. initWebView
        // then wires listeners and starts the page load.
        initTitle();
        initWebView();

    }


    /**
     * Registers this activity as the click listener for the confirm button, its layout and the up
     * button. It then configures scripting, installs the clients and the scroll listener, adds the
     * bridge, loads the help page, and finally starts the footer animations.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mBtnSure.setOnClickListener(this);
        btn_up_to_top.setOnClickListener(this);
        mLayoutSize.setOnClickListener(this);

        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDefaultTextEncodingName("utf-8");

        // The bar mirrors the load percentage. At 40 it shows 40 and stays visible, and at 100 it
        // is hidden.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links inside the help page are not followed
                return true;
            }

            // Replaces the failed content with the local networkerror.htm asset, loaded into the
            // activity's field.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                MyWebView webView = CalipersActivity.this.webView;
                if (!(webView instanceof View))
                    webView.loadUrl("file:///android_asset/networkerror.htm");
                else VdsAgent.loadUrl((View)webView, "file:///android_asset/networkerror.htm");
            }
        });
        // Compares the web view's top offset with the app's stored screen height. With a height of
        // 1920, an offset of 2000 shows the up button and 1500 hides it.
        webView.setOnScrollListener(new MyWebView.OnScrollListener() {
            @Override
            public void onScroll(int top) {
                if (top >= WannaApp.getInstance().mScreenHeight)
                    btn_up_to_top.setVisibility(View.VISIBLE);
                else
                    btn_up_to_top.setVisibility(View.GONE);
            }
        });
        // Added before the page load so the page's script can reach jsObj from its first run.
        webView.addJavascriptInterface(getHtmlObject(), "jsObj");
        MyWebView webView = this.webView;
        if (!(webView instanceof View))
            webView.loadUrl("http://source.tailor-help.example/html/help/chuanyizhushou/help.html");
        else VdsAgent.loadUrl((View)webView
                , "http://source.tailor-help.example/html/help/chuanyizhushou/help.html");
        webView.requestFocus();

        setAnimation();
    }

    // Object exposed to the page script; both callbacks close this screen
    private Object getHtmlObject() {
        Object insertObj = new Object() {
            @JavascriptInterface
            public void sendMessage(String jsonData) {
                CalipersActivity.this.finish();
            }

            @JavascriptInterface
            public void onBack(String jsonData) {
                CalipersActivity.this.finish();
            }
        };
        return insertObj;
    }

    private void initTitle() {
        // The left button sets result 0 and finishes. The popup gets three entries, each added
        // with size 20: home, chat and drawer navigation. addPopupWindowButtomView is called
        // between entries.
        titleBarWithAnim.setTitle("尺码助手");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                CalipersActivity.this.setResult(0);
                CalipersActivity.this.finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20,
                "返 回 首 页", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        // Created here and kept in a field so onUnreadChanged can update the chat entry's text.
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天",
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The chat list opens only when the user is logged in. Otherwise the tap
                        // does nothing beyond the analytics call.
                        if (CommonMethodUtils.isLogined(mContext))
                            startChatList();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20,
                "抽 屉 导 航", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Opens the home page with ShowDrawerLayout set to true and then closes
                        // this screen.
                        startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    /**
     * Only the total count is shown on mTextView. The customService count is passed through to the
     * base class unchanged.
     */
    @Override
    protected boolean onUnreadChanged(int total, int customService) {
        mTextView.setSessionText(total);
        return super.onUnreadChanged(total, customService);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Both confirm ids share one branch. The activity's own intent is reused with only its
        // target class changed, so any extras it carried reach CustomMadeSizeActivity.
        switch (view.getId()) {
            case R.id.btn_select_size_confirm:
            case R.id.btn_select_size_confirm_layout:
                Intent intent = getIntent();
                intent.setClass(mContext, CustomMadeSizeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.dialog_enter, R.anim.translate_state);
                break;
            case R.id.btn_up_to_top:
                // Hides the button at once and scrolls the page back to its top.
                btn_up_to_top.setVisibility(View.GONE);
                webView.scrollTo(0, 0);
                break;

        }
    }

    /**
     * Builds a vertical bob: 20 pixels up over 800 ms, reversing each cycle, repeating
     * Integer.MAX_VALUE times, and starting after 200 ms.
     */
    private Animation initAnimation() {
        TranslateAnimation animationUp = new TranslateAnimation(0, 0, 0, -20);
        animationUp.setInterpolator(new LinearInterpolator());
        animationUp.setDuration(800);
        animationUp.setRepeatMode(Animation.REVERSE);
        animationUp.setRepeatCount(Integer.MAX_VALUE);
        animationUp.setStartOffset(200);
        return animationUp;
    }

    /**
     * Each drawable is cast to AnimationDrawable, so these resources must be animation lists or a
     * ClassCastException follows. The resources map in reverse order: image 3 gets page1 and image
     * 1 gets page3.
     */
    private void setAnimation() {


        mIvBottom3.setImageResource(R.drawable.animationg_new_home_page1);
        AnimationDrawable animation = (AnimationDrawable) mIvBottom3.getDrawable();
        animation.start();


        mIvBottom2.setImageResource(R.drawable.animationg_new_home_page2);
        AnimationDrawable animation2 = (AnimationDrawable) mIvBottom2.getDrawable();
        animation2.start();

        mIvBottom1.setImageResource(R.drawable.animationg_new_home_page3);
        AnimationDrawable animation3 = (AnimationDrawable) mIvBottom1.getDrawable();
        animation3.start();
    }

}
