/*
 * Shows the coin rules web page under a titled bar, with a progress bar that follows the page
 * load. initView sets the title and back handling, then initWebView starts loading a fixed
 * address, configures the web settings and installs a chrome client. That client drives
 * pb_loading.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.view.MyWebView;

@Instrumented
public class KuteHelpActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.wb_use_kuteb)
    MyWebView wb_use_kuteb;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kute_help);
        initView();
    }

    private void initView() {
        setTitle("酷特币规则");
        setOnLeftClickListener(this);
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        webUrl = "http://source.coin-rules.example/html/coin/rules/index_m2.html";
        // The load goes through VdsAgent.loadUrl rather than calling the web view directly.
        VdsAgent.loadUrl(wb_use_kuteb, webUrl);
        wb_use_kuteb.setVerticalScrollBarEnabled(true);
        WebSettings webSetting = wb_use_kuteb.getSettings();
        webSetting.setJavaScriptEnabled(true);
        String userAgentString = webSetting.getUserAgentString();
        // DOM storage and database storage are enabled in addition to JavaScript.
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        // A wide viewport combined with overview mode lays the page out at its own width, then
        // zooms out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDatabaseEnabled(true);
        wb_use_kuteb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100. The bar is hidden only at 100 and shown for any
                // lower value, so a new load brings it back.
                pb_loading.setProgress(newProgress);
                if (newProgress == 100) {
                    pb_loading.setVisibility(View.GONE);
                } else {
                    pb_loading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        switch (v.getId()) {
            // The title bar's left button closes the screen; other ids do nothing.
            case R.id.actionbar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }
}
