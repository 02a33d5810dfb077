/*
 * Shows a fabric's detail web page inside a MyWebView, using the SurfaceMaterialBean passed in the
 * intent, with a progress bar, a back-to-top button and a title bar menu. Sharing is a two-step
 * exchange. The share click asks HomePageActionsCreator for a short URL and builds the
 * SharePopupWindow. The result then arrives through the Dispatcher as a HomePageStoreChange, and
 * onEventMainThread calls doShare to fill and show the popup.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;

@Instrumented
public class FabricDetailActiity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled from activity_fabric_detail by the matching ViewBinder and must be
     * bound before initTitle and initWebView touch them.
     */
    @BindView(R.id.btn_up_to_top) Button btn_up_to_top;
    @BindView(R.id.pb_loading) ProgressBar mProgressBar;
    @BindView(R.id.fabric_detail_data_webview) MyWebView webView;
    @BindView(R.id.fabric_detail_titlebar) TitleBarWithAnim titleBarWithAnim;

    /**
     * Created anew on every share click and reused by doShare when the short URL event arrives, so
     * doShare relies on a click having happened first.
     */
    private SharePopupWindow sharePopupWindow;
    private MySessionTextView mTextView;

    /**
     * Starts empty and stays empty when no bean or no detail URL is passed, which makes
     * initWebView show the error dialog.
     */
    private String mFabricDetial="";
    private SurfaceMaterialBean mMaterialBean;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fabric_detail);

        initTitle();

        // register activity with the Dispatcher
        Dispatcher.get().register(this);
        // HomePageStore is registered too, since the share flow depends on its short URL result.
        Dispatcher.get().register(HomePageStore.get());

        initWebView();
    }

    private void initTitle() {

        titleBarWithAnim.setTitle("面料详情");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // The home entry starts NewHomePageActivity and finishes this page, so pressing back does
        // not return here.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();


        //对话聊天
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView,20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 登录后才能使用
                if(CommonMethodUtils.isLogined(mContext)){
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the same target as the home entry, with ShowDrawerLayout set to true in
                // the extras.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();


        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);


        //分享按钮
        titleBarWithAnim.addRightDisplayView( R.drawable.share, 40,new View.OnClickListener(){

            @Override // 点击底部弹出分享窗口
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The short URL result comes back later through onEventMainThread, and the popup
                // is built here so it already exists when that event arrives.
                HomePageActionsCreator.get().getShareShortUrl(mFabricDetial);
                sharePopupWindow = new SharePopupWindow(FabricDetailActiity.this,0,"单看面料就有种高大上的感觉了，上身效果该有多迷人呢？");
                LogUtil.d("fabric_url = "+mMaterialBean.getPictureDefault());
            }
        } );

    }



    /**
     * Does nothing when mContext is null. The dialog cannot be cancelled, so its only button is
     * the way out, and pressing it also finishes the activity.
     */
    private void showErrorDialog() {
        if (mContext != null){
            Dialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("数据获取失败！")
                    .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int whichButton) {
                            VdsAgent.onClick(this, dialog, whichButton);
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create();
            // dialog is declared as a Dialog and is non-null, so this check is always true and the
            // dialog is always shown through VdsAgent.showDialog.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }

        }
    }


    private void initWebView() {

        webView.setVerticalScrollbarOverlay(true);

        //启用javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);

        // Appends wanna directly to the default agent with no space, so an agent ending in
        // Safari/x becomes Safari/xwanna.
        String argent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(argent + "wanna");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //如果有传递过来的数据，直接显示传递过来的
        if (getIntent().hasExtra("fabric_bean")) {

            // The cast assumes the extra holds a SurfaceMaterialBean. A null detail URL leaves
            // mFabricDetial empty.
            mMaterialBean= (SurfaceMaterialBean) getIntent().getSerializableExtra("fabric_bean");
            if (mMaterialBean.getDetailHtmlUrl() != null)
                mFabricDetial = mMaterialBean.getDetailHtmlUrl();
        }

        // With an empty URL only the error dialog is shown: none of the clients or listeners below
        // are installed, and btn_up_to_top gets no click handler.
        if (CommonMethodUtils.isEmpty(mFabricDetial)) {
            showErrorDialog();
        }else {

            LogUtil.d("detailurl = "+mFabricDetial);
            // When webView is a View, the load goes through VdsAgent.loadUrl; otherwise it loads
            // directly.
            if (!(webView instanceof View)) {
                webView.loadUrl(mFabricDetial);
            } else {
                VdsAgent.loadUrl((View) webView, mFabricDetial);
            }

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    //加载进度显示
                    mProgressBar.setProgress(newProgress);
                    // Only exactly 100 hides the bar. Any lower value, even on a later reload,
                    // shows it again.
                    if (newProgress == 100){
                        mProgressBar.setVisibility(View.GONE);
                    }else {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onLoadResource(WebView view, String url) {

                    super.onLoadResource(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    return super.shouldOverrideUrlLoading(view, url);
                }


                // Any load error both opens the error dialog and replaces the page with the
                // bundled networkerror.htm asset. Confirming the dialog then finishes the
                // activity.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    super.onReceivedError(view, errorCode, description, failingUrl);
                    showErrorDialog();
                    if (!(webView instanceof View)) {
                        webView.loadUrl("file:///android_asset/networkerror.htm");
                    } else {
                        VdsAgent.loadUrl((View) webView, "file:///android_asset/networkerror.htm");
                    }
                }

            });

            //返回顶部
            btn_up_to_top.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {

                    VdsAgent.onClick(this, v);

                    // Hides the button before jumping back to the top.
                    btn_up_to_top.setVisibility(View.GONE);
                    webView.scrollTo(0, 0);
                }
            });

            webView.setOnScrollListener(new MyWebView.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {

                    // The threshold is one screen height: with mScreenHeight at 1920, a scrollY of
                    // 1920 shows the button and 1919 hides it.
                    if (scrollY >= mScreenHeight){
                        btn_up_to_top.setVisibility(View.VISIBLE);
                    }else {
                        btn_up_to_top.setVisibility(View.GONE);
                    }

                }
            });
            webView.requestFocus();
        }
    }


    /**
     * Only the VdsAgent call runs; the activity handles no clicks of its own here.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

    }


    //直接分享html
    public void onEventMainThread(HomePageStore.HomePageStoreChange event){

        // Success and failure both call doShare, so a failed exchange still shows the popup with
        // whatever getExChangeShortUrl holds.
        switch (event.getEvent()){

            case HomePageStore.HomePageStoreChange.EXCHANGE_SHORT_URL_SUCCESS:{

                doShare();

                break;
            }

            case HomePageStore.HomePageStoreChange.EXCHANGE_SHORT_URL_FAILED:{
                doShare();
                break;
            }

        }

    }


    /**
     * Fills the popup made by the last share click. The image is set only when the bean and its
     * default picture exist, and the html link comes from HomePageStore.
     */
    private void doShare (){

        if (mMaterialBean != null && mMaterialBean.getPictureDefault() !=null){
            sharePopupWindow.setImgUrl(mMaterialBean.getPictureDefault());
        }

        sharePopupWindow.setHtml(HomePageStore.get().getExChangeShortUrl());
        // The popup is placed at the bottom of the title bar's window, with bottomKeyHeight used
        // as the y offset.
        int bottomKeyHeight = DisplayUtil.getBottomKeyHeight(this);
        if (!(sharePopupWindow instanceof PopupWindow)) {
            sharePopupWindow.showAtLocation(titleBarWithAnim, Gravity.BOTTOM, 0, bottomKeyHeight);
        } else {
            VdsAgent.showAtLocation((PopupWindow) sharePopupWindow, titleBarWithAnim, Gravity.BOTTOM, 0, bottomKeyHeight);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity so store events no longer reach it after destruction.
        Dispatcher.get().unregister(this);
    }


}
