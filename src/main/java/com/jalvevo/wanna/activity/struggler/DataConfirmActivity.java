/*
 * Shows the data confirmation screen for an order. It reads the order, the chosen measurement and
 * an optional goods bean from the launching intent, then sets up a title bar menu, expandable
 * measurement and style sections, and a web page for the chosen measurement and goods type.
 * onCreate runs setContentView, initTitle, initView (which calls initData first) and then
 * initWebView, which needs the measureBean and orderCommitBean set by initData. The page reports
 * back through a JavaScript object whose sendMessage packs the order, the measurement and the
 * page's JSON into an intent for CustomCompleteBuyActivity, while the confirm button forwards the
 * incoming intent to the same screen unchanged.
 */
package com.jalvevo.wanna.activity.struggler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.FigureMeasureBean;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;

/**
 * 数据确认页面
 */
@Instrumented
public class DataConfirmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title bar carrying the back action and the popup menu built in initTitle.
     */
    @BindView(R.id.order_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.rela_data_expand)
    RelativeLayout rela_data_expand;    // 点击展开尺码数据
    @BindView(R.id.ll_measure_data_bottom)
    LinearLayout ll_measure_data_bottom;  // 展开的尺码数据
    @BindView(R.id.ll_style_bottom)
    LinearLayout ll_style_bottom;     // 展开款式列表
    @BindView(R.id.rela_style_expand)
    RelativeLayout rela_style_expand;  // 款式展开按钮
    @BindView(R.id.img_goods_detail)
    ImageView img_goods_detail;        // 商品小图标
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;

    @BindView(R.id.btn_measure_data_confirm)
    Button btn_measure_data_confirm;      // 数据确认，进入信息确认页面


    @BindView(R.id.tv_style_expand)
    TextView tv_style_expand;       // 款式展开
    @BindView(R.id.img_style_arrow)
    ImageView img_style_expand;       // 款式展开图标
    @BindView(R.id.img_data_arrow)
    ImageView img_data_arrow;        // 数据展开图标
    @BindView(R.id.tv_data_expand)
    TextView tv_data_expand;        // 数据展开

    /**
     * Radio group holding the is-suite and not-suite buttons; its listener in initView passes each
     * change to VdsAgent.onCheckedChanged.
     */
    @BindView(R.id.radio_group_data_confirm)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_btn_is_suite)
    RadioButton radio_btn_is_suite;
    @BindView(R.id.radio_btn_not_suite)
    RadioButton radio_btn_not_suite;
    @BindView(R.id.tv_style_select)
    TextView tv_style_select;   //选择后的样式
    /**
     * Shown only while the tv_zcb option is selected; every other style choice hides it with
     * INVISIBLE, which keeps its space in the layout.
     */
    @BindView(R.id.tv_default)
    TextView tv_default;
    //款式选项
    @BindView(R.id.tv_zcb)
    TextView tv_zcb;
    @BindView(R.id.tv_zcps)
    TextView tv_zcps;
    @BindView(R.id.tv_xs)
    TextView tv_xs;
    @BindView(R.id.tv_hxs)
    TextView tv_hxs;
    @BindView(R.id.tv_fcxs)
    TextView tv_fcxs;
    @BindView(R.id.tv_zcpf)
    TextView tv_zcpf;
    @BindView(R.id.tv_ks)
    TextView tv_ks;
    @BindView(R.id.tv_hks)
    TextView tv_hks;
    @BindView(R.id.tv_fcks)
    TextView tv_fcks;

    /**
     * Hosts the page loaded in initWebView; the page calls back into this activity through the
     * object registered as jsObj.
     */
    @BindView(R.id.data_confirm_data_webview)
    WebView webView;
    /**
     * Tracks page load progress and is hidden once progress reaches 100.
     */
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    /**
     * Null unless the intent carried goods_detail; sendMessage checks it to choose between
     * forwarding this bean with its own price or forwarding the incoming suit_detail and price
     * extras.
     */
    private BeautifyNormalBean beautifyNormalBean;
    /**
     * Set from the orderCommitBean extra; its first goods entry supplies the goods type id for the
     * page URL and receives the page's JSON as measure info before being forwarded.
     */
    private ProductOrderCommitBean orderCommitBean; //订单详情

    //选择的尺码
    private NewMeasureListBean.ReturnData measureBean;
    private ArrayList<FigureMeasureBean.Measures> measures;

    private String imgUrl = "";
    private String priceStr = "";

    /**
     * Created in initTitle and handed to the chat popup entry; onUnreadChanged writes to it, so it
     * relies on initTitle having run.
     */
    MySessionTextView mTextView;
    /**
     * The launching intent, kept so the confirm button can retarget it to
     * CustomCompleteBuyActivity and pass every received extra on.
     */
    private Intent mIntent;
    /**
     * Holds the from extra, or stays 0 when the intent lacks it.
     */
    private int mFrom;

    @BindView(R.id.tv_measure_data_lw)
            TextView tv_measure_data_lw;
    @BindView(R.id.tv_measure_data_xw)
            TextView tv_measure_data_xw;
    @BindView(R.id.tv_measure_data_fw)
            TextView tv_measure_data_fw;

    @BindView(R.id.tv_measure_data_kyw)
            TextView tv_measure_data_kyw;
    @BindView(R.id.tv_measure_data_zkc)
            TextView tv_measure_data_zkc;
    @BindView(R.id.tv_measure_data_tgw)
            TextView tv_measure_data_tgw;

    @BindView(R.id.tv_measure_data_td)
            TextView tv_measure_data_td;
    @BindView(R.id.tv_measure_data_sbw)
            TextView tv_measure_data_sbw;
    @BindView(R.id.tv_measure_data_zsww)
    TextView tv_measure_data_zsww;
    @BindView(R.id.tv_measure_data_ysww)
    TextView tv_measure_data_ysww;

    @BindView(R.id.tv_measure_data_jk)
    TextView tv_measure_data_jk;
    @BindView(R.id.tv_measure_data_yxc)
    TextView tv_measure_data_yxc;
    @BindView(R.id.tv_measure_data_zxc)
    TextView tv_measure_data_zxc;
    @BindView(R.id.tv_measure_data_qjk)
    TextView tv_measure_data_qjk;

    @BindView(R.id.tv_measure_data_hyjc)
    TextView tv_measure_data_hyjc;
    @BindView(R.id.tv_measure_data_hyc)
    TextView tv_measure_data_hyc;
    @BindView(R.id.tv_measure_data_qyjc)
    TextView tv_measure_data_qyjc;
    @BindView(R.id.tv_measure_data_qyc)
    TextView tv_measure_data_qyc;
    @BindView(R.id.tv_measure_data_ykc)
    TextView tv_measure_data_ykc;
    @BindView(R.id.tv_measure_data_hyg)
    TextView tv_measure_data_hyg;


    /**
     * Call order matters: setContentView first so the layout exists, initTitle before anything
     * updates mTextView, and initView before initWebView, because initData inside initView sets
     * the two beans that the page URL reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_confirm);

        initTitle();
        initView();
        initWebView();
    }

        /*------------------初始化方法：start---------------*/

    private void initView() {
        // Extras are read first, so the beans are in place before initWebView runs after this
        // method returns.
        initData();
        rela_data_expand.setOnClickListener(this);
        rela_style_expand.setOnClickListener(this);
        btn_measure_data_confirm.setOnClickListener(this);

        //款式
        tv_zcb.setOnClickListener(this);
        // Each style option, tv_zcb included, routes to onClick, where clearStyle runs before the
        // tapped option is marked selected.
        tv_xs.setOnClickListener(this);
        tv_hxs.setOnClickListener(this);
        tv_fcxs.setOnClickListener(this);
        tv_zcps.setOnClickListener(this);

        tv_ks.setOnClickListener(this);
        tv_hks.setOnClickListener(this);
        tv_fcks.setOnClickListener(this);
        tv_zcpf.setOnClickListener(this);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                switch (checkedId) {
                    case R.id.radio_btn_is_suite:
                        break;
                    case R.id.radio_btn_not_suite:
                        break;
                }
            }
        });
    }

    /**
     * Configures the web view and loads the measurement page. JavaScript is enabled because the
     * page talks back through jsObj; in-page links are not followed, load errors swap in a local
     * error page, and load progress drives mProgressBar.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView.requestFocus();
        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows the raw percentage; at exactly 100 it is hidden, and any later
                // progress below 100, such as 40 on a new load, makes it visible again.
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });


        // Returning true tells the WebView the URL is handled, so clicking a link leaves the
        // current page in place and nothing new is loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回true，网页里的链接不做加载
                return true;
            }

            // On a load error, the base handler runs first, and then the page is replaced with the
            // bundled networkerror.htm asset through VdsAgent.loadUrl.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //加载出错时显示本地的网络错误提示页面
                VdsAgent.loadUrl(webView, "file:///android_asset/networkerror.htm");
            }
        });

        // The page sees this object as the global jsObj; on API 17 and later, only its
        // @JavascriptInterface methods, sendMessage and onBack, are callable from script.
        webView.addJavascriptInterface(getHtmlObject(), "jsObj");
       // Example: a measureId of 12 and a first goods type id of 3 give BASE_URL +
       // "public/measurers/measureInfo/12/3". measureBean, orderCommitBean and at least one goods
       // entry must be present, or this line throws before any page loads.
       String url = InterfaceConstants.BASE_URL + "public/measurers/measureInfo/" + measureBean.getMeasureId() + "/" + orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId();
        LogUtil.d("data_url = " + url);
        VdsAgent.loadUrl(webView, url);
        webView.requestFocus();
    }

    /**
     * 供网页调用的JS接口
     */
    private Object getHtmlObject() {
        Object insertObj = new Object() {
            @JavascriptInterface
            public void sendMessage(String json) {
                // Turns the page's choice into the next screen: the json argument is forwarded as
                // style_data and also stored on the order.
                Intent intent = new Intent(mContext, CustomCompleteBuyActivity.class);

                //跳转到确认信息需要的东西
                if (beautifyNormalBean == null) {
                    // With no goods bean, the suit detail and price are copied from the incoming
                    // intent; either arrives as null if the intent lacked it.
                    intent.putExtra("suit_detail", getIntent().getSerializableExtra("suit_detail"));
                    intent.putExtra("price", getIntent().getStringExtra("price"));
                } else {
                    // Otherwise the bean itself is forwarded, and its sell price is used as the
                    // price extra.
                    intent.putExtra("goods_detail", beautifyNormalBean);
                    intent.putExtra("price", beautifyNormalBean.getGoodsSellPric());
                }
                // kind, the two image URLs and from are copied only when present, so the next
                // screen sees them as absent rather than null.
                if (getIntent().hasExtra("kind")) {
                    intent.putExtra("kind", getIntent().getStringExtra("kind"));
                }
                if (getIntent().hasExtra("clothefrontUrl")) {
                    intent.putExtra("clothefrontUrl", getIntent().getStringExtra("clothefrontUrl"));
                }
                if (getIntent().hasExtra("clothebackUrl")) {
                    intent.putExtra("clothebackUrl", getIntent().getStringExtra("clothebackUrl"));
                }
                // suit_order_info is copied unconditionally, so it arrives as a null extra when
                // the incoming intent had none.
                intent.putExtra("suit_order_info", getIntent().getSerializableExtra("suit_order_info"));
                if (getIntent().hasExtra("from")) {
                    intent.putExtra("from", getIntent().getIntExtra("from", 0));
                }
                intent.putExtra("style_data", json);
                // Writing the JSON into the first goods entry's customization means the forwarded
                // order carries the measure info as well as the separate style_data extra;
                // customization must be non-null here.
                orderCommitBean.getGoodsInfo().get(0).getCustomization().setMeasureInfo(json);
                intent.putExtra("orderCommitBean", orderCommitBean);
                intent.putExtra("chooseMeasure", measureBean);
                startActivity(intent);
            }

            @JavascriptInterface
           public void onBack(String json){
                finish();
            }
        };
        return insertObj;
    }

    /**
     * Copies extras into fields. Each one is read only when its key is present, so a missing extra
     * leaves the field at its default (null for beans, 0 for mFrom).
     */
    private void initData() {
        mIntent = getIntent();
        if (mIntent.hasExtra("from")) {
            mFrom = mIntent.getIntExtra("from", 0);
        }

        //数据确认页面需要的数据
        if (mIntent.hasExtra("orderCommitBean")) {
            orderCommitBean = (ProductOrderCommitBean) getIntent().getSerializableExtra("orderCommitBean");
        }
        //面料对象   立即领取时候需要详情 点击领取时候需要价格
        if (getIntent().hasExtra("goods_detail")) {
            beautifyNormalBean = (BeautifyNormalBean) getIntent().getSerializableExtra("goods_detail");
        }
        //选择尺码页面显示数据
        if (mIntent.hasExtra("chooseMeasure")) {
            // Only when a measurement was chosen is each of the twenty measurement TextViews
            // paired with its key and passed to setMeasureData.
            measureBean = (NewMeasureListBean.ReturnData) getIntent().getSerializableExtra("chooseMeasure");
            setMeasureData(tv_measure_data_lw, "lw");
            setMeasureData(tv_measure_data_xw, "xw");
            setMeasureData(tv_measure_data_fw, "fw");
            setMeasureData(tv_measure_data_kyw, "kyw");
            setMeasureData(tv_measure_data_zkc, "zkc");
            setMeasureData(tv_measure_data_tgw, "tgw");
            setMeasureData(tv_measure_data_td, "td");
            setMeasureData(tv_measure_data_sbw, "sbw");
            setMeasureData(tv_measure_data_zsww, "zsww");
            setMeasureData(tv_measure_data_ysww, "ysww");
            setMeasureData(tv_measure_data_jk, "jk");
            setMeasureData(tv_measure_data_yxc, "yxc");
            setMeasureData(tv_measure_data_zxc, "zxc");
            setMeasureData(tv_measure_data_qjk, "qjk");
            setMeasureData(tv_measure_data_hyjc, "hyjc");
            setMeasureData(tv_measure_data_hyc, "hyc");
            setMeasureData(tv_measure_data_qyjc, "qyjc");
            setMeasureData(tv_measure_data_qyc, "qyc");
            setMeasureData(tv_measure_data_ykc, "ykc");
            setMeasureData(tv_measure_data_hyg, "hyg");
        }
    }

    private void setMeasureData(TextView textView, String key) {
    }

    /**
     * 在文字右侧设置图标
     */
    private void setDrawableRight(TextView tv, int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /*------------------初始化方法：end---------------*/

    /**
     * 清除款式选中状态
     */
    private void clearStyle() {
        tv_zcb.setSelected(false);
        tv_zcps.setSelected(false);
        tv_xs.setSelected(false);
        tv_hxs.setSelected(false);
        tv_fcxs.setSelected(false);
        tv_zcpf.setSelected(false);
        tv_ks.setSelected(false);
        tv_hks.setSelected(false);
        tv_fcks.setSelected(false);
    }

    /**
     * 按钮监听
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                //返回
                finish();
                break;
            case R.id.btn_measure_data_confirm:
                //确定数据，进入提交订单页面(CustomCompleteBuyActivity)
                mIntent.setClass(this, CustomCompleteBuyActivity.class);
                startActivity(mIntent);
                break;

            case R.id.rela_data_expand:
                //展开尺码列表或者收起
                if (ll_measure_data_bottom.getVisibility() == View.GONE) {
                    ll_measure_data_bottom.setVisibility(View.VISIBLE);
                    tv_data_expand.setText("收起");
                    img_data_arrow.setImageResource(R.drawable.icon_up_arrow);

                } else {
                    ll_measure_data_bottom.setVisibility(View.GONE);
                    tv_data_expand.setText("展开更多");
                    img_data_arrow.setImageResource(R.drawable.icon_down_arrow);
                }

                break;

            case R.id.rela_style_expand:
                //展开（收起）款式列表
                if (ll_style_bottom.getVisibility() == View.GONE) {
                    ll_style_bottom.setVisibility(View.VISIBLE);
                    tv_style_expand.setText("收起");
                    img_style_expand.setImageResource(R.drawable.icon_up_arrow);
                } else {
                    ll_style_bottom.setVisibility(View.GONE);
                    img_style_expand.setImageResource(R.drawable.icon_down_arrow);
                    tv_style_expand.setText("展开更多");
                }
                break;


            // 款式选择
            case R.id.tv_zcb:
                // Selecting an option copies its label into tv_style_select; tv_zcb is the only
                // option that shows tv_default.
                clearStyle();
                tv_zcb.setSelected(true);
                tv_style_select.setText(tv_zcb.getText().toString());
                tv_default.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_xs:
                clearStyle();
                tv_xs.setSelected(true);
                tv_style_select.setText(tv_xs.getText().toString());
                tv_default.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_hxs:
                clearStyle();
                tv_hxs.setSelected(true);
                tv_style_select.setText(tv_hxs.getText().toString());
                tv_default.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_fcxs:
                clearStyle();
                tv_fcxs.setSelected(true);
                tv_style_select.setText(tv_fcxs.getText().toString());
                tv_default.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_zcps:
                clearStyle();
                tv_zcps.setSelected(true);
                tv_style_select.setText(tv_zcps.getText().toString());
                tv_default.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_ks:
                clearStyle();
                tv_ks.setSelected(true);
                tv_style_select.setText(tv_ks.getText().toString());
                tv_default.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_hks:
                clearStyle();
                tv_hks.setSelected(true);
                tv_style_select.setText(tv_hks.getText().toString());
                tv_default.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_fcks:
                clearStyle();
                tv_fcks.setSelected(true);
                tv_style_select.setText(tv_fcks.getText().toString());
                tv_default.setVisibility(View.INVISIBLE);
                break;

            case R.id.tv_zcpf:
                clearStyle();
                tv_zcpf.setSelected(true);
                tv_style_select.setText(tv_zcpf.getText().toString());
                tv_default.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {

        titleBarWithAnim.setTitle("数据确认");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The back arrow reports RESULT_CANCELED to the caller before closing.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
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
        mTextView = new MySessionTextView(this);

        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The chat list opens only for a logged-in user; otherwise the tap has no effect
                // here.
                if (CommonMethodUtils.isLogined(mContext)) {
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
                // Opens the home screen with ShowDrawerLayout set to true, then closes this
                // screen.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout",true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);

    }

    /**
     * Shows oldCount on the chat entry's text view, then returns whatever the base class decides
     * for the change.
     */
    @Override protected boolean onUnreadChanged(int oldCount, int newCount) {
        mTextView.setSessionText(oldCount);
        return super.onUnreadChanged(oldCount, newCount);
    }
}
