/*
 * Drives the size-selection screen of a custom garment order, working on the first goods entry of
 * an order. initContent takes the order from the host intent or the constructor, sets which panels
 * show from mFrom, tag, the category name and the category id, and requests the size list. The
 * response fills mShapeSizeBeans, enables the body-shape radios and fills the grid through
 * checkShape("A"). Choosing a shape or a size writes into goodsInfoBean.getSize(), and the confirm
 * button builds a SizeInfo that either updates an existing order or goes on to
 * CustomCompleteBuyActivity. The embroidery entry depends on conflict data, taken from shared
 * preferences or fetched, and matched against categories.json in the assets.
 */
package com.jalvevo.wanna.fragment.creationClothing;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.activity.beautyClothing.CalipersActivity;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.activity.struggler.StrugglerCreateSelectSizeActivity;
import com.jalvevo.wanna.adapter.beautyClothing.CustomMadeSizeAdapter;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.CategoriesBean;
import com.jalvevo.wanna.bean.beautyClothing.GetAllSizeBase;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.bean.beautyClothing.ShapeSizeBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.ActionSheet;
import com.jalvevo.wanna.view.ChooseSizeView;
import com.jalvevo.wanna.view.DesignEmbroideryDialog;
import com.jalvevo.wanna.view.DesignFamousBrandDialog;
import com.jalvevo.wanna.view.FixedGridView;
import com.jalvevo.wanna.view.SizeNameBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class CreateSelectSizeFragment extends BaseFragment implements View.OnClickListener{

    @ViewInject(R.id.custom_made_detail_radiogroup_shape)
    private RadioGroup mRaidoGroupShape;
    @ViewInject(R.id.custom_made_detail_gridview_size)
    private FixedGridView mGridSize;
    @ViewInject(R.id.custom_made_detail_choose_sleeves_size)
    private ChooseSizeView mChooseRsleeves;
    @ViewInject(R.id.custom_made_detail_choose_cloth_size)
    private ChooseSizeView mChooseCloth;
    @ViewInject(R.id.custom_made_detail_choose_trousers_size)
    private ChooseSizeView mChooseTrousers;
    @ViewInject(R.id.btn_select_size_confirm)
    private Button mBtnEnter;
    @ViewInject(R.id.add_famous_brand_tv)
    private TextView mBtnAddDesigner;
    @ViewInject(R.id.add_embroidery_tv)
    private TextView mBtnAddEmbroidery;
    @ViewInject(R.id.custom_made_size_tv_expand)
    private TextView mTvSizeMore;
    @ViewInject(R.id.custom_made_detail_iv_check_size)
    private ImageView mIvSizeArrow;
    @ViewInject(R.id.custom_made_detail_size_layout_load_more)
    private LinearLayout mLySizeLoadMore;
    @ViewInject(R.id.custom_made_size_iv_expand_icon)
    private ImageView mIvSizeExpand;
    @ViewInject(R.id.custom_made_detail_tv_check_server)
    private TextView mTvServer;
    @ViewInject(R.id.ll_add_brand)
    private LinearLayout ll_add_brand;
    @ViewInject(R.id.ll_add_embroidery)
    private LinearLayout ll_add_embroidery;
    @ViewInject(R.id.ll_bodyform_size)
    private LinearLayout ll_bodyform_size;
    @ViewInject(R.id.tv_choose_size_change)
    private TextView tv_choose_size_change;

    @ViewInject(R.id.custom_made_detail_radio_standard)
    private RadioButton radio_btn_stantard;//标准体
    @ViewInject(R.id.custom_made_detail_radio_belly)
    private RadioButton radio_btn_belly;//小腹凸
    @ViewInject(R.id.custom_made_detail_radio_big_stomach)
    private RadioButton radio_btn_big_stomach;//大肚腩
    @ViewInject(R.id.custom_made_detail_radio_triangle)
    private RadioButton radio_btn_triangle;//偏腰
    /**
     * Each element is a single-entry map from one key of the conflict response's returnData to its
     * strings. convertConflictData or getConflictDetails rebuilds it, and addRadioButton reads it.
     */
    public List<Map<String, List<String>>> mConflictList;
    public final static String SHORT_SHIRT = "short";
    public final static String LONG_SHIRT = "long";

    /**
     * Category name from the customization. It sets isChildCloth, picks which adjusters are
     * visible and is matched against categoryName in categories.json. It must be non-null once
     * initContent has set it, because equals is called on it directly.
     */
    private String categories = "";
    private BeautifyNormalBean mGoodsDetail;
    /**
     * Last ShapeSizeBean whose body shape matched in checkShape. If two beans share a shape, the
     * later one wins.
     */
    private ShapeSizeBean mCurrentShapeSizeBean;
    /**
     * True while the grid shows the full size list. Only the expand control toggles it.
     */
    private boolean mIsSizeExpand = false;
    /**
     * Goods id, used for the size-list URL when mFrom is not the create entry.
     */
    private String goodsUid = "";
    /**
     * Category id, used for the size-list URL when mFrom is the create entry.
     */
    private String categoryId = "";

    private DesignFamousBrandDialog designFamousBrandDialog;
    private DesignEmbroideryDialog designEmbroideryDialog;

    private List<SizeNameBean> mSizeNameBeans = new ArrayList<SizeNameBean>();
    private List<ShapeSizeBean> mShapeSizeBeans = new ArrayList<ShapeSizeBean>();
    /**
     * Every eurCode of the current body shape, in server order.
     */
    private List<String> mListAllSizes = new ArrayList<String>();
    /**
     * Short list shown when the grid is collapsed. It holds at most six codes once checkShape or
     * resetListSelectedSize has trimmed it. The same list object is handed to the adapter when the
     * adapter is built.
     */
    private List<String> mListSelectedSizes = new ArrayList<String>();


    private CustomMadeSizeAdapter mSzieAdapter;
    /**
     * Last size picked in the grid. loadMoreSize and removeMoreSize parse it with Integer.valueOf
     * to restore the highlight, so a non-numeric adult size would throw there.
     */
    private String sizeStr = "";
    private List<CategoriesBean> categoriesBeans = new ArrayList<CategoriesBean>();
    private ProductOrderCommitBean.Embroidery embroideryBean;
    /**
     * Set when the category name marks children's clothing. Child eurCodes are parsed only up to
     * their first "Y", and the short list takes the first six entries by position instead of even
     * codes.
     */
    private boolean isChildCloth = false;
    /**
     * Entry-screen constant. An intent "from" extra overrides the constructor value.
     */
    private int mFrom;//使用界面
    private OrderInfoBean.Goods goodsInfoBean;
    private View convertView;
    /**
     * Shirt kind compared with "long" and "short" when deciding whether the sleeve adjuster shows.
     * The intent "kind" extra wins over the customization's kind.
     */
    private String mShirtKind;// 如果为长袖的话可以进行袖长的设置
    /**
     * Only the value 0 has an effect, in showSizeChecker. The no-argument constructor leaves it at
     * 0.
     */
    private int tag;
    /**
     * Read only inside initContent, so setIsStruggler must be called before onCreateView for it to
     * matter.
     */
    private boolean isStruggler;
    private OrderInfoBean.Customization customizationBean;

    /**
     * With this constructor goodsInfoBean stays null, so the host intent must carry
     * "orderInfoBean": initContent dereferences goodsInfoBean whatever the extras hold.
     */
    public CreateSelectSizeFragment() {
    }

    /**
     * Takes the ids straight from goods, so goods.getCustomization() must be non-null. initContent
     * later replaces these values when the intent carries "from" or "orderInfoBean".
     */
    public CreateSelectSizeFragment(OrderInfoBean.Goods goods, String shirtKind, int mFrom, int tag) {
        this.goodsInfoBean = goods;
        mShirtKind = shirtKind;
        setGoodsUid(goodsInfoBean.getGoodsId());
        setCategoryId(goodsInfoBean.getCustomization().getCategoryId());
        this.mFrom = mFrom;
        this.tag = tag;
        LogUtil.d("kind = " + mShirtKind);
        LogUtil.d("kind-category = " + goods.getCustomization().getCategoryId());
        customizationBean = goods.getCustomization();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied.
        // ViewUtils.inject fills the @ViewInject fields and must run before initContent, which
        // uses them at once.
        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_struggler_create_select_size, null);
        ViewUtils.inject(this, convertView);
        initContent();
        LogUtil.d("onCreateView");
        return convertView;
    }

    public void setIsStruggler(boolean currentUserRoleIsStruggler) {
        isStruggler = currentUserRoleIsStruggler;
    }

    /**
     * Resolves the order data, sets panel visibility, wires listeners and starts the size request.
     * Later visibility steps can override earlier ones, so their order decides what the user
     * finally sees.
     */
    private void initContent() {
        // An intent extra replaces the mFrom given to the constructor.
        if (getActivity().getIntent().hasExtra("from")) {
            mFrom = getActivity().getIntent().getIntExtra("from", 0);
        }
        if (getActivity().getIntent().hasExtra("orderInfoBean")) {
            OrderInfoBean orderInfoBean = (OrderInfoBean) getActivity().getIntent().getSerializableExtra("orderInfoBean");
            // Only the first goods entry of the order is edited here. A goods list without entries
            // would throw at this call.
            goodsInfoBean = orderInfoBean.getGoods().get(0);

            if (getActivity().getIntent().hasExtra("kind")) {
                mShirtKind = getActivity().getIntent().getStringExtra("kind");
            } else if (orderInfoBean.getGoods().get(0).getCustomization() != null) {
                mShirtKind = orderInfoBean.getGoods().get(0).getCustomization().getKind();
            }
            customizationBean = goodsInfoBean.getCustomization();
            categoryId = goodsInfoBean.getCustomization().getCategoryId();
            goodsUid = goodsInfoBean.getGoodsId();
        }
        // showBottomView runs first, so a tag of 0 in showSizeChecker re-shows the brand and
        // embroidery entries even after the create entry has hidden them.
        showBottomView(mFrom);
        showSizeChecker(tag);

        ll_add_brand.setOnClickListener(this);
        ll_add_embroidery.setOnClickListener(this);

        mBtnEnter.setOnClickListener(this);
        mTvSizeMore.setOnClickListener(this);
        mTvServer.setOnClickListener(this);

        categories = goodsInfoBean.getCustomization().getCategoryName();
        LogUtil.d("categories = = == =  == = == = " + categories);
        // Any category name that starts with "T" counts as children's clothing, in addition to the
        // names listed.
        if (categories.equals("XXF") || categories.equals("TXF")
                || categories.equals("XCY") || categories.equals("TXK")
                || categories.equals("TMJ") || categories.equals("TCY") || categories.startsWith("T")) {
            isChildCloth = true;
        }

        // The adapter calls setSize when a grid cell is chosen. goodsInfoBean.getSize() must be
        // non-null by then; the size response creates it before the grid gets any data.
        mSzieAdapter = new CustomMadeSizeAdapter(mContext, mListSelectedSizes) {
            @Override
            public void setSize(String size) {
                APPUserActionsCountUtil.get().addAction(mGridSize, "选择标准码", size);
                sizeStr = size;
                goodsInfoBean.getSize().setSize(sizeStr);
                LogUtil.d("******选择的尺寸*****" + sizeStr);
            }
        };
        mGridSize.setAdapter(mSzieAdapter);
        // The request is asynchronous. The grid stays empty and the shape radios keep their layout
        // state until the response reaches onSuccessed.
        getSizeData();
        showBodilyForm();

        // Each body-shape choice rebuilds the size lists for that shape letter and records the
        // letter on the order's size. The selected size itself is not cleared.
        mRaidoGroupShape.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.custom_made_detail_radio_standard:
                        APPUserActionsCountUtil.get().addAction(mRaidoGroupShape, "checkedId " + checkedId, "A");
                        checkShape("A");
                        goodsInfoBean.getSize().setBodyShape("A");
                        break;
                    case R.id.custom_made_detail_radio_belly:
                        APPUserActionsCountUtil.get().addAction(mRaidoGroupShape, "checkedId " + checkedId, "A");
                        checkShape("B");
                        goodsInfoBean.getSize().setBodyShape("B");
                        break;
                    case R.id.custom_made_detail_radio_big_stomach:
                        checkShape("C");
                        goodsInfoBean.getSize().setBodyShape("C");
                        APPUserActionsCountUtil.get().addAction(mRaidoGroupShape, "checkedId " + checkedId, "C");
                        break;
                    case R.id.custom_made_detail_radio_triangle:
                        APPUserActionsCountUtil.get().addAction(mRaidoGroupShape, "checkedId " + checkedId, "K");
                        checkShape("K");
                        goodsInfoBean.getSize().setBodyShape("K");
                        break;
                    default:
                        break;
                }
            }
        });
        // For these category ids only the embroidery text is hidden and the conflict check is
        // skipped. For other ids a struggler loses both the brand and embroidery entries, and
        // everyone else goes through checkEmbroideryBrandEnabled.
        if (goodsInfoBean.getCustomization().getCategoryId() != null &&
                (goodsInfoBean.getCustomization().getCategoryId().equals("12")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("13")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("11")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("14")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("20")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("21")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("24")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("15")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("16")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("17")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("18")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("19")
                        || goodsInfoBean.getCustomization().getCategoryId().equals("23"))) {

            LogUtil.d("********服装类型*******" + goodsInfoBean.getGoodsType());
            mBtnAddEmbroidery.setVisibility(View.GONE);
        } else {
            if (isStruggler) {
                ll_add_brand.setVisibility(View.GONE);
                ll_add_embroidery.setVisibility(View.GONE);
            } else {
                checkEmbroideryBrandEnabled();
            }
        }

        // Shown first, then hidden at the end of initContent if neither the sleeve nor the trouser
        // adjuster is left visible.
        tv_choose_size_change.setVisibility(View.VISIBLE);
        // Trouser categories swap the sleeve adjuster for the trouser-length adjuster and drop the
        // brand entry.
        if (categories.equals("MXK") || categories.equals("WXK") || categories.equals("TXK")) {
            mChooseRsleeves.setVisibility(View.GONE);
            mChooseTrousers.setVisibility(View.VISIBLE);
            mBtnAddDesigner.setVisibility(View.GONE);
        } else if (categories.equals("MCY") || categories.equals("WCY") || categories.equals("MMJ")
                || categories.equals("WMJ") || categories.equals("TCY")) {
            // The sleeve adjuster is shown whenever the kind is "long". An empty kind or any other
            // kind hides it.
            if (!TextUtils.isEmpty(mShirtKind) && mShirtKind.equals("long")) {
                if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                    for (Map.Entry<String, com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail> entry : goodsInfoBean.getCustomization().getPositions().entrySet()) {
                        if (entry.getValue().equals("5000")) {
                            mChooseRsleeves.setVisibility(View.VISIBLE);
                        }
                    }
                }
                mChooseRsleeves.setVisibility(View.VISIBLE);
            } else {
                mChooseRsleeves.setVisibility(View.GONE);
            }
            if (categories.equals("MCY") || categories.equals("WCY") || categories.equals("TCY")) {
                mBtnAddDesigner.setVisibility(View.GONE);
            }
        } else if (categories.equals("MXF") || categories.equals("WXF")) {
            if (!TextUtils.isEmpty(mShirtKind) && mShirtKind.equals("short")) {
                mChooseRsleeves.setVisibility(View.GONE);
            } else {
                mChooseRsleeves.setVisibility(View.VISIBLE);
            }
        } else {
            // Any category not named above gets the sleeve adjuster and no trouser adjuster. Child
            // names such as TXF and TMJ end up here.
            mChooseRsleeves.setVisibility(View.VISIBLE);
            mChooseTrousers.setVisibility(View.GONE);
        }

        // The brand entry is hidden for these three category ids, whatever the category name
        // decided above.
        if ("10".equals(goodsInfoBean.getCustomization().getCategoryId()) ||
                "20".equals(goodsInfoBean.getCustomization().getCategoryId()) ||
                "17".equals(goodsInfoBean.getCustomization().getCategoryId())) {
            mBtnAddDesigner.setVisibility(View.GONE);
        }
        if (mChooseRsleeves.getVisibility() == View.GONE && mChooseTrousers.getVisibility() == View.GONE) {
            tv_choose_size_change.setVisibility(View.GONE);
        }

    }

    public void setGoodsUid(String goodsUid) {
        this.goodsUid = goodsUid;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public BeautifyNormalBean getmGoodsDetail() {
        return mGoodsDetail;
    }

    /**
     * Values of from other than the two compared constants leave these three layouts as the layout
     * file defines them.
     */
    private void showBottomView(int from) {
        if (from == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
            ll_add_embroidery.setVisibility(View.GONE);
            ll_add_brand.setVisibility(View.GONE);
            ll_bodyform_size.setVisibility(View.VISIBLE);
        } else if (from == Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL) {
            ll_add_brand.setVisibility(View.VISIBLE);
            ll_add_embroidery.setVisibility(View.VISIBLE);
            ll_bodyform_size.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any tag other than 0 changes nothing here.
     */
    private void showSizeChecker(int tag) {
        //tag为0时显示袖长栏及品牌、刺绣入口
        if (tag == 0) {
            mChooseRsleeves.setVisibility(View.VISIBLE);
            ll_add_brand.setVisibility(View.VISIBLE);
            ll_add_embroidery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs before the category block in initContent, which sets the sleeve adjuster again for MMJ
     * and WMJ according to the shirt kind.
     */
    @TargetApi(17)
    private void showBodilyForm() {
        if (categories.equals("MMJ") || categories.equals("WMJ")) {
            mChooseRsleeves.setVisibility(View.GONE);
        }
    }

    /**
     * 显示尺寸
     */
    private void checkShape(String shape) {
        // The lists are cleared before the matching bean is found. If no bean has this shape, the
        // grid lists stay empty and the adapter is not notified.
        mSizeNameBeans.clear();
        mListAllSizes.clear();
        mListSelectedSizes.clear();
        for (int i = 0; i < mShapeSizeBeans.size(); i++) {
            if (mShapeSizeBeans.get(i).getBodyShape().equals(shape)) {
                mCurrentShapeSizeBean = mShapeSizeBeans.get(i);

                for (int j = 0; j < mCurrentShapeSizeBean.getData().size(); j++) {

                    // Every code is parsed with Integer.valueOf, even in the child branch where
                    // the number is not used. A code that does not parse throws
                    // NumberFormatException out of this method.
                    String eurCode = mCurrentShapeSizeBean.getData().get(j).getEurCode();
                    if (isChildCloth) {
                        eurCode = mCurrentShapeSizeBean.getData().get(j).getEurCode().split("Y")[0];
                    }
                    int code = Integer.valueOf(eurCode);

                    // Example for an adult shape with codes 44 to 56: the even codes 44, 46, 48,
                    // 50, 52, 54 and 56 give seven entries, so the trim below leaves 44 to 54 and
                    // shows the load-more row.
                    if (isChildCloth) {//针对小孩装的尺寸显示，只显示前6个
                        if (j <= 5) {
                            mListSelectedSizes.add(mCurrentShapeSizeBean.getData().get(j).getEurCode());
                        }
                    } else {
                        if (code % 2 == 0) {
                            mListSelectedSizes.add(mCurrentShapeSizeBean.getData().get(j).getEurCode());
                        }
                    }
                    mListAllSizes.add(mCurrentShapeSizeBean.getData().get(j).getEurCode());
                }
                // With six or fewer codes the full list goes to the adapter and the expand row is
                // hidden. With more, the adapter keeps the short list.
                if (mListAllSizes.size() <= 6) {
                    mSzieAdapter.setListData(mListAllSizes);
                    mLySizeLoadMore.setVisibility(View.GONE);
                }else {
                    if (mListSelectedSizes.size() > 5) {//截取前6个尺寸
                        // Removes from the end down to index 6, so indices 0 to 5 remain. Going
                        // backwards keeps the lower indices in place while removing.
                        int start = mListSelectedSizes.size() - 1;
                        for (int k = start; k > 5; k--) {
                            mListSelectedSizes.remove(k);
                        }
                    }
                    mLySizeLoadMore.setVisibility(View.VISIBLE);
                }
                mSzieAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the sizes for every body shape of this goods or category. The create entry looks
     * them up by categoryId and every other entry by goodsUid.
     */
    private void getSizeData() {
        String url;
        if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
            LogUtil.d("categoryId = " + categoryId);
            url = InterfaceConstants.SIZE_LIST_BY_CATAGORIES + categoryId;
        } else {
            url = InterfaceConstants.SIZE_LIST_BY_ID + goodsUid;
        }
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<Object>(mContext, mLoadingDialog, false) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("获取尺寸数据Success:" + responseInfo.result);
                try {
                    // Anything other than returnCode 200 leaves the radios and grid unchanged. A
                    // failed request is only logged.
                    if (NBSJSONObjectInstrumentation.init(responseInfo.result.toString()).getInt("returnCode") == 200) {
                        GetAllSizeBase getAllSizeBase = NBSGsonInstrumentation.fromJson(new Gson(), responseInfo.result.toString(), GetAllSizeBase.class);
                        mShapeSizeBeans.clear();
                        mShapeSizeBeans.addAll(getAllSizeBase.getReturnData().getValueList());
                        // Only shapes that appear in the response get their icon and become
                        // clickable; the others keep the layout's state. Each icon's bounds use
                        // its intrinsic width for both sides, so it is drawn square.
                        for (int i = 0; i < mShapeSizeBeans.size(); i++) {
                            if (mShapeSizeBeans.get(i).getBodyShape().equals("A")) {
                                Drawable normal = getResources().getDrawable(R.drawable.body_type_normal_selector);
                                normal.setBounds(0, 0, normal.getIntrinsicWidth(), normal.getIntrinsicWidth());
                                radio_btn_stantard.setCompoundDrawables(null, normal, null, null);
                                radio_btn_stantard.setClickable(true);
                            } else if (mShapeSizeBeans.get(i).getBodyShape().equals("B")) {
                                Drawable belly = getResources().getDrawable(R.drawable.body_type_small_belly_selector);
                                belly.setBounds(0, 0, belly.getIntrinsicWidth(), belly.getIntrinsicWidth());
                                radio_btn_belly.setCompoundDrawables(null, belly, null, null);
                                radio_btn_belly.setClickable(true);
                            } else if (mShapeSizeBeans.get(i).getBodyShape().equals("C")) {
                                Drawable bigbelly = getResources().getDrawable(R.drawable.body_type_big_belly_selector);
                                bigbelly.setBounds(0, 0, bigbelly.getIntrinsicWidth(), bigbelly.getIntrinsicWidth());
                                radio_btn_big_stomach.setCompoundDrawables(null, bigbelly, null, null);
                                radio_btn_big_stomach.setClickable(true);
                            } else if(mShapeSizeBeans.get(i).getBodyShape().equals("K")){
                                Drawable bigbelly = getResources().getDrawable(R.drawable.body_type_triangle_selector);
                                bigbelly.setBounds(0, 0, bigbelly.getIntrinsicWidth(), bigbelly.getIntrinsicWidth());
                                radio_btn_triangle.setCompoundDrawables(null, bigbelly, null, null);
                                radio_btn_triangle.setClickable(true);
                            }
                        }
                        // Shape A is the starting grid, and SizeInfo is created here if missing.
                        // The adapter's setSize and the confirm button both rely on it being
                        // non-null. The radio's checked state is not changed here.
                        checkShape("A");
                        if (goodsInfoBean.getSize() == null) {
                            goodsInfoBean.setSize(new OrderInfoBean.SizeInfo());
                        }
                        goodsInfoBean.getSize().setBodyShape("A");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
                LogUtil.e("获取尺寸数据Fail:" + reason);
            }
        }, 0);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.btn_select_size_confirm://确定尺寸
                // The adapter's current selection is the size submitted, not sizeStr.
                if (mSzieAdapter.getSelected() == null) {
                    showToast("衣服还没有选尺码，请选择");
                    return;
                }
                OrderInfoBean.SizeInfo sizeInfo = new OrderInfoBean.SizeInfo();
                sizeInfo.setSizeType(1);
                sizeInfo.setSize(mSzieAdapter.getSelected());
                // The body shape comes from the order's existing size. That size only exists once
                // the size response has arrived.
                sizeInfo.setBodyShape(goodsInfoBean.getSize().getBodyShape());
                if (sizeInfo.getExtended() == null) {
                    List<OrderInfoBean.SizeDetail> extended = new ArrayList<OrderInfoBean.SizeDetail>();
                    sizeInfo.setExtended(extended);
                } else {
                    sizeInfo.getExtended().clear();
                }
                // Each visible adjuster adds one extended entry. A positive value gets a leading
                // "+": 2 becomes "+2", while -1 stays "-1" and 0 stays "0".
                if (mChooseRsleeves.getVisibility() == View.VISIBLE) {
                    String sleeveLength;
                    String sleevesLenth = mChooseRsleeves.getSize() + "";

                    if (mChooseRsleeves.getSize() > 0) {
                        sleeveLength = "+" + sleevesLenth;
                    } else {
                        sleeveLength = sleevesLenth;
                    }
                    sizeInfo.getExtended().add(new OrderInfoBean.SizeDetail("袖长", sleeveLength));
                }

                if (mChooseCloth.getVisibility() == View.VISIBLE) {
                    String sleeveLength;
                    String sleevesLenth = mChooseCloth.getSize() + "";

                    if (mChooseCloth.getSize() > 0) {
                        sleeveLength = "+" + sleevesLenth;
                    } else {
                        sleeveLength = sleevesLenth;
                    }
                    sizeInfo.getExtended().add(new OrderInfoBean.SizeDetail("衣长", sleeveLength));
                }

                if (mChooseTrousers.getVisibility() == View.VISIBLE) {
                    String sleeveLength;
                    String sleevesLenth = mChooseTrousers.getSize() + "";

                    if (mChooseTrousers.getSize() > 0) {
                        sleeveLength = "+" + sleevesLenth;
                    } else {
                        sleeveLength = sleevesLenth;
                    }
                    sizeInfo.getExtended().add(new OrderInfoBean.SizeDetail("裤长", sleeveLength));
                }
                Intent intent;
                // The activity's own intent is reused, so all of its extras travel on. setClass
                // then points it at the purchase screen.
                intent = getActivity().getIntent();
                String orderId = intent.getStringExtra("orderId");
                // With an orderId the measurement of that existing order is updated and no screen
                // is opened. Without one, the size is stored on the goods and the user moves on.
                if (!TextUtils.isEmpty(orderId)) {
                    OrderActionsCreator.get().refreshMeasureInfo(LoginInfo.getInstance(mContext).getMemberId(), orderId, sizeInfo);
                } else {
                    goodsInfoBean.setSize(sizeInfo);
                    intent.setClass(mContext, CustomCompleteBuyActivity.class);
                    // On the create entry the intent is handed to the discussion alert instead of
                    // being started here.
                    if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                        StrugglerCreateSelectSizeActivity.showDiscussionAlert(intent, mContext);
                        return;
                    }
                    startActivity(intent);
                }
                break;
            case R.id.ll_add_brand:
                // Each dialog is created on the first tap and reused after that. setFrom is
                // applied only when the brand dialog is created.
                if (designFamousBrandDialog == null) {
                    designFamousBrandDialog = new DesignFamousBrandDialog(mContext);
                    LogUtil.d("new了一个新dialog");
                    designFamousBrandDialog.setFrom(mFrom);
                }
                designFamousBrandDialog.show();
                break;
            case R.id.ll_add_embroidery://刺绣
                if (designEmbroideryDialog == null) {
                    designEmbroideryDialog = new DesignEmbroideryDialog(mContext, categories, mFrom, goodsInfoBean.getOrderProcess(), null);
                    if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                        designEmbroideryDialog.setmProcessCode(goodsInfoBean.getOrderProcess());
                    }
                }
                designEmbroideryDialog.show();
                break;
            case R.id.custom_made_size_tv_expand://展开更多尺码
                // The label and arrow are switched after the list change, so they describe the
                // list now showing.
                if (mIsSizeExpand) {
                    mIsSizeExpand = false;
                    removeMoreSize();
                    mTvSizeMore.setText("展开更多");
                    mIvSizeExpand.setImageResource(R.drawable.icon_down_arrow);
                } else {
                    mIsSizeExpand = true;
                    loadMoreSize();
                    mTvSizeMore.setText("收起");
                    mIvSizeExpand.setImageResource(R.drawable.icon_up_arrow);
                }
                break;
            case R.id.custom_made_detail_tv_check_server://寻求服务
                // The theme is set on the activity before the sheet is built. The three listeners
                // are added in the same order as the three labels passed to addItems: size helper,
                // online chat and phone.
                getActivity().setTheme(R.style.ActionSheetStyleIOS7);
                List<View.OnClickListener> items = new ArrayList<>();
                ActionSheet menuView = new ActionSheet(getActivity());

                items.add(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        Intent intent = new Intent(mContext, CalipersActivity.class);
                        // The goods id is passed only when present. The category id, goods name
                        // and a "create" or "beauty" type are always passed.
                        if (!TextUtils.isEmpty(goodsInfoBean.getGoodsId())) {
                            intent.putExtra("goods_type_id", goodsInfoBean.getGoodsId());
                        }
                        intent.putExtra("categoriesID", goodsInfoBean.getCustomization().getCategoryId());
                        intent.putExtra("goods_name", goodsInfoBean.getGoodsName());
                        if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                            intent.putExtra("type", "create");
                        } else {
                            intent.putExtra("type", "beauty");
                        }
                        startActivity(intent);
                    }
                });
                items.add(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        // Chat opens only for a logged-in user. The IM instance is initialised if
                        // missing, and a connection is made with the stored token when there is no
                        // client yet.
                        if (CommonMethodUtils.isLogined(mContext)) {
                            if (RongIM.getInstance() == null) {
                                RongIM.init(WannaApp.getInstance());
                            }
                            if (RongIM.getInstance().getRongIMClient() == null) {
                                RongIM.connect(LoginInfo.getInstance(mContext).getRongToken(), null);
                            }
                            WannaApp.getInstance().getRongInstance().startConversation(mContext, Conversation.ConversationType.APP_PUBLIC_SERVICE, "YOUR_SERVICE_TARGET_ID", "在线咨询");
                        }
                    }
                });
                items.add(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        Intent intent = new Intent();
                        // ACTION_DIAL fills the dialer with the number but does not place the
                        // call.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                });
                menuView.addItemsListener(items);
                menuView.addItems("尺码助手", "客服帮您选尺码", "拨打客服电话");
                menuView.setCancelableOnTouchMenuOutside(true);
                menuView.showMenu();
                break;
            default:
                break;
        }
    }

    /**
     * With usable cached conflict data the assets are matched at once. Otherwise the data is
     * fetched first, and the assets are read only after a successful response, so a failed request
     * leaves the embroidery entry as it was.
     */
    private void checkEmbroideryBrandEnabled() {
        if (!convertConflictData()) {
            getConflictDetails();
        } else {
            getDataFromAssets();
        }
    }

    /**
     * Returns true whenever the cached string is non-empty and parses as a JSON object, even if
     * returnCode is not 200; in that case mConflictList ends up empty. It returns false for an
     * empty cache or a JSONException, which sends the caller to the network.
     */
    private boolean convertConflictData() {
        boolean result = false;
        String data = SharedPreferenceUtil.getSharedStringData(mContext, "conflict_detail");
        if (!CommonMethodUtils.isEmpty(data)) {
            LogUtil.d("conficat--=" + data);
            JSONObject json;
            int returnCode = 0;
            try {
                mConflictList = new ArrayList<>();
                json = NBSJSONObjectInstrumentation.init(data);
                if (json.has("returnCode")) {
                    returnCode = json.getInt("returnCode");
                }
                if (returnCode == 200 && json.has("returnData")) {
                    JSONObject returnData = json.getJSONObject("returnData");
                    mConflictList = new ArrayList<>();
                    // Example: returnData {"P1":["L1","L2"],"P2":["L3"]} becomes two single-entry
                    // maps, P1 to [L1, L2] and P2 to [L3]. JSONObject gives no fixed key order.
                    Iterator<String> mKeys = returnData.keys();
                    while (mKeys.hasNext()) {
                        Map<String, List<String>> mMap = new HashMap<>();
                        List<String> mListDetail = new ArrayList<>();
                        String key = mKeys.next();
                        JSONArray array = returnData.getJSONArray(key);
                        for (int j = 0; j < array.length(); j++) {
                            mListDetail.add(array.get(j).toString());
                        }
                        mMap.put(key, mListDetail);
                        mConflictList.add(mMap);
                    }
                }
                result = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Each asset entry must have all four string fields. A missing field throws, which stops the
     * loop and skips the embroidery decision below. Entries are appended to categoriesBeans
     * without clearing it first.
     */
    private void getDataFromAssets() {
        String data = CommonMethodUtils.getAssetsData(mContext, "categories.json");
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
            JSONArray jsonArray = jsonObject.getJSONArray("categories");
            int i = 0;
            for (i = 0; i < jsonArray.length(); i++) {
                JSONObject childJson = (JSONObject) jsonArray.opt(i);
                CategoriesBean categoriesBean = new CategoriesBean();
                categoriesBean.setLocationCode(childJson.getString("locationCode"));
                categoriesBean.setCategoryName(childJson.getString("categoryName"));
                categoriesBean.setLocationName(childJson.getString("locationName"));
                categoriesBean.setSupport_type(childJson.getString("support_type"));
                categoriesBeans.add(categoriesBean);
            }
            // Only the embroidery text is hidden when no entry matches; ll_add_embroidery keeps
            // its visibility.
            if (!addRadioButton(categoriesBeans)) {
                mBtnAddEmbroidery.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getConflictDetails() {
        // Set to an empty list before the request, so addRadioButton never meets null even when
        // returnData is missing.
        mConflictList = new ArrayList<Map<String, List<String>>>();
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.GET_TECHNICAL_CONFICT_DETAILS, "", new HttpRequestCallBack<String>(false) {
            @Override
            public void onSuccessed(ResponseInfo<String> responseInfo) {
                LogUtil.d("conficat--=" + responseInfo.result);
                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(responseInfo.result);
                    int returnCode = 0;
                    if (json.has("returnCode")) {
                        returnCode = json.getInt("returnCode");
                    }
                    // The raw body is cached only when the code is 200.
                    if (returnCode == 200 && json.has("returnData")) {
                        JSONObject returnData = json.getJSONObject("returnData");
                        mConflictList = new ArrayList<>();
                        Iterator<String> mKeys = returnData.keys();
                        while (mKeys.hasNext()) {
                            Map<String, List<String>> mMap = new HashMap<>();
                            List<String> mListDetail = new ArrayList<>();
                            String key = mKeys.next();
                            JSONArray array = returnData.getJSONArray(key);
                            for (int j = 0; j < array.length(); j++) {
                                mListDetail.add(array.get(j).toString());
                            }
                            mMap.put(key, mListDetail);
                            mConflictList.add(mMap);
                        }
                    }
                    //保存数据
                    if (returnCode == 200) {
                        SharedPreferenceUtil.setSharedStringData(mContext, "conflict_detail", responseInfo.result);
                    }
                    // The assets are matched after every parsed response, including one whose code
                    // is not 200, with whatever mConflictList then holds.
                    getDataFromAssets();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException error, String msg) {

            }
        }, 0);
    }

    /**
     * Returns true when some asset entry allows embroidery for this category and entry screen
     * without clashing with the order's process.
     */
    private boolean addRadioButton(List<CategoriesBean> categoriesBeans) {
        // The support digit depends on the entry screen: "1" for beautify, "2" for create, "3" for
        // designer and "0" for any other. Beautify also clears processCode, so it never collects
        // conflicts.
        String support_type = "0";
        String processCode = goodsInfoBean.getOrderProcess();
        if (mFrom == Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL) {
            support_type = "1";
            processCode = "";
        } else if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
            support_type = "2";
        } else if (mFrom == Constants.DESIGNER_INTENT_TO_CUSTOM_MADE_DETAIL) {//设计师
            support_type = "3";
        }

        List<String> mListConflict = new ArrayList<>();
        String conflictCode = "";
        // processCode must be non-null on the non-beautify paths, because isEmpty is called on it.
        // A conflict key counts when it appears anywhere inside processCode as a substring.
        if (!processCode.isEmpty()) {
            for (int j = 0; j < mConflictList.size(); j++) {
                Map<String, List<String>> mMap = mConflictList.get(j);
                for (String mKey : mMap.keySet()) {
                    if (processCode.contains(mKey)) {
                        mListConflict.addAll(mMap.get(mKey));
                    }
                }
            }
        }
        if (!mListConflict.isEmpty()) {
            // Conflict codes are joined with a trailing comma each, so ["L1","L2"] gives "L1,L2,".
            for (int i = 0; i < mListConflict.size(); i++) {
                conflictCode = conflictCode + mListConflict.get(i) + ",";
            }
        }
        if (categories != null) {
            for (int i = 0; i < categoriesBeans.size(); i++) {
                // The checks are substring tests. An entry passes if its support_type contains the
                // digit, and either its location code is absent from conflictCode or its trimmed
                // code has at most three characters.
                if (categories.equals(categoriesBeans.get(i).getCategoryName())
                        && categoriesBeans.get(i).getSupport_type().contains(support_type) && (!conflictCode.contains(categoriesBeans.get(i).getLocationCode()) || categoriesBeans.get(i).getLocationCode().trim().length() <= 3)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * For adult sizes the highlight moves to the index of sizeStr in the full list. If sizeStr is
     * not there, the previous highlight position is kept. Child sizes skip this step because they
     * do not parse as whole numbers.
     */
    private void loadMoreSize() {
        if (!isChildCloth) {
            if (!CommonMethodUtils.isEmpty(sizeStr)) {
                int mSize = Integer.valueOf(sizeStr);
                for (int i = 0; i < mListAllSizes.size(); i++) {
                    int mCurrentSize = Integer.valueOf(mListAllSizes.get(i));
                    if (mCurrentSize == mSize) {
                        mSzieAdapter.setmLastSelectedPosition(i);//回显已选尺码
                    }
                }
            }
        }
        mSzieAdapter.setListData(mListAllSizes);
    }

    /**
     * Only the adult path rebuilds the short list. The child path hands the adapter whatever
     * checkShape left in mListSelectedSizes.
     */
    private void removeMoreSize() {
        int mSize, mLastSize, mCurrentSize, mPosition = -1;
        if (!isChildCloth) {
            resetListSelectedSize();
            if (!CommonMethodUtils.isEmpty(sizeStr)) {
                mSize = Integer.valueOf(sizeStr);
                // A selected size outside the short list is added back. The strings are then
                // sorted as text, so "100" would sort before "98".
                if (!mListSelectedSizes.contains(sizeStr)) {
                    mListSelectedSizes.add(sizeStr);
                    Collections.sort(mListSelectedSizes);
                }
                for (int i = 0; i < mListSelectedSizes.size(); i++) {
                    String mSizeStr = mListSelectedSizes.get(i);
                    if (isChildCloth) {
                        String[] mChueSize = mSizeStr.split("Y");
                        mSizeStr = mChueSize[0];
                    }
                    mCurrentSize = Integer.valueOf(mSizeStr);
                    // Worked case: short list 44 to 54 with 57 selected becomes 44, 46, 48, 50,
                    // 52, 54, 57. No entry is removed here, because 57 is the selected size, and
                    // it is recorded at position 6.
                    if (mListSelectedSizes.size() > 6) {
                        if ((mCurrentSize % 2 != 0) && (mCurrentSize != mSize)) {
                            mListSelectedSizes.remove(i);
                        }
                    }
                    if (mCurrentSize == mSize) {
                        mPosition = i;//获取选中尺码的位置
                        mSzieAdapter.setmLastSelectedPosition(mPosition);
                    }
                }

                // Continuing the case: seven entries remain, and 44 is even and not selected, so
                // it is dropped and the highlight moves to 5. The grid shows 46 to 54 and 57.
                if (mListSelectedSizes.size() > 6) {
                    String mFirstSize = mListSelectedSizes.get(0);
                    String mEndSize = mListSelectedSizes.get(mListSelectedSizes.size() - 1);
                    if (isChildCloth) {
                        String[] mChueSize1 = mFirstSize.split("Y");
                        String[] mChueSize2 = mEndSize.split("Y");
                        mFirstSize = mChueSize1[0];
                        mEndSize = mChueSize2[0];
                    }
                    mCurrentSize = Integer.valueOf(mFirstSize);
                    mLastSize = Integer.valueOf(mEndSize);
                    if ((mCurrentSize % 2 == 0) && (mCurrentSize != mSize)) {
                        mListSelectedSizes.remove(0);//移除剩余尺码
                        if (mPosition > 0) {
                            mPosition--;
                            mSzieAdapter.setmLastSelectedPosition(mPosition);
                        }
                    } else if ((mLastSize % 2 == 0) && (mCurrentSize != mSize)) {
                        mListSelectedSizes.remove(mListSelectedSizes.size() - 1);
                    }
                }
            }
        }
        mSzieAdapter.setListData(mListSelectedSizes);
        mSzieAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the short list as the first six even codes of the full list. For child codes the
     * part before "Y" decides whether a code is even, though only the adult path calls this.
     */
    private void resetListSelectedSize() {
        int code;
        mListSelectedSizes.clear();
        for (int i = 0; i < mListAllSizes.size(); i++) {
            if (isChildCloth) {
                code = Integer.valueOf(mListAllSizes.get(i).split("Y")[0]);
            } else {
                code = Integer.valueOf(mListAllSizes.get(i));
            }
            if (code % 2 == 0) {
                mListSelectedSizes.add(mListAllSizes.get(i));
            }
        }
        // Same trim as in checkShape: indices above 5 are removed from the end.
        if (mListSelectedSizes.size() > 5) {//截取前6个尺寸
            int start = mListSelectedSizes.size() - 1;
            for (int j = start; j > 5; j--) {
                mListSelectedSizes.remove(j);
            }
        }
    }
}
