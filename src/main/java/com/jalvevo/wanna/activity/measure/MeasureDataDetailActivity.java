/*
 * Shows one order's measurement data as a server web page; the order id comes from the "id" extra
 * that MeasureCommentActivity sets. initView builds the URL and configures the WebView. A progress
 * bar tracks loading, and links followed from the page are not loaded. A failed load swaps in a
 * bundled error page and a blocking dialog, and both the left title-bar button and the dialog's
 * button end the activity.
 */
package com.jalvevo.wanna.activity.measure;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.LogUtil;

/**
 * 量体数据详情
 */
public class MeasureDataDetailActivity extends TitleBarActivity implements View.OnClickListener{

    /**
     * Filled by MeasureDataDetailActivity$$ViewBinder. Both bound fields must be set by the time
     * initView runs, because initView uses them right after setContentView.
     */
    @BindView(R.id.wv_measure_data)
    android.webkit.WebView mWebView;


    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_detail_web);
        initView();
    }

    private void initView() {
        setTitle("量体数据详情");
        WebSettings settings = mWebView.getSettings();
        // An id of A1 gives BASE_URL + "public/members/exclusiveInfo/orderNo/A1". A missing extra
        // appends the text null.
        String url = InterfaceConstants.BASE_URL + "public/members/exclusiveInfo/orderNo/" + getIntent().getStringExtra("id");
        LogUtil.d(url);
        mWebView.setVerticalScrollbarOverlay(true); //指定的垂直滚动条有叠加样式
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.requestFocus();
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. The bar hides at 100 and shows for any lower
                // value, so it reappears when another load, such as the error page, starts.
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100)
                    mProgressBar.setVisibility(View.GONE);
                else
                    mProgressBar.setVisibility(View.VISIBLE);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {

            // Returning true with no other action keeps the WebView on the page it was given.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 不加载页面内的跳转
                return true;
            }

            // Replaces the failed page with the bundled networkerror.htm, then shows the error
            // dialog.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebView.loadUrl("file:///android_asset/networkerror.htm");
                showErrorDialog();
            }

        });
        mWebView.requestFocus();
        mWebView.loadUrl(url);
        // Left title-bar clicks reach onClick, which finishes the activity.
        setOnLeftClickListener(this);
    }

    private void showErrorDialog() {
        if(mContext != null){
            // setCancelable(false) means back presses and outside taps do not dismiss the dialog.
            // The only way out is its button, which also finishes the activity.
            AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(false)
                    .setMessage("数据获取失败！")
                    .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
}
