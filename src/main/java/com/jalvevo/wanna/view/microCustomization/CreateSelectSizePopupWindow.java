/*
 * A full-screen popup in which the user settles how a customized garment is sized and how many
 * pieces are wanted. The user picks one of three sources: a standard EU size together with a body
 * shape, their default personal measurement, or a pending nearby-measure order. Length adjustments
 * and an amount can be added on top. The constructor subscribes to the Dispatcher, builds the
 * views and requests size data and a default-measure check; the resulting store events drive
 * upDateSize, upDateMeasure and upDateMeasureOrder. Checkbox listeners, the shape radio listener,
 * the size adapter callback and the expand toggle all modify the shared sizeBean, sizeStr,
 * currentBodyShape and the two size lists. confirmSize writes the result into goodsBean and
 * notifies the listener according to mFrom.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.actions.ShoppingCartActionsCreator;
import com.jalvevo.wanna.activity.beautyClothing.CalipersActivity;
import com.jalvevo.wanna.activity.initialize.GenderSelectActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MeasureDetailWebActivity;
import com.jalvevo.wanna.adapter.beautyClothing.CustomMadeSizeAdapter;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.GoodsSizeExtendedBean;
import com.jalvevo.wanna.bean.SizeBean;
import com.jalvevo.wanna.bean.beautyClothing.ShapeSizeBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ShoppingCartStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.IntentSpan;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.ActionSheet;
import com.jalvevo.wanna.view.ChooseSizeView;
import com.jalvevo.wanna.view.EditAmountView;
import com.jalvevo.wanna.view.FixedGridView;
import com.jalvevo.wanna.view.MeasureAddressInputDialog;
import com.jalvevo.wanna.view.MeasureOrderErrorDialog;
import com.jalvevo.wanna.view.SingleToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc   展示 自定义选择尺码弹出窗口
 */
@Instrumented
public class CreateSelectSizePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * 来自立即购买
     */
    public static final int FROM_TYPE_CREATE_BUY = 1;

    /**
     * 来自加入购物车
     */
    public static final int FROM_TYPE_CREATE_CART = 2;

    /**
     * 来自修改购物车
     */
    public static final int FROM_TYPE_EDIT_SHOPPING_CART = 3;

    /**
     * 来自完善尺码
     */
    public static final int FROM_TYPE_COMPLETE_SIZE = 4;

    /**
     * Decides what confirmSize does after it updates goodsBean. Only the create-cart and
     * create-buy values trigger a listener call; the default edit value just updates the bean and
     * dismisses.
     */
    private int mFrom = FROM_TYPE_EDIT_SHOPPING_CART;

    /**
     * The goods item being edited. confirmSize and the amount callback write into this object
     * directly, so the caller sees changes through its own reference.
     */
    private GoodsBean goodsBean;

    /**
     * Notified from confirmSize with the cart or buy callback, depending on mFrom. If it is left
     * unset, confirming only updates goodsBean and dismisses the popup.
     */
    private SelectSizePopupWindow.ConfirmClickListener mConfirmClickListener;

    /**
     * 父布局View
     */
    @BindView(R.id.create_select_size_bg_view)
    FrameLayout mParentLayout;

    /**
     * 底部布局
     */
    @BindView(R.id.create_select_size_bottom_layout)
    LinearLayout mLayoutBottom;


    /**
     * 根界面布局
     */
    @BindView(R.id.create_select_size_scroll_view)
    ScrollView mScrollView;

    /**
     * 量体标题
     */
    @BindView(R.id.create_select_size_measure_title)
    TextView mTvMeasureTitle;

    /**
     * 量体说明文字
     */
    @BindView(R.id.create_select_size_check_text_tv)
    TextView mTvCheckMeasure;

    /**
     * 选择量体复选框
     */
    @BindView(R.id.create_select_size_check_measure_checkbox)
    CheckBox mMeasureCheckbox;

    /**
     * 选择附近量体的复选框
     */
    @BindView(R.id.create_select_size_check_measure_order_checkbox)
    CheckBox mMeasureOrderCheckBox;

    /**
     * 开始量体按钮
     */
    @BindView(R.id.create_select_size_start_measure_iv)
    ImageView mStartMeasureIv;

    /**
     * 裁缝正品复选框
     */
    @BindView(R.id.create_select_size_check_cy_size_checkbox)
    CheckBox mCheckCy;

    /**
     * 尺码助手
     */
    @BindView(R.id.create_select_size_tv_check_server)
    TextView mTvSizeServer;

    /**
     * 尺码列表
     */
    @BindView(R.id.create_select_size_gridview_size)
    FixedGridView mSizeGridview;

    /**
     * 加载更多文字
     */
    @BindView(R.id.create_select_size_tv_expand)
    TextView mTvSizeExpand;

    /**
     * 加载更多箭头
     */
    @BindView(R.id.create_select_size_iv_expand_icon)
    ImageView mIvExpandIcon;

    /**
     * 加载更多布局父布局
     */
    @BindView(R.id.create_select_size_layout_load_more)
    LinearLayout mLayoutLoadMore;

    /**
     * 标准体
     */
    @BindView(R.id.create_select_size_radio_standard)
    RadioButton mRadioStandard;

    /**
     * 小肚腩
     */
    @BindView(R.id.create_select_size_radio_belly)
    RadioButton mRadioBelly;

    /**
     * 大肚腩
     */
    @BindView(R.id.create_select_size_radio_big_stomach)
    RadioButton mRadioBigStomach;

    /**
     * 倒三角
     */
    @BindView(R.id.create_select_size_radio_triangle)
    RadioButton mRadioTriangle;

    /**
     * 体型布局
     */
    @BindView(R.id.create_select_size_radio_group_shape)
    RadioGroup mRadioGroupShape;

    /**
     * 尺码分割线
     */
    @BindView(R.id.create_select_size_size_line_view)
    View mSizeLine;

    /**
     * Heading above the three length pickers; showViews hides it together with mSizeLine when the
     * category has no adjustable length.
     */
    @BindView(R.id.create_select_size_choose_text)
    TextView mTvChooseSize;

    /**
     * 选择袖长
     */
    @BindView(R.id.create_select_size_choose_sleeve_size)
    ChooseSizeView mChooseSleeveSize;

    /**
     * 选择衣长
     */
    @BindView(R.id.create_select_size_choose_cloth_size)
    ChooseSizeView mChooseClothSize;

    /**
     * 选择裤长
     */
    @BindView(R.id.create_select_size_choose_trousers_size)
    ChooseSizeView mChooseTrousersSize;

    /**
     * 数量选择器
     */
    @BindView(R.id.create_select_size_amount_view)
    EditAmountView mAmountView;

    /**
     * 设置默认量体按钮
     */
    @BindView(R.id.create_select_size_set_default_layout)
    LinearLayout mLayoutSetDefault;

    /**
     * 在线咨讯按钮
     */
    @BindView(R.id.create_select_size_services_layout)
    LinearLayout mSizeServicesLayout;

    /**
     * 确定按钮
     */
    @BindView(R.id.create_select_size_enter_tv)
    TextView mSizeEnterTv;

    /**
     * 数量框布局（加入购物车、立即购买时显示）
     */
    @BindView(R.id.create_select_size_layout)
    LinearLayout mLayoutAmount;

    /**
     * 上下文
     */
    private Activity mContext;

    /**
     * 量体复选框监听器
     */
    private CompoundButton.OnCheckedChangeListener mMeasureCheckListener;

    /**
     * 附近量体复选框监听器
     */
    private CompoundButton.OnCheckedChangeListener mMeasureOrderCheckListener;

    /**
     * 选中的尺码
     */
    private String sizeStr = "";

    /**
     * 选中的尺码bean
     */
    private SizeBean sizeBean = new SizeBean();

    /**
     * 量体地址输入弹窗
     */
    private MeasureAddressInputDialog mMeasureDialog;


    /**
     * 尺码适配器
     */
    private CustomMadeSizeAdapter mSizeAdapter;

    /**
     * The shape codes A, B, C and Y are compared with the bodyShape of each entry in the returned
     * size data and are stored as-is in sizeBean, so they must match the values the data uses.
     */
    private final String BODY_SHAPE_STANDARD = "A";          //标准

    private final String BODY_SHAPE_BELLY = "B";             //小肚腩

    private final String BODY_SHAPE_STOMACH = "C";           //大肚腩

    private final String BODY_SHAPE_TRIANGLE = "Y";          //倒三角

    /**
     * 当前选中的体型
     */
    private String currentBodyShape = BODY_SHAPE_STANDARD;

    /**
     * 是否点击过展开更多按钮
     */
    private boolean mIsSizeExpand = false;

    /**
     * 尺码集合(当前体型的所有尺码，不分大小码)
     */
    private List<String> mListAllSizes = new ArrayList<>();

    /**
     * 偶数码,显示在未点击展开前的尺码
     */
    private List<String> mListSelectedSizes = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param ac
     * @param bean
     */
    public CreateSelectSizePopupWindow(Activity ac , GoodsBean bean) {
        // PopupWindow is built on the activity's context; the same activity is kept in mContext to
        // inflate views, show toasts and start activities.
        super(ac);
        this.mContext = ac;
        this.goodsBean = bean;

        //注册
        Dispatcher.get().register(this);
        // Both subscriptions happen before getSizeData sends its requests, so the onEvent methods
        // are already registered when the size and measure results are dispatched.
        Dispatcher.get().register(ShoppingCartStore.get());

        // Order matters here: initViews binds the views and installs checkbox listeners that call
        // mSizeAdapter, and that adapter is created only in initContent, so no checkbox may change
        // state between these two calls.
        initViews();
        initContent();

        //获取尺码数据
        getSizeData();
    }

    /**
     * 初始化View
     */
    private void initViews(){
        // The layout is inflated with no parent because the popup window itself hosts it through
        // setContentView.
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_create_select_size, null);
        setContentView(mRootView);
        // This fills every @BindView field through the binder; each later view access in the class
        // depends on it having run.
        ButterKnife.bind(this, mRootView);
        setFocusable(true);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.PopupAnimation);
        // A translucent black drawable fills the full-screen window behind the panel, dimming the
        // screen.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // The background frame covers the whole window, so a tap on it, outside the panel's own
        // views, closes the popup.
        mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //弹出输入法时调整布局大小
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The confirm bar is 40dp tall and pinned to the bottom; its bottom margin equals the
        // height of the on-screen navigation keys, so it sits just above them.
        FrameLayout.LayoutParams bottomLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(40));
        //设置底部按钮在虚拟按键上方
        bottomLp.setMargins(0, 0, 0, DisplayUtil.getBottomKeyHeight(mContext));
        bottomLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mLayoutBottom.setLayoutParams(bottomLp);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        //设置滚动区域从屏幕三分之一处开始，位于底部按钮上方
        lp.setMargins(0, WannaApp.getInstance().mScreenHeight * 1 / 3, 0, DisplayUtil.getBottomKeyHeight(mContext) + DisplayUtil.dip2px(40));
        mScrollView.setLayoutParams(lp);

        // These six click targets are all routed to onClick, which dispatches on the view id.
        mLayoutSetDefault.setOnClickListener(this);
        mTvSizeServer.setOnClickListener(this);
        mStartMeasureIv.setOnClickListener(this);
        mTvSizeExpand.setOnClickListener(this);
        mSizeServicesLayout.setOnClickListener(this);
        mSizeEnterTv.setOnClickListener(this);

        //显示或隐藏 各种view
        showViews();

        //默认量体监听
        mMeasureCheckListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the default-measure box clears every competing choice: the order
                // checkbox, the highlighted size, the shape radio and the three lengths (reset to
                // 0). It then records type 2 with the id from the default-measure check, which
                // must already be loaded. Unchecking resets the bean to type 3 with an empty size,
                // shape and id.
                if (isChecked) {
                    mMeasureOrderCheckBox.setChecked(false);
                    mSizeAdapter.setmLastSelectedPosition(-1);
                    mSizeAdapter.notifyDataSetChanged();
                    // check(-1) clears the radio group; the group listener receives -1, which no
                    // case matches, so the size list is left as it was.
                    mRadioGroupShape.check(-1);
                    mChooseSleeveSize.setValue(0);
                    mChooseClothSize.setValue(0);
                    mChooseTrousersSize.setValue(0);
                    sizeBean.setSizeType(2);
                    sizeBean.setBodyShape("");
                    sizeBean.setSize("");
                    sizeBean.setMeasureId(ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getMeasureId());
                } else {
                    sizeBean.setSizeType(3);
                    sizeBean.setSize("");
                    sizeBean.setBodyShape("");
                    sizeBean.setMeasureId("");
                }
            }
        };
        mMeasureCheckbox.setOnCheckedChangeListener(mMeasureCheckListener);

        //附近量体监听
        mMeasureOrderCheckListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the default-measure listener but records type 0 and the first returned
                // order's id. upDateMeasureOrder shows this checkbox only when that order list is
                // non-empty, which is why the first entry can be read here.
                if (isChecked) {
                    mMeasureCheckbox.setChecked(false);
                    mSizeAdapter.setmLastSelectedPosition(-1);
                    mSizeAdapter.notifyDataSetChanged();
                    sizeBean.setSizeType(0);
                    sizeBean.setBodyShape("");
                    sizeBean.setSize("");
                    mRadioGroupShape.check(-1);
                    mChooseSleeveSize.setValue(0);
                    mChooseClothSize.setValue(0);
                    mChooseTrousersSize.setValue(0);
                    sizeBean.setMeasureId(OrderMeasureStore.get().getMeasureOrder().getReturnData().get(0).getOrderId());
                } else {
                    sizeBean.setSizeType(3);
                    sizeBean.setSize("");
                    sizeBean.setBodyShape("");
                    sizeBean.setMeasureId("");
                }
            }
        };
        mMeasureOrderCheckBox.setOnCheckedChangeListener(mMeasureOrderCheckListener);

        // The picker starts at the goods' current count, and every change is written straight back
        // into goodsBean without waiting for confirmation.
        mAmountView.setValue(goodsBean.getCount());
        mAmountView.setmCallBack(new EditAmountView.AmountCallBack() {
            @Override
            public void onAmountChanged(int amount) {
                goodsBean.setCount(amount);
            }
        });

        // One callback is shared by the three length pickers. Adjusting any length unchecks both
        // measure boxes, because choosing either measure option resets the lengths to 0.
        ChooseSizeView.SizeCallBack callBack = new ChooseSizeView.SizeCallBack() {
            @Override
            public void onSizeChanged(float amount) {
                if (mMeasureCheckbox.isChecked())
                    mMeasureCheckbox.setChecked(false);
                if(mMeasureOrderCheckBox.isChecked())
                    mMeasureOrderCheckBox.setChecked(false);
            }
        };

        mChooseSleeveSize.setCallBack(callBack);
        mChooseClothSize.setCallBack(callBack);
        mChooseTrousersSize.setCallBack(callBack);
    }

    /**
     * 初始化界面
     */
    private void initContent(){
        // The amount picker's upper bound comes from the goods' limit; refreshSizeData resets it
        // whenever the goods item changes.
        mAmountView.setMaxLimit(goodsBean.getLimit());
        // The adapter is built over mListSelectedSizes, and setSize runs when the user taps a
        // size. Tapping a size drops both measure options and the cy checkbox, which makes a
        // standard size the active choice.
        mSizeAdapter = new CustomMadeSizeAdapter(mContext , mListSelectedSizes) {
            @Override
            public void setSize(String size) {
                //选择自己选择尺码时，取消免费量体复选框选中状态
                mMeasureCheckbox.setChecked(false);
                mMeasureOrderCheckBox.setChecked(false);
                mCheckCy.setChecked(false);

                // A shape is missing when a measure option has cleared the radio group.
                // Re-checking currentBodyShape fires the group listener, which rebuilds the size
                // lists through checkShape.
                if (mRadioGroupShape.getCheckedRadioButtonId() == -1)
                    switchBodyShape(currentBodyShape);
                APPUserActionsCountUtil.get().addAction(mSizeGridview, "选择标准码", size);
                sizeStr = size;
                // Only the type and sizeStr are recorded here; confirmSize reads the actual size
                // from the adapter's current selection.
                sizeBean.setSizeType(1);
                LogUtil.d("******选择的尺寸*****" + sizeStr);
            }
        };
        mSizeGridview.setAdapter(mSizeAdapter);

        // For each shape radio, the size list is rebuilt for that shape first, and then the code
        // is stored in both currentBodyShape and sizeBean. Clearing the group (id -1) matches no
        // case and leaves everything unchanged.
        groupChangeListener = new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.create_select_size_radio_standard:
                        checkShape(BODY_SHAPE_STANDARD);
                        currentBodyShape = BODY_SHAPE_STANDARD;
                        sizeBean.setBodyShape("A");
                        break;
                    case R.id.create_select_size_radio_belly:
                        checkShape(BODY_SHAPE_BELLY);
                        currentBodyShape = BODY_SHAPE_BELLY;
                        sizeBean.setBodyShape("B");
                        break;
                    case R.id.create_select_size_radio_big_stomach:
                        checkShape(BODY_SHAPE_STOMACH);
                        currentBodyShape = BODY_SHAPE_STOMACH;
                        sizeBean.setBodyShape("C");
                        break;
                    case R.id.create_select_size_radio_triangle:
                        checkShape(BODY_SHAPE_TRIANGLE);
                        currentBodyShape = BODY_SHAPE_TRIANGLE;
                        sizeBean.setBodyShape("Y");
                        break;
                }
            }
        };
        mRadioGroupShape.setOnCheckedChangeListener(groupChangeListener);

    }

    /**
     * 改变衣长、袖长、裤长的显示状态
     * 根据商品的条目：
     * MDY   --- 衣长、袖长
     * MXF   ---- 袖长
     * MXK   ---  裤长
     * MCY（kind 为 long）  ---- 袖长
     */
    private void showViews(){
        // The size previously saved on the goods item, which may be null; it is used below to
        // restore earlier length adjustments.
        SizeBean bean = goodsBean.getSize();
        mTvChooseSize.setVisibility(View.VISIBLE);
        mSizeLine.setVisibility(View.VISIBLE);
        // The category name must be non-null, because equals is called on it. Each recognised
        // category shows its own pickers with their ranges: MDY allows -4 to 4 on both clothing
        // and sleeve length, and the other categories allow -2 to 2 on one length.
        if(goodsBean.getCustomization().getCategoryName().equals("MDY")){
            mChooseClothSize.setVisibility(View.VISIBLE);
            mChooseSleeveSize.setVisibility(View.VISIBLE);
            mChooseClothSize.setLimitValue(-4 , 4);
            mChooseSleeveSize.setLimitValue(-4 , 4);
            mChooseTrousersSize.setVisibility(View.GONE);
        } else if(goodsBean.getCustomization().getCategoryName().equals("MXF")){
            mChooseSleeveSize.setVisibility(View.VISIBLE);
            mChooseSleeveSize.setLimitValue(-2 , 2);
            mChooseTrousersSize.setVisibility(View.GONE);
            mChooseClothSize.setVisibility(View.GONE);
        } else if(goodsBean.getCustomization().getCategoryName().equals("MXK")) {
            mChooseTrousersSize.setVisibility(View.VISIBLE);
            mChooseTrousersSize.setLimitValue(-2 , 2);
            mChooseSleeveSize.setVisibility(View.GONE);
            mChooseClothSize.setVisibility(View.GONE);
        } else if(goodsBean.getCustomization().getCategoryName().equals("MCY") && "long".equals(goodsBean.getCustomization().getKind())) {
            mChooseSleeveSize.setVisibility(View.VISIBLE);
            mChooseSleeveSize.setLimitValue(-2 , 2);
            mChooseTrousersSize.setVisibility(View.GONE);
            mChooseClothSize.setVisibility(View.GONE);
        }  else {
            mChooseSleeveSize.setVisibility(View.GONE);
            mChooseTrousersSize.setVisibility(View.GONE);
            mChooseClothSize.setVisibility(View.GONE);
            mTvChooseSize.setVisibility(View.GONE);
            mSizeLine.setVisibility(View.GONE);
        }
        // Restores the earlier adjustments by their Chinese id. confirmSize stores values such as
        // "+2.0", and Float.parseFloat accepts the leading plus sign, so they load back unchanged.
        if (bean != null && bean.getGoodsSizeExtended() != null)
            for (int i = 0 ; i < bean.getGoodsSizeExtended().size() ; i++) {
                GoodsSizeExtendedBean extendedBean = bean.getGoodsSizeExtended().get(i);
                if (extendedBean.getId().equals("袖长"))
                    mChooseSleeveSize.setValue(Float.parseFloat(extendedBean.getValue()));
                else if (extendedBean.getId().equals("裤长"))
                    mChooseTrousersSize.setValue(Float.parseFloat(extendedBean.getValue()));
                else if (extendedBean.getId().equals("衣长"))
                    mChooseClothSize.setValue(Float.parseFloat(extendedBean.getValue()));
            }

    }


    /**
     * 重新设置数据（当切换条目是 刷新界面）
     * @param from
     * @param bean
     */
    public void refreshSizeData(int from, GoodsBean bean) {
        // The amount row is shown only for create-cart and create-buy. A from value outside the
        // four constants leaves both mFrom and the row's visibility as they were.
        if (from == FROM_TYPE_EDIT_SHOPPING_CART) {
            mLayoutAmount.setVisibility(View.GONE);
            mFrom = FROM_TYPE_EDIT_SHOPPING_CART;
        } else if (from ==  FROM_TYPE_CREATE_CART) {
            mLayoutAmount.setVisibility(View.VISIBLE);
            mFrom = FROM_TYPE_CREATE_CART;
        } else if (from ==  FROM_TYPE_CREATE_BUY) {
            mLayoutAmount.setVisibility(View.VISIBLE);
            mFrom = FROM_TYPE_CREATE_BUY;
        } else if (from == FROM_TYPE_COMPLETE_SIZE) {
            mLayoutAmount.setVisibility(View.GONE);
            mFrom = FROM_TYPE_COMPLETE_SIZE;
        }

        // For the same cart item, only the bean reference is swapped and the user's current
        // choices stay on screen. For a different item, the selection is reset, the pickers are
        // reconfigured and the size data is requested again.
        if (bean.getShoppingCartItemDetailId().equals(goodsBean.getShoppingCartItemDetailId())) {
            goodsBean = bean;
        } else {
            goodsBean = bean;
            sizeBean = new SizeBean();
            sizeStr = "";
            showViews();
            mAmountView.setMaxLimit(bean.getLimit());
            // The new request's success event runs upDateSize again, which rebuilds the shape
            // icons and the size list for the new goods.
            getSizeData();
        }
    }

    /**
     * 点击立即定制或者加入购物车后回调
     * @param listener
     */
    public void setClickListener(SelectSizePopupWindow.ConfirmClickListener listener){
        mConfirmClickListener = listener;
    }


    private RadioGroup.OnCheckedChangeListener groupChangeListener;



    /**************************************** 切换体型数据 ******************************************************************/


    /**
     * 获取尺码数据
     */
    private void getSizeData() {
        // Two independent requests are sent; their outcomes arrive as ShoppingCartChangeEvent and
        // are handled in the first onEvent.
        ShoppingCartActionsCreator.get().getCreateSize(goodsBean.getCustomization().getCategoryId() , goodsBean.getCustomization().getDesign(), goodsBean.getCustomization().getPositions());
        ShoppingCartActionsCreator.get().checkDefaultMeasure();
    }

    /**
     * Receives shopping-cart store events through the Dispatcher. Size success redraws the shapes
     * and sizes, and either failure shows the store's failure reason as a toast.
     */
    public void onEvent(ShoppingCartStore.ShoppingCartChangeEvent event) {
        switch (event.getEvent()) {
            case ShoppingCartStore.ShoppingCartChangeEvent.GET_CREATE_SIZE_SUCCESS://获取尺码成功
                upDateSize();
                break;
            case ShoppingCartStore.ShoppingCartChangeEvent.GET_CREATE_SIZE_FAILED://获取尺码失败
                Toast.makeText(mContext,ShoppingCartStore.get().getGetCreateSizeFailReason(),Toast.LENGTH_SHORT).show();
                break;
            case ShoppingCartStore.ShoppingCartChangeEvent.CHECK_DEFAULT_MEASURE_SUCCESS://检查默认量体成功
                // After a successful default-measure check, the member's measure data is requested
                // and the measure section is redrawn from the check result now held in the store.
                MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
                upDateMeasure();
                break;
            case ShoppingCartStore.ShoppingCartChangeEvent.GETCHECK_DEFAULT_MEASURE_FAILED://检查默认量体失败
                Toast.makeText(mContext,ShoppingCartStore.get().getCheckDefultMeasureFailReason(),Toast.LENGTH_SHORT).show();
                break;


        }
    }

    /**
     * Every cancel or new-order outcome re-queries the member's measure data. Both the success and
     * failure of order data call upDateMeasureOrder, which reads whatever order list the store
     * currently holds.
     */
    public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {
        switch (event.getEvent()){
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT: //取消成功
                Toast.makeText(mContext, "量体订单取消成功", Toast.LENGTH_LONG).show();
                MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT: //取消失败
                Toast.makeText(mContext, "取消失败, 请稍后再试", Toast.LENGTH_LONG).show();
                MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_SUCCESS_ACTION://量体订单成功
                SingleToast.showMeasureSuccessToast(mContext);
                MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_FAIL_ACTION://量体订单失败
                MeasureOrderErrorDialog dialog = new MeasureOrderErrorDialog(mContext, OrderMeasureStore.get().getMeasureOrderErrMsg());
                dialog.show();
                MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_SUCCESS_EVENT:
                upDateMeasureOrder();
                break;
            case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT:
                upDateMeasureOrder();
                break;

        }
    }

    private void upDateMeasureOrder(){
        // The nearby-order checkbox appears only when at least one order is returned, and it then
        // replaces the start-measure button. Otherwise only the checkbox is hidden, and the start
        // button keeps the state upDateMeasure gave it.
        if (OrderMeasureStore.get().getMeasureOrder() != null && OrderMeasureStore.get().getMeasureOrder().getReturnData().size() > 0) {
            mMeasureOrderCheckBox.setVisibility(View.VISIBLE);
            mStartMeasureIv.setVisibility(View.GONE);
        } else {
            mMeasureOrderCheckBox.setVisibility(View.GONE);
        }
    }

    private void upDateSize() {

        Drawable drawable;
        // Each shape present in the returned value list gets its selector icon and becomes
        // clickable; shapes absent from the data keep the state the layout gives them.
        for (int i =0;i<ShoppingCartStore.get().getCreateSizeBean().getReturnData().getValueList().size();i++){
            if(ShoppingCartStore.get().getCreateSizeBean().getReturnData().getValueList().get(i).getBodyShape().equals("A")){
                drawable = ContextCompat.getDrawable(mContext, R.drawable.body_type_normal_selector);
                // setCompoundDrawables draws only drawables that already have bounds; using the
                // intrinsic width for both sides makes each icon a square of that width.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                mRadioStandard.setCompoundDrawables(null, drawable, null, null);
                mRadioStandard.setClickable(true);
            } else if (ShoppingCartStore.get().getCreateSizeBean().getReturnData().getValueList().get(i).getBodyShape().equals("B")){
                drawable = ContextCompat.getDrawable(mContext, R.drawable.body_type_small_belly_selector);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                mRadioBelly.setCompoundDrawables(null, drawable, null, null);
                mRadioBelly.setClickable(true);
            } else if (ShoppingCartStore.get().getCreateSizeBean().getReturnData().getValueList().get(i).getBodyShape().equals("C")){
                drawable = ContextCompat.getDrawable(mContext, R.drawable.body_type_big_belly_selector);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                mRadioBigStomach.setCompoundDrawables(null, drawable, null, null);
                mRadioBigStomach.setClickable(true);
            } else if (ShoppingCartStore.get().getCreateSizeBean().getReturnData().getValueList().get(i).getBodyShape().equals("Y")){
                drawable = ContextCompat.getDrawable(mContext, R.drawable.body_type_triangle_selector);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                mRadioTriangle.setCompoundDrawables(null, drawable, null, null);
                mRadioTriangle.setClickable(true);
            }
        }


        //默认选中 标准体
        if (goodsBean.getSize() == null || goodsBean.getSize().getSizeType() == 3) {
            sizeBean.setBodyShape(BODY_SHAPE_STANDARD);
            checkShape(BODY_SHAPE_STANDARD);
        }
        else {
            int from = goodsBean.getSize().getSizeType();
            // Each saved type restores the checkboxes with their listeners detached and then
            // re-attached. Without this, checking a box would run the listener and wipe sizeBean,
            // the shape radio, the lengths and the adapter's selection.
            switch (from) {
                case 0: //附近量体
                    mMeasureCheckbox.setOnCheckedChangeListener(null);
                    mMeasureCheckbox.setChecked(false);
                    mMeasureCheckbox.setOnCheckedChangeListener(mMeasureCheckListener);
                    mMeasureOrderCheckBox.setOnCheckedChangeListener(null);
                    mMeasureOrderCheckBox.setChecked(true);
                    mMeasureOrderCheckBox.setOnCheckedChangeListener(mMeasureOrderCheckListener);
                    sizeBean.setBodyShape(BODY_SHAPE_STANDARD);
                    sizeBean.setSizeType(0);
                    sizeBean.setMeasureId(goodsBean.getSize().getMeasureId());
                    checkShape(BODY_SHAPE_STANDARD);
                    break;
                case 1://标准尺码
                    mMeasureCheckbox.setOnCheckedChangeListener(null);
                    mMeasureCheckbox.setChecked(false);
                    mMeasureCheckbox.setOnCheckedChangeListener(mMeasureCheckListener);
                    mMeasureOrderCheckBox.setOnCheckedChangeListener(null);
                    mMeasureOrderCheckBox.setChecked(false);
                    mMeasureOrderCheckBox.setOnCheckedChangeListener(mMeasureOrderCheckListener);
                    mRadioGroupShape.setOnCheckedChangeListener(null);
                    // The group listener is detached while the saved shape's radio is checked, so
                    // checkShape runs only once, in the explicit call below. Because sizeStr is
                    // still empty at that point, that call preselects the saved size.
                    switchBodyShape(goodsBean.getSize().getBodyShape());
                    mRadioGroupShape.setOnCheckedChangeListener(groupChangeListener);
                    sizeBean.setBodyShape(goodsBean.getSize().getBodyShape());
                    currentBodyShape = goodsBean.getSize().getBodyShape();
                    sizeBean.setSizeType(1);
                    checkShape(goodsBean.getSize().getBodyShape());
                    break;
                case 2: //默认量体
                    mMeasureCheckbox.setOnCheckedChangeListener(null);
                    mMeasureCheckbox.setChecked(true);
                    mMeasureCheckbox.setOnCheckedChangeListener(mMeasureCheckListener);
                    mMeasureOrderCheckBox.setOnCheckedChangeListener(null);
                    mMeasureOrderCheckBox.setChecked(false);
                    mMeasureOrderCheckBox.setOnCheckedChangeListener(mMeasureOrderCheckListener);
                    sizeBean.setBodyShape(BODY_SHAPE_STANDARD);
                    // The measure id is not copied here; confirmSize sets it from the
                    // default-measure check while this checkbox is still checked.
                    sizeBean.setSizeType(2);
                    checkShape(BODY_SHAPE_STANDARD);
                    break;
            }
        }
    }

    /**
     * Checks the radio that matches a shape code; a code matching no case leaves the group
     * unchanged. The code must be non-null, because switching on a null String throws.
     */
    private void switchBodyShape(String bodyShape) {
        switch (bodyShape) {
            case BODY_SHAPE_STANDARD:
                mRadioGroupShape.check(R.id.create_select_size_radio_standard);
                break;
            case BODY_SHAPE_BELLY:
                mRadioGroupShape.check(R.id.create_select_size_radio_belly);
                break;
            case BODY_SHAPE_STOMACH:
                mRadioGroupShape.check(R.id.create_select_size_radio_big_stomach);
                break;
            case BODY_SHAPE_TRIANGLE:
                mRadioGroupShape.check(R.id.create_select_size_radio_triangle);
                break;

        }
    }

    private void upDateMeasure() {
        // A count above zero means the member has measure data: the default-measure option is
        // offered in place of the start button. The set-default entry is shown only when there are
        // two or more records.
        if(ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getCount()>0){
            mTvMeasureTitle.setText("专属尺寸");
            mTvCheckMeasure.setVisibility(View.VISIBLE);
            mMeasureCheckbox.setVisibility(View.VISIBLE);
            mStartMeasureIv.setVisibility(View.GONE);
            if(ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getCount()>1) {
                mLayoutSetDefault.setVisibility(View.VISIBLE);
            } else {
                mLayoutSetDefault.setVisibility(View.GONE);
            }
            // The clickable span covers characters 4 to 8, the last four characters of the
            // eight-character text. A tap opens the detail page with the default measure id read
            // at that moment; LinkMovementMethod is what passes taps on to the span.
            SpannableString sp = new SpannableString("选择个人量体数据");
            final Intent intent = new Intent(mContext, MeasureDetailWebActivity.class);
            sp.setSpan(new IntentSpan(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("id",ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getMeasureId());
                    mContext.startActivity(intent);
                }
            }),4,8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvCheckMeasure.setText(sp);
            mTvCheckMeasure.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTvMeasureTitle.setText("您还没有量体数据");
            mMeasureCheckbox.setVisibility(View.GONE);
            mTvCheckMeasure.setVisibility(View.GONE);
            mStartMeasureIv.setVisibility(View.VISIBLE);
            mLayoutSetDefault.setVisibility(View.GONE);
        }


    }

    /**
     * 根据体型筛选出对应的尺码列表.
     */
    private void checkShape(String shape) {
        // Both size lists are cleared before the sizes of the chosen shape are collected.
        List<ShapeSizeBean> mShapeSizeBeans = ShoppingCartStore.get().getCreateSizeBean().getReturnData().getValueList();
        ShapeSizeBean mCurrentShapeSizeBean;
        mListAllSizes.clear();
        mListSelectedSizes.clear();

        // Only the value-list entry whose bodyShape equals the requested shape is used. Each of
        // its codes goes into mListAllSizes, and the even ones also go into mListSelectedSizes.
        for (int i =0; i<mShapeSizeBeans.size() ; i++) {
            if (shape.equals(mShapeSizeBeans.get(i).getBodyShape())) {
                mCurrentShapeSizeBean = mShapeSizeBeans.get(i);

                for (int j = 0; j < mCurrentShapeSizeBean.getData().size(); j++) {
                    String eurCode = mCurrentShapeSizeBean.getData().get(j).getEurCode();
                    // EU codes must be numeric strings; a non-numeric code throws
                    // NumberFormatException here.
                    int code = Integer.valueOf(eurCode);
                    if (code % 2 == 0) {
                        mListSelectedSizes.add(eurCode);
                        //根据商品条目更新设置已选的码数
                        if (goodsBean.getSize() != null) {
                            // The goods' saved size is highlighted only while sizeStr is still
                            // empty, that is on the first build. Its position is its index within
                            // the even-code list.
                            if (eurCode.equals(goodsBean.getSize().getSize()) && sizeStr.isEmpty()) {
                                sizeStr = eurCode;
                                mSizeAdapter.setmLastSelectedPosition(mListSelectedSizes.size() - 1);
                            }
                        }
                    }
                    mListAllSizes.add(eurCode);
                }

                // With six or fewer sizes, all of them are listed and there is no expand control.
                // Example: codes 44 to 56 give 13 sizes, so the seven even codes 44 to 56 are
                // listed and then trimmed to 44 to 54, with "expand more" shown.
                if (mListAllSizes.size() <= 6) {
                    mSizeAdapter.setListData(mListAllSizes);
                    mLayoutLoadMore.setVisibility(View.GONE);
                } else {
                    mSizeAdapter.setListData(mListSelectedSizes);
                    if (mListSelectedSizes.size() > 5) {
                        // Counting down from the end removes every index above 5, keeping the
                        // first six even codes.
                        for (int k = mListSelectedSizes.size() - 1; k > 5; k--) {
                            mListSelectedSizes.remove(k);
                        }
                    }
                    mLayoutLoadMore.setVisibility(View.VISIBLE);
                }

                // The adapter is refreshed after the trim so the grid shows the final list.
                mSizeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**************************************** 切换体型数据 ******************************************************************/


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view, covering the six targets registered in
        // initViews.
        switch (view.getId()) {
            case R.id.create_select_size_set_default_layout://设置默认量体
                Intent intent = new Intent(mContext, GenderSelectActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.create_select_size_services_layout://在线咨讯
                // Consultation opens only for a logged-in user; otherwise the tap does nothing
                // here.
                if (CommonMethodUtils.isLogined(mContext)) {
                    // The chat client is initialised, and then connected with the user's IM token,
                    // only when that part is still missing; after that the public-service
                    // conversation is opened.
                    if (RongIM.getInstance() == null) {
                        RongIM.init(WannaApp.getInstance());
                    }
                    if (RongIM.getInstance().getRongIMClient() == null) {
                        RongIM.connect(UserAccountStore.get().getIMToken(), null);
                    }
                    WannaApp.getInstance().getRongInstance().startConversation(mContext, Conversation.ConversationType.APP_PUBLIC_SERVICE,
                            "YOUR_CUSTOMER_SERVICE_ID", "在线咨询");

                }
                break;
            case R.id.create_select_size_enter_tv://确定按钮
                confirmSize();
                break;
            case R.id.create_select_size_start_measure_iv://开始量体
                // The address dialog is created on the first tap and reused afterwards, so its
                // city list is the store's list at the time of that first tap.
                if(mMeasureDialog == null){
                    mMeasureDialog = new MeasureAddressInputDialog(mContext, OrderMeasureStore.get().getMeasureCityList());
                }
                mMeasureDialog.show();
                break;
            case R.id.create_select_size_tv_check_server://尺码助手
                mContext.setTheme(R.style.ActionSheetStyleIOS7);
                // The listeners are matched to the labels passed to addItems by order: the first
                // entry opens the caliper screen and the second opens the dialler.
                List<View.OnClickListener> listeners = new ArrayList<>();
                ActionSheet menuView = new ActionSheet(mContext);//实例化ActionSheet

                listeners.add(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent calipersActivityIntent = new Intent(mContext, CalipersActivity.class);
                        // The goods id is passed only when it is non-empty, while the category id,
                        // the whole bean, the name and the "create" type are passed in every case.
                        if (!TextUtils.isEmpty(goodsBean.getGoodsId())) {
                            calipersActivityIntent.putExtra("goods_type_id", goodsBean.getGoodsId());
                        }
                        calipersActivityIntent.putExtra("categoriesID", goodsBean.getCustomization().getCategoryId());
                        calipersActivityIntent.putExtra("goodsBean", goodsBean);
                        calipersActivityIntent.putExtra("goods_name", goodsBean.getGoodsName());
                        calipersActivityIntent.putExtra("type", "create");
                        mContext.startActivity(calipersActivityIntent);
                    }
                });

                listeners.add(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // ACTION_DIAL opens the dialler with the number filled in; the user still
                        // has to place the call.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + "4001234567"));
                        mContext.startActivity(intent);
                    }
                });
                menuView.addItemsListener(listeners);
                menuView.addItems("尺码助手", "拨打客服电话");
                menuView.setCancelableOnTouchMenuOutside(true);
                menuView.showMenu();
                break;
            case R.id.create_select_size_tv_expand:
                // mIsSizeExpand tracks which list is on screen: tapping while expanded collapses
                // back to the even codes, and tapping otherwise shows every code, with the label
                // and arrow changed to match.
                if (mIsSizeExpand) {//点击了展开更多，执行收起
                    mIsSizeExpand = false;
                    removeMoreSize();
                    mTvSizeExpand.setText("展开更多");
                    mIvExpandIcon.setImageResource(R.drawable.icon_shopping_cart_arrow_down);
                } else {//收起，执行展开更多
                    mIsSizeExpand = true;
                    loadMoreSize();
                    mTvSizeExpand.setText("收起");
                    mIvExpandIcon.setImageResource(R.drawable.icon_shopping_cart_arrow_up);
                }
                break;
        }
    }

    /**
     * 选择量体，或者尺码
     */
    private void confirmSize() {
        // The default-measure checkbox is read again at confirm time, so type 2 and its measure id
        // are in place even when upDateSize restored the checked state without running the
        // listener.
        if (mMeasureCheckbox.isChecked()) {
            sizeBean.setSizeType(2);//免费量体
            sizeBean.setMeasureId(ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getMeasureId());//量体记录id
        }

        // For a standard size, the adapter's current selection and the current shape are copied
        // into the bean only now, at confirmation.
        if (sizeBean.getSizeType() == 1) {
            sizeBean.setSize(mSizeAdapter.getSelected());
            sizeBean.setBodyShape(currentBodyShape);
        }

        // Since && binds tighter than ||, this accepts any of three cases: a saved size of a type
        // other than 3, a non-empty new size, or a non-empty measure id. If none holds, the toast
        // asks the user to choose a size.
        if (goodsBean.getSize() != null && goodsBean.getSize().getSizeType() != 3 || !CommonMethodUtils.isEmpty(sizeBean.getSize()) || !CommonMethodUtils.isEmpty(sizeBean.getMeasureId())) {
            List<GoodsSizeExtendedBean> extendsBean = new ArrayList<>();
            // Only visible pickers add entries. A positive value gets a leading "+" while a
            // negative one already has "-", so 2 is stored as "+2.0" and -1 as "-1.0".
            if (mChooseSleeveSize.getVisibility() == View.VISIBLE) {
                goodsBean.setChanged(true);
                String length = "" + mChooseSleeveSize.getSize();
                if (mChooseSleeveSize.getSize() > 0)
                    length = "+" + length;
                extendsBean.add(new GoodsSizeExtendedBean("袖长", length));
            }
            if (mChooseClothSize.getVisibility() == View.VISIBLE) {
                goodsBean.setChanged(true);
                String length = "" + mChooseClothSize.getSize();
                if (mChooseClothSize.getSize() > 0)
                    length = "+" + length;
                extendsBean.add(new GoodsSizeExtendedBean("衣长", length));
            }
            if (mChooseTrousersSize.getVisibility() == View.VISIBLE) {
                goodsBean.setChanged(true);
                String length = "" + mChooseTrousersSize.getSize();
                if (mChooseTrousersSize.getSize() > 0)
                    length = "+" + length;
                extendsBean.add(new GoodsSizeExtendedBean("裤长", length));
            }
            // Type 3 keeps the goods' existing size object and replaces only its length list; any
            // other type makes sizeBean the goods' size.
            if (sizeBean.getSizeType() == 3) {
                goodsBean.setChanged(true);
                goodsBean.getSize().setGoodsSizeExtended(extendsBean);
            } else {
                sizeBean.setGoodsSizeExtended(extendsBean);
                goodsBean.setSize(sizeBean);
            }
            goodsBean.setCount(mAmountView.getValue());
            // The edit-cart and complete-size modes call neither callback; they only rely on
            // goodsBean having been updated before the popup closes.
            if (mConfirmClickListener != null) {
                if (mFrom == FROM_TYPE_CREATE_CART)
                    mConfirmClickListener.onCartClicked();
                else if (mFrom == FROM_TYPE_CREATE_BUY)
                    mConfirmClickListener.onBuyClicked();
            }
            LogUtil.d("size = " + new Gson().toJson(sizeBean));
            dismiss();
        } else
            Toast.makeText(mContext, "您还没有选尺码", Toast.LENGTH_SHORT).show();
    }


    /**
     * 加载更多尺码
     */
    private void loadMoreSize() {
        // The chosen size is located in the full list so the highlight moves with it. Example:
        // with all codes 44 to 56 and sizeStr "47", the highlight moves to index 3.
        if (!CommonMethodUtils.isEmpty(sizeStr)) {
            int chooseSize = Integer.valueOf(sizeStr);
            for (int i = 0; i < mListAllSizes.size(); i++) {
                int currentSize = Integer.valueOf(mListAllSizes.get(i));
                if (currentSize == chooseSize)
                    mSizeAdapter.setmLastSelectedPosition(i);
            }
        }

        mSizeAdapter.setListData(mListAllSizes);
    }

    /**
     * 收起加载的尺码
     */
    private void removeMoreSize() {

        // The even-code list is rebuilt first, and an odd chosen size is then inserted. Example:
        // evens 44 to 54 and choice 47 give 44, 46, 47, 48, 50, 52, 54; the chosen 47 keeps its
        // odd place at index 2. Since seven entries exceed six, the even 44 at the front is
        // dropped and the highlight moves to index 1, leaving 46, 47, 48, 50, 52, 54.
        resetListSelectedSize();
        if (!CommonMethodUtils.isEmpty(sizeStr)) {
            int mLastPosition = -1;
            int chooseSize = Integer.valueOf(sizeStr);
            // The list is sorted as strings, which keeps the numeric order for codes of equal
            // length, such as two-digit EU codes.
            if (!mListSelectedSizes.contains(sizeStr)) {
                mListSelectedSizes.add(sizeStr);
                Collections.sort(mListSelectedSizes);
            }
            for (int i = 0; i < mListSelectedSizes.size(); i++) {
                String currentSizeStr = mListSelectedSizes.get(i);
                int currentSize = Integer.valueOf(currentSizeStr);

                //去除往外的奇数码
                if (mListSelectedSizes.size() > 6) {
                    if (currentSize % 2 != 0 && currentSize != chooseSize)
                        mListSelectedSizes.remove(i);
                }
                if (currentSize == chooseSize) {
                    mLastPosition = i;
                    mSizeAdapter.setmLastSelectedPosition(mLastPosition);
                }
            }

            //去除两端的偶数码
            if (mListSelectedSizes.size() > 6) {
                String currentSizeStr = mListSelectedSizes.get(0);
                String lastSizeStr = mListSelectedSizes.get(mListSelectedSizes.size() - 1);
                int currentSize = Integer.valueOf(currentSizeStr);
                int lastSize = Integer.valueOf(lastSizeStr);
                // Only one end is trimmed: an even front entry that is not the chosen size is
                // removed first, and in that case the highlight shifts down by one to stay on the
                // same size.
                if (currentSize % 2 == 0 && currentSize != chooseSize) {
                    mListSelectedSizes.remove(0);
                    if (mLastPosition > 0) {
                        mLastPosition--;
                        mSizeAdapter.setmLastSelectedPosition(mLastPosition);
                    }
                } else if (lastSize % 2 == 0 && currentSize != chooseSize)
                    mListSelectedSizes.remove(mListSelectedSizes.size() - 1);
            }

        }

        // The adapter receives the collapsed list and is refreshed right away, which the expand
        // path leaves to setListData.
        mSizeAdapter.setListData(mListSelectedSizes);
        mSizeAdapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the collapsed list from mListAllSizes: it keeps the even codes in their original
     * order and then only the first six of them, with the same rule checkShape applies.
     */
    private void resetListSelectedSize() {
        mListSelectedSizes.clear();
        for (int i = 0; i < mListAllSizes.size(); i++) {
            int code = Integer.valueOf(mListAllSizes.get(i));
            if (code % 2 == 0)
                mListSelectedSizes.add(mListAllSizes.get(i));
        }

        if (mListSelectedSizes.size() > 5) {
            for (int k = mListSelectedSizes.size() - 1; k > 5; k--) {
                mListSelectedSizes.remove(k);
            }
        }
    }

}
