/*
 * Shows the page named by the "URL" intent extra under a title taken from the "TITLE" extra, and
 * lets the WebView follow links itself. onCreate sets the layout, then initTitle fills the title
 * bar. initWebView then configures settings, starts the load and attaches the progress, error and
 * scroll handlers. A load error pops up a modal notice and replaces the page with a local error
 * page.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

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

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

@Instrumented
public class WebHelperActivity extends BaseActivity {

    @BindView(R.id.coupon_helper_titlebar)
    TitleBarWithAnim mTitleBar;
    @BindView(R.id.coupon_helper_pb_loading)
    ProgressBar mProgressBar; // 加载进度条

    @BindView(R.id.coupon_helper_btn_up_to_top)
    Button mUptoTopBtn;

    @BindView(R.id.coupon_helper_webview)
    MyWebView mWebView;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_web_helper);
        initTitle();
        initWebView();
    }

    private void initTitle() {
        String url = "";
        // Without the "TITLE" extra, the title is set to an empty string.
        if (getIntent().hasExtra("TITLE")) {
            url = getIntent().getStringExtra("TITLE");
        }
        mTitleBar.setTitle(url);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void initWebView() {

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings wSet = mWebView.getSettings();
        wSet.setSupportZoom(true);
        // Zoom and JavaScript are enabled, and the user agent gets the "wanna" suffix appended
        // with no separator.
        wSet.setJavaScriptEnabled(true);

        String userAgent = wSet.getUserAgentString();
        userAgent = userAgent + "wanna";
        wSet.setUserAgentString(userAgent);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);

        String url = getIntent().getStringExtra("URL");
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden only at exactly 100 and visible at any lower value, so each new load
                // brings the bar back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load in-page links itself.
                return false;
            }

            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The dialog appears on top while the local error page loads behind it in the same
                // view.
                showErrorDialog();
                mWebView.loadUrl("file:///android_asset/networkerror.htm");
            }
        });
        mUptoTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUptoTopBtn.setVisibility(View.GONE);
                mWebView.scrollTo(0, 0);
            }
        });
        mWebView.setOnScrollListener(new MyWebView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // Strictly greater: with mScreenHeight at 1920, an offset of exactly 1920 keeps
                // the button hidden and 1921 shows it.
                if (y > mScreenHeight) {
                    mUptoTopBtn.setVisibility(View.VISIBLE);
                } else {
                    mUptoTopBtn.setVisibility(View.GONE);
                }
            }
        });

        mWebView.requestFocus();

    }

    private void showErrorDialog() {
        // Without a context no dialog is built, and the failure shows only as the local error
        // page.
        if (mContext != null) {
            // setCancelable(false) means back presses and outside taps do not close the dialog;
            // only the neutral button dismisses it.
            AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(false).setMessage("数据获取失败").setNeutralButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            dialog.show();
        }
    }
}
