/*
 * A fragment that shows a pull-to-refresh list of "worth buy" entries, either on the home page or
 * inside the collection screen, depending on an int argument. Requests go out through
 * HomePageActionsCreator, and results come back from HomePageStore as change events that the
 * Dispatcher delivers to onEvent. onEvent reads the bean from the store and hands it to the
 * adapter. A list is requested on every resume, on pull-to-refresh, and when the fragment is
 * unhidden before any data has arrived. The fragment also holds a WebView setup routine and a
 * JavaScript bridge object that turn page calls into activity launches.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.HomePageActionsCreator;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.activity.homePage.ScrollInfoDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.CollectionActivity;
import com.jalvevo.wanna.adapter.homePage.WorthBuyListAdapter;
import com.jalvevo.wanna.bean.homePage.WorthBuyBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WorthBuyRecommendFragment extends BaseFragment {

    WebView webView;

    ProgressBar mProgressBar;

    /**
     * The list source, WORTH_BUY (0) or COLLECTION (1). It is read once in onCreate from the
     * "state" argument and sent with every list request.
     */
    private int GET_LIST_FROM;

    public static final int WORTH_BUY = 0;
    public static final int COLLECTION = 1;

    private WorthBuyBean bean;
    private WorthBuyListAdapter adapter;

    @BindView(R.id.fragment_worth_buy_recommend_title_text)
    TextView mTvTitle;
    @BindView(R.id.worth_buy_recommend_list)
    XListView xListView;

    @BindView(R.id.empty_position)
    View empty;


    /**
     * Stores the source in the fragment arguments, where onCreate reads it back; for example,
     * instance(COLLECTION) gives GET_LIST_FROM = 1.
     */
    public static WorthBuyRecommendFragment instance(int state) {
        WorthBuyRecommendFragment fragment = new WorthBuyRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // With no arguments or no "state" key, the source falls back to WORTH_BUY.
        GET_LIST_FROM = getArguments() != null ? getArguments().getInt("state", WORTH_BUY) : WORTH_BUY;
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        View rootView = inflater.inflate(R.layout.fragment_worth_buy_recommend, null);
        // Binding has to happen before initContent, which uses mTvTitle, empty and xListView.
        ButterKnife.bind(this, rootView);
        // Registering this fragment lets the Dispatcher deliver store changes to onEvent.
        // onDestroy unregisters only this fragment, not the store.
        Dispatcher.get().register(this);
        Dispatcher.get().register(HomePageStore.get());
        initContent();
        return rootView;
    }


    private void initContent() {
        // The adapter starts with an empty list, and upDateData replaces its data once a response
        // arrives.
        adapter = new WorthBuyListAdapter(mContext, new ArrayList<>());
        // In collection mode, both the title and the empty placeholder are hidden.
        if (GET_LIST_FROM == COLLECTION) {
            mTvTitle.setVisibility(View.GONE);
            empty.setVisibility(View.GONE);
        }
        xListView.setAdapter(adapter);
        // Pull-to-load-more is off and onLoadMore does nothing, so every fetch is a full reload
        // triggered through onRefresh.
        xListView.setPullLoadEnable(false);
        xListView.setAutoLoadMore(true);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                HomePageActionsCreator.get().getWorthBuyActivityList( GET_LIST_FROM );
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list every time the fragment resumes, whether or not data is already
        // present.
        HomePageActionsCreator.get().getWorthBuyActivityList(GET_LIST_FROM);
    }

    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged(hidden);
        // Fetches only when the fragment becomes visible and bean is still null; after one
        // successful response, showing and hiding no longer triggers a reload.
        if (!hidden && bean == null) {
            HomePageActionsCreator.get().getWorthBuyActivityList(GET_LIST_FROM);
        }
    }

    /**
     * Requests the list, then configures webView with JavaScript, DOM storage, multiple windows
     * and zoom. webView and mProgressBar have to be assigned before this runs, because they are
     * used without null checks.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initContentOld() {
        HomePageActionsCreator.get().getWorthBuyActivityList(GET_LIST_FROM);

        webView.setVerticalScrollBarEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled( true );
        String oldName = webSettings.getUserAgentString();
        // The suffix "wanna" is appended directly to the existing user agent, with no separator.
        webSettings.setUserAgentString(oldName+"wanna");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged( WebView view, int newProgress ) {
                mProgressBar.setProgress(newProgress);
                // The progress bar is hidden once loading reaches 100 and shown at any lower
                // value.
                if (newProgress==100) {
                    mProgressBar.setVisibility(View.GONE);
                }else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
            public void onReceivedTitle( WebView view, String title ) {
                super.onReceivedTitle(view, title);
                mTvTitle.setText(title);
            }
        });
        webView.setWebViewClient( new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are handed to the system as an ACTION_VIEW intent, and returning true
                // stops the WebView from loading them itself; every other URL uses the default
                // handling.
                if(url.startsWith("tel:")){
                    Intent callPhoneIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url) );
                    startActivity(callPhoneIntent);
                    return true;
                }
                return super.shouldOverrideUrlLoading( view, url );
            }
            @SuppressWarnings("deprecation")
            public void onReceivedError( WebView view, int errorCode,String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                WebView wv = webView;
                // After a load error, the bundled asset networkerror.htm is loaded in place of the
                // page, through VdsAgent when the WebView is a View.
                if(!(wv instanceof View)){
                    wv.loadUrl("file:///android_asset/networkerror.htm");
                }else{
                    VdsAgent.loadUrl((View)wv, "file:///android_asset/networkerror.htm");
                }
            }
        });
    }

    private Object getHtmlObject(){
        Object insertObj = new Object() {

            @JavascriptInterface
            public void onBack(){
            }

            @JavascriptInterface
            public void creationForSalesPromotion(String json){
                LogUtil.d("creationForSalesPromotion json = " + json);
                if(!CommonMethodUtils.isEmpty(json)){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String activityId = "";
                        String customType = "";
                        if(jsonObject.has("data")){
                            JSONObject data = jsonObject.getJSONObject("data");
                            if(data.has("activityId")){
                                activityId = data.getString("activityId");
                            }
                            if(data.has("customType")){
                                customType = data.getString("customType");
                            }
                        }
                        Intent intent = new Intent(mContext, FactoryActivity.class);
                        intent.putExtra("type", customType);
                        intent.putExtra("salesPromotionId", activityId);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @JavascriptInterface
            public void goAnotherShare(String json){
                // Copies the top-level keys urlLink, shareTitle, shareImageUrl and
                // shareDescription into the extras detail_url, title, bannerShareImg and
                // bannerContent. The "from" extra is always "banner".
                if(!CommonMethodUtils.isEmpty(json)){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                        if(jsonObject.has("urlLink")){
                            String url = jsonObject.getString("urlLink");
                            intent.putExtra("detail_url",url);
                        }
                        intent.putExtra("from","banner");
                        if(jsonObject.has("shareTitle")){
                            intent.putExtra("title",jsonObject.getString("shareTitle"));
                        }
                        if(jsonObject.has("shareImageUrl")){
                            intent.putExtra("bannerShareImg",jsonObject.getString("shareImageUrl"));
                        }
                        if(jsonObject.has("shareDescription")){
                            intent.putExtra("bannerContent",jsonObject.getString("shareDescription"));
                        }
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @JavascriptInterface
            public void sendMessage(String message){
                String goodsId = "";
                String suitFlag = "";
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    if(jsonObject.has("data")){
                        JSONObject data = jsonObject.getJSONObject("data");
                        if(data.has("goodsId")){
                            goodsId = data.getString("goodsId");
                        }
                        if(data.has("isSuit")){
                            suitFlag = data.getString("isSuit");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                // The extra key is "goodId", while the JSON key it comes from is "goodsId".
                intent.putExtra("goodId", goodsId);
                intent.putExtra("suitFlag", suitFlag);
                mContext.startActivity(intent);
                ZhuGeIOAdapterUtil.markEnterProductDetail("值得买");
            }

            @JavascriptInterface
            public void worthBuyDetails(String message){
                String goodId = "";
                String suitFlag = "";
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    if(jsonObject.has("data")){
                        JSONObject data = jsonObject.getJSONObject("data");
                        if(data.has("goodsId")){
                            goodId = data.getString("goodsId");
                        }
                        if(data.has("isSuit")){
                            suitFlag = data.getString("isSuit");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                intent.putExtra("goodId", goodId);
                intent.putExtra("suitFlag", suitFlag);
                mContext.startActivity(intent);
                ZhuGeIOAdapterUtil.markEnterProductDetail("值得买");
            }
        };
        return insertObj;
    }

    /**
     * On a success event, the store's bean is pulled into the list; on a failure event, the
     * store's reason is shown and the refresh spinner is stopped. All other events are ignored.
     */
    public void onEvent( HomePageStore.HomePageStoreChange event) {
        switch (event.getEvent()) {
            case HomePageStore.HomePageStoreChange.GET_WORTH_BUY_ACTIVITY_LIST_SUCCESS:
                upDateData();
                break;
            case HomePageStore.HomePageStoreChange.GET_WORTH_BUY_ACTIVITY_LIST_FAILED:
                showToast(HomePageStore.get().getWorthBuyActivityListFailedReason());
                xListView.stopRefresh();
                break;
            default:
                break;
        }
    }

    private void upDateData() {
        // Keeping the bean here is what lets onHiddenChanged tell that data has already arrived.
        bean = HomePageStore.get().getWorthBuyBean();
        adapter.setData(bean.getReturnData());
        // In collection mode, the host activity is cast to CollectionActivity to show the count,
        // so a fragment created with COLLECTION needs that host.
        if (GET_LIST_FROM == COLLECTION) {
            ((CollectionActivity) getActivity()).setArticleCount(bean.getReturnData().size());
        }
        // Ends the pull-to-refresh spinner once data has arrived; the failure event ends it too.
        xListView.stopRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView, so events stop reaching this fragment once it
        // is destroyed.
        Dispatcher.get().unregister(this);
    }
}
