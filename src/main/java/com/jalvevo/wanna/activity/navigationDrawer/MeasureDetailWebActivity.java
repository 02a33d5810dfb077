/*
 * Shows one measurement order's details in a WebView, loading a server page whose path ends with
 * the "id" intent extra. onCreate sets the layout and then runs initView, which turns on zoom and
 * JavaScript and drives the progress bar from page progress. It also sets a client that stops
 * links in the page from navigating. On a load error the view shows a bundled error page, and a
 * dialog that cannot be cancelled offers only to close the activity; the title bar's left button
 * also closes it.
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
import android.widget.ProgressBar;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.LogUtil;

/**
 * 量体订单详情页面
 */
@Instrumented
public class MeasureDetailWebActivity extends TitleBarActivity implements View.OnClickListener {


    @BindView(R.id.wv_measure_data)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, because initView uses mWebView and
        // mProgressBar.
        setContentView(R.layout.activity_measure_detail_web);
        initView();
    }

    //初始化视图
    private void initView() {
        setTitle("量体数据详情");
        WebSettings settings = mWebView.getSettings();
        // If the "id" extra is missing, getStringExtra returns null and string concatenation puts
        // the text "null" at the end of the URL.
        String url = InterfaceConstants.BASE_URL + "public/measurers/measureDetailView/" + getIntent().getStringExtra("id");
        LogUtil.d(url);
        mWebView.setVerticalScrollbarOverlay(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true); // 支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许js弹出窗口，如alert,prompt,confirm
        mWebView.requestFocus();
        mWebView.setWebChromeClient(new WebChromeClient() {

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
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webview, errorCode, description, failingUrl);
                if (!(mWebView instanceof View)) {
                    mWebView.loadUrl("file:///android_asset/networkerror.htm");
                } else {
                    VdsAgent.loadUrl((View) mWebView, "file:///android_asset/networkerror.htm");
                }
                showErrorDialog();
            }
        });
        mWebView.requestFocus();
        if (!(mWebView instanceof View)) {
            mWebView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) mWebView, url);
        }
        // Sends clicks on the title bar's left button to this activity's onClick.
        setOnLeftClickListener(this);
    }

    /**
     * 数据获取失败，弹窗提示
     */
    private void showErrorDialog() {
        // mContext comes from the base class, and no dialog is shown when it is null.
        if (mContext != null) {
            Dialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("数据获取失败！")
                    .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                        // The user cannot leave the dialog with the back key because it is not
                        // cancelable, so this button both dismisses it and finishes the activity.
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int whichButton) {
                            VdsAgent.onClick(this, dialog, whichButton);
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the left action-bar button is handled here; clicks with any other id are ignored.
        switch (v.getId()) {
            case R.id.actionbar_layout_left://设置左上角按钮点击事件
                finish();
                break;
            default:
                break;
        }
    }
}
