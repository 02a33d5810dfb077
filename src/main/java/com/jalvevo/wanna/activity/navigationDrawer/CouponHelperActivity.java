/*
 * Shows a web page whose address arrives in the intent's "url" extra, under a title bar, with a
 * load progress bar and a back-to-top button. onCreate sets the layout, then initTitle and
 * initWebView set up the four view fields. In the web view, the chrome client drives the progress
 * bar, the view client turns load errors into a dialog and a local error page, and the scroll
 * listener toggles the back-to-top button.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

/**
 * 用券规则
 */
public class CouponHelperActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_helper);
        initTitle();
        initWebView();
    }
    /**
     * The left button closes the screen with RESULT_CANCELED, so a caller waiting for a result
     * sees a cancel.
     */
    private void initTitle(){
        mTitleBar.setTitle("使用规则");
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    private void initWebView(){

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        String agent = settings.getUserAgentString();
        // Appends "wanna" directly to the default agent string, with no separator.
        settings.setUserAgentString(agent + "wanna");
        //允许JavaScript弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Loads the address from the "url" extra. The clients are attached after this call.
        String URL = getIntent().getStringExtra("url");
        mWebView.loadUrl(URL);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays visible, updated with each value, until progress reaches 100, then
                // hides.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself, and nothing here
                // loads it, so tapped links are ignored.
                return true;
            }

            @Override
            public void onLoadResource(final WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Each reported error shows a dialog and swaps in the bundled error page.
                showErrorDialog();
                mWebView.loadUrl("file:///android_asset/networkerror.htm");

            }

        });

        mUptoTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides itself before scrolling, since scrolling back near the top would also hide
                // it.
                mUptoTopBtn.setVisibility(View.GONE);
                mWebView.scrollTo(0,0);
            }
        });

        mWebView.setOnScrollListener(new MyWebView.OnScrollListener(){
            @Override
            public void onScroll(int scrollY) {
                // For example, with mScreenHeight 1920 the button shows once scrollY passes 1920,
                // and hides again at 1920 or less.
                if(scrollY>mScreenHeight){
                    mUptoTopBtn.setVisibility(View.VISIBLE);
                }else{
                    mUptoTopBtn.setVisibility(View.GONE);
                }
            }
        });
        mWebView.requestFocus();
    }

    private void showErrorDialog(){
        // The dialog cannot be cancelled, so only its single button dismisses it.
        if(mContext!=null){
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("数据获取失败")
                    .setNeutralButton("确定",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            mBuilder.create().show();
        }
    }

    /**
     * Views looked up by id through CouponHelperActivity$$ViewBinder; every method above reads
     * these fields.
     */
    @BindView(R.id.coupon_helper_titlebar)
    TitleBarWithAnim mTitleBar;

    @BindView(R.id.coupon_helper_pb_loading)
    ProgressBar mProgressBar;

    @BindView(R.id.coupon_helper_btn_up_to_top)
    Button mUptoTopBtn;

    @BindView(R.id.coupon_helper_webview)
    MyWebView mWebView;
}
