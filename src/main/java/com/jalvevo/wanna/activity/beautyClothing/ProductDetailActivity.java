/*
 * Shows one product's detail screen and lets the user buy or collect it. The goods arrive from the
 * intent either as a full serialized bean or as a bare id. initContent fires a detail request
 * whose result comes back as a ProductStore change event to onEvent, and updateData then feeds
 * setDetailData (title, collect state, buy price) and initWebView (the intro page with a
 * JavaScript bridge). mGoodsDetail is the shared state every step reads and replaces, and
 * memberDiscount sets the price shown on the buy button and the price in the order. The purchase
 * path builds mOrderBean and orderInfoBean from that state before starting IndividualActivity.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.ProductActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.individualization.IndividualActivity;
import com.jalvevo.wanna.adapter.beautyClothing.ProductDetailVpAdapter;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.GetProudctDetailBase;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean.Customization;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean.GoodsInfo;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean.SuiteInfo;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.bean.struggler.StrugglerProductBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ProductStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.CirclePageIndicator;
import com.jalvevo.wanna.view.LetterSpacingTextView;
import com.jalvevo.wanna.view.MyScrollView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情activity  具体内容用webview展示
 */
public class ProductDetailActivity extends BaseActivity implements
        OnClickListener {

    /**
     * Request code passed to startActivityForResult when the measure-data list is opened from
     * showSelectMeasureDataDialog.
     */
    private static final int MEASURE_DATA_REQUEST = 1314;
    @ViewInject(R.id.product_detail_title_layout)
    private TitleBarWithAnim titleBarWithAnim;

    @ViewInject(R.id.product_detail_tv_name)
    private LetterSpacingTextView mTvName;

    @ViewInject(R.id.product_detail_tv_description)
    private TextView mTvDescription;

    @ViewInject(R.id.product_detail_tv_detail)
    private TextView mTvDetail;

    @ViewInject(R.id.product_detail_point_indicator)
    private CirclePageIndicator mIndicator;

    @ViewInject(R.id.product_detail_vp_layout)
    private RelativeLayout mRlVpLayout;


    private ProductDetailVpAdapter mVpadapter;

    @ViewInject(R.id.product_detail_btn_buy)
    private Button mBtnBuy;

    @ViewInject(R.id.product_detail_btn_made)
    private Button mBtnMade;

    @ViewInject(R.id.product_detail_collect_layout)
    private LinearLayout mLayoutCollect;

    @ViewInject(R.id.product_detail_collect_iv)
    private ImageView mIvIconCollect;

    private ImageView mIvCollect;

    @ViewInject(R.id.product_detail_collect_tv)
    private TextView mTvCollect;

    @ViewInject(R.id.product_detail_viewpagerpager)
    private ViewPager mViewPager;

    /**
     * Index of the image page currently shown. It is set by onPageSelected and incremented by the
     * timer task. setCurrentItem resets it to 0 once it equals mListImage.size().
     */
    private int currentPosition;

    /**
     * 商品详情数据
     */
    private BeautifyNormalBean mGoodsDetail;

    /**
     * Stops startTask from scheduling a second timer. The page listener also reads it to choose
     * between re-applying the position when scrolling settles and stopping the timer when the user
     * drags.
     */
    private boolean isTaskRun = false;

    /**
     * Both are recreated on every startTask. stopTask cancels the timer, which also drops its
     * scheduled task.
     */
    private Timer mTimer;
    private TimerTask mTask;

    @ViewInject(R.id.ll_product_detail_desc)
    private LinearLayout ll_product_detail_desc;
    @ViewInject(R.id.btn_up_to_top)
    private Button btn_up_to_top;
    @ViewInject(R.id.stuggler_detail_data_webview)
    private MyWebView webView;

    /**
     * Filled only by getDataFromAssets; each call appends the asset's entries again.
     */
    private ArrayList<BeautifyNormalBean> textBeans = new ArrayList<>();

    /**
     * Image URLs appended by setImageList. Its size is the point where setCurrentItem wraps back
     * to the first page.
     */
    private ArrayList<String> mListImage = new ArrayList<String>();

    /**
     * File-name stems that setImageList picks by loop index. It reads mImages[0] up to
     * mImages[getImageCount() - 2], so it stays in bounds only while getImageCount() is at most
     * 10.
     */
    private String[] mImages = {"B", "C1", "C2", "D", "X1", "X2", "X3", "X4", "X5"};
    // 对话聊天
    private MySessionTextView mTextView;
    private String shareContentString = "";
    @ViewInject(R.id.pb_loading)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.scroll_product_detail)
    private MyScrollView scroll_product_detail;

    /**
     * Rebuilt by buildOrderBean before every hand-off to the order screens. setOrderGoodsInfo
     * creates its inner Customization from this instance, so it must already be assigned.
     */
    private ProductOrderCommitBean mOrderBean;

    private String priceStr;

    // 人民币转用户等级折扣符号
    private BigDecimal memberDiscount = BigDecimal.ONE;

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Listeners and the title bar are set up before the request goes out. Both this activity and
     * ProductStore are registered with the Dispatcher before initContent fires the request, so the
     * store's change event can reach onEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

        initListener();
        initTitle();
        Dispatcher.get().register(this);
        Dispatcher.get().register(ProductStore.get());
        initContent();
    }

    /**
     * Built by buildOrderInfoBean on each purchase and passed to IndividualActivity together with
     * mOrderBean.
     */
    private OrderInfoBean orderInfoBean;

    @ViewInject(R.id.tv_brief_introduction)
    private TextView tv_brief_introduction;
    @ViewInject(R.id.icon_wash_logo)
    private ImageView icon_wash_logo;
    @ViewInject(R.id.tv_brand_name)
    private TextView tv_brand_name;
    @ViewInject(R.id.img_brand_logo)
    private ImageView img_brand_logo;

    /**
     * Fills the title bar's popup menu with four entries, separated by bottom views. The share
     * entry reads mGoodsDetail directly, so it relies on the detail having been set.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("商品详情");

        titleBarWithAnim.setOnLeftClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                finish();
            }
        });

        // Opens the home screen and finishes this one, so Back does not return here.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20,
                "返 回 首 页", new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });

        titleBarWithAnim.addPopupWindowButtomView();

        // Kept in a field so that onUnreadChanged can write the unread count into this menu entry
        // later.
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }

            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20,
                "抽 屉 导 航", new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        // Sends ShowDrawerLayout=true to the home screen, then finishes this one.
                        startActivity(new Intent(mContext, NewHomePageActivity.class)
                                .putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });

        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_share, 20, "推 荐 分 享",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        if (CommonMethodUtils.isLogined(mContext)) {

                            // The share text is a fixed prompt followed by the goods name and
                            // description. The image URL and HTML link are set only when the
                            // material list is non-empty. The image path is built from goodsUid
                            // and the first material's category id and ends in
                            // /<goodsUid>/<categoryId>/F.jpg.
                            SharePopupWindow sharePopupWindow = new SharePopupWindow(ProductDetailActivity.this, 0, "发现一款感觉来头很大的好衣服，帮我看看？"
                                    + mGoodsDetail.getGoodsName() + mGoodsDetail.getGoodsDescription());
                            if (mGoodsDetail.getGoodsMaterial() != null
                                    && mGoodsDetail.getGoodsMaterial().size() > 0) {
                                String id = mGoodsDetail.getGoodsMaterial().get(0).getMaterialCategoryId();
                                sharePopupWindow.setImgUrl("http://images.shop.example/image/goodsFile/" + "/"
                                        + mGoodsDetail.getGoodsUid() + "/" + id + "/" + "F.jpg");
                                sharePopupWindow.setHtml(mGoodsDetail.getIntroUrl());

                            }

                            sharePopupWindow
                                    .showAtLocation(titleBarWithAnim, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);

    }

    /**
     * Routes the buy, custom-made and collect views to onClick. The indicator's page listener
     * steers the automatic image carousel.
     */
    private void initListener() {

        mBtnBuy.setOnClickListener(this);
        mBtnMade.setOnClickListener(this);
        mLayoutCollect.setOnClickListener(this);

        mIndicator.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // When a scroll settles and no timer is running, the stored position is
                // re-applied, wrapping at the end. A drag while the timer runs cancels it. Nothing
                // in this listener starts the timer again.
                if (state == ViewPager.SCROLL_STATE_IDLE && !isTaskRun) {
                    setCurrentItem();
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING && isTaskRun) {
                    stopTask();
                }

            }
        });

    }


    /**
     * Clears the visible texts and scrolls to the top, so stale content is not shown while the new
     * detail loads. It then sets the discount and picks the goods source before requesting the
     * detail.
     */
    private void initContent() {
        titleBarWithAnim.setTitle("");
        mTvName.setText("");
        mTvDescription.setText("");
        mTvDetail.setText("");
        scroll_product_detail.scrollTo(0, 0);
        try {
            // For VIP members the discount string from the login info becomes memberDiscount. If
            // it fails to parse, the exception is printed and the default of one stays, so prices
            // remain undiscounted.
            if (CommonMethodUtils.isVip()) {
                memberDiscount = new BigDecimal(LoginInfo.getInstance(mContext)
                        .getMemberDiscount());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The "goods" extra carries a full serialized bean. The "product_id" extra carries only
        // the uid, for example when the JavaScript bridge opens another goods item. One of the two
        // must be present, because the request below reads mGoodsDetail.
        if (getIntent().hasExtra("goods")) {
            mGoodsDetail = (BeautifyNormalBean) getIntent().getSerializableExtra("goods");
            LogUtil.d("美物价格===============" + mGoodsDetail.getGoodsSellPric());
        } else if (getIntent().hasExtra("product_id")) {
            mGoodsDetail = new BeautifyNormalBean();
            LogUtil.d("+++++product_id:++++++" + getIntent().getStringExtra("product_id"));
            mGoodsDetail.setGoodsUid(getIntent().getStringExtra("product_id"));
        }

        // The result does not come back here. It arrives asynchronously as a ProductStore change
        // event handled by onEvent.
        ProductActionsCreator.get().getProductDetail(mGoodsDetail.getGoodsUid());
        // 产品audoid 友盟统计
        MobclickAgent.onEvent(mContext, "LookProduct");


    }

    /**
     * 商品具体详情用webivew展示加载
     */
    private void initWebView() {
        // Hides the native scroll view, so the WebView becomes the visible detail content once the
        // page loads.
        scroll_product_detail.setVisibility(View.GONE);
        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        /**
         * 在webivew的+ setUserAgentString 设置userAgent 这样可以判断该webview 是否具备js交互
         * */
        String argent = settings.getUserAgentString();
        settings.setUserAgentString(argent + "wanna");
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);//设置支持js脚本语言
        settings.setJavaScriptCanOpenWindowsAutomatically(true);/////js弹窗支持
        //添加js 交互
        webView.addJavascriptInterface(getHtmlObject(), "jsObj");
        // The URL starts empty and is replaced only when mGoodsDetail exists. A null intro URL
        // shows the error dialog, whose button finishes the screen.
        String detailurl = "";
        if (mGoodsDetail != null) {

            detailurl = mGoodsDetail.getIntroUrl();
        }
        if (detailurl == null) {
            showErrorDialog();
        } else {
            LogUtil.d("detailurl = " + detailurl);
            webView.loadUrl(detailurl);//加载页面
            // Shows the progress bar while the page loads and hides it once the reported progress
            // reaches 100.
            webView.setWebChromeClient(new WebChromeClient() {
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

            webView.setWebViewClient(new WebViewClient() {

                // 加载资源时
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);

                }

                /*
                 * 拦截页面内的链接跳转
                 */
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true consumes every link navigation, so the WebView stays on the
                    // loaded intro page. Moving to other goods goes through jsObj.sendMessage
                    // instead.
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Shows the error dialog and loads the bundled error page into the WebView.
                    // Confirming the dialog still finishes the activity.
                    showErrorDialog();
                    webView.loadUrl("file:///android_asset/networkerror.htm");
                }
            });

            // Hides itself and scrolls the WebView back to the top.
            btn_up_to_top.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    btn_up_to_top.setVisibility(View.GONE);
                    webView.scrollTo(0, 0);

                }
            });

            webView.setOnScrollListener(new MyWebView.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {
                    // The button shows once the page has scrolled at least one screen height. For
                    // example, with mScreenHeight at 1920 it shows at scrollY 1920 and is hidden
                    // at 1919.
                    if (scrollY >= mScreenHeight) {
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
     * 获取js返回执行命令实现类
     *
     * @return
     */
    private Object getHtmlObject() {
        // sendMessage expects JSON such as {"action":"showAnotherGoods","data":{"goodsid":"…"}}.
        // Missing keys are skipped silently, and malformed JSON is caught and printed. Methods
        // called from JavaScript run on the WebView's bridge thread, not the main thread.
        Object insertObj = new Object() {
            @JavascriptInterface //仍然必不可少
            public void sendMessage(String json) {
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("action")) {

                        // Opens a new detail screen on top of this one instead of reloading it.
                        // The uid check in updateData keeps each open screen from taking the
                        // other's result.
                        if ("showAnotherGoods".equals(jsonObject.getString("action"))) {
                            if (jsonObject.has("data")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                if (data.has("goodsid")) {
                                    String goodsid = data.getString("goodsid");
                                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                                    intent.putExtra("product_id", goodsid);
                                    startActivity(intent);
                                }
                            }
                        } else if ("".equals(jsonObject.getString("action"))) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.d("json = " + json);
            }

            @JavascriptInterface
            public void onBack(String json) {
                // Ignores its JSON argument and closes the screen.
                finish();
            }
        };


        return insertObj;
    }

    /**
     * A null category list is treated as bad data and ends in the error dialog. A collect flag of
     * "1" means the goods are already collected.
     */
    private void setDetailData() {
        // 详情数据有误
        if (mGoodsDetail.getCategories() == null) {
            showErrorDialog();
        } else {


            titleBarWithAnim.setTitle(mGoodsDetail.getGoodsName());

            if ("1".equals(mGoodsDetail.getMemberGoodsCollect())) {
                mTvCollect.setText("取消收藏");
                mIvIconCollect.setImageResource(R.drawable.icon_product_detail_collected);
            } else {
                mTvCollect.setText("收    藏");
                mIvIconCollect
                        .setImageResource(R.drawable.icon_product_detail_uncollect);
            }

            // Built from the price string; BigDecimal throws NumberFormatException if that string
            // is null or not numeric.
            BigDecimal goodsPrice = new BigDecimal(mGoodsDetail.getGoodsSellPric());

            // Without a promotion, the shown price is the sell price times memberDiscount, rounded
            // to two places with HALF_DOWN. For example, 123.45 × 0.9 = 111.105 is shown as
            // 111.10. A promoted item shows its plain price and hides the collect control.
            if (CommonMethodUtils.isEmpty(mGoodsDetail.getSalesPromotionId())) {
                mBtnBuy.setText("直接购买  ¥" + goodsPrice.multiply(memberDiscount).setScale(2, BigDecimal
                        .ROUND_HALF_DOWN));
            } else {
                mBtnBuy.setText("直接购买  ¥" + goodsPrice.setScale(2, BigDecimal
                        .ROUND_HALF_DOWN));
                mLayoutCollect.setVisibility(View.GONE);
            }

            Gson gson = new Gson();
            LogUtil.d("mGoodsDetail=======JSON=========" + gson.toJson(mGoodsDetail));
        }
    }

    /**
     * Adds a layout listener that removes itself on its first call, so it runs only once. It then
     * gives the pager full width and a fixed height of 922 pixels.
     */
    private void pullPagerHeight() {
        // 布局完成后设置viewpager高度
        ViewTreeObserver vto = mViewPager.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                mViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewPager.LayoutParams.MATCH_PARENT,
                        922);

                mViewPager.setLayoutParams(params);

            }
        });
    }

    /**
     * Collecting and buying both require a logged-in user. Clicks on the custom-made button reach
     * this method too but fall through to default.
     */
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.product_detail_collect_layout:
                if (CommonMethodUtils.isLogined(mContext)) {
                    setMemberCollected();
                }
                break;
            case R.id.product_detail_btn_buy:
                if (CommonMethodUtils.isLogined(mContext)) {
                    intentToBuy();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Parses a bundled JSON asset with Gson and appends its returnData list to textBeans.
     */
    private void getDataFromAssets() {

        String jsonStr = CommonMethodUtils.getAssetsData(this,
                "strugglersuitInfo.json");

        Gson gson = new Gson();
        StrugglerProductBean textProductBean = gson.fromJson(jsonStr,
                StrugglerProductBean.class);
        textBeans.addAll(textProductBean.getReturnData());

    }

    /**
     * Fetches the detail directly over HTTP instead of through the store. The URL is
     * GET_PRODUCT_DETAIL followed by the goods uid, a slash and the member id. On success it
     * replaces mGoodsDetail and runs the same display steps as updateData.
     */
    private void getProductDetail() {
        String url = InterfaceConstants.GET_PRODUCT_DETAIL + mGoodsDetail.getGoodsUid() + "/" + LoginInfo.getInstance
                (mContext).getMemberId();
        HttpUtil.sendJsonRequest(HttpMethod.GET, url, "",
                new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d("获取商品详情Success" + responseInfo.result);
                        Gson gson = new Gson();
                        GetProudctDetailBase getProudctDetailBase = gson.fromJson(
                                (String) responseInfo.result, GetProudctDetailBase.class);


                        if (getProudctDetailBase.getReturnData() != null) {
                            mGoodsDetail = getProudctDetailBase.getReturnData();
                            LogUtil.d("mGoodsDetail.getMemberGoodsCollect()===========" + mGoodsDetail.getMemberGoodsCollect());
                            try {
                                // Re-parses the raw response and stores stitchworkPositionMap on
                                // the bean as JSON text. setOrderGoodsInfo later copies that text
                                // into the order. A parse failure only prints and keeps the Gson
                                // result.
                                JSONObject results = new JSONObject(responseInfo.result.toString());
                                if (results.has("returnData")) {
                                    JSONObject returndata = results.getJSONObject("returnData");
                                    if (returndata.has("stitchworkPositionMap")) {

                                        mGoodsDetail.setStitchworkPositionMap(returndata.getJSONObject
                                                ("stitchworkPositionMap").toString());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            setDetailData();

                            initWebView();
                        } else {
                            showErrorDialog();
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception,
                                         String reason) {

                        if (mContext != null) {
                            showErrorDialog();
                        }
                    }
                }, 0);
    }

    /**
     * Event code GET_PRODUCT_DATA_SUCCESS is a loaded product detail, GET_PRODUCT_DATA_FAILED a failed load whose reason is shown as a toast;
     * other codes are ignored.
     */
    public void onEvent(ProductStore.ProductStoreChange event) {

        switch (event.getEvent()) {
            case ProductStore.ProductStoreChange.GET_PRODUCT_DATA_SUCCESS:

                // Applies the detail that the store has just loaded.
                updateData();

                break;
            case ProductStore.ProductStoreChange.GET_PRODUCT_DATA_FAILED:
                showToast(ProductStore.get().getGetProductFailedReason());
                break;
            default:
                break;
        }
    }

    /**
     * Reads the shared store result. It refreshes the header through setDetailData and loads the
     * page through initWebView only when the returned goods uid matches this screen's uid.
     */
    private void updateData() {

        GetProudctDetailBase getProudctDetailBase = ProductStore.get().getGetProudctDetailBase();

        if (getProudctDetailBase.getReturnData() != null) {
            // A detail loaded for other goods belongs to another open detail screen.
            if (!TextUtils.equals(getProudctDetailBase.getReturnData().getGoodsUid(),
                    mGoodsDetail.getGoodsUid())) {
                return;
            }
            mGoodsDetail = getProudctDetailBase.getReturnData();
            LogUtil.d("mGoodsDetail.getMemberGoodsCollect()===========" + mGoodsDetail.getMemberGoodsCollect());

            setDetailData();
            initWebView();
        } else {
            // A store result with no returnData ends in the error dialog, which closes the screen.
            showErrorDialog();
        }

    }

    /**
     * 失败提示
     */
    private void showErrorDialog() {
        // The dialog cannot be cancelled, so confirming it, which finishes the activity, is the
        // only way out. Showing a dialog on a destroyed activity fails with a window token error,
        // which the isDestroyed check avoids.
        if (mContext != null) {
            Dialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示").setCancelable(false)
                    .setMessage("数据获取失败！")
                    .setNeutralButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
            if (!isDestroyed()) {
                dialog.show();
            }
        }
    }


    /**
     * 设置商品收藏
     */
    private void setMemberCollected() {

        // Sends the opposite of the current state: flag "true" when memberGoodsCollect is "0"
        // (collect), "false" otherwise (uncollect).
        JSONObject object = new JSONObject();

        try {
            object.put("memberId", LoginInfo.getInstance(mContext)
                    .getMemberId());
            object.put("goodsId", mGoodsDetail.getGoodsUid());
            object.put("suitId", "");
            object.put("flag", mGoodsDetail.getMemberGoodsCollect()
                    .equals("0") ? "true" : "false");

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Disabled until the request returns, so repeated taps cannot send overlapping toggles.
        mLayoutCollect.setEnabled(false);
        HttpUtil.sendJsonRequest(
                HttpMethod.POST,
                InterfaceConstants.MEMBERS_GOODS_COLLECT,
                object.toString(),
                new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        mLayoutCollect.setEnabled(true);
                        Gson gson = new Gson();
                        RequestBaseBean requestBaseBean = gson.fromJson(
                                (String) responseInfo.result, RequestBaseBean.class);
                        // Only return code 200 flips the local flag, label and icon. Code 400
                        // shows a retry toast. Any other code only re-enables the control.
                        if ("200".equals(requestBaseBean.getReturnCode())) {
                            if (mGoodsDetail.getMemberGoodsCollect().equals("0")) {
                                showToast("商品收藏成功");

                                mGoodsDetail.setMemberGoodsCollect("1");
                                mTvCollect.setText("取消收藏");
                                mIvIconCollect
                                        .setImageResource(R.drawable.icon_product_detail_collected);

                            } else {
                                showToast("商品取消收藏成功");

                                mGoodsDetail.setMemberGoodsCollect("0");
                                mTvCollect.setText("收    藏");
                                mIvIconCollect
                                        .setImageResource(R.drawable.icon_product_detail_uncollect);
                            }
                        } else if ("400".equals(requestBaseBean.getReturnCode())) {
                            showToast("操作失败，请重试！");
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception,
                                         String reason) {
                        showToast("操作失败，请重试！");
                        mLayoutCollect.setEnabled(true);
                    }
                }, 0);
    }

    /**
     * Appends getImageCount() - 1 URLs, one per stem in order. For example, a count of 4 gives
     * three URLs ending in B, C1 and C2. The material id comes from the first material on every
     * pass. The list is not cleared first, so a second call adds duplicates.
     */
    private void setImageList() {
        String id = "";
        for (int i = 0; i < mGoodsDetail.getImageCount() - 1; i++) {
            if (mGoodsDetail.getGoodsMaterial() != null && mGoodsDetail.getGoodsMaterial().size() > 0) {
                id = mGoodsDetail.getGoodsMaterial().get(0).getMaterialCategoryId();
            }
            LogUtil.d("http://images.shop.example/image/goodsFile/" + "/"
                    + mGoodsDetail.getGoodsUid() + "/" + id + "/" + mImages[i] + ".jpg");
            mListImage.add("http://images.shop.example/image/goodsFile/" + "/" + mGoodsDetail.getGoodsUid() + "/"
                    + id + "/" + mImages[i] + ".jpg");
        }
    }


    /**
     * "Yes" builds mOrderBean and opens the measure-data list for a result, passing the order, the
     * goods detail and the origin tag. "No" goes through the normal purchase path.
     */
    private void showSelectMeasureDataDialog() {
        new AlertDialog.Builder(ProductDetailActivity.this).setTitle("提示")
                .setMessage("是否使用您的量体数据？\r\n")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent();
                        buildOrderBean();
                        mIntent.setClass(ProductDetailActivity.this.mContext, MeasureDataListActivity.class);
                        mIntent.putExtra("order_bean", mOrderBean);
                        mIntent.putExtra("goods_detail", mGoodsDetail);
                        mIntent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
                        startActivityForResult(mIntent, MEASURE_DATA_REQUEST);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                intentToBuy();
            }
        }).show();
    }

    /**
     * Builds a single-goods order with goods type 1. The Material object is attached to the
     * customization before its fields are set; because the customization holds the same reference,
     * the later values still appear. It reads getGoodsMaterial().get(0), so the material list must
     * be non-empty.
     */
    private void buildOrderInfoBean(BeautifyNormalBean beautifyNormalBean) {

        orderInfoBean = new OrderInfoBean();

        List<OrderInfoBean.Goods> goodsList = new ArrayList<>();
        OrderInfoBean.Goods goods = new OrderInfoBean.Goods();
        OrderInfoBean.Material material = new OrderInfoBean.Material();
        OrderInfoBean.Customization customization = new OrderInfoBean.Customization();

        customization.setCategoryId(beautifyNormalBean.getGoodsTypeId());
        customization.setCategoryName(beautifyNormalBean.getCategories());
        customization.setMaterial(material);
        customization.setKind(beautifyNormalBean.getKind());

        goods.setCustomization(customization);
        goods.setGoodsId(beautifyNormalBean.getGoodsUid());
        goods.setGoodsType(1);
        goods.setGoodsName(beautifyNormalBean.getGoodsName());
        material.setMaterialId(beautifyNormalBean.getGoodsMaterial().get(0).getMaterialCategoryId());
        material.setMaterialName(beautifyNormalBean.getGoodsMaterial().get(0).getMaterialName());
        goods.setPreview(beautifyNormalBean.getGoodsImages());

        // Uses the same pricing rule as the buy button, so the price shown and the price ordered
        // agree.
        if (CommonMethodUtils.isEmpty(mGoodsDetail.getSalesPromotionId())) {
            goods.setPrice(new BigDecimal(beautifyNormalBean.getGoodsSellPric()).multiply(memberDiscount).setScale(2,
                    BigDecimal
                            .ROUND_HALF_DOWN));
        } else {
            goods.setPrice(new BigDecimal(beautifyNormalBean.getGoodsSellPric()).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        }
        goods.setIsDiscount(beautifyNormalBean.getIsDiscount());
        goods.setSalesPromotionId(beautifyNormalBean.getSalesPromotionId());
        goodsList.add(goods);
        orderInfoBean.setGoods(goodsList);

        Gson gson = new Gson();

        LogUtil.d("OrderInfoBean   Json  = = = = = = = =" + gson.toJson(orderInfoBean));

    }

    /**
     * The total price is the raw sell price string, without the member discount. The suite list is
     * sent empty, and the goods list always holds one entry.
     */
    private void buildOrderBean() {

        mOrderBean = new ProductOrderCommitBean();

        List<SuiteInfo> suitsList = new ArrayList<SuiteInfo>();
        List<GoodsInfo> goodsList = new ArrayList<GoodsInfo>();

        mOrderBean.setTotalPrice(mGoodsDetail.getGoodsSellPric());
        goodsList.add(setOrderGoodsInfo(mGoodsDetail));
        mOrderBean.setSuiteInfo(suitsList);
        mOrderBean.setGoodsInfo(goodsList);
    }


    /**
     * 设置订单商品信息
     *
     * @return
     */
    private GoodsInfo setOrderGoodsInfo(BeautifyNormalBean goodsDetail) {
        GoodsInfo goodsInfo = new GoodsInfo();
        // The inner Customization needs an enclosing ProductOrderCommitBean, which is why
        // buildOrderBean assigns mOrderBean before calling this method.
        Customization customization = mOrderBean.new Customization();
        goodsInfo.setGoodsCode(goodsDetail.getGoodsUid());

        // Falls back to categoryId when goodsTypeId is empty.
        if (CommonMethodUtils.isEmpty(goodsDetail.getGoodsTypeId())) {
            goodsInfo.setGoodsTypeId(goodsDetail.getCategoryId());
        } else {
            goodsInfo.setGoodsTypeId(goodsDetail.getGoodsTypeId());
        }
        goodsInfo.setGoodsName(goodsDetail.getGoodsName());
        goodsInfo.setGoodsCount("1");
        goodsInfo.setOrderType("2");
        String goodsMaterialId = "";
        String goodsMatriaName = "";
        String imgUrl1 = "";
        String imgUrl2 = "";
        String imgUrl3 = "";
        String imgUrl4 = "";
        // Material id and name come from the first goodsMaterial entry, or else from the first
        // fighterAppGoodsMaterial entry. If both are missing they stay empty strings. The
        // interlining type is set only when the chosen entry has a processesType with a non-null
        // ecode.
        if (goodsDetail.getGoodsMaterial() != null
                && goodsDetail.getGoodsMaterial().size() > 0) {
            goodsMaterialId = goodsDetail.getGoodsMaterial().get(0)
                    .getMaterialCategoryId();
            goodsMatriaName = goodsDetail.getGoodsMaterial().get(0)
                    .getMaterialName();
            if (goodsDetail.getGoodsMaterial() != null && goodsDetail.getGoodsMaterial().size() > 0
                    && goodsDetail.getGoodsMaterial().get(0).getProcessesType() != null
                    && goodsDetail.getGoodsMaterial().get(0).getProcessesType().getEcode() != null) {
                customization.setInterliningType(goodsDetail.getGoodsMaterial().get(0).getProcessesType().getEcode());
            }

        } else {
            if (goodsDetail.getFighterAppGoodsMaterial() != null && goodsDetail.getFighterAppGoodsMaterial().size() != 0) {
                goodsMaterialId = goodsDetail.getFighterAppGoodsMaterial().get(0)
                        .getMaterialCategoryId();
                goodsMatriaName = goodsDetail.getFighterAppGoodsMaterial().get(0)
                        .getMaterialName();
                if (goodsDetail.getFighterAppGoodsMaterial() != null && goodsDetail.getFighterAppGoodsMaterial().size() > 0
                        && goodsDetail.getFighterAppGoodsMaterial().get(0).getProcessesType() != null
                        && goodsDetail.getFighterAppGoodsMaterial().get(0).getProcessesType().getEcode() != null) {
                    customization.setInterliningType(goodsDetail.getFighterAppGoodsMaterial().get(0).getProcessesType()
                            .getEcode());
                }
            }
        }

        customization.setCategories(goodsDetail.getCategories());
        goodsInfo.setMaterialCategoryId(goodsMaterialId);
        goodsInfo.setMaterialCategoryName(goodsMatriaName);
        goodsInfo.setGoodsDescription(goodsDetail
                .getGoodsDescription());
        // Takes up to four preview URLs from the image list, leaving missing slots as empty
        // strings; a list of two fills pic1 and pic2 only. When the list is null, four URLs are
        // built from the uid, the material id, the stems B, C1, C2 and D, and the thumbnail
        // suffix.
        if (goodsDetail.getGoodsImages() != null) {

            if (goodsDetail.getGoodsImages().size() > 0) {
                imgUrl1 = goodsDetail.getGoodsImages().get(0);
            }
            if (goodsDetail.getGoodsImages().size() > 1) {
                imgUrl2 = goodsDetail.getGoodsImages().get(1);
            }
            if (goodsDetail.getGoodsImages().size() > 2) {
                imgUrl3 = goodsDetail.getGoodsImages().get(2);
            }
            if (goodsDetail.getGoodsImages().size() > 3) {
                imgUrl4 = goodsDetail.getGoodsImages().get(3);
            }

        } else {
            imgUrl1 = "http://images.shop.example/image/goodsFile/" + goodsDetail.getGoodsUid() + "/"
                    + goodsMaterialId + "/B.jpg" + InterfaceConstants.IMAGE_THUMBNAILS_URL;
            imgUrl2 = "http://images.shop.example/image/goodsFile/" + goodsDetail.getGoodsUid() + "/"
                    + goodsMaterialId + "/C1.jpg" + InterfaceConstants.IMAGE_THUMBNAILS_URL;
            imgUrl3 = "http://images.shop.example/image/goodsFile/" + goodsDetail.getGoodsUid() + "/"
                    + goodsMaterialId + "/C2.jpg" + InterfaceConstants.IMAGE_THUMBNAILS_URL;
            imgUrl4 = "http://images.shop.example/image/goodsFile/" + goodsDetail.getGoodsUid() + "/"
                    + goodsMaterialId + "/D.jpg" + InterfaceConstants.IMAGE_THUMBNAILS_URL;
        }
        goodsInfo.setPicUrl1(imgUrl1);
        goodsInfo.setPicUrl2(imgUrl2);
        goodsInfo.setPicUrl3(imgUrl3);
        goodsInfo.setPicUrl4(imgUrl4);
        goodsInfo.setBodyShapeID("A");
        goodsInfo.setOnSale(goodsDetail.getOnSale());
        goodsInfo.setStitchworkPositionMap(goodsDetail.getStitchworkPositionMap());
        // The customization also carries the undiscounted sell price.
        customization.setPrice(goodsDetail.getGoodsSellPric());

        customization.setCategories(goodsDetail.getCategories());
        // Order process and process code are copied only when they are non-empty; otherwise the
        // bean keeps its own defaults.
        if (!TextUtils.isEmpty(goodsDetail.getOrderProcess())) {
            customization.setOrderProcess(goodsDetail.getOrderProcess());
        }
        if (!TextUtils.isEmpty(goodsDetail.getProcessCode())) {
            goodsInfo.setProcessCode(goodsDetail.getProcessCode());
        }


        customization.setKind(goodsDetail.getKind());
        goodsInfo.setCustomization(customization);
        return goodsInfo;
    }

    /**
     * 购买
     */
    private void intentToBuy() {
        // Purchase goes ahead only when both upOffShielf and deleteFlag are "0". Otherwise an
        // informational dialog is shown, and dismissing it leaves the screen open.
        if (mGoodsDetail.getUpOffShielf().equals("0") && mGoodsDetail.getDeleteFlag().equals("0")) {

            buildOrderBean();
            buildOrderInfoBean(mGoodsDetail);
            Intent intent = new Intent(mContext, IndividualActivity.class);

            intent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
            intent.putExtra("order_bean", mOrderBean);
            intent.putExtra("orderInfoBean", orderInfoBean);
            startActivity(intent);
        } else {
            Dialog dialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示").setCancelable(false)
                    .setMessage("商品已下架，暂不支持购买！")
                    .setNeutralButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
        }
    }


    /**
     * The field initializer runs while the activity is constructed on the main thread, so this
     * handler is bound to the main looper. The timer thread posts to it so that pager changes
     * happen on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            setCurrentItem();
        }

        ;
    };


    /**
     * The first tick comes after 4 seconds and then every 4 seconds. Each tick increments
     * currentPosition on the timer thread and posts a message so setCurrentItem runs on the main
     * thread.
     */
    private void startTask() {

        if (!isTaskRun) {
            isTaskRun = true;

            mTimer = new Timer();
            mTask = new TimerTask() {

                @Override
                public void run() {

                    currentPosition++;
                    mHandler.sendEmptyMessage(0);
                }
            };

            mTimer.schedule(mTask, 4000, 4000);

        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so startTask always creates a new one.
     */
    private void stopTask() {
        isTaskRun = false;
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * With three images, positions 0→1→2 animate; when the position reaches 3 it is reset to 0 and
     * the pager jumps there without animation.
     */
    private void setCurrentItem() {
        if (currentPosition == mListImage.size()) {
            currentPosition = 0;
            mViewPager.setCurrentItem(currentPosition, false);
        } else {
            mViewPager.setCurrentItem(currentPosition, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity is unregistered here; ProductStore stays registered with the
        // Dispatcher.
        Dispatcher.get().unregister(this);
    }


    /*获取量体数据*/

    private void getMeasraData() {
        // Requests the member's measurement info at BASE_URL + "members/<memberId>/exclusiveInfo".
        // On success the raw response is cached in shared preferences under "figure_measure_data".
        // A non-empty list offers the measure-data choice; an empty list or a failed request goes
        // straight to intentToBuy, so purchase is never blocked here.
        String url = InterfaceConstants.BASE_URL + "members/"
                + LoginInfo.getInstance(ProductDetailActivity.this.mContext).getMemberId() + "/exclusiveInfo";
        HttpUtil.sendJsonRequest(HttpMethod.GET, url, "",
                new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        SharedPreferenceUtil.setSharedStringData(mContext, "figure_measure_data", responseInfo.result
                                .toString
                                ());
                        Gson gson = new Gson();
                        final NewMeasureListBean bean = gson.fromJson(responseInfo.result
                                .toString(), NewMeasureListBean.class);

                        if (bean.getReturnData() != null && bean.getReturnData().size() > 0) {
                            showSelectMeasureDataDialog();

                        } else {
                            intentToBuy();
                        }


                    }

                    @Override
                    public void onFailed(HttpException exception,
                                         String reason) {
                        intentToBuy();
                    }
                }, 0);
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Shows the total unread count on the chat entry in the title popup before deferring to
        // the base handling.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }

}
