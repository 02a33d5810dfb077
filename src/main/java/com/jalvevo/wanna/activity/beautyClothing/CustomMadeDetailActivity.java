/*
 * Shows the customization screen for one garment passed in the launching Intent. The user picks a
 * body shape and a size, can add a name tag or embroidery, and then gets sent on with a filled
 * ProductOrderCommitBean. onCreate wires the views, and initContent copies the Intent extras into
 * goodsInfoBean and customizationBean, sets which controls show by category code, and starts the
 * size request. Its callback stores one size table per body shape, enables only the shapes present
 * and loads shape "A" through checkShape. checkShape, loadMoreSize and removeMoreSize share
 * mListAllSizes, mListSelectedSizes and mIsSizeExpand, and the grid adapter shows whichever list
 * was set last. The dialog callback setDesignChanged and the measurement result in
 * onActivityResult write into the same beans that onClick later packs into the next screen's
 * Intent.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.chat.fragment.SettingFragment;
import com.jalvevo.wanna.activity.struggler.DataConfirmActivity;
import com.jalvevo.wanna.adapter.beautyClothing.CustomMadeSizeAdapter;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.GetAllSizeBase;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.bean.beautyClothing.ShapeSizeBean;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.fragment.creationClothing.MeasureSizeFragment;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.ChooseSizeView;
import com.jalvevo.wanna.view.DesignEmbroideryDialog;
import com.jalvevo.wanna.view.DesignFamousBrandDialog;
import com.jalvevo.wanna.view.FixedGridView;
import com.jalvevo.wanna.view.SizeNameBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every registered view and as the DesignCallBack for both the name
 * tag dialog and the embroidery dialog, so all user input funnels into onClick and
 * setDesignChanged.
 */
public class CustomMadeDetailActivity extends TitleBarActivity implements View.OnClickListener, DesignFamousBrandDialog.DesignCallBack {

    @ViewInject(R.id.custom_made_detail_gridview_size)
    private FixedGridView mGridSize;
    @ViewInject(R.id.custom_made_detail_tv_check_size)
    private TextView mTvSizeTable;
    @ViewInject(R.id.custom_made_detail_iv_check_size)
    private ImageView mIvSizeArrow;
    @ViewInject(R.id.custom_made_detail_btn_add_designer)
    private Button mBtnAddDesigner;
    @ViewInject(R.id.custom_made_detail_btn_add_embroidery)
    private Button mBtnAddEmbroidery;
    @ViewInject(R.id.custom_made_complete_btn_add_embroidery)
    private Button mBtnEnter;
    @ViewInject(R.id.custom_made_detail_choose_cloth_size)
    private ChooseSizeView mChooseCloth;
    @ViewInject(R.id.custom_made_detail_choose_sleeves_size)
    private ChooseSizeView mChooseRsleeves;
    @ViewInject(R.id.custom_made_detail_choose_trousers_size)
    private ChooseSizeView mChooseTrousers;
    @ViewInject(R.id.custom_made_detail_radiogroup_shape)
    private RadioGroup mRaidoGroupShape;
    //尺寸加载更多
    @ViewInject(R.id.custom_made_detail_size_layout_load_more)
    private LinearLayout mLySizeLoadMore;
    @ViewInject(R.id.custom_made_size_tv_expand)
    private TextView mTvSizeMore;
    @ViewInject(R.id.custom_made_size_iv_expand_icon)
    private ImageView mIvSizeExpand;
    @ViewInject(R.id.custom_made_detail_radio_standard)
    private RadioButton radio_btn_stantard;
    @ViewInject(R.id.custom_made_detail_radio_belly)
    private RadioButton radio_btn_belly;
    @ViewInject(R.id.custom_made_detail_radio_big_stomach)
    private RadioButton radio_btn_big_stomach;
    @ViewInject(R.id.custom_made_detail_radio_triangle)
    private RadioButton radio_btn_triangle;
    /**
     * Tells whether the grid shows every size (true) or the short list (false). It is not reset
     * when the shape changes, so checkShape re-applies the current mode to the new shape's sizes.
     */
    private boolean mIsSizeExpand = false;
    private String mCreateClothebackUrl;
    private String mCreateClothefrontUrl;
    /**
     * Stays 0 when there is no "from" extra. Only equality with
     * Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL is tested, so every other value takes the
     * non-create branches.
     */
    private int mFrom;
    /**
     * Set only when the "goods" extra is present. showBodilyForm, getSizeData and several click
     * cases dereference it without a null check, so the activity needs that extra to start.
     */
    private BeautifyNormalBean mGoodsDetail;
    private DesignFamousBrandDialog designFamousBrandDialog;
    /**
     * The order bean and its parts are created in initBean. The same instances are updated by the
     * radio group, the size adapter, the dialogs and onActivityResult, and are serialized when the
     * next screen opens.
     */
    private ProductOrderCommitBean orderCommitBean;
    private DesignEmbroideryDialog designEmbroideryDialog;
    private ProductOrderCommitBean.Customization customizationBean;
    private ProductOrderCommitBean.Embroidery embroideryBean;
    private ProductOrderCommitBean.GoodsInfo goodsInfoBean;
    /**
     * Holds the size table of the shape last matched in checkShape. Its EUR codes fill both size
     * lists.
     */
    private ShapeSizeBean mCurrentShapeSizeBean;
    private List<SizeNameBean> mSizeNameBeans = new ArrayList<>();
    private List<ShapeSizeBean> mShapeSizeBeans = new ArrayList<>();
    /**
     * Created in initContent over mListSelectedSizes. loadMoreSize, removeMoreSize and checkShape
     * later swap its list through setListData.
     */
    private CustomMadeSizeAdapter mSzieAdapter;
    private ArrayList<BeautifyNormalBean> suitGoodsList = new ArrayList<>();
    /**
     * Starts as "" so the enter button can demand a choice. The adapter's setSize sets it to the
     * picked size, with "Y" appended for child clothing. onActivityResult sets it to "专属尺寸".
     */
    private String sizeStr = "";
    private String priceStr;
    private String title = "定制详情";
    /**
     * Set from the category code in initContent. It switches size parsing to strip the "Y" suffix
     * and stops loadMoreSize and removeMoreSize from tracking the chosen position.
     */
    private boolean isChildCloth = false;

    /**
     * Pages for the ViewPager built in initView. Only one fragment is added, so the pager has one
     * page.
     */
    private List<Fragment> mList;
    @ViewInject(R.id.tv_measure_date)
    private TextView tv_measure_date;
    @ViewInject(R.id.ll_measure_data)
    private LinearLayout ll_measure_data;
    @ViewInject(R.id.rela_measure_details)
    private RelativeLayout rela_measure_details;
    @ViewInject(R.id.tv_measure_name)
    private TextView tv_measure_name;
    @ViewInject(R.id.measure_size_button)
    private Button measureSizeButton;

    @ViewInject(R.id.standard_size_button)
    private Button standardSizeButton;
    /**
     * One request code is used for both ways of opening MeasureDataListActivity, so
     * onActivityResult handles both results the same way.
     */
    private static final int MEASURE_DATA_REQUEST = 1314;
    @ViewInject(R.id.ll_custom_made_detail_bottom)
    private LinearLayout ll_custom_made_detail_bottom;
    @ViewInject(R.id.ll_custom_made_detail_top)
    private LinearLayout ll_custom_made_detail_top;
    @ViewInject(R.id.tv_choose_size_change)
    private TextView tv_choose_size_change;

    private NewMeasureListBean.ReturnData measureBean;

    // 所有的尺寸
    private List<String> mListAllSizes = new ArrayList<String>();
    // 当前选择的尺寸
    private List<String> mListSelectedSizes = new ArrayList<String>();

    /**
     * The order of the three init calls matters. initView sets up the pager, initContent needs the
     * injected views and creates the beans through initBean, and initListener registers the shape
     * listener that writes into goodsInfoBean.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_made_detail);
        initView();
        initContent();
        initListener();
    }

    /**
     * Builds the single-page pager. The page listener marks standardSizeButton selected on page 0
     * and measureSizeButton on page 1. With one fragment in mList, only page 0 exists.
     */
    private void initView() {

        mList = new ArrayList<Fragment>();
        MeasureSizeFragment fragment2 = new MeasureSizeFragment();
        mList.add(fragment2);
        mBtnEnter.setOnClickListener(this);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.viewpager_chat_list_pager);
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        // onPageSelected handles only positions 0 and 1. Any other position leaves both buttons as
        // they were.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                switch (position) {
                case 0:
                    standardSizeButton.setSelected(true);
                    measureSizeButton.setSelected(false);
                    break;

                case 1:
                    standardSizeButton.setSelected(false);
                    measureSizeButton.setSelected(true);
                    break;

                default:
                    break;
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageScrollStateChanged(int state) {

                LogUtil.d("onPageScrollStateChange state = " + state);

            }
        });

    }

    /**
     * Serves the fragments of mList by index. getCount follows mList's size, so a fragment added
     * to mList before setAdapter becomes another page.
     */
    private class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are built from the index, for example "Page 0" for the first fragment.
            return "Page " + position;
        }

    }



    /**
     * Must run before anything touches goodsInfoBean or customizationBean, which is why
     * initContent calls it first. Customization and Embroidery are created through
     * orderCommitBean.new, so they are inner instances tied to that order bean. GoodsInfo is
     * created as a static nested class.
     */
    private void initBean() {
        orderCommitBean = new ProductOrderCommitBean();
        customizationBean = orderCommitBean.new Customization();
        embroideryBean = orderCommitBean.new Embroidery();
        goodsInfoBean = new ProductOrderCommitBean.GoodsInfo();

    }

    /**
     * Registers this activity for every clickable control and maps the four shape radio buttons to
     * the letter codes A, B, C and K. Each shape change rebuilds the size grid through checkShape
     * and stores the same letter as BodyShapeID.
     */
    private void initListener() {
        setOnLeftClickListener(this);
        mTvSizeTable.setOnClickListener(this);
        mIvSizeArrow.setOnClickListener(this);
        mBtnAddDesigner.setOnClickListener(this);
        mBtnAddEmbroidery.setOnClickListener(this);
        mLySizeLoadMore.setOnClickListener(this);
        mBtnEnter.setOnClickListener(this);
        rela_measure_details.setOnClickListener(this);
        // A checked id outside the four shape buttons falls to default and changes neither the
        // grid nor BodyShapeID.
        mRaidoGroupShape.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                case R.id.custom_made_detail_radio_standard://标准型
                    checkShape("A");
                    goodsInfoBean.setBodyShapeID("A");
                    break;
                case R.id.custom_made_detail_radio_belly://小肚子
                    checkShape("B");
                    goodsInfoBean.setBodyShapeID("B");
                    break;
                case R.id.custom_made_detail_radio_big_stomach://大肚子
                    checkShape("C");
                    goodsInfoBean.setBodyShapeID("C");
                    break;
                case R.id.custom_made_detail_radio_triangle://三角肩
                    checkShape("K");
                    goodsInfoBean.setBodyShapeID("K");
                    break;
                default:
                    break;
                }
            }
        });
    }

    /**
     * Each extra is read only when present, so missing extras leave the defaults: the title
     * "定制详情", mFrom 0 and a null priceStr.
     */
    private void initContent() {
        initBean();
        // onCreate calls initContent and then initListener. Until they run, the
        // beans, the listeners and mGoodsDetail are unset.
        if (getIntent().hasExtra("suit_detail")) {
            // The cast is unchecked, and the extra's items are appended to suitGoodsList.
            suitGoodsList.addAll((ArrayList<BeautifyNormalBean>) getIntent().getSerializableExtra("suit_detail"));
        }
        if (getIntent().hasExtra("clothefrontUrl")) {
            mCreateClothefrontUrl = getIntent().getStringExtra("clothefrontUrl");
        }
        if (getIntent().hasExtra("clothebackUrl")) {
            mCreateClothebackUrl = getIntent().getStringExtra("clothebackUrl");
        }
        if (getIntent().hasExtra("from")) {
            mFrom = getIntent().getIntExtra("from", 0);
        }
        if (getIntent().hasExtra("goods")) {
            // Everything in this block assumes getCategories() returns non-null, because it calls
            // equals on it without a check.
            mGoodsDetail = (BeautifyNormalBean) getIntent().getSerializableExtra("goods");
            LogUtil.d("造物传过来的JSON====" + new Gson().toJson(mGoodsDetail));
            title = mGoodsDetail.getGoodsName();
            goodsInfoBean.setProcessCode(mGoodsDetail.getProcessCode());

            goodsInfoBean.setGoodsName(mGoodsDetail.getGoodsName());
            if (!TextUtils.isEmpty(mGoodsDetail.getGoodsTypeId())) {
                goodsInfoBean.setGoodsTypeId(mGoodsDetail.getGoodsTypeId());
            }
            if (!TextUtils.isEmpty(mGoodsDetail.getGoodsUid())) {
                goodsInfoBean.setGoodsCode(mGoodsDetail.getGoodsUid());
            }
            // Only the first material entry is read. In the creation flow the interlining type
            // comes straight from that material; in every other flow it comes from the ecode of
            // its processes type.
            if (null != mGoodsDetail.getGoodsMaterial() && mGoodsDetail.getGoodsMaterial().size() > 0) {
                goodsInfoBean.setMaterialCategoryId(mGoodsDetail.getGoodsMaterial().get(0).getMaterialCategoryId());
                if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                    customizationBean.setInterliningType(mGoodsDetail.getGoodsMaterial().get(0).getInterliningType());
                } else {
                    customizationBean.setInterliningType(mGoodsDetail.getGoodsMaterial().get(0).getProcessesType().getEcode());
                }
                LogUtil.d("setInterliningType============" + customizationBean.getInterliningType());
            }
            // Defaults the shape to "A", the same shape the size callback loads first through
            // checkShape.
            goodsInfoBean.setBodyShapeID("A");
            customizationBean.setCategories(mGoodsDetail.getCategories());
            if (!TextUtils.isEmpty(mGoodsDetail.getOrderProcess())) {
                customizationBean.setOrderProcess(mGoodsDetail.getOrderProcess());
            }
            if (!TextUtils.isEmpty(mGoodsDetail.getProcessCode())) {
                goodsInfoBean.setProcessCode(mGoodsDetail.getProcessCode());
            }
            // Embroidery is hidden for the listed goods type ids. The outer null check guards the
            // equals calls, which are made on the getter's result.
            if (null != mGoodsDetail.getGoodsTypeId()) {
                if (mGoodsDetail.getGoodsTypeId().equals("12")
                        || mGoodsDetail.getGoodsTypeId().equals("13")
                        || mGoodsDetail.getGoodsTypeId().equals("11")
                        || mGoodsDetail.getGoodsTypeId().equals("14")
                        || mGoodsDetail.getGoodsTypeId().equals("20")
                        || mGoodsDetail.getGoodsTypeId().equals("21")
                        || mGoodsDetail.getGoodsTypeId().equals("24")
                        || mGoodsDetail.getGoodsTypeId().equals("15")
                        || mGoodsDetail.getGoodsTypeId().equals("16")
                        || mGoodsDetail.getGoodsTypeId().equals("17")
                        || mGoodsDetail.getGoodsTypeId().equals("18")
                        || mGoodsDetail.getGoodsTypeId().equals("19")
                        || mGoodsDetail.getGoodsTypeId().equals("23")) {
                    LogUtil.d("********服装类型*******" + mGoodsDetail.getGoodsTypeId());
                    mBtnAddEmbroidery.setVisibility(View.GONE);

                }
            }
            // In the creation flow the size-change label is shown, and the extra picker depends on
            // the category. MXK or WXK shows the trousers picker. MCY or WCY shows the sleeves
            // picker only when the "kind" extra equals "long", and hides the name tag button. Any
            // other code shows the sleeves picker.
            if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                tv_choose_size_change.setVisibility(View.VISIBLE);
                if (mGoodsDetail.getCategories().equals("MXK") || mGoodsDetail.getCategories().equals("WXK")) {//男、女西裤
                    mChooseTrousers.setVisibility(View.VISIBLE);

                } else if (mGoodsDetail.getCategories().equals("MCY") || mGoodsDetail.getCategories().equals("WCY")) {//男、女衬衫
                    String kind = getIntent().getStringExtra("kind");
                    LogUtil.d("kind = " + kind);
                    if (kind != null && kind.equals("long")) {
                        mChooseRsleeves.setVisibility(View.VISIBLE);
                    }
                    mBtnAddDesigner.setVisibility(View.GONE);
                } else {
                    mChooseRsleeves.setVisibility(View.VISIBLE);
                }
            } else {
                // Outside the creation flow, a null getGoodsTypeId() matches none of these ids.
                if ("10".equals(mGoodsDetail.getGoodsTypeId()) || "20".equals(mGoodsDetail.getGoodsTypeId()) || "17".equals(mGoodsDetail.getGoodsTypeId())) {//这几类商品去掉个性签名
                    mBtnAddDesigner.setVisibility(View.GONE);
                }


            }

            //衬衫、西裤等品类禁用个性签名按钮并置灰
            if (mGoodsDetail.getCategories().equals("MCY") || mGoodsDetail.getCategories().equals("MXK")
                    || mGoodsDetail.getCategories().equals("WCY") || mGoodsDetail.getCategories().equals("WXK")
                    || mGoodsDetail.getCategories().equals("TCY") || mGoodsDetail.getCategories().equals("TXK")
                    || mGoodsDetail.getCategories().equals("WBQ") || mGoodsDetail.getCategories().equals("WXQ")) {
                // The disabled button no longer delivers clicks, so the
                // custom_made_detail_btn_add_designer case in onClick cannot run for these
                // categories.
                mBtnAddDesigner.setTextColor(getResources().getColor(R.color.light_text_gray));
                mBtnAddDesigner.setBackgroundResource(R.drawable.gray_enalbe_circle_corner);
                mBtnAddDesigner.setEnabled(false);
            }
            // Marks the listed category codes as child clothing. From here on, size codes are
            // treated as a number followed by "Y".
            if (mGoodsDetail.getCategories().equals("XXF") || mGoodsDetail.getCategories().equals("TXF")
                    || mGoodsDetail.getCategories().equals("XCY") || mGoodsDetail.getCategories().equals("TXK")
                    || mGoodsDetail.getCategories().equals("TMJ") || mGoodsDetail.getCategories().equals("TCY")) {
                isChildCloth = true;
            }
            // 如果上装和下装都为空不显示尺寸选择
            if ((mChooseRsleeves.getVisibility() == View.GONE && mChooseTrousers.getVisibility() == View.GONE)
                    || mGoodsDetail.getCategories().equals("MMJ")) {
                tv_choose_size_change.setVisibility(View.GONE);
            }
        }
        // One price string fills three fields. When the extra is missing, those fields are never
        // set and priceStr stays null in the extras passed on.
        if (getIntent().hasExtra("price")) {
            priceStr = getIntent().getStringExtra("price");
            customizationBean.setPrice(priceStr);
            orderCommitBean.setTotalPrice(priceStr);
            orderCommitBean.setMoney(priceStr);
        }
        setTitle(title);
        // All three pickers start from 0 whether or not they are visible. Their getSize values go
        // into the next screen's extras.
        mChooseCloth.setValue(0);
        mChooseRsleeves.setValue(0);
        mChooseTrousers.setValue(0);

        // The adapter calls setSize when a size cell is picked. For child clothing a "Y" is
        // appended to the value before it is stored in both sizeStr and goodsInfoBean, so an
        // incoming "120" is stored as "120Y".
        mSzieAdapter = new CustomMadeSizeAdapter(mContext, mListSelectedSizes) {

            @Override
            public void setSize(String size) {
                sizeStr = size;
                if (isChildCloth) {
                    sizeStr = size + "Y";
                }
                goodsInfoBean.setSize(sizeStr);
                LogUtil.d("******选择的尺寸*****" + sizeStr);
            }
        };
        mGridSize.setAdapter(mSzieAdapter);
        // getSizeData returns before its response arrives, so showBodilyForm runs first. When the
        // size callback runs, it resets the shape icons from the server data and overrides what
        // showBodilyForm set.
        getSizeData();
        showBodilyForm();
    }


    /**
     * On "使用" the dialog opens MeasureDataListActivity for MEASURE_DATA_REQUEST, so the chosen
     * record arrives in onActivityResult. The negative button only closes the dialog.
     */
    private void showSelectMeasureDataDialog() {//导入量体数据
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否导入量体数据？\r\n").setPositiveButton("使用",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent mIntent = new Intent();
                        mIntent.setClass(mContext, MeasureDataListActivity.class);
                        startActivityForResult(mIntent, MEASURE_DATA_REQUEST);
                    }
                }).setNegativeButton("不，谢谢", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    /**
     * Greys out the shapes that do not apply to the category and makes them unclickable. For MXK
     * only the triangle shape is disabled. For any code other than MXF, MDY and MMJ, the belly,
     * big stomach and triangle shapes are all disabled. The standard shape is never touched here.
     */
    @TargetApi(17)
    private void showBodilyForm() {
        String catagories = mGoodsDetail.getCategories();

        if (catagories.equals("MXK")) {
            Drawable drawable=  getResources().getDrawable(R.drawable.icon_triangle_grey);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon does not draw. The intrinsic width is used for both sides, which makes the
            // icon square.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
            radio_btn_triangle.setCompoundDrawables(null, drawable, null, null);
            radio_btn_triangle.setClickable(false);
        } else if (!catagories.equals("MXF") && !catagories.equals("MDY") && !catagories.equals("MMJ")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_belly_grey);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
            radio_btn_belly.setCompoundDrawables(null, drawable, null, null);
            radio_btn_belly.setClickable(false);
            drawable = getResources().getDrawable(R.drawable.icon_big_stomach_grey);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
            radio_btn_big_stomach.setCompoundDrawables(null, drawable, null, null);
            radio_btn_big_stomach.setClickable(false);
            drawable=  getResources().getDrawable(R.drawable.icon_triangle_grey);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
            radio_btn_triangle.setCompoundDrawables(null, drawable, null, null);
            radio_btn_triangle.setClickable(false);

        }

        // MMJ and WMJ hide the sleeves picker, even where initContent had shown it.
        if (catagories.equals("MMJ") || catagories.equals("WMJ")) {
            mChooseRsleeves.setVisibility(View.GONE);
        }

    }

    /**
     * 选择体型
     */
    private void checkShape(String shape) {
        mSizeNameBeans.clear();
        mSzieAdapter.notifyDataSetChanged();

        // The loop does not stop at a match, so if two tables share a shape code, the later one is
        // what remains.
        for (int i = 0; i < mShapeSizeBeans.size(); i++) {
        if (mShapeSizeBeans.get(i).getBodyShape().equals(shape)) {
            // 设置未展开
            mTvSizeMore.setText("展开更多");
            mIvSizeExpand.setImageResource(R.drawable.icon_down_arrow);

            mCurrentShapeSizeBean = mShapeSizeBeans.get(i);

            mListSelectedSizes.clear();
            mListAllSizes.clear();
            for (int j = 0; j < mCurrentShapeSizeBean.getData().size(); j++) {
                String eurSize = mCurrentShapeSizeBean.getData().get(j).getEurCode();
                if (isChildCloth) {
                    eurSize = String.valueOf(mCurrentShapeSizeBean.getData().get(j).getEurCode().split("Y")[0]);
                }
                // A code that is not all digits, after the "Y" is removed for child clothing,
                // makes parseInt throw NumberFormatException, and nothing in this method catches
                // it. For adults the parsed value only decides the even test.
                int size = Integer.parseInt(eurSize);
                if (isChildCloth) {
                    if (j <= 5)
                        mListSelectedSizes.add(mCurrentShapeSizeBean.getData().get(j).getEurCode());
                } else {
                    if (size % 2 == 0)
                        mListSelectedSizes.add(mCurrentShapeSizeBean.getData().get(j).getEurCode());
                }
                mListAllSizes.add(mCurrentShapeSizeBean.getData().get(j).getEurCode());
            }

            // Six or fewer sizes fit without paging, so the full list is shown and the expand row
            // is hidden.
            if (mListAllSizes.size() <= 6) {
                mSzieAdapter.setListData(mListAllSizes);
                mLySizeLoadMore.setVisibility(View.GONE);
            } else {
                if (mIsSizeExpand) {
                    loadMoreSize();

                    mTvSizeMore.setText("收起");
                    mIvSizeExpand.setImageResource(R.drawable.icon_up_arrow);
                } else {
                    // For adults, removeMoreSize rebuilds the short list itself, replacing the one
                    // built in the loop above. For child clothing it shows that loop's list
                    // unchanged.
                    removeMoreSize();

                    mTvSizeMore.setText("展开更多");
                    mIvSizeExpand.setImageResource(R.drawable.icon_down_arrow);
                }
                mLySizeLoadMore.setVisibility(View.VISIBLE);
            }

            mSzieAdapter.notifyDataSetChanged();
          }
        }
    }

    /**
     * In the creation flow the request URL is built from the category id, and otherwise from the
     * goods uid. The GET is sent with an empty body, and the response is handled in the callback
     * below.
     */
    private void getSizeData() {

        String goodsString = "";
        if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
            goodsString = InterfaceConstants.SIZE_LIST_BY_CATAGORIES + mGoodsDetail.getmCategoryId();
        } else {
            goodsString = InterfaceConstants.SIZE_LIST_BY_ID + mGoodsDetail.getGoodsUid();
        }

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, goodsString, "",
                new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {

                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d("获取尺寸数据Success:" + responseInfo.result);
                        try {
                            JSONObject object = new JSONObject(responseInfo.result.toString());
                            int catagories = object.getInt("returnCode");
                            // Only returnCode 200 updates the size tables. Any other code leaves
                            // the grid and shape buttons as they were. A missing returnCode throws
                            // JSONException, which is caught and printed.
                            if (catagories == 200) {
                                // 取尺码表
                                GetAllSizeBase allSizeBase = new Gson().fromJson(responseInfo.result.toString(), GetAllSizeBase.class);

                                mShapeSizeBeans.clear();
                                mShapeSizeBeans.addAll(allSizeBase.getReturnData().getValueList());
                                // The three non-standard shapes are first disabled, then the loop
                                // re-enables each one found in the response. For example, a
                                // response with tables for A and C enables only the big stomach
                                // button, and belly and triangle stay grey.
                                Drawable drawable=  getResources().getDrawable(R.drawable.icon_belly_grey);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                                radio_btn_belly.setCompoundDrawables(null, drawable, null, null);
                                radio_btn_belly.setClickable(false);
                                drawable = getResources().getDrawable(R.drawable.icon_big_stomach_grey);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                                radio_btn_big_stomach.setCompoundDrawables(null, drawable, null, null);
                                radio_btn_big_stomach.setClickable(false);
                                drawable=  getResources().getDrawable(R.drawable.icon_triangle_grey);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                                radio_btn_triangle.setCompoundDrawables(null, drawable, null, null);
                                radio_btn_triangle.setClickable(false);
                                for (int i = 0; i <mShapeSizeBeans.size() ; i++) {

                                    if ("B".equals(mShapeSizeBeans.get(i).getBodyShape())) {

                                        drawable=  getResources().getDrawable(R.drawable.body_type_small_belly_selector);
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                                        radio_btn_belly.setCompoundDrawables(null, drawable, null, null);
                                        radio_btn_belly.setClickable(true);
                                    } else if ("C".equals(mShapeSizeBeans.get(i).getBodyShape())) {

                                        drawable = getResources().getDrawable(R.drawable.body_type_big_belly_selector);
                                        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicWidth());
                                        radio_btn_big_stomach.setCompoundDrawables(null,drawable,null,null);
                                        radio_btn_big_stomach.setClickable(true);
                                    } else if ("K".equals(mShapeSizeBeans.get(i).getBodyShape())){

                                        drawable = getResources().getDrawable(R.drawable.body_type_triangle_selector);
                                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                                        radio_btn_triangle.setCompoundDrawables(null,drawable,null,null);
                                        radio_btn_triangle.setClickable(true);

                                    }
                                }
                                // checkShape is called directly, not through the radio group, so
                                // BodyShapeID keeps the "A" that initContent set.
                                checkShape("A");

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(HttpException exception, String reason) {
                        // A failed request is only logged. The size grid stays empty and the enter
                        // button's size check can still block ordering.
                        LogUtil.e("获取尺寸数据Fail:" + reason);
                    }
                }, 0L);

    }

    /**
     * Dispatches on the clicked view's id. mIntent is used only by the size table case, and the
     * measurement case replaces it with a new Intent.
     */
    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.custom_made_complete_btn_add_embroidery:
                // A size is demanded only while the top size section is visible. Any non-empty
                // sizeStr, including "专属尺寸", passes.
                if (TextUtils.isEmpty(sizeStr) && ll_custom_made_detail_top.getVisibility() == View.VISIBLE) {
                    showToast("请先选择尺码");
                    return;
                }
                // Both branches pack the order the same way. The embroidery bean goes in a
                // one-item list, even if no embroidery was set, and the customization is attached
                // to the goods info, which goes into a one-item goods list beside an empty suite
                // list. Each press builds new lists around the same bean instances.
                if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                    final Intent intent = new Intent(mContext, CustomCompleteBuyActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", mGoodsDetail);

                    List<ProductOrderCommitBean.Embroidery> embroideries = new ArrayList<>();
                    embroideries.add(embroideryBean);
                    customizationBean.setEmbroidery(embroideries);
                    // Only the creation branch copies "kind" into the customization, and it also
                    // passes the front and back image URLs and the kind as extras.
                    if (getIntent().hasExtra("kind")) {
                        customizationBean.setKind(getIntent().getStringExtra("kind"));
                    }
                    goodsInfoBean.setCustomization(customizationBean);
                    List<ProductOrderCommitBean.GoodsInfo> goodsInfos = new ArrayList<>();
                    goodsInfos.add(goodsInfoBean);
                    List<ProductOrderCommitBean.SuiteInfo> suiteInfos = new ArrayList<>();
                    orderCommitBean.setSuiteInfo(suiteInfos);
                    orderCommitBean.setGoodsInfo(goodsInfos);

				/*商品请求参数格式化*/
                    bundle.putSerializable("orderCommitBean", orderCommitBean);

                    intent.putExtras(bundle);
                    intent.putExtra("from", Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL);

                    intent.putExtra("sleeves", mChooseRsleeves.getSize());
                    intent.putExtra("trousers", mChooseTrousers.getSize());
                    intent.putExtra("clothefrontUrl", mCreateClothefrontUrl);
                    intent.putExtra("clothebackUrl", mCreateClothebackUrl);
                    intent.putExtra("size", sizeStr);
                    intent.putExtra("kind", getIntent().getStringExtra("kind"));
                    intent.putExtra("price", priceStr);

                    // When a discussion id is stored, a confirm dialog shows before the next
                    // screen opens. Both buttons open it, and only "确定" also leaves the
                    // discussion.
                    String discussionId = SharedPreferenceUtil.getSharedStringData(this, "discussion_id", null);
                    if (!TextUtils.isEmpty(discussionId)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("提示");
                        builder.setMessage("完成定制会将一起创造群,将转为普通讨论组，继续完成定制吗？");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(intent);
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //退出群组
                                String discussionId = SharedPreferenceUtil.getSharedStringData(CustomMadeDetailActivity.this, "discussion_id");
                                if (!TextUtils.isEmpty(discussionId)) {
                                    SettingFragment.exitDiscussion(CustomMadeDetailActivity.this, discussionId);
                                }
                                dialog.dismiss();
                                startActivity(intent);
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        startActivity(intent);
                    }

                } else {
                    // The non-creation branch passes the clothes picker size and marks the next
                    // screen with BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL. It sends no image URLs
                    // and no kind.
                    final Intent intent = new Intent(mContext, CustomCompleteBuyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", mGoodsDetail);
                    List<ProductOrderCommitBean.Embroidery> embroideries = new ArrayList<>();
                    embroideries.add(embroideryBean);
                    customizationBean.setEmbroidery(embroideries);
                    goodsInfoBean.setCustomization(customizationBean);
                    List<ProductOrderCommitBean.GoodsInfo> goodsInfos = new ArrayList<>();
                    goodsInfos.add(goodsInfoBean);

                    List<ProductOrderCommitBean.SuiteInfo> suiteInfos = new ArrayList<>();
                    orderCommitBean.setSuiteInfo(suiteInfos);
                    orderCommitBean.setGoodsInfo(goodsInfos);


				/*商品请求参数格式化*/
                    bundle.putSerializable("orderCommitBean", orderCommitBean);
                    intent.putExtras(bundle);

                    intent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
                    intent.putExtra("clothes", mChooseCloth.getSize());
                    intent.putExtra("sleeves", mChooseRsleeves.getSize());
                    intent.putExtra("trousers", mChooseTrousers.getSize());
                    intent.putExtra("size", sizeStr);
                    intent.putExtra("price", priceStr);
                    startActivity(intent);
                }
                break;
            // Opens the size table screen with the goods uid under "goods_type_id", the category
            // id, the goods name and a type of "create" or "beauty" matching mFrom. The uid and
            // category id are added only when present.
            case R.id.custom_made_detail_tv_check_size:
                mIntent.setClass(this, CustomMadeSizeActivity.class);
                // 拿id查商品
                if (!TextUtils.isEmpty(mGoodsDetail.getGoodsUid())) {
                    mIntent.putExtra("goods_type_id", mGoodsDetail.getGoodsUid());
                }

                if (null != mGoodsDetail.getmCategoryId()) {

                    mIntent.putExtra("categoriesID", mGoodsDetail.getmCategoryId());
                }
                mIntent.putExtra("goods_name", mGoodsDetail.getGoodsName());
                if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                    mIntent.putExtra("type", "create");
                } else {
                    mIntent.putExtra("type", "beauty");
                }
                startActivity(mIntent);
                overridePendingTransition(R.anim.dialog_enter, R.anim.translate_state);
                break;
            // Flips mIsSizeExpand and shows either the full list or the rebuilt short list. The
            // label and arrow follow the new state.
            case R.id.custom_made_detail_size_layout_load_more:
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

            // Uses the same request code as the import dialog, so the returned record is handled
            // by onActivityResult.
            case R.id.rela_measure_details://跳到数据列表

                mIntent = new Intent();
                mIntent.setClass(mContext, MeasureDataListActivity.class);
                startActivityForResult(mIntent, MEASURE_DATA_REQUEST);
                break;
            // The dialog is created once and then reused, so it keeps its earlier state between
            // opens. setFrom is applied only when it is created.
            case R.id.custom_made_detail_btn_add_designer:
                if (designFamousBrandDialog == null) {
                    designFamousBrandDialog = new DesignFamousBrandDialog(mContext);
                    LogUtil.d("new了一个新dialog");
                    designFamousBrandDialog.setCallBack(this);
                    designFamousBrandDialog.setFrom(mFrom);
                }
                designFamousBrandDialog.show();
                break;
            // The embroidery dialog is also created once. It gets the category, mFrom, the order
            // process and the stitchwork position map, and in the creation flow the order process
            // is also set as its process code.
            case R.id.custom_made_detail_btn_add_embroidery:/*个性刺绣*/
                if (designEmbroideryDialog == null) {
                    designEmbroideryDialog = new DesignEmbroideryDialog(mContext, mGoodsDetail.getCategories(), mFrom, mGoodsDetail.getOrderProcess(), mGoodsDetail.getStitchworkPositionMap());
                    designEmbroideryDialog.setmFrom(mFrom);
                    if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
                        designEmbroideryDialog.setmProcessCode(mGoodsDetail.getOrderProcess());
                        LogUtil.d("conflict-getOrderProcess = " + mGoodsDetail.getOrderProcess());
                    }
                    designEmbroideryDialog.setCallBack(this);
                }

                designEmbroideryDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * For adult sizes with a numeric sizeStr, finds the chosen size's index in the full list so
     * the adapter's highlight moves with the list change. For example, with a full list of 44, 45,
     * 46, 47, 48, 49, 50 and sizeStr "50", the position becomes 6. In every other case the adapter
     * keeps its previous position.
     */
    private void loadMoreSize() {
        if (!isChildCloth) {
            if (!CommonMethodUtils.isEmpty(sizeStr) && TextUtils.isDigitsOnly(sizeStr)) {
                int lastposition = -1;
                // Skipped when sizeStr is not a plain number. That happens
                // after onActivityResult sets sizeStr to "专属尺寸", or when a child size carrying "Y"
                // is stored. This branch runs only for non-child clothing.
                int chooseSize = Integer.parseInt(sizeStr);
                for (int i = 0; i < mListAllSizes.size(); i++) {
                    int currentSize = Integer.parseInt(mListAllSizes.get(i));
                    if (currentSize == chooseSize) {
                        lastposition = i;
                        mSzieAdapter.setmLastSelectedPosition(lastposition);
                    }
                }
            }
        }
        mSzieAdapter.setListData(mListAllSizes);
    }

    /**
     * For adults, rebuilds the short list through resetListSelectedSize and then makes sure a
     * chosen size that the short list lacks stays visible. For example, with sizes 44 to 56 and 55
     * chosen, the list 44, 46, 48, 50, 52, 54 gains 55 and has seven entries. The even start 44 is
     * dropped, leaving 46, 48, 50, 52, 54, 55 with the highlight at index 5.
     */
    private void removeMoreSize() {
        if (!isChildCloth) {
            resetListSelectedSize();
            if (!CommonMethodUtils.isEmpty(sizeStr) && TextUtils.isDigitsOnly(sizeStr)) {
                int lastposition = -1;
                int chooseSize = Integer.parseInt(sizeStr);

                if (!mListSelectedSizes.contains("" + chooseSize)) {
                    mListSelectedSizes.add(sizeStr);
                    // The list holds strings, so this sort is lexicographic. That matches numeric
                    // order only while all codes have the same number of digits.
                    Collections.sort(mListSelectedSizes);
                }
                for (int i = 0; i < mListSelectedSizes.size(); i++) {
                    String sizestr = mListSelectedSizes.get(i);
                    if (isChildCloth) {
                        sizestr = sizestr.split("Y")[0];
                    }
                    int currentSize = Integer.parseInt(sizestr);
                    if (mListSelectedSizes.size() > 6) {
                        if (currentSize % 2 != 0 && currentSize != chooseSize) {
                            mListSelectedSizes.remove(i);
                        }
                    }

                    if (currentSize == chooseSize) {
                        lastposition = i;
                        mSzieAdapter.setmLastSelectedPosition(lastposition);
                    }
                }

                // Trimming one end keeps the list at six entries once a chosen size has been
                // added. lastposition shifts down with the removed first entry so the highlight
                // stays on the chosen size.
                if (mListSelectedSizes.size() > 6) {
                    String startSizestr = mListSelectedSizes.get(0);
                    String endSizestr = mListSelectedSizes.get(mListSelectedSizes.size() - 1);
                    if (isChildCloth) {
                        startSizestr = startSizestr.split("Y")[0];
                        endSizestr = endSizestr.split("Y")[0];
                    }
                    int startSize = Integer.parseInt(startSizestr);
                    int endSize = Integer.parseInt(endSizestr);
                    if (startSize % 2 == 0 && startSize != chooseSize) {
                        mListSelectedSizes.remove(0);

                        if (lastposition > 0) {
                            lastposition--;
                            mSzieAdapter.setmLastSelectedPosition(lastposition);
                        }
                    } else if (endSize % 2 == 0 && startSize != chooseSize) {
                        mListSelectedSizes.remove(mListSelectedSizes.size() - 1);
                    }
                }
            }

        }
        // For child clothing none of the trimming above runs, and the grid gets mListSelectedSizes
        // as checkShape built it.
        mSzieAdapter.setListData(mListSelectedSizes);
        mSzieAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the short list from mListAllSizes by keeping the even sizes and then only the first
     * six of them. For example, eight even sizes lose indices 7 and 6. For child clothing the "Y"
     * suffix is removed before the even test, but the stored entry keeps it.
     */
    private void resetListSelectedSize() {
        mListSelectedSizes.clear();
        for (int j = 0; j < mListAllSizes.size(); j++) {
            int size;
            if (isChildCloth) {
                size = Integer.parseInt(mListAllSizes.get(j).split("Y")[0]);
            } else {
                size = Integer.parseInt(mListAllSizes.get(j));

            }

            if (size % 2 == 0) {
                mListSelectedSizes.add(mListAllSizes.get(j));
            }
        }

        // Removing from the end down to index 6 keeps the earlier indices valid while the loop
        // runs.
        if (mListSelectedSizes.size() > 5) {
            int index = 5;
            int active = mListSelectedSizes.size() - 1;
            for (int k = active; k > index; k--) {
                mListSelectedSizes.remove(k);
            }
        }
    }


    /**
     * Both dialogs report through this callback, told apart by type: 0 writes the name tag colour,
     * font and text into customizationBean, and 1 writes the embroidery colour, font, icon,
     * position and text into embroideryBean. The pressed button's text becomes the given title,
     * and any other type is ignored.
     */
    @Override
    public void setDesignChanged(String title, String colorID, String fontID, String content, String locationID,
                                 String constellationID,
                                 int type) {
        if (type == 0) {//个性签名
            mBtnAddDesigner.setText(title);
            customizationBean.setTagColorID(colorID);
            customizationBean.setTagFontID(fontID);
            customizationBean.setNameTag(content);
        } else if (type == 1) {//刺绣
            mBtnAddEmbroidery.setText(title);
            embroideryBean.setStitchworkColorID(colorID);
            embroideryBean.setStitchworkFontID(fontID);
            embroideryBean.setStitchworkIconID(constellationID);
            embroideryBean.setStitchworkPositionID(locationID);
            embroideryBean.setStitchworkInput(content);
        }

    }

    /**
     * Only an OK result for MEASURE_DATA_REQUEST that carries a non-null "chooseMeasure"
     * continues. The returned Intent is retargeted at DataConfirmActivity, given the same order
     * extras as the enter button and then started. Any other result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtil.d("****导入尺码表*********resultCode====" + String.valueOf(resultCode));
        switch (requestCode) {
            case MEASURE_DATA_REQUEST:
                if (resultCode == RESULT_OK) {
                    LogUtil.d("***************导入尺码表返回数据*******************");


                    if (data.hasExtra("chooseMeasure")) {

                        measureBean = (NewMeasureListBean.ReturnData) data.getSerializableExtra("chooseMeasure");

                        if (measureBean != null) {
                            // setClass keeps the extras the list screen returned, including
                            // "chooseMeasure", beside those added below.
                            data.setClass(this, DataConfirmActivity.class);
                            goodsInfoBean.setBodyMeasurementPersonId(measureBean.getMeasureId());
                            // From here on sizeStr is non-empty, so the enter button's size check
                            // passes even without a grid choice.
                            sizeStr = "专属尺寸";
                            // This creation branch passes the clothes picker size and the image
                            // URLs but, unlike the enter button, no kind.
                            if (mFrom == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("goods", mGoodsDetail);
                                List<ProductOrderCommitBean.Embroidery> embroideries = new ArrayList<>();
                                embroideries.add(embroideryBean);
                                customizationBean.setEmbroidery(embroideries);
                                goodsInfoBean.setCustomization(customizationBean);
                                List<ProductOrderCommitBean.GoodsInfo> goodsInfos = new ArrayList<>();
                                goodsInfos.add(goodsInfoBean);
                                List<ProductOrderCommitBean.SuiteInfo> suiteInfos = new ArrayList<>();
                                orderCommitBean.setSuiteInfo(suiteInfos);
                                orderCommitBean.setGoodsInfo(goodsInfos);

						/*商品请求参数格式化*/
                                bundle.putSerializable("orderCommitBean", orderCommitBean);
                                data.putExtras(bundle);
                                data.putExtra("from", Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL);

                                data.putExtra("clothes", mChooseCloth.getSize());
                                data.putExtra("sleeves", mChooseRsleeves.getSize());
                                data.putExtra("trousers", mChooseTrousers.getSize());
                                data.putExtra("clothefrontUrl", mCreateClothefrontUrl);
                                data.putExtra("clothebackUrl", mCreateClothebackUrl);
                                data.putExtra("size", sizeStr);
                                data.putExtra("price", priceStr);


                            } else {


                                Bundle bundle = new Bundle();
                                bundle.putSerializable("goods", mGoodsDetail);
                                List<ProductOrderCommitBean.Embroidery> embroideries = new ArrayList<>();
                                embroideries.add(embroideryBean);
                                customizationBean.setEmbroidery(embroideries);
                                goodsInfoBean.setCustomization(customizationBean);
                                List<ProductOrderCommitBean.GoodsInfo> goodsInfos = new ArrayList<>();
                                goodsInfos.add(goodsInfoBean);

                                List<ProductOrderCommitBean.SuiteInfo> suiteInfos = new ArrayList<>();
                                orderCommitBean.setSuiteInfo(suiteInfos);
                                orderCommitBean.setGoodsInfo(goodsInfos);


						/*商品请求参数格式化*/
                                bundle.putSerializable("orderCommitBean", orderCommitBean);
                                data.putExtras(bundle);

                                // The non-creation branch passes the three picker sizes, the size
                                // and the price, but no image URLs.
                                data.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
                                data.putExtra("clothes", mChooseCloth.getSize());
                                data.putExtra("sleeves", mChooseRsleeves.getSize());
                                data.putExtra("trousers", mChooseTrousers.getSize());
                                data.putExtra("size", sizeStr);
                                data.putExtra("price", priceStr);

                            }

                            startActivity(data);
                        }
                    }
                }

                break;

            default:
                break;
        }
    }

}
