/*
 * Shows a news page in a WebView below a title bar. initListener sets the title, sends left-button
 * clicks to onClick, enables zoom and JavaScript, and loads a fixed start page. initContent then
 * loads the URL carried by the intent's bean. Because it runs second, that load replaces the start
 * page whenever the bean has a news id.
 */
package com.jalvevo.wanna.activity.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.homePage.ScrolllInfoBean;

@Instrumented
public class ScrollListActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.sroll_list_webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_list);
        initListener();
        initContent();
    }


    private void initListener() {
        setTitle("资讯");
        setOnLeftClickListener(this);
        WebSettings setting = mWebView.getSettings();
        setting.setSupportZoom(true);
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.requestFocus();
        VdsAgent.loadUrl(mWebView, "http://www.baidu.com");
    }

    private void initContent() {
        Intent intent = getIntent();
        // Callers must put a ScrolllInfoBean under "bean". Without it the cast yields null and the
        // next line throws.
        ScrolllInfoBean bean = (ScrolllInfoBean) intent.getSerializableExtra("bean");
        // When the news id is null, the fixed page from initListener stays shown.
        if (bean.getNewsId() != null) {
            // the news description holds the page URL
            VdsAgent.loadUrl(mWebView, bean.getNewsDesc());
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The title bar's left button closes the screen; clicks on any other id are ignored.
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
}
