/*
 * Shows a single web page, taken from a fixed URL constant, under a custom title bar, with a
 * loading progress bar and a back-to-top button. onCreate sets the layout and then calls
 * initListener, which dereferences the bound view fields and so must run after the layout is set.
 * initListener configures the web view, starts the load and attaches callbacks for progress,
 * errors and scrolling. A load error shows a dialog that cannot be cancelled and then shows a
 * local error page. Confirming the dialog closes the activity.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.app.Dialog;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.RealStoreAdapter;
import com.jalvevo.wanna.bean.RealStoreInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

/**
 * 了解我们activity
 *
 */
@Instrumented
public class UnderstandUsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled in by the companion binder from the web_real_store id, like the other three view
     * fields.
     */
    @BindView(R.id.web_real_store)
    MyWebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    @BindView(R.id.select_fabric_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    @BindView(R.id.btn_up_to_top)
    Button btn_up_to_top;

    /**
     * Read only in initListener, where it is the one remote page this screen loads.
     */
    private String detailUrl = InterfaceConstants.KNOW_ABOUT_US;
    private RealStoreInfoBean mStoreInfoBean;

    private RealStoreAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_understand_us);
        initListener();
    }

    private void initListener(){
        //自定义title
        titleBarWithAnim.commonTitleBarInit("了解我们",new MySessionTextView(this));

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings mWebSettings = mWebView.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even if it is stale, and uses the network
        // only when no copy is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.requestFocus();
        // The load goes through the analytics agent wrapper, and it is started before the chrome
        // and web view clients below are attached.
        VdsAgent.loadUrl(mWebView, detailUrl);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. The bar hides only at exactly 100, and any lower
                // value shows it again, for example when the local error page starts loading.
                mProgressBar.setProgress(newProgress);
                if (newProgress==100){
                    mProgressBar.setVisibility(View.GONE);
                }else{
                    mProgressBar.setVisibility(View.VISIBLE);
                }

            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns the default result, so the web view opens followed links itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Each reported error builds and shows a new dialog, and then replaces the content
                // with the bundled error page.
                showErrorDialog();
                VdsAgent.loadUrl(mWebView, "file:///android_asset/networkerror.htm");
            }
        });
        mWebView.setOnScrollListener(new MyWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The threshold is the screen height stored on the app singleton. With a height of
                // 1920, a scrollY of 1920 shows the button and a scrollY of 1919 hides it.
                if (scrollY>=WannaApp.getInstance().mScreenHeight){
                    btn_up_to_top.setVisibility(View.VISIBLE);
                }else{
                    btn_up_to_top.setVisibility(View.GONE);
                }
            }
        });
        btn_up_to_top.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The button is hidden at once instead of waiting for the scroll callback after
                // scrollTo.
                btn_up_to_top.setVisibility(View.GONE);
                mWebView.scrollTo(0,0);
            }
        });

    }

    private void showErrorDialog(){
        // mContext comes from the base class, and the dialog is built only when it is non-null.
        if (mContext!=null){

            final Dialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("数据获取失败！").setNeutralButton("确定", new DialogInterface.OnClickListener() {
                        @Instrumented
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            dialogInterface.dismiss();
                            // The dialog cannot be cancelled, so this single button is the way
                            // out, and it closes the whole activity as well as the dialog.
                            finish();
                        }
                    }).create();
            VdsAgent.showDialog(dialog);

        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // Only reports the click to the analytics agent.
        VdsAgent.onClick(this, v);
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Passes the unread counts to the base class unchanged and returns its result.
        return super.onUnreadChanged(totalUnread, customService);
    }

}
