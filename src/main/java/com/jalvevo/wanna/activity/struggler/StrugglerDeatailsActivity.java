/*
 * Shows the detail page for either a suit or a single product and lets the user collect it, buy it
 * or send it on to fabric customization. Which mode runs is fixed in initView: a serialized goods
 * bean in the extras starts the product path (getProducetDetail), and its absence starts the suit
 * path (getData), which uses the id, price and pictures passed as extras. Each path fills
 * goodsDetail or mStriverDetailsBean from the server, copies nested JSON into string fields of the
 * beans, then calls setData and initWebView. The buy and customize handlers later read those two
 * fields to decide what goes into the order bean and the intents they launch.
 */
package com.jalvevo.wanna.activity.struggler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.MeasureDataListActivity;
import com.jalvevo.wanna.activity.creationClothing.DepthCustomizationActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.beautyClothing.ProductDetailVpAdapter;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.GetProudctDetailBase;
import com.jalvevo.wanna.bean.beautyClothing.GoodsMaterial;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean.Customization;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean.GoodsInfo;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.bean.struggler.StriverDetailsBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.CirclePageIndicator;
import com.jalvevo.wanna.view.LetterSpacingTextView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.MyWebView.OnScrollListener;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is also the click handler for the buy, customize and back-to-top buttons; all of
 * its state is instance fields filled by the two load paths and read by the order builders.
 */
public class StrugglerDeatailsActivity extends BaseActivity implements
        OnClickListener {

    /**
     * Suit id from the extras; in product mode getProducetDetail overwrites it with the goods uid,
     * and it then feeds the request URL, web page URL, collect request and order beans.
     */
    private String mSuitId = "";
    /**
     * When extras exist but lack this key, getString replaces the empty default with null, which
     * then shows as "null" in the share text.
     */
    private String mSuitDescription = "";
    private String mSuitNameEn;
    /**
     * Starts as the extras price; getData replaces it with the server suit price unless that is
     * empty or the literal text "null", and product mode seeds it with the goods sell price.
     */
    private String mSuitPrice;
    private String mSuitName;
    /**
     * Collection state as text: isCollected treats only "1" as collected, while setMemberCollected
     * treats only "0" as not yet collected.
     */
    private String mMemberGoodsCollect = "0";
    /**
     * Set only by a successful getData; being non-null marks suit mode for the order type, the
     * sale check, the measure intent and the customization branch.
     */
    private StriverDetailsBean mStriverDetailsBean;
    /**
     * 当从外部启动此页面的时候,没有Bean对象,选择尺寸界面需要{@link GoodsInfo}对象
     */
    private BeautifyNormalBean goodsDetail;
    @ViewInject(R.id.img_temporary_details)
    private ImageView img_temporary_details;
    @ViewInject(R.id.product_detail_btn_made)
    private Button mBtnMade;
    @ViewInject(R.id.stuggler_detail_data_webview)
    private MyWebView webView;
    @ViewInject(R.id.product_detail_tv_detail)
    private TextView mTvDetail;
    @ViewInject(R.id.product_detail_tv_name)
    private LetterSpacingTextView mTvName;
    @ViewInject(R.id.product_detail_tv_description)
    private TextView mTvDescription;
    @ViewInject(R.id.product_detail_point_indicator)
    private CirclePageIndicator mIndicator;
    @ViewInject(R.id.product_detail_viewpagerpager)
    private ViewPager mViewPager;
    /**
     * Picture URLs from the extras, possibly null when the key is missing; the first entry is the
     * share image and the first four become suite pictures. Product mode resets it to an empty
     * list.
     */
    private ArrayList<String> mSuitScrollPictureUrl = new ArrayList<String>();
    /**
     * Adapter for the picture pager; no code in this class assigns it.
     */
    private ProductDetailVpAdapter mVpadapter;
    @ViewInject(R.id.product_detail_vp_layout)
    private RelativeLayout mRlVpLayout;
    @ViewInject(R.id.ll_product_detail_desc)
    private LinearLayout ll_product_detail_desc;
    @ViewInject(R.id.product_detail_btn_buy)
    private LinearLayout mBtnBuy;
    @ViewInject(R.id.pb_loading)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;
    /**
     * Collect icon created in initTitle; setMemberCollected disables it while a request is in
     * flight.
     */
    private ImageView mIvCollect;
    /**
     * Title-bar popup entry that shows the unread message count passed to onUnreadChanged.
     */
    private MySessionTextView mTextView;
    @ViewInject(R.id.product_detail_title_layout)
    private TitleBarWithAnim titleBarWithAnim;
    @ViewInject(R.id.img_brand_logo)
    private ImageView img_brand_logo;
    @ViewInject(R.id.tv_brand_name)
    private TextView tv_brand_name;
    @ViewInject(R.id.tv_buy_now)
    private TextView tv_buy_now;
    @ViewInject(R.id.icon_wash_logo)
    private ImageView icon_wash_logo;
    @ViewInject(R.id.scroll_product_detail)
    private ScrollView scroll_product_detail;
    @ViewInject(R.id.tv_brief_introduction)
    private TextView tv_brief_introduction;
    /**
     * Built by setOrderSuitInfo, which runs only in suit mode, so in product mode it stays null
     * and the intents carry a null suit_order_info.
     */
    public ProductOrderCommitBean.SuiteInfo suiteInfoBean;
    /**
     * Rebuilt by buildOrderBean right before each launch, so it always reflects the latest loaded
     * data.
     */
    private ProductOrderCommitBean mOrderBean;
    /**
     * Request code used when the measure data list is started for a result.
     */
    private static final int MEASURE_DATA_REQUEST = 1314;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_struggler_deatails);
        // initTitle must run before initView: it creates mIvCollect and mTextView, which setData,
        // isCollected and onUnreadChanged use once the responses arrive.
        initTitle();
        initView();
    }

    /**
     * Builds the title bar: back closes the page, and a popup menu holds home, chat, drawer and
     * share entries separated by addPopupWindowButtomView; the collect icon sits on the right.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("商品详情");
        titleBarWithAnim.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Home entry opens the home page and finishes this one so it is not left on the back
        // stack.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        // The chat entry opens the chat list only after the login check passes.
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same as the home entry, but with the boolean extra ShowDrawerLayout set
                        // to true.
                        startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_share, 20, "推 荐 分 享",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonMethodUtils.isLogined(mContext)) {
                            // The share text is a fixed phrase followed by name, a space and
                            // description; with name "A" and description "B" it ends in "A B", and
                            // a null field prints as "null".
                            String shareDescription = "看着很有来头的一款衣服，大爱，你说我买呢还是买呢还是买呢？" + mSuitName + " " + mSuitDescription;
                            SharePopupWindow sharePopupWindow = new SharePopupWindow(StrugglerDeatailsActivity.this, 0, shareDescription);
                            // The share image is set only when the picture list exists and is
                            // non-empty; in product mode the list is empty, so no image is set.
                            if (mSuitScrollPictureUrl != null && mSuitScrollPictureUrl.size() > 0) {
                                sharePopupWindow.setImgUrl(mSuitScrollPictureUrl.get(0));
                            }
                            LogUtil.d("奋斗者分享文案========" + shareDescription);
                            sharePopupWindow.showAtLocation(titleBarWithAnim, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });
        // The initial drawable is temporary; isCollected replaces it with the collected or
        // uncollected icon once setData runs.
        mIvCollect = new ImageView(mContext);
        mIvCollect.setImageResource(R.drawable.icon_share_selector);
        mIvCollect.setScaleType(ScaleType.CENTER_INSIDE);
        // Tapping the icon toggles the collection on the server, but only for a logged-in user.
        titleBarWithAnim.addRightDisplayView(mIvCollect, 50, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethodUtils.isLogined(mContext)) {
                    setMemberCollected();
                }
            }
        });
        // Adds the more-functions button that presumably opens the popup entries added above.
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    private void initView() {
        // Resets the outer scroll view to the top when the page is built.
        scroll_product_detail.scrollTo(0, 0);
        mBtnBuy.setOnClickListener(this);
        mBtnMade.setOnClickListener(this);
        btn_up_to_top.setOnClickListener(this);
        mTvName.setLetterSpacing(2);
        // Each getString returns null for a missing key, except memberGoodsCollect, which falls
        // back to "0".
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Replaces the default empty list, so a missing key leaves the field null; the later
            // users check for null.
            mSuitScrollPictureUrl = bundle.getStringArrayList("suitScrollPictureUrl");
            mSuitId = bundle.getString("suitId");
            mSuitDescription = bundle.getString("suitDescription");
            mSuitNameEn = bundle.getString("suitNameEn");
            mSuitPrice = bundle.getString("suitPrice");
            mSuitName = bundle.getString("suitName");
            mMemberGoodsCollect = bundle.getString("memberGoodsCollect", "0");
            goodsDetail = (BeautifyNormalBean) bundle.getSerializable("goods_info");
        }
        // In this branch setOrderSuitInfo is never called, so suiteInfoBean stays null for the
        // whole session.
        if (goodsDetail != null) { // 说明从外部来的,需要调用商品接口
            getProducetDetail();
        } else { // 显示"商品详情"
            getData();
            // Builds suite info from the extras right away; getData rebuilds it after the server
            // price arrives, so the order sees the updated price.
            setOrderSuitInfo();
        }
    }

    /**
     * Runs only from a successful load callback, because the page URL depends on
     * mStriverDetailsBean or goodsDetail.
     */
    private void initWebView() {
        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true); // 支持Javascript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// javasscript自动打开windows
        webView.requestFocus();
        // The id in the default URL is the suit id in suit mode and the goods uid in product mode.
        String id = "";
        if (goodsDetail == null) {
            id = mSuitId;
        } else {
            id = goodsDetail.getGoodsUid();
        }
        // This default URL is used only in suit mode when the server gave no intro URL; in product
        // mode goodsDetail is non-null, so the goods description field always replaces it.
        String url = "http://detail-cdn.example/image/suiteDetaiil/fighter-details/"
                + id + "/detail.html";
        if (mStriverDetailsBean != null && mStriverDetailsBean.getReturnData() != null
                && mStriverDetailsBean.getReturnData().getIntroUrl() != null) {
            url = mStriverDetailsBean.getReturnData().getIntroUrl();
        } else if (goodsDetail != null) {
            url = goodsDetail.getGoodsDescription();
        }
        // A null URL, for example a product whose description field is null, shows the error
        // dialog, which closes the page.
        if (url == null) {
            showErrorDialog();
        } else {
            webView.loadUrl(url);
            LogUtil.d("web-url = " + url);
            // Drives the top progress bar from the page load: visible while progress is below 100,
            // hidden at 100.
            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    mProgressBar.setProgress(progress);
                    if (progress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                // Returning true swallows every link the page tries to follow, so the WebView
                // stays on the first page and nothing else opens.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true;
                }

                // A load error shows the closing dialog and also swaps in the bundled network
                // error page behind it.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                                            String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    showErrorDialog();
                    webView.loadUrl("file:///android_asset/networkerror.htm");
                }
            });

            // Shows the back-to-top button once the page has scrolled at least one screen height;
            // with a 1920-pixel screen, offset 2000 shows it and 1500 hides it.
            webView.setOnScrollListener(new OnScrollListener() {
                @Override
                public void onScroll(int scroll) {
                    if (scroll >= WannaApp.getInstance().mScreenHeight) {
                        btn_up_to_top.setVisibility(View.VISIBLE);
                    } else {
                        btn_up_to_top.setVisibility(View.GONE);
                    }
                }
            });
            webView.requestFocus();
        }
    }

    /**
     * Suit path: GET the suit info for mSuitId, showing the shared loading dialog while the
     * request runs.
     */
    private void getData() {
        HttpUtil.sendJsonRequest(
                HttpMethod.GET,
                InterfaceConstants.GET_STRUGGLER_SUIT_INFO + mSuitId, "",
                new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();
                        // The Gson parse must come first; initWebView reads the intro URL from it,
                        // and the raw JSON pass below patches this same object.
                        mStriverDetailsBean = gson.fromJson(responseInfo.result.toString(), StriverDetailsBean.class);
                        initWebView();
                        try {
                            // Parses the raw text a second time to reach goodsCustomCode and
                            // stitchworkPositionMap, whose objects are written back into the Gson
                            // beans as JSON text. It pairs array index j with list index j, so it
                            // relies on both lists having the same order.
                            JSONObject json = NBSJSONObjectInstrumentation.init(responseInfo.result.toString());
                            if (json.has("returnData")) {
                                JSONObject returnData = json.getJSONObject("returnData");
                                if (returnData.has("appGoodsList")) {
                                    JSONArray appGoodsList = returnData.getJSONArray("appGoodsList");
                                    for (int j = 0; j < appGoodsList.length(); j++) {
                                        // Each item gets a non-null custom code string, empty when
                                        // the key is absent, which startDepthCustomization later
                                        // passes along.
                                        String goodsCustomCodes = "";
                                        if (appGoodsList.getJSONObject(j).has("goodsCustomCode")) {
                                            JSONObject goodsCustomCode = appGoodsList.getJSONObject(j).getJSONObject("goodsCustomCode");
                                            goodsCustomCodes = goodsCustomCode.toString();
                                        }
                                        if (appGoodsList.getJSONObject(j).has("stitchworkPositionMap")) {
                                            BeautifyNormalBean beautifyNormalBean = mStriverDetailsBean.getReturnData().getAppGoodsList().get(j);
                                            JSONObject stitchworkPositionMap = appGoodsList.getJSONObject(j).getJSONObject("stitchworkPositionMap");
                                            beautifyNormalBean.setStitchworkPositionMap(stitchworkPositionMap.toString());
                                        }

                                        mStriverDetailsBean.getReturnData().getAppGoodsList().get(j).setGoodsCustomCodes(goodsCustomCodes);
                                        // Checked once per item though the value is the same each
                                        // time; an empty price or the text "null" keeps the extras
                                        // price.
                                        if (!CommonMethodUtils.isEmpty(mStriverDetailsBean.getReturnData().getSuitPrice()) &&
                                                !"null".equals(mStriverDetailsBean.getReturnData().getSuitPrice())) {
                                            mSuitPrice = mStriverDetailsBean.getReturnData().getSuitPrice();
                                        }
                                        // Copies each material's processes ecode into its
                                        // interlining type; a missing list or processes type
                                        // throws, is caught, and skips the rest of that item's
                                        // materials, while the outer loop goes on to the next
                                        // item.
                                        try {
                                            int size = mStriverDetailsBean.getReturnData().getAppGoodsList().get(j).getFighterAppGoodsMaterial().size();
                                            for (int i = 0; i < size; i++) {
                                                String interliningType = mStriverDetailsBean.getReturnData().getAppGoodsList().get(j).getFighterAppGoodsMaterial().get(i).getProcessesType().getEcode();
                                                mStriverDetailsBean.getReturnData().getAppGoodsList().get(j).getFighterAppGoodsMaterial().get(i).setInterliningType(interliningType);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        LogUtil.d(responseInfo.result.toString());
                        // Rebuilds suite info with the possibly updated price before setData shows
                        // it.
                        setOrderSuitInfo();
                        setData();

                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        // Any request failure shows the dialog that finishes the activity.
                        showErrorDialog();
                        LogUtil.d(msg);
                    }
                }, 0);
    }

    private void getProducetDetail() {
        // Seeds the shared fields from the passed bean so they hold values before the response
        // arrives; from here on mSuitId holds the goods uid.
        this.mSuitId = goodsDetail.getGoodsUid();
        this.mSuitNameEn = goodsDetail.getGoodsNameEn();
        this.mSuitPrice = goodsDetail.getGoodsSellPric();
        this.mSuitName = goodsDetail.getGoodsName();
        // An empty list means product mode has no suite or share pictures.
        mSuitScrollPictureUrl = new ArrayList<String>();
        // Detail URL is the product base, the goods uid, a slash, then the logged-in member id.
        String getDetailUrl = InterfaceConstants.GET_PRODUCT_DETAIL + goodsDetail.getGoodsUid() + "/"
                + LoginInfo.getInstance(mContext).getMemberId();
        HttpUtil.sendJsonRequest(HttpMethod.GET, getDetailUrl, "",
                new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d("获取商品详情Success" + responseInfo.result);
                        Gson gson = new Gson();
                        GetProudctDetailBase mBase = gson.fromJson(
                                (String) responseInfo.result,
                                GetProudctDetailBase.class);
                        // A response without returnData counts as a failure and closes the page
                        // through the error dialog.
                        if (mBase.getReturnData() != null) {
                            // Replaces the passed bean with the server one, so the web URL, sale
                            // check and order all use server data.
                            goodsDetail = mBase.getReturnData();
                            try {
                                JSONObject json = NBSJSONObjectInstrumentation.init(responseInfo.result.toString());
                                JSONObject returnData = json.getJSONObject("returnData");
                                // Same stitchwork copy as in getData: the nested object is stored
                                // as JSON text on the bean.
                                if (returnData.has("stitchworkPositionMap")) {
                                    JSONObject stitchworkPositionMap = returnData.getJSONObject("stitchworkPositionMap");
                                    goodsDetail.setStitchworkPositionMap(stitchworkPositionMap.toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // setData fills the interlining types on goodsDetail before
                            // initWebView and the later order builders use it.
                            setData();
                            initWebView();
                        } else {
                            showErrorDialog();
                        }
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        // The dialog is shown only while a context is still set.
                        if (mContext != null) {
                            showErrorDialog();
                        }

                    }
                }, 0);
    }

    /**
     * Shows the description, English name and price, refreshes the collect icon, then copies
     * interlining types for the product's materials.
     */
    private void setData() {
        mTvDescription.setText(mSuitDescription);
        mTvName.setText(mSuitNameEn);
        // The price is shown after a yuan sign; a null price shows as "¥null".
        tv_buy_now.setText("¥" + mSuitPrice);
        isCollected();
        // In suit mode goodsDetail is null, so this block throws at once and the catch lets
        // setData finish; the copy only takes effect in product mode.
        try {
            int size = goodsDetail.getGoodsMaterial().size();
            for (int i = 0; i < size; i++) {
                String interliningType = goodsDetail.getGoodsMaterial().get(i).getProcessesType().getEcode();
                goodsDetail.getGoodsMaterial().get(i).setInterliningType(interliningType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable dialog whose only button dismisses it and finishes the activity, so every
     * load failure leaves the page.
     */
    private void showErrorDialog() {
        if (mContext != null) {
            Dialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("数据获取失败！")
                    .setNeutralButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
            dialog.show();
        }
    }

    private void setMemberCollected() {
        /**
         * memberId：会员id flag：操作标识，是否收藏 suitId：套装id
         */

        JSONObject mJsonObject = null;
        // Product mode sends goodsId and suit mode sends suitId. The flag is "true" to collect
        // when the state is "0", and "false" to uncollect otherwise.
        mJsonObject = new JSONObject();
        try {
            mJsonObject.put("memberId", LoginInfo.getInstance(mContext)
                    .getMemberId());
            if (goodsDetail != null) {
                mJsonObject.put("goodsId", goodsDetail.getGoodsUid());
            } else {
                mJsonObject.put("suitId", mSuitId);
            }
            mJsonObject.put("flag", mMemberGoodsCollect.equals("0") ? "true"
                    : "false");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The icon is disabled until the response comes back, which blocks repeated taps; both
        // callbacks enable it again.
        mIvCollect.setEnabled(false);
        HttpUtil.sendJsonRequest(HttpMethod.POST, InterfaceConstants.MEMBERS_GOODS_COLLECT,
                NBSJSONObjectInstrumentation.toString(mJsonObject), new HttpRequestCallBack<Object>(
                        mContext, mLoadingDialog) {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        mIvCollect.setEnabled(true);
                        Gson gson = new Gson();
                        RequestBaseBean mBean = gson.fromJson(
                                (String) responseInfo.result,
                                RequestBaseBean.class);
                        // Only return code "200" flips the local state and icon, "400" shows a
                        // retry toast, and any other code changes nothing.
                        if ("200".equals(mBean.getReturnCode())) {
                            if (mMemberGoodsCollect.equals("0")) {
                                showToast("商品收藏成功");
                                mMemberGoodsCollect = "1";
                                mIvCollect
                                        .setImageResource(R.drawable.icon_product_detail_collected);
                            } else {
                                showToast("商品取消收藏成功");
                                mMemberGoodsCollect = "0";
                                mIvCollect
                                        .setImageResource(R.drawable.icon_product_detail_uncollect);
                            }
                        } else if ("400".equals(mBean.getReturnCode())) {
                            showToast("操作失败，请重试！");
                        }

                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        showToast("操作失败，请重试！");
                        mIvCollect.setEnabled(true);
                    }
                }, 0);
    }

    private void isCollected() {
        // Only "1" shows the collected icon; "0", null-free defaults and any other value show the
        // uncollected one.
        if (mMemberGoodsCollect.equals("1")) {
            mIvCollect.setImageResource(R.drawable.icon_product_detail_collected);
        } else {
            mIvCollect.setImageResource(R.drawable.icon_product_detail_uncollect);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_up_to_top:
                // Hides the button and scrolls the web view back to the top; the scroll listener
                // shows it again once the user scrolls a screen down.
                btn_up_to_top.setVisibility(View.GONE);
                webView.scrollTo(0, 0);
                break;
            case R.id.product_detail_btn_buy:
                if (CommonMethodUtils.isLogined(mContext)) {
                    // Buying first fetches the user's measurement data, which decides between the
                    // measure dialog and size selection.
                    getMeasraData();
                }
                break;
            case R.id.product_detail_btn_made:
                if (CommonMethodUtils.isLogined(mContext)) {
                    // Customization needs a network connection; without one a toast is shown and
                    // nothing is launched.
                    if (!HttpUtil.isNetworkConnected(WannaApp.getInstance())) {
                        android.widget.Toast.makeText(WannaApp.getInstance(),
                                "网络未连接，请检查网络设置", android.widget.Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startDepthCustomization();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Suite info for the order: order type "1", count "1", and up to four pictures in list order;
     * with two URLs only pictures one and two are set.
     */
    private void setOrderSuitInfo() {
        suiteInfoBean = new ProductOrderCommitBean.SuiteInfo();
        suiteInfoBean.setSuiteId(mSuitId);
        suiteInfoBean.setSuiteName(mSuitName);
        suiteInfoBean.setSuitePrice(mSuitPrice);
        suiteInfoBean.setOrderType("1");
        suiteInfoBean.setSuiteCount("1");
        if (mSuitScrollPictureUrl != null && mSuitScrollPictureUrl.size() > 0) {
            suiteInfoBean.setPicUrl1(mSuitScrollPictureUrl.get(0));
        }
        if (mSuitScrollPictureUrl != null && mSuitScrollPictureUrl.size() > 1) {
            suiteInfoBean.setPicUrl2(mSuitScrollPictureUrl.get(1));
        }
        if (mSuitScrollPictureUrl != null && mSuitScrollPictureUrl.size() > 2) {
            suiteInfoBean.setPicUrl3(mSuitScrollPictureUrl.get(2));
        }
        if (mSuitScrollPictureUrl != null && mSuitScrollPictureUrl.size() > 3) {
            suiteInfoBean.setPicUrl4(mSuitScrollPictureUrl.get(3));
        }
    }

    /**
     * Turns one goods bean into an order GoodsInfo with its Customization, which is an inner class
     * instance created from a throwaway ProductOrderCommitBean.
     */
    private GoodsInfo setOrderGoodsInfo(BeautifyNormalBean beanGoodsInfo) {
        GoodsInfo goodsInfo = new GoodsInfo();
        ProductOrderCommitBean bean = new ProductOrderCommitBean();
        Customization customizationBean = bean.new Customization();
        goodsInfo.setSuiteId(mSuitId);
        // Order type "1" for suit mode and "2" for product mode, since mStriverDetailsBean is
        // non-null only after getData.
        if (mStriverDetailsBean != null) {
            goodsInfo.setOrderType("1");
        } else {
            goodsInfo.setOrderType("2");
        }
        goodsInfo.setGoodsCode(beanGoodsInfo.getGoodsUid());
        // An empty goods type id falls back to the category id.
        if (CommonMethodUtils.isEmpty(beanGoodsInfo.getGoodsTypeId())) {
            goodsInfo.setGoodsTypeId(beanGoodsInfo.getCategoryId());
        } else {
            goodsInfo.setGoodsTypeId(beanGoodsInfo.getGoodsTypeId());
        }
        goodsInfo.setGoodsName(beanGoodsInfo.getGoodsName());
        goodsInfo.setGoodsCount("1");
        String picUrl1 = "", picUrl2 = "", picUrl3 = "", picUrl4 = "";
        String materialId = "", materialName = "";
        // Material comes from the first goodsMaterial entry (product data) if any, otherwise from
        // the first fighter material (suit items). The interlining type is set only when processes
        // type and ecode both exist, and with neither list both strings stay empty.
        if (beanGoodsInfo.getGoodsMaterial() != null && beanGoodsInfo.getGoodsMaterial().size() > 0) {
            materialId = beanGoodsInfo.getGoodsMaterial().get(0).getMaterialCategoryId();
            materialName = beanGoodsInfo.getGoodsMaterial().get(0).getMaterialName();
            if (beanGoodsInfo.getGoodsMaterial() != null && beanGoodsInfo.getGoodsMaterial().size() > 0 && beanGoodsInfo.getGoodsMaterial().get(0).getProcessesType() != null && beanGoodsInfo.getGoodsMaterial().get(0).getProcessesType().getEcode() != null) {
                customizationBean.setInterliningType(beanGoodsInfo.getGoodsMaterial().get(0).getProcessesType().getEcode());
            }
        } else if (beanGoodsInfo.getFighterAppGoodsMaterial() != null && beanGoodsInfo.getFighterAppGoodsMaterial().size() != 0) {
            materialId = beanGoodsInfo.getFighterAppGoodsMaterial().get(0).getMaterialCategoryId();
            materialName = beanGoodsInfo.getFighterAppGoodsMaterial().get(0).getMaterialName();
            if (beanGoodsInfo.getFighterAppGoodsMaterial() != null && beanGoodsInfo.getFighterAppGoodsMaterial().size() > 0 && beanGoodsInfo.getFighterAppGoodsMaterial().get(0).getProcessesType() != null && beanGoodsInfo.getFighterAppGoodsMaterial().get(0).getProcessesType().getEcode() != null) {
                customizationBean.setInterliningType(beanGoodsInfo.getFighterAppGoodsMaterial().get(0).getProcessesType().getEcode());
            }
        }
        customizationBean.setCategories(beanGoodsInfo.getCategories());
        goodsInfo.setMaterialCategoryId(materialId);
        goodsInfo.setMaterialCategoryName(materialName);
        goodsInfo.setGoodsDescription(beanGoodsInfo.getGoodsDescription());
        goodsInfo.setStitchworkPositionMap(beanGoodsInfo.getStitchworkPositionMap());
        // Images come from the bean's list, at most four, and missing slots stay empty. With no
        // list at all, four thumbnail URLs are built from the uid, the material id and the file
        // names B, C1, C2 and D.
        if (beanGoodsInfo.getGoodsImages() != null) {
            if (beanGoodsInfo.getGoodsImages().size() > 0) {
                picUrl1 = beanGoodsInfo.getGoodsImages().get(0);
            }
            if (beanGoodsInfo.getGoodsImages().size() > 1) {
                picUrl2 = beanGoodsInfo.getGoodsImages().get(1);
            }
            if (beanGoodsInfo.getGoodsImages().size() > 2) {
                picUrl3 = beanGoodsInfo.getGoodsImages().get(2);
            }
            if (beanGoodsInfo.getGoodsImages().size() > 3) {
                picUrl4 = beanGoodsInfo.getGoodsImages().get(3);
            }
        } else {
            picUrl1 = "http://goods-cdn.example/image/goodsFile/" + beanGoodsInfo.getGoodsUid() + "/" + materialId + "/B.jpg" + InterfaceConstants.IMAGE_THUMBNAILS_URL;
            picUrl2 = "http://goods-cdn.example/image/goodsFile/" + beanGoodsInfo.getGoodsUid() + "/" + materialId + "/C1.jpg" + InterfaceConstants.IMAGE_THUMBNAILS_URL;
            picUrl3 = "http://goods-cdn.example/image/goodsFile/" + beanGoodsInfo.getGoodsUid() + "/" + materialId + "/C2.jpg" + InterfaceConstants.IMAGE_THUMBNAILS_URL;
            picUrl4 = "http://goods-cdn.example/image/goodsFile/" + beanGoodsInfo.getGoodsUid() + "/" + materialId + "/D.jpg" + InterfaceConstants.IMAGE_THUMBNAILS_URL;
        }

        goodsInfo.setPicUrl1(picUrl1);
        goodsInfo.setPicUrl2(picUrl2);
        goodsInfo.setPicUrl3(picUrl3);
        goodsInfo.setPicUrl4(picUrl4);
        if (!CommonMethodUtils.isEmpty(beanGoodsInfo.getStitchworkPositionMap())) {
            goodsInfo.setStitchworkPositionMap(beanGoodsInfo.getStitchworkPositionMap());
        }
        // Body shape is always sent as "A".
        goodsInfo.setBodyShapeID("A");
        // The customization price is the suit price when set, else the goods sell price; product
        // mode seeds mSuitPrice from the sell price, so both usually match there.
        if (CommonMethodUtils.isEmpty(mSuitPrice)) {
            customizationBean.setPrice(beanGoodsInfo.getGoodsSellPric());
        } else {
            customizationBean.setPrice(mSuitPrice);
        }
        customizationBean.setCategories(beanGoodsInfo.getCategories());
        // Order process and process code are copied only when non-empty, leaving the target's own
        // values otherwise.
        if (!TextUtils.isEmpty(beanGoodsInfo.getOrderProcess())) {
            customizationBean.setOrderProcess(beanGoodsInfo.getOrderProcess());
        }
        if (!TextUtils.isEmpty(beanGoodsInfo.getProcessCode())) {
            goodsInfo.setProcessCode(beanGoodsInfo.getProcessCode());
        }
        customizationBean.setKind(beanGoodsInfo.getKind());
        goodsInfo.setCustomization(customizationBean);
        return goodsInfo;
    }

    /**
     * Pushes the unread count into the title-bar entry before the base class handles the change.
     */
    @Override
    protected boolean onUnreadChanged(int unreadCount, int totalLetter) {

        mTextView.setSessionText(unreadCount);

        return super.onUnreadChanged(unreadCount, totalLetter);
    }

    /**
     * Product mode: total is the sell price, one goods entry, empty suite list. Suit mode: total
     * is mSuitPrice, the suite list holds suiteInfoBean, and goods come from the first two app
     * goods only, so a suit with three items orders two.
     */
    private void buildOrderBean() {
        mOrderBean = new ProductOrderCommitBean();
        List<ProductOrderCommitBean.SuiteInfo> mSuitsList = new ArrayList<ProductOrderCommitBean.SuiteInfo>();
        List<ProductOrderCommitBean.GoodsInfo> mGoodList = new ArrayList<ProductOrderCommitBean.GoodsInfo>();
        if (goodsDetail != null) { // 设置商品参数
            mOrderBean.setTotalPrice(goodsDetail.getGoodsSellPric());
            mGoodList.add(setOrderGoodsInfo(goodsDetail));
        } else { // 设置套装参数
            mOrderBean.setTotalPrice(mSuitPrice);
            mSuitsList.add(suiteInfoBean);
            if (mStriverDetailsBean != null && mStriverDetailsBean.getReturnData() != null
                    && mStriverDetailsBean.getReturnData().getAppGoodsList() != null) {
                if (mStriverDetailsBean.getReturnData().getAppGoodsList().size() > 0) {
                    mGoodList.add(setOrderGoodsInfo(mStriverDetailsBean.getReturnData().getAppGoodsList().get(0)));
                }
                if (mStriverDetailsBean.getReturnData().getAppGoodsList().size() > 1) {
                    mGoodList.add(setOrderGoodsInfo(mStriverDetailsBean.getReturnData().getAppGoodsList().get(1)));
                }
            }
        }
        mOrderBean.setSuiteInfo(mSuitsList);
        mOrderBean.setGoodsInfo(mGoodList);
    }

    /**
     * Plain purchase path: it checks availability, rebuilds the order bean and opens size
     * selection with it.
     */
    private void intentToBuy() {
        if (!isCanBuy()) {
            showEmptyDialog();
            return;
        }
        buildOrderBean();
        Intent mIntent = new Intent(mContext, StrugglerCreateSelectSizeActivity.class);
        mIntent.putExtra("order_bean", mOrderBean);
        mIntent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
        startActivity(mIntent);
    }

    /**
     * Suit mode blocks buying only when upOffShielf is "1". Product mode blocks only when
     * upOffShielf and deleteFlag are both "1", so off-shelf but undeleted still passes. With
     * neither bean loaded the result is true.
     */
    private boolean isCanBuy() {
        // 为0是上架,1是下架
        if (mStriverDetailsBean != null && mStriverDetailsBean.getReturnData() != null
                && mStriverDetailsBean.getReturnData().getAppGoodsList() != null) {
            return !mStriverDetailsBean.getReturnData().getUpOffShielf().equals("1");
        } else {
            if (goodsDetail != null && goodsDetail.getUpOffShielf().equals("1") && goodsDetail.getDeleteFlag().equals("1")) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Unlike the load error dialog, this one only dismisses, and the user stays on the page.
     */
    private void showEmptyDialog() {
        Dialog dialog = new AlertDialog.Builder(mContext).setTitle("提示")
                .setCancelable(false)
                .setMessage("商品已下架，暂不支持购买！")
                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Shown only when the user has measurement data: "yes" opens the measure list for a result,
     * and "no" goes to the size selection path.
     */
    private void showSelectMeasureDataDialog() {

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否选用您的量体数据？\r\n")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // 判断此套装是否为空，是否下架
                        if (!isCanBuy()) {
                            showEmptyDialog();
                            return;
                        }
                        buildOrderBean();
                        Intent mIntent = new Intent();
                        mIntent.setClass(mContext, MeasureDataListActivity.class);
                        // Suit mode passes the goods list and suit price; product mode passes the
                        // goods bean and its sell price under the same price key.
                        if (mStriverDetailsBean != null
                                && mStriverDetailsBean.getReturnData() != null
                                && mStriverDetailsBean.getReturnData().getAppGoodsList() != null) {
                            mIntent.putExtra("suit_detail", mStriverDetailsBean.getReturnData().getAppGoodsList());
                            mIntent.putExtra("price", mSuitPrice);
                        }
                        // Always put, which means a null value in product mode.
                        mIntent.putExtra("suit_order_info", suiteInfoBean);
                        if (goodsDetail != null) {
                            mIntent.putExtra("goods_detail", goodsDetail);
                            mIntent.putExtra("price", goodsDetail.getGoodsSellPric());
                        }
                        mIntent.putExtra("order_bean", mOrderBean);
                        mIntent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
                        startActivityForResult(mIntent, MEASURE_DATA_REQUEST);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        intentToBuy();
                    }
                })
                .show();
    }

    /**
     * 去定制面料续走吧
     */
    private void startDepthCustomization() {
        // Checks availability and builds the order before launching the customization screen;
        // modeTypeId is always "1".
        if (!isCanBuy()) {
            showEmptyDialog();
            return;
        }
        SurfaceMaterialBean fightMaterialBean = new SurfaceMaterialBean();
        buildOrderBean();
        Intent mIntent = new Intent(mContext, DepthCustomizationActivity.class);
        mIntent.putExtra("modeTypeId", "1");
        // Suit branch: it needs at least one app goods entry and reads the style, custom codes,
        // category, design and first fighter material from the first goods only.
        if (mStriverDetailsBean != null) {
            if (mStriverDetailsBean.getReturnData() == null
                    || mStriverDetailsBean.getReturnData().getAppGoodsList() == null
                    || mStriverDetailsBean.getReturnData().getAppGoodsList().isEmpty()) {
                showToast("该商品暂不支持定制");
                return;
            }
            // The style id is parsed from text to an int for the target screen.
            int styleId = Integer.parseInt(mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getGoodsStyle().getGoodsStyleId());
            mIntent.putExtra("surface_styleIdx", styleId);
            mIntent.putExtra("surface_styleName", mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getGoodsStyle().getStyleName());
            mIntent.putExtra("customization_list_str", mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getGoodsCustomCodes());
            mIntent.putExtra("categoryId", mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getCategoryId());
            mIntent.putExtra("shirtkind", "short");
            mIntent.putExtra("price", mSuitPrice);
            mIntent.putExtra("designId", mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getDesign());
            mIntent.putExtra("striverDetailsBean", mStriverDetailsBean);
            mIntent.putExtra("suitId", mSuitId);
            fightMaterialBean.setBriefIntroduction(mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getFighterAppGoodsMaterial().get(0).getBriefIntroduction());
            fightMaterialBean.setManufactoryCode(mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getFighterAppGoodsMaterial().get(0).getManufactoryCode());
            fightMaterialBean.setMaterialName(mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getFighterAppGoodsMaterial().get(0).getMaterialName());
            fightMaterialBean.setUid(mStriverDetailsBean.getReturnData().getAppGoodsList().get(0).getFighterAppGoodsMaterial().get(0).getMaterialCategoryId());
        }
        // Product branch: it needs a category id, yet the categoryId extra it sends holds the
        // goods type id.
        if (goodsDetail != null) {
            if (CommonMethodUtils.isEmpty(goodsDetail.getCategoryId())) {
                showToast("该商品暂不支持定制");
                return;
            }
            int styleId = Integer.parseInt(goodsDetail.getGoodsStyle().getGoodsStyleId());
            mIntent.putExtra("surface_styleIdx", styleId);
            mIntent.putExtra("surface_styleName", goodsDetail.getGoodsStyle().getStyleName());
            mIntent.putExtra("customization_list_str", goodsDetail.getGoodsCustomCodes());
            mIntent.putExtra("categoryId", goodsDetail.getGoodsTypeId());
            mIntent.putExtra("shirtkind", "short");
            mIntent.putExtra("price", goodsDetail.getGoodsSellPric());
            mIntent.putExtra("designId", goodsDetail.getDesign());
            mIntent.putExtra("goodsDetail", goodsDetail);

            // Checked after the extras are filled, but returning here still means nothing is
            // launched.
            if (goodsDetail.getGoodsMaterial() == null || goodsDetail.getGoodsMaterial().isEmpty()) {
                showToast("该商品暂不支持定制");
                return;
            }
            fightMaterialBean.setBriefIntroduction(goodsDetail.getGoodsMaterial().get(0).getBriefIntroduction());
            fightMaterialBean.setManufactoryCode(goodsDetail.getGoodsMaterial().get(0).getManufactoryCode());
            fightMaterialBean.setMaterialName(goodsDetail.getGoodsMaterial().get(0).getMaterialName());
            fightMaterialBean.setUid(goodsDetail.getGoodsMaterial().get(0).getMaterialCategoryId());
        }
        // The order bean, suite info (null in product mode) and the chosen material go to both
        // branches.
        mIntent.putExtra("order_bean", mOrderBean);
        mIntent.putExtra("suit_order_info", suiteInfoBean);
        mIntent.putExtra("material", fightMaterialBean);
        startActivity(mIntent);
    }


    /**
     * 获取用户的量体数据，有数据则询问是否选用，否则直接去购买
     */
    private void getMeasraData() {
        // The member's measurement data URL is the base URL, then members/, the member id and
        // /exclusiveInfo.
        String url = InterfaceConstants.BASE_URL + "members/" + LoginInfo.getInstance(mContext).getMemberId() + "/exclusiveInfo";
        HttpUtil.sendJsonRequest(HttpMethod.GET, url, "",
                new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        // 存储量体数据
                        SharedPreferenceUtil.setSharedStringData(mContext, "figure_measure_data", responseInfo.result.toString());
                        Gson gson = new Gson();

                        NewMeasureListBean mMeasureListBean = gson.fromJson(responseInfo.result.toString(),
                                NewMeasureListBean.class);
                        // A non-empty list asks whether to use it; a null or empty list, like a
                        // failed request, goes straight to intentToBuy.
                        if (mMeasureListBean.getReturnData() != null) {
                            if (mMeasureListBean.getReturnData().size() > 0) {
                                showSelectMeasureDataDialog();
                                return;
                            }
                        }
                        intentToBuy();
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        intentToBuy();
                    }
                }, 0);
    }
}
