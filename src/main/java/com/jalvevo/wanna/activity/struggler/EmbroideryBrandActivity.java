/*
 * Lets the user add a name tag and an embroidery design to the first goods item of an order passed
 * in by intent, then sends the edited order on to a checkout screen. initView reads the intent
 * extras, calls initBeans to attach a fresh embroidery entry, and then enables or grays out the
 * brand and embroidery rows. That decision uses the goods type id and the category code. When the
 * item has no stitch position map, it also uses process-conflict data from shared preferences or
 * an HTTP request, combined with categories.json from assets. The two dialogs report the user's
 * choices through setDesignChanged, and the confirm click writes the customization back and
 * launches the next activity. An orderCommitBean extra with at least one goods item is required,
 * since most steps read its first item.
 */
package com.jalvevo.wanna.activity.struggler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.activity.beautyClothing.OrderConfirmActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.CategoriesBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.DesignEmbroideryDialog;
import com.jalvevo.wanna.view.DesignFamousBrandDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加个性化之名牌及刺绣设计
 */
public class EmbroideryBrandActivity extends BaseActivity implements View.OnClickListener, DesignFamousBrandDialog.DesignCallBack {
    // 订单提交之前的界面
    @ViewInject(R.id.order_size_titlebar)
    private TitleBarWithAnim titleBarWithAnim;
    /**
     * Confirm button; its click carries the edited order to the next screen.
     */
    @ViewInject(R.id.btn_embroidery_brand_confirm)
    private Button btn_confirm;
    /**
     * Rows that open the brand and embroidery dialogs; either is disabled when the goods type or
     * category does not allow it.
     */
    @ViewInject(R.id.ll_add_brand)
    private LinearLayout ll_add_brand;
    @ViewInject(R.id.ll_add_embroidery)
    private LinearLayout ll_add_embroidery;
    /**
     * Its text is also replaced by the title the brand dialog returns (type 0 in
     * setDesignChanged).
     */
    @ViewInject(R.id.add_brand_tv_text)
    private TextView mTvAddBrand;// 添加名牌加号与名牌之间的暂无名牌
    /**
     * Shows the title returned by the embroidery dialog (type 1), and is grayed with its English
     * label when embroidery is not allowed.
     */
    @ViewInject(R.id.add_embroidery_tv_text)
    private TextView mTvAddembroidery;
    @ViewInject(R.id.add_embroidery_tv_en)
    private TextView mTvAddembroideryEn;
    @ViewInject(R.id.add_brand_layout)
    private RelativeLayout mRlAddBrand;
    @ViewInject(R.id.add_embroidery_layout)
    private RelativeLayout mRlAddEmbroidery;
    /**
     * Category code of the first goods item. It is compared with fixed codes in initView, matched
     * against categoryName entries from categories.json, and handed to the embroidery dialog.
     */
    private String categories;

    /**
     * Both dialogs are built on their first click and reused afterwards.
     */
    private DesignFamousBrandDialog designFamousBrandDialog;
    private DesignEmbroideryDialog designEmbroideryDialog;
    /**
     * Measurement picked on an earlier screen; on confirm its id is copied into the first one or
     * two goods items and forwarded.
     */
    private NewMeasureListBean.ReturnData mSelectedMeasureData;
    private Intent mIntent;
    /**
     * Order read from the intent, edited in place here and passed on as an extra.
     */
    public ProductOrderCommitBean orderCommitBean;
    /**
     * Customization object of the first goods item; the name tag colour, font and text are written
     * into it.
     */
    private ProductOrderCommitBean.Customization customizationBean;
    /**
     * One Embroidery instance that initBeans puts in a single list shared by the first and second
     * goods items, so one edit shows up on both.
     */
    private ProductOrderCommitBean.Embroidery embroideryBean;
    /**
     * Each map holds one process code mapped to the location codes that conflict with it. It is
     * filled by convertConflictData or getConflictDetails.
     */
    public List<Map<String, List<String>>> mConflictList;
    public  ProductOrderCommitBean.SuiteInfo suiteInfoBean;
    private MySessionTextView mTextView;
    private ArrayList<BeautifyNormalBean> mSuitDetails = new ArrayList<>();
    private BeautifyNormalBean beautifyNormalBean;
    /**
     * Entry point code from the intent. It picks the support type in addRadioButton and decides
     * whether confirm goes through the discussion alert.
     */
    private   int mFrom;
    /**
     * Categories parsed from assets. The list is only appended to, so each call to
     * getDataFromAssets adds another copy.
     */
    private List<CategoriesBean> categoriesBeans=new ArrayList<>();
    private List<ProductOrderCommitBean.GoodsInfo> goodsInfos=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initTitle and initView, which both work on its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embroidery_brand);
        initTitle();
        initView();
    }

    /**
     * Reads every extra first, because initBeans and the enable checks below dereference
     * orderCommitBean.
     */
    private void initView() {

        mIntent = getIntent();
        if (mIntent.hasExtra("from")){
            mFrom = mIntent.getIntExtra("from",0);
        }
        if (mIntent.hasExtra("chooseMeasure")) {//选择的量体数据
            mSelectedMeasureData = (NewMeasureListBean.ReturnData) mIntent.getSerializableExtra("chooseMeasure");
        }
        if (mIntent.hasExtra("orderCommitBean")) {//订单数据
            orderCommitBean = (ProductOrderCommitBean) mIntent.getSerializableExtra("orderCommitBean");
        }
        if (mIntent.hasExtra("kind")){
            // Copies the kind extra into the first item's customization; this needs the
            // orderCommitBean extra to be present.
            orderCommitBean.getGoodsInfo().get(0).getCustomization().setKind(mIntent.getStringExtra("kind"));
        }
        if (getIntent().hasExtra("goods_detail")) {
            beautifyNormalBean = (BeautifyNormalBean) getIntent().getSerializableExtra("goods_detail");
        }
        if (getIntent().hasExtra("suit_detail")) {
            mSuitDetails.addAll((ArrayList<BeautifyNormalBean>) getIntent().getSerializableExtra("suit_detail"));
        }
        if (getIntent().hasExtra("from")) {
            mFrom = getIntent().getIntExtra("from", 0);
        }
        if (getIntent().hasExtra("suit_order_info")) {
            suiteInfoBean = (ProductOrderCommitBean.SuiteInfo) getIntent().getSerializableExtra("suit_order_info");
        } else {
            // Without a suit_order_info extra an empty SuiteInfo is used, so the field is never
            // null.
            suiteInfoBean = new ProductOrderCommitBean.SuiteInfo();
        }
        btn_confirm.setOnClickListener(this);
        ll_add_brand.setOnClickListener(this);
        ll_add_embroidery.setOnClickListener(this);
        // Must run before any dialog callback, since setDesignChanged writes into the beans set up
        // here.
        initBeans();
        categories =orderCommitBean.getGoodsInfo().get(0).getCustomization().getCategories();

        // 这些商品类型不可添加刺绣，其余类型按品类及工艺冲突判断
        if (orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId()!=null && (
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("12") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("13") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("11") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("14") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("20") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("21") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("24")||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("15") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("16") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("18") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("19") ||
                        orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId().equals("23")
                )) {
                LogUtil.d("********服装类型*******" + orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId());

                // A disabled row does not fire onClick, so the embroidery dialog cannot open; the
                // gray text only signals this.
                ll_add_embroidery.setEnabled(false);
                mTvAddembroidery.setTextColor(getResources().getColor(R.color.light_text_gray));
                mTvAddembroideryEn.setTextColor(getResources().getColor(R.color.light_text_gray));

        }else{checkEmbroideryBrandEnabled();}

        // 这些商品类型不可添加名牌
        if (orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId()!=null && ("10".equals(orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId())
                || "20".equals(orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId())
                || "17".equals(orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId()))) {
            ll_add_brand.setEnabled(false);
            mTvAddBrand.setTextColor(getResources().getColor(R.color.light_text_gray));
        }
        // Brand is also refused for these six category codes, whatever the goods type. categories
        // must be non-null here.
        if (categories.equals("MXK") || categories.equals("WXK") ||categories.equals("TXK")||
                categories.equals("MCY")|| categories.equals("WCY")||categories.equals("TCY")
                ){
            ll_add_brand.setEnabled(false);
            mTvAddBrand.setTextColor(getResources().getColor(R.color.light_text_gray));
        }

        if (orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId()!=null && ("10".equals(orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId())
                || "20".equals(orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId())
                || "17".equals(orderCommitBean.getGoodsInfo().get(0).getGoodsTypeId()))) {
            ll_add_brand.setEnabled(false);
            mTvAddBrand.setTextColor(getResources().getColor(R.color.light_text_gray));
        }

    }

    /**
     * Builds the Embroidery through the outer orderCommitBean instance, because it is an inner
     * class. Any embroidery list the items already had is replaced.
     */
    private void initBeans() {
        customizationBean = orderCommitBean.getGoodsInfo().get(0).getCustomization();
        embroideryBean = orderCommitBean.new Embroidery(); //实例化内部类
        List<ProductOrderCommitBean.Embroidery> embroideries = new ArrayList<ProductOrderCommitBean.Embroidery>();
        embroideries.add(embroideryBean);
        if (orderCommitBean.getGoodsInfo().size() > 0) {//第一件商品
            orderCommitBean.getGoodsInfo().get(0).getCustomization().setEmbroidery(embroideries);
        }
        if (orderCommitBean.getGoodsInfo().size() > 1) {
            orderCommitBean.getGoodsInfo().get(1).getCustomization().setEmbroidery(embroideries);//第二件商品
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent;
        // The left action bar case finishes the screen. Confirm, brand and embroidery are the
        // other handled ids; any other id does nothing.
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.btn_embroidery_brand_confirm:
                // Puts back the same object initBeans read from this item, now carrying the name
                // tag fields set by the brand dialog.
                orderCommitBean.getGoodsInfo().get(0).setCustomization(customizationBean);
                intent = new Intent();
                // An order without suite entries goes to CustomCompleteBuyActivity, and one with
                // suite entries goes to OrderConfirmActivity.
                if (orderCommitBean.getSuiteInfo().size() == 0) {
                    intent.setClass(mContext, CustomCompleteBuyActivity.class);
                } else {
                    intent.setClass(mContext, OrderConfirmActivity.class);
                }
                LogUtil.d("order_suits_size = " + orderCommitBean.getSuiteInfo().size());

                intent.putExtra("from", mFrom);
                intent.putExtra("orderCommitBean", orderCommitBean);
                if (mSelectedMeasureData != null) {
                    // The measure id is stored on the first goods item, on the second if there is
                    // one, and as its own extra.
                    orderCommitBean.getGoodsInfo().get(0).setBodyMeasurementPersonId(mSelectedMeasureData.getMeasureId());//设置量体数据的id
                    if (orderCommitBean.getGoodsInfo().size() > 1) {
                        orderCommitBean.getGoodsInfo().get(1).setBodyMeasurementPersonId(mSelectedMeasureData.getMeasureId());
                    }
                    intent.putExtra("measureId", mSelectedMeasureData.getMeasureId());
                }
                // style_data is forwarded unchanged from the incoming intent, as null if it was
                // absent.
                intent.putExtra("style_data", getIntent().getStringExtra("style_data"));
                // In the create flow the intent is handed to
                // StrugglerCreateSelectSizeActivity.showDiscussionAlert instead of being started
                // directly.
                if (mFrom==Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL){
                    StrugglerCreateSelectSizeActivity.showDiscussionAlert(intent,this);
                }else{
                    startActivity(intent);
                }
                break;
            case R.id.ll_add_brand:
                if (designFamousBrandDialog == null) {
                    designFamousBrandDialog = new DesignFamousBrandDialog(mContext);
                    LogUtil.d("new了一个新dialog");
                    designFamousBrandDialog.setCallBack(this);
                }
                designFamousBrandDialog.show();
                break;
            case R.id.ll_add_embroidery:
                if (designEmbroideryDialog == null) {
                    // The category, entry code, process codes and position map are captured when
                    // the dialog is first built; later changes to the order do not reach it.
                    designEmbroideryDialog = new DesignEmbroideryDialog(mContext,categories,mFrom,
                            orderCommitBean.getGoodsInfo().get(0).getCustomization().getOrderProcess(),orderCommitBean.getGoodsInfo().get(0).getStitchworkPositionMap());
                    designEmbroideryDialog.setCallBack(this);
                }
                designEmbroideryDialog.show();
                break;
        }
    }

    /**
     * 确定刺绣是否可点
     */
    private void checkEmbroideryBrandEnabled() {
        // The check runs only when the position map is empty or exactly "{}"; with a real map the
        // embroidery row stays enabled.
        if (CommonMethodUtils.isEmpty(orderCommitBean.getGoodsInfo().get(0).getStitchworkPositionMap()) ||
                "{}".equals(orderCommitBean.getGoodsInfo().get(0).getStitchworkPositionMap()) ) {
            // A parsed cached copy lets the asset check run at once. Otherwise the request is
            // sent, and its success handler runs getDataFromAssets itself.
            if (!convertConflictData()) {
                getConflictDetails();
            }
            else {
                getDataFromAssets();
            }
        }
    }

    /**
     * Rebuilds mConflictList from the cached response. For
     * {"returnCode":200,"returnData":{"A":["B","C"]}} the list becomes [{A=[B,C]}]. It returns
     * true whenever the cache parses, even when returnCode is not 200 and the list stays empty. It
     * returns false for an empty cache or a JSON error.
     */
    private boolean convertConflictData() {
        String str = SharedPreferenceUtil.getSharedStringData(mContext, "conflict_detail");//工艺 以及 冲突
        if (!CommonMethodUtils.isEmpty(str)) {

            LogUtil.d("conficat--=" + str);
            mConflictList = new ArrayList<>();
            try {
                int returnCode = 0;
                JSONObject base = NBSJSONObjectInstrumentation.init(str);
                if (base.has("returnCode"))
                    returnCode = base.getInt("returnCode");
                if (returnCode == 200) {
                    if (base.has("returnData")) {
                        JSONObject returnData = base.getJSONObject("returnData");
                        mConflictList = new ArrayList<>();
                        Iterator<String> it = returnData.keys();
                        while(it.hasNext()) {
                            Map<String,List<String>> map = new HashMap<>();
                            List<String> mListDetail = new ArrayList<>();
                            String key = it.next();
                            JSONArray array = returnData.getJSONArray(key);
                            for (int i = 0;i < array.length();i ++){
                                mListDetail.add(array.get(i).toString());
                            }
                            map.put(key,mListDetail);
                            mConflictList.add(map);
                        }
                    }
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Loads every category entry from categories.json, then disables and grays embroidery when
     * addRadioButton finds no usable location. On a JSONException the row keeps its current state.
     */
    private void getDataFromAssets() {
        String jsonStr = CommonMethodUtils.getAssetsData(mContext,"categories.json");
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonStr);
            JSONArray categories = jsonObject.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                jsonObject = (JSONObject) categories.opt(i);
                CategoriesBean categoriesBean = new CategoriesBean();
                categoriesBean.setLocationCode(jsonObject.getString("locationCode"));
                categoriesBean.setCategoryName(jsonObject.getString("categoryName"));
                categoriesBean.setLocationName(jsonObject.getString("locationName"));
                categoriesBean.setSupport_type(jsonObject.getString("support_type"));
                categoriesBeans.add(categoriesBean);
            }
            if(!addRadioButton(categoriesBeans)){
                ll_add_embroidery.setEnabled(false);
                mTvAddembroidery.setTextColor(getResources().getColor(R.color.light_text_gray));
                mTvAddembroideryEn.setTextColor(getResources().getColor(R.color.light_text_gray));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the process-conflict table with a GET request and parses it the same way as the
     * cached copy.
     */
    private void getConflictDetails() {
        mConflictList = new ArrayList<>();
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.GET_TECHNICAL_CONFICT_DETAILS, "", new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> info) {
                LogUtil.d("conflict===========" + info.result);
                try {
                    int returnCode = 0;
                    JSONObject base = NBSJSONObjectInstrumentation.init(info.result);
                    if (base.has("returnCode"))
                        returnCode = base.getInt("returnCode");
                    if (returnCode == 200) {
                        if (base.has("returnData")) {
                            JSONObject returnData = base.getJSONObject("returnData");
                            mConflictList = new ArrayList<>();
                            Iterator<String> it = returnData.keys();
                            while(it.hasNext()) {
                                Map<String,List<String>> map = new HashMap<>();
                                List<String> mListDetail = new ArrayList<>();
                                String key = it.next();
                                JSONArray array = returnData.getJSONArray(key);
                                for (int i = 0;i < array.length();i ++){
                                    mListDetail.add(array.get(i).toString());
                                }
                                map.put(key,mListDetail);
                                mConflictList.add(map);
                            }
                        }
                    }
                    // The raw response is cached only if it parsed and returnCode was 200.
                    if (returnCode == 200) {
                        SharedPreferenceUtil.setSharedStringData(mContext,"conflict_detail",info.result);
                    }

                    // Runs even when returnCode was not 200, and then uses an empty conflict list,
                    // so no location counts as conflicting.
                    getDataFromAssets();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure does nothing, so the embroidery row stays enabled and getDataFromAssets
            // never runs.
            @Override
            public void onFailed(HttpException error, String msg) {

            }
        }, 0L);
    }

    /**
     * Returns true when some category entry has this category name, has a support_type containing
     * the code for the entry point, and has a location code that is either absent from the
     * conflict string or at most three characters long after trimming.
     */
    private boolean addRadioButton(List<CategoriesBean> categoriesBeans) {
        String mSupportType="0";
        String mProcessCode = orderCommitBean.getGoodsInfo().get(0).getCustomization().getOrderProcess();
        // Beautify entries use "1" and clear the process code, so conflicts are skipped. Create
        // uses "2", designer uses "3", and any other entry uses "0".
        if (mFrom==Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL) {
            mSupportType = "1";
            mProcessCode="";
        }else if(mFrom==Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL){
            mSupportType = "2";
        }else if (mFrom==Constants.DESIGNER_INTENT_TO_CUSTOM_MADE_DETAIL){
            mSupportType = "3";
        }

        List<String> mListConflict = new ArrayList<>();
        String conflictCode ="";
        if (!mProcessCode.isEmpty()) {
            String[] mSplitProcessCode = mProcessCode.split(",");
            for (int j = 0; j < mConflictList.size(); j++) {
                Map<String, List<String>> map = mConflictList.get(j);
                for (String key : map.keySet()) {
                    // Matching is by substring, so a key "P1" also matches a process code "P12".
                    // For example, process "P1,P2" with {P1=[L01,L02]} gives conflictCode
                    // "L01,L02,".
                    if (mProcessCode.contains(key)) {
                        mListConflict.addAll(map.get(key));
                    }

                }
            }
        }
        if (!mListConflict.isEmpty()){
            for (int i = 0;i < mListConflict.size();i ++){
                conflictCode+=mListConflict.get(i)+",";
            }
        }
        if (categories != null) {
            for (int i = 0; i < categoriesBeans.size(); i++) {
                if (categories.equals(categoriesBeans.get(i).getCategoryName()) && categoriesBeans.get(i).getSupport_type().contains(mSupportType)) {
                    // For example, with conflictCode "L0101," a location "L0101" is rejected,
                    // while "L01" passes on length alone even though it also appears in the
                    // string.
                    if(!conflictCode.contains(categoriesBeans.get(i).getLocationCode()) || categoriesBeans.get(i).getLocationCode().trim().length()<= 3)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * type 0 fills the name tag on customizationBean. type 1 fills embroideryBean, which both
     * goods items share. Any other type is ignored.
     */
    @Override
    public void setDesignChanged(String title, String colorID, String fontID, String content, String locationID, String constellationID, int type) {
        if (type == 0) {
            mTvAddBrand.setText(title);
            customizationBean.setTagColorID(colorID);
            customizationBean.setTagFontID(fontID);
            customizationBean.setNameTag(content);
        } else if (type == 1) {
            mTvAddembroidery.setText(title);
            embroideryBean.setStitchworkColorID(colorID);
            embroideryBean.setStitchworkFontID(fontID);
            embroideryBean.setStitchworkIconID(constellationID);
            embroideryBean.setStitchworkPositionID(locationID);
            embroideryBean.setStitchworkInput(content);
        }
    }

    /**
     * The left arrow cancels and finishes. The popup menu offers home, chat (opened only when
     * logged in) and the drawer. mTextView is kept so unread counts can update the chat entry.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("添加个性化");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Home and drawer both start NewHomePageActivity and finish this screen; the
                // drawer entry also passes ShowDrawerLayout=true.
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });

        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });

        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);

    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Shows the new unread total on the chat entry and returns whatever the base class
        // returns.
        mTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }

}
