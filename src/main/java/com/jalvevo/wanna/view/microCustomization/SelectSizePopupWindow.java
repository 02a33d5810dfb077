/*
 * A full-screen popup where a shopper picks sizes for one garment or a two-piece set (top plus
 * trousers), or chooses stored measurement data instead, and the choice is written back into the
 * passed goods list. The constructor registers with the Dispatcher, inflates and binds the layout,
 * then initContent starts the size and measurement requests through getSizeData. Results arrive
 * later through the two onEvent overloads, which fill the wheels and the measurement section.
 * Three mutually exclusive checkboxes and the wheel listeners keep mClothSize and mPantsSize in
 * step with what is on screen. confirmClicked validates, writes sizes and counts onto elements 0
 * and 1 of the goods list, notifies the ConfirmClickListener depending on mFrom, and dismisses.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.MeasureActionsCreator;
import com.jalvevo.wanna.actions.ShoppingCartActionsCreator;
import com.jalvevo.wanna.activity.initialize.GenderSelectActivity;
import com.jalvevo.wanna.activity.navigationDrawer.MeasureDetailWebActivity;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.SizeBean;
import com.jalvevo.wanna.bean.beautyClothing.ShapeSizeBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ShoppingCartStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.measure.OrderMeasureStore;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.IntentSpan;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.EditAmountView;
import com.jalvevo.wanna.view.GLView.AbstractWheel;
import com.jalvevo.wanna.view.GLView.OnWheelChangedListener;
import com.jalvevo.wanna.view.GLView.OnWheelClickedListener;
import com.jalvevo.wanna.view.GLView.OnWheelScrollListener;
import com.jalvevo.wanna.view.GLView.standardSizeView.SelectSizeWheelAdapter;
import com.jalvevo.wanna.view.GLView.standardSizeView.StandardSizeView;
import com.jalvevo.wanna.view.MeasureAddressInputDialog;
import com.jalvevo.wanna.view.MeasureOrderErrorDialog;
import com.jalvevo.wanna.view.SingleToast;
import com.jalvevo.wanna.view.SizeNameBean;
import com.jalvevo.wanna.view.bubbleLayout.BubbleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The window is its own click listener for five views: set-default, start-measure, confirm, and
 * the two "more" links. onClick tells them apart by view id.
 */
@Instrumented
public class SelectSizePopupWindow extends PopupWindow implements View.OnClickListener{

	/**
	 * Only FROM_TYPE_ADD_SHOPPING_CART and FROM_TYPE_BUY make confirmClicked call the listener.
	 * FROM_TYPE_EDIT_SHOPPING_CART and FROM_TYPE_COMPLETE_SIZE hide the amount row, and confirming
	 * then only updates the goods and dismisses.
	 */
	public static final int FROM_TYPE_ADD_SHOPPING_CART = 0;

	public static final int FROM_TYPE_BUY = 1;

	public static final int FROM_TYPE_EDIT_SHOPPING_CART = 2;

	public static final int FROM_TYPE_COMPLETE_SIZE = 3;

	@BindView(R.id.select_size_parent_view)
	FrameLayout mParentLayout;

	@BindView(R.id.select_size_scroll_view)
	ScrollView mScrollView;

	@BindView(R.id.select_size_measure_layout)
	RelativeLayout mRlMeasure;

	@BindView(R.id.select_size_measure_title)
	TextView mMeasureTitle;

	@BindView(R.id.select_size_check_text_tv)
	TextView mTvCheckMeasure;

	/**
	 * One of three mutually exclusive boxes, together with mCheckMeasureOrder and mCheckCySize.
	 * Checking any one unchecks the other two through their listeners, and each uncheck can reset
	 * both size beans.
	 */
	@BindView(R.id.select_size_check_measure_checkbox)
	CheckBox mCheckMeasure;

	@BindView(R.id.select_size_start_measure_iv)
	ImageView mStartMeasureIv;

	@BindView(R.id.select_size_set_default_layout)
	LinearLayout mSetDefaultMeasureLayout;

	@BindView(R.id.select_size_check_measure_order_checkbox)
	CheckBox mCheckMeasureOrder;

	@BindView(R.id.select_size_check_cy_size_checkbox)
	CheckBox mCheckCySize;

	@BindView(R.id.select_size_cloth_title_layout)
	RelativeLayout mRlClothTitle;

	@BindView(R.id.select_size_cloth_title)
	TextView mClothTitle;

	@BindView(R.id.select_size_cloth_more_tv)
	TextView mTvClothMore;

	@BindView(R.id.select_cloth_size_standard_size_wheelView)
	StandardSizeView mClothSizeWheelView;

	@BindView(R.id.select_cloth_size_xw_tv)
	TextView mBuSizeXwTv;

	@BindView(R.id.select_cloth_size_jk_tv)
	TextView mBuSizeJkTv;

	@BindView(R.id.select_cloth_size_yw_tv)
	TextView mBuSizeYwTv;

	@BindView(R.id.select_cloth_size_xc_tv)
	TextView mBuSizeXcTv;

	@BindView(R.id.select_cloth_size_gl)
	LinearLayout mBuSizeGl;

	@BindView(R.id.select_cloth_size_standard_size_bubble_layout)
	BubbleLayout mBubbleLayout;

	@BindView(R.id.select_size_pants_title_layout)
	RelativeLayout mRlPantsTitle;

	@BindView(R.id.select_size_pants_title)
	TextView mPantsTitle;

	@BindView(R.id.select_size_pants_more_tv)
	TextView mTvPantsMore;

	@BindView(R.id.select_size_pants_size_wheelView)
	StandardSizeView mPantsSizeWheelView;

	@BindView(R.id.select_size_pants_line)
	View mPantsLine;

	@BindView(R.id.select_size_amount_layout)
	LinearLayout mLayoutAmount;

	@BindView(R.id.create_select_size_amount_view)
	EditAmountView mAmountView;

	@BindView(R.id.create_select_size_enter_tv)
	TextView mEnterTv;

	/**
	 * The hosting Activity. It is used to inflate the layout, build toasts, dialogs and adapters,
	 * and start the measure-detail and gender-select activities.
	 */
	private Activity mContext;

	private ConfirmClickListener mListener;

	@BindView(R.id.select_size_bottom_layout)
	LinearLayout mLayoutBottom;

	@BindView(R.id.select_pants_size_yw_tv)
	TextView mPantsSizeYwTv;

	@BindView(R.id.select_pants_size_tw_tv)
	TextView mPantsSizeTwTv;

	@BindView(R.id.select_pants_size_kc_tv)
	TextView mPantsSizeKcTv;

	@BindView(R.id.select_pants_size_kk_tv)
	TextView mPantsSizeKkTv;

	@BindView(R.id.select_pants_size_standard_size_bubble_layout)
	BubbleLayout mPantsBubbleLayout;

	/**
	 * The caller's list is modified in place. Element 0 always gets the top's size and the amount.
	 * When the list holds more than one good, element 1 is treated as the trousers.
	 */
	private List<GoodsBean> mGoodsList = new ArrayList<>();

	/**
	 * Stays -1 when the two-argument constructor is used. That matches no FROM_TYPE constant, so
	 * the amount row shows and confirming calls no listener.
	 */
	private int mFrom = -1;

	/**
	 * Kept parallel with mFirstSizeList: index i in both lists is the same size, and the wheel's
	 * current item indexes into both. Listeners hold these list objects, so they are cleared and
	 * refilled rather than replaced.
	 */
	private List<SizeNameBean> mFirstSizeDetailList = new ArrayList<>();

	private ArrayList<String> mFirstSizeList = new ArrayList<>();

	private SelectSizeWheelAdapter mFirstAdapter;

	private List<SizeNameBean> mSecondSizeDetailList = new ArrayList<>();

	private ArrayList<String> mSecondSizeList = new ArrayList<>();

	private SelectSizeWheelAdapter mSecondAdapter;

	/**
	 * The working selection for the top. sizeType values set in this class are: 0 for latest
	 * order, 1 for a wheel pick, 2 for the default measurement, 3 after a reset, and 4 when the
	 * wheel is hidden.
	 */
	private SizeBean mClothSize = new SizeBean();

	private SizeBean mPantsSize = new SizeBean();

	/**
	 * Created on the first start-measure tap and reused afterwards, so it keeps the city list it
	 * was given at creation.
	 */
	private MeasureAddressInputDialog mMeasureDialog;

	public SelectSizePopupWindow(Activity context, List<GoodsBean> goodList) {
		this(context, -1, goodList);
	}

	/**
	 * 自由定制商品尺码选择pop构造方法
	 * @param context
	 * @param from
	 * @param goodList
	 */
	public SelectSizePopupWindow(Activity context, int from, List<GoodsBean> goodList) {
		super(context);
		mContext = context;
		mGoodsList = goodList;
		mFrom = from;
		// Registers this window and the three stores with the Dispatcher. Store changes come back
		// through the onEvent overloads below.
		Dispatcher.get().register(this);
		Dispatcher.get().register(MicroCustomizationStore.get());
		Dispatcher.get().register(ShoppingCartStore.get());
		Dispatcher.get().register(OrderMeasureStore.get());
		
		// Must run before anything else touches a view field, because ButterKnife.bind inside it
		// fills all of the @BindView fields used from here on.
		initBaseView();

		// 设置PopupWindow的宽高
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.PopupAnimation);//设置动画效果
		ColorDrawable dw = new ColorDrawable(0xb0000000);//设置PopupWindow背景颜色
		this.setBackgroundDrawable(dw);
		// The root fills the screen behind the content, so a tap that reaches it (outside the
		// scroll area and bottom bar) closes the popup.
		mParentLayout.setOnClickListener(new View.OnClickListener() {

			@Instrumented
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});

		//设置底部布局
		FrameLayout.LayoutParams bottomLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(40));
		// The bottom bar is 40dp tall and is lifted by the navigation-key height, so it sits above
		// the system buttons.
		bottomLp.setMargins(0,0,0, DisplayUtil.getBottomKeyHeight(mContext));
		bottomLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		mLayoutBottom.setLayoutParams(bottomLp);

		//设置scrollView
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The scroll area starts one third down the screen (for example 640px on a 1920px-tall
		// screen). It ends above the bottom bar, using the same key height plus 40dp. getSizeData
		// may later replace this with a two-thirds top margin.
		lp.setMargins(0, WannaApp.getInstance().mScreenHeight/3,0,DisplayUtil.getBottomKeyHeight(mContext)+DisplayUtil.dip2px(40));
		mScrollView.setLayoutParams(lp);

		// Runs last because it shows or hides the views set up above and starts the data requests
		// whose results update them.
		initContent();
	}

	private void initBaseView() {
		View mBaseView = LayoutInflater.from(mContext).inflate(R.layout.dialog_micro_customization_size, null);
		setContentView(mBaseView);
		// After this call every @BindView field is non-null. A missing or wrongly typed id throws
		// here.
		ButterKnife.bind(this, mBaseView);

		//初始化箭头位置
		mBubbleLayout.setArrowPosition(WannaApp.getInstance().mScreenWidth/2- DisplayUtil.dip2px(6));
		// Both bubble arrows point at the horizontal centre, shifted left by 6dp. On a 1080px-wide
		// screen that is 540 minus dip2px(6).
		mPantsBubbleLayout.setArrowPosition(WannaApp.getInstance().mScreenWidth/2- DisplayUtil.dip2px(6));

		mSetDefaultMeasureLayout.setOnClickListener(this);
		mStartMeasureIv.setOnClickListener(this);
		mEnterTv.setOnClickListener(this);
		mTvClothMore.setOnClickListener(this);
		mTvPantsMore.setOnClickListener(this);

		//选择量体数据
		mCheckMeasureListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				//没有默认量体数据时不处理
				if (ShoppingCartStore.get().getCheckDefaultMeasureBean() == null) {
					return;
				}
				//使用默认量体
				if (isChecked) {
					mCheckCySize.setChecked(false);
					mCheckMeasureOrder.setChecked(false);
					mBubbleLayout.setVisibility(View.GONE);
					mClothSize.setSizeType(2);
					mClothSize.setSize("");
					mClothSize.setBodyShape("");
					mClothSize.setMeasureId(ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getMeasureId());
					if (mPantsSizeWheelView.getVisibility() == View.VISIBLE) {
						mPantsBubbleLayout.setVisibility(View.GONE);
						mPantsSize.setSize("");
						mPantsSize.setBodyShape("");
						mPantsSize.setSizeType(2);
						mPantsSize.setMeasureId(ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getMeasureId());
					}

					// A fresh adapter built with selected index -1, plus setCurrentItem(-1),
					// removes the highlighted size from the wheel so it no longer looks chosen.
					mFirstAdapter = new SelectSizeWheelAdapter(mContext, mFirstSizeList, -1);
					mFirstAdapter.setItemResource(R.layout.layout_standard_size_item);
					mFirstAdapter.setItemTextResource(R.id.standard_size_tv);
					mFirstAdapter.setTextColor(0xFF000000);
					mClothSizeWheelView.setSelectionDividerWidth(DisplayUtil.dip2px(20));
					mClothSizeWheelView.setViewAdapter(mFirstAdapter);
					mClothSizeWheelView.setDataList(mFirstSizeList);
					mClothSizeWheelView.setCurrentItem(-1);
					if (mPantsSizeWheelView.getVisibility() == View.VISIBLE) {
						mSecondAdapter = new SelectSizeWheelAdapter(mContext, mSecondSizeList, -1);
						mSecondAdapter.setItemResource(R.layout.layout_standard_size_item);
						mSecondAdapter.setItemTextResource(R.id.standard_size_tv);
						mSecondAdapter.setTextColor(0xFF000000);
						mPantsSizeWheelView.setSelectionDividerWidth(DisplayUtil.dip2px(20));
						mPantsSizeWheelView.setViewAdapter(mSecondAdapter);
						mPantsSizeWheelView.setDataList(mSecondSizeList);
						mPantsSizeWheelView.setCurrentItem(-1);
					}
				} else {
					// Unchecking also runs when another box is checked or a wheel moves. In every
					// case both beans go back to type 3 with empty fields.
					resetSizeBean();
				}
				LogUtil.e("点击了checkbox" + mClothSize.toString());
				LogUtil.e("点击了checkbox" + mPantsSize.toString());
			}
		};
		mCheckMeasure.setOnCheckedChangeListener(mCheckMeasureListener);
		mCheckMeasureOrderListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				//使用最近订单量体
				if (isChecked) {
					mCheckCySize.setChecked(false);
					mCheckMeasure.setChecked(false);
					mBubbleLayout.setVisibility(View.GONE);
					mClothSize.setSizeType(0);
					mClothSize.setSize("");
					mClothSize.setBodyShape("");
					// Takes the first entry of the order list. This relies on that list being
					// non-empty, which is the only case in which upDateMeasureOrder makes this box
					// visible.
					mClothSize.setMeasureId(OrderMeasureStore.get().getMeasureOrder().getReturnData().get(0).getOrderId());
					if (mPantsSizeWheelView.getVisibility() == View.VISIBLE) {
						mPantsBubbleLayout.setVisibility(View.GONE);
						mPantsSize.setSizeType(0);
						mPantsSize.setSize("");
						mPantsSize.setBodyShape("");
						mPantsSize.setMeasureId(OrderMeasureStore.get().getMeasureOrder().getReturnData().get(0).getOrderId());
					}

					mFirstAdapter = new SelectSizeWheelAdapter(mContext, mFirstSizeList, -1);
					mFirstAdapter.setItemResource(R.layout.layout_standard_size_item);
					mFirstAdapter.setItemTextResource(R.id.standard_size_tv);
					mFirstAdapter.setTextColor(0xFF000000);
					mClothSizeWheelView.setSelectionDividerWidth(DisplayUtil.dip2px(20));
					mClothSizeWheelView.setViewAdapter(mFirstAdapter);
					mClothSizeWheelView.setDataList(mFirstSizeList);
					mClothSizeWheelView.setCurrentItem(-1);
					if (mPantsSizeWheelView.getVisibility() == View.VISIBLE) {
						mSecondAdapter = new SelectSizeWheelAdapter(mContext, mSecondSizeList, -1);
						mSecondAdapter.setItemResource(R.layout.layout_standard_size_item);
						mSecondAdapter.setItemTextResource(R.id.standard_size_tv);
						mSecondAdapter.setTextColor(0xFF000000);
						mPantsSizeWheelView.setSelectionDividerWidth(DisplayUtil.dip2px(20));
						mPantsSizeWheelView.setViewAdapter(mSecondAdapter);
						mPantsSizeWheelView.setDataList(mSecondSizeList);
						mPantsSizeWheelView.setCurrentItem(-1);
					}
				} else {
					resetSizeBean();
				}
			}
		};
		mCheckMeasureOrder.setOnCheckedChangeListener(mCheckMeasureOrderListener);
		// Checking this box only clears the other two boxes and both wheel selections. The beans
		// change through the reset that the unchecked box's listener performs.
		mCheckCySize.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			//使用厂银尺码
			@Override
			@Instrumented
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				VdsAgent.onCheckedChanged(this, buttonView, isChecked);
				if (isChecked) {
					//恢复默认选项
					mCheckMeasureOrder.setChecked(false);
					mCheckMeasure.setChecked(false);
					mClothSizeWheelView.setCurrentItem(-1);
					mPantsSizeWheelView.setCurrentItem(-1);
				}
			}
		});
	}

	/**
	 * 初始化数量、标题并拉取尺码信息
	 */
	private void initContent() {
		//编辑购物车或补全尺码时,隐藏数量选择
		if (mFrom == FROM_TYPE_EDIT_SHOPPING_CART) {
			mLayoutAmount.setVisibility(View.GONE);
		} else if (mFrom == FROM_TYPE_COMPLETE_SIZE) {
			mLayoutAmount.setVisibility(View.GONE);
		} else {
			mLayoutAmount.setVisibility(View.VISIBLE);
		}

		//套装时显示西服尺码
		if (mGoodsList.size() > 1) {
			mClothTitle.setText("西服尺码");
		} else {
			mClothTitle.setText("选择尺码");
			mRlPantsTitle.setVisibility(View.GONE);
			mPantsSizeWheelView.setVisibility(View.GONE);
			mPantsLine.setVisibility(View.GONE);
			mPantsBubbleLayout.setVisibility(View.GONE);
		}

		// The amount view is set from each good in turn, so the last good's count is what shows. A
		// count of 0 is raised to 1 on the good only after it has been written to the view; for
		// example, counts [0] show 0 while the good now holds 1.
		for (int i = 0; i < mGoodsList.size(); i++) {
			mAmountView.setValue(mGoodsList.get(i).getCount());
			//数量为0时默认为1
			if (mGoodsList.get(i).getCount() == 0) {
				mGoodsList.get(i).setCount(1);
			}
		}
		mAmountView.setMaxLimit(mGoodsList.get(0).getLimit());
		getSizeData();
	}

	/**
	 * 恢复尺码model
	 */
	private void resetSizeBean() {
		// Type 3 with empty fields means nothing is chosen yet. confirmClicked does not copy a
		// type-3 bean onto the goods.
		mClothSize.setSizeType(3);
		mClothSize.setSize("");
		mClothSize.setBodyShape("");
		mClothSize.setMeasureId("");
		mPantsSize.setSizeType(3);
		mPantsSize.setSize("");
		mPantsSize.setBodyShape("");
		mPantsSize.setMeasureId("");
	}

	/**
	 * Handles the size-list and default-measure results requested by getSizeData. The failure
	 * cases only show the store's reason text.
	 */
	public void onEvent(ShoppingCartStore.ShoppingCartChangeEvent event) {
		switch (event.getEvent()) {
			case ShoppingCartStore.ShoppingCartChangeEvent.CHECK_DEFAULT_MEASURE_SUCCESS:
				//量体列表获取成功, 开始获取最近订单量体数据
				mCheckMeasureOrder.setVisibility(View.GONE);
				MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
				//马上更新UI
				upDateMeasure();
				break;
			case ShoppingCartStore.ShoppingCartChangeEvent.GET_CUSTOM_CLOTH_SIZE_SUCCESS:
				//更新上装
				upDateClothSize();
				break;
			case ShoppingCartStore.ShoppingCartChangeEvent.GET_CUSTOM_PANTS_SIZE_SUCCESS:
				//更新下装
				upDatePantsSize();
				break;
			case ShoppingCartStore.ShoppingCartChangeEvent.GETCHECK_DEFAULT_MEASURE_FAILED: {
				//拉取默认量体数据失败
				Toast toast = Toast.makeText(mContext, ShoppingCartStore.get().getCheckDefultMeasureFailReason(), Toast.LENGTH_SHORT);
				if (toast instanceof Toast) {
					VdsAgent.showToast(toast);
				} else {
					toast.show();
				}
				break;
			}
			case ShoppingCartStore.ShoppingCartChangeEvent.GET_CUSTOM_CLOTH_SIZE_FAILED: {
				//上衣尺码获取错误,显示错误信息
				Toast toast = Toast.makeText(mContext, ShoppingCartStore.get().getClothSizeFailReason(), Toast.LENGTH_SHORT);
				if (toast instanceof Toast) {
					VdsAgent.showToast(toast);
				} else {
					toast.show();
				}
				break;
			}
			case ShoppingCartStore.ShoppingCartChangeEvent.GET_CUSTOM_PANTS_SIZE_FAILED: {
				//下装尺码获取错误,显示错误信息
				Toast toast = Toast.makeText(mContext, ShoppingCartStore.get().getPantsSizeFailReason(), Toast.LENGTH_SHORT);
				if (toast instanceof Toast) {
					VdsAgent.showToast(toast);
				} else {
					toast.show();
				}
				break;
			}
		}
	}

	/**
	 * Every case except the two order-data results asks for the measurement list again. Both
	 * order-data results go to upDateMeasureOrder, which decides visibility from whatever the
	 * store now holds.
	 */
	public void onEvent(OrderMeasureStore.OrderMeasureStoreChangeEvent event) {

		switch (event.getEvent()) {
			case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_OK_EVENT:
				//取消订单成功
				Toast measureCancel = Toast.makeText(mContext, "量体订单取消成功", Toast.LENGTH_LONG);
				if (measureCancel instanceof Toast) {
					VdsAgent.showToast(measureCancel);
				} else {
					measureCancel.show();
				}
				//重新拉取量体列表，刷新是否选中取消
				MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
				break;
			case OrderMeasureStore.OrderMeasureStoreChangeEvent.CANCEL_NG_EVENT:
				//取消订单失败，弹出错误提示信息
				Toast cancelFail = Toast.makeText(mContext, "取消失败, 请稍后再试", Toast.LENGTH_LONG);
				if (cancelFail instanceof Toast) {
					VdsAgent.showToast(cancelFail);
				} else {
					cancelFail.show();
				}
				//重新拉取量体列表，刷新是否选中取消
				MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
				break;
			case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_SUCCESS_ACTION:
				//获取最新量体列表
				MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
				//预约成功,使用toast简单提示
				SingleToast.showMeasureSuccessToast(mContext);
				break;
			case OrderMeasureStore.OrderMeasureStoreChangeEvent.MEASURE_NEW_ORDER_FAIL_ACTION:
				MeasureOrderErrorDialog measureDialog = new MeasureOrderErrorDialog(mContext, OrderMeasureStore.get().getMeasureOrderErrMsg());
				if (measureDialog instanceof Dialog) {
					VdsAgent.showDialog(measureDialog);
				} else {
					measureDialog.show();
				}
				//获取最新量体列表
				MeasureActionsCreator.get().queryMeasurerData(UserAccountStore.get().getMemberId());
				break;
			case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_SUCCESS_EVENT:
				upDateMeasureOrder();
				break;
			case OrderMeasureStore.OrderMeasureStoreChangeEvent.ORDER_DATA_FAIL_EVENT:
				//获取最近有效订单失败，不显示相关内容
				upDateMeasureOrder();
				break;
		}
	}

	private void upDateMeasure() {
		//有量体, 显示最新量体数据
		if (ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getCount() > 0) {
			mMeasureTitle.setText("专属尺寸");
			mTvCheckMeasure.setVisibility(View.VISIBLE);
			mCheckMeasure.setVisibility(View.VISIBLE);
			mStartMeasureIv.setVisibility(View.GONE);
			if (ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getCount() > 1) {
				mSetDefaultMeasureLayout.setVisibility(View.VISIBLE);
			} else {
				mSetDefaultMeasureLayout.setVisibility(View.GONE);
			}
			// The text is eight characters long, and the span from index 4 to 8 makes its last
			// four characters the clickable link.
			SpannableString sp = new SpannableString("选择个人量体数据");

			// The intent is built once, but the measure id is read at click time, so it always
			// uses the store's current id.
			final Intent intent = new Intent(mContext, MeasureDetailWebActivity.class);
			sp.setSpan(new IntentSpan(new View.OnClickListener() {
				@Instrumented
				@Override
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					intent.putExtra("id", ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getMeasureId());
					mContext.startActivity(intent);
				}
			}), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTvCheckMeasure.setText(sp);
			// Without LinkMovementMethod, taps on the span would not reach the IntentSpan
			// listener.
			mTvCheckMeasure.setMovementMethod(LinkMovementMethod.getInstance());
		} else {//没有量体, 显示提示信息
			mMeasureTitle.setText("您还没有量体数据");
			mCheckMeasure.setVisibility(View.GONE);
			mTvCheckMeasure.setVisibility(View.GONE);
			mStartMeasureIv.setVisibility(View.VISIBLE);
			mSetDefaultMeasureLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取尺码信息
	 */
	public void getSizeData() {
		//获取尺码信息
		ShoppingCartActionsCreator.get().getCustomAllSize(mGoodsList);
		//先判断该商品是否有量体
		if ("0".equals(mGoodsList.get(0).getMeasureFlag())) {
			// When the first good's measure flag is "0", the measurement section is hidden and the
			// scroll area starts two thirds down the screen (1280px on a 1920px-tall screen).
			mRlMeasure.setVisibility(View.GONE);
			//设置scrollView
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.setMargins(0, WannaApp.getInstance().mScreenHeight*2/3,0,DisplayUtil.getBottomKeyHeight(mContext)+DisplayUtil.dip2px(40));
			mScrollView.setLayoutParams(lp);
		} else {
			mRlMeasure.setVisibility(View.VISIBLE);
			//获取默认量体
			ShoppingCartActionsCreator.get().checkDefaultMeasure();
		}
	}

	/**
	 * 马上更新最近订单UI
	 */
	private void upDateMeasureOrder() {
		// A null order or an empty list hides the option. An empty list is also what event ORDER_DATA_FAIL_EVENT
		// leaves behind.
		if (OrderMeasureStore.get().getMeasureOrder() == null
				|| OrderMeasureStore.get().getMeasureOrder().getReturnData().size() <= 0) {
			mCheckMeasureOrder.setVisibility(View.GONE);
		} else {
			mCheckMeasureOrder.setVisibility(View.VISIBLE);
			// When an order exists, the start-measure icon is hidden even if upDateMeasure showed
			// it because there was no measurement data.
			mStartMeasureIv.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新上装尺码信息
	 */
	private void upDateClothSize() {

		mFirstSizeDetailList.clear();
		//第一种版型尺码数大于等于4时,只显示第一种版型
		mFirstSizeDetailList.addAll(ShoppingCartStore.get().getmClothSizeBean().getReturnData().getValueList().get(0).getData());
		if (mFirstSizeDetailList.size()>=4) {
			mTvClothMore.setVisibility(View.VISIBLE);
			for (int i = 0; i < mFirstSizeDetailList.size(); i++) {
				// Each size is tagged with its body shape so that a later wheel pick can copy both
				// onto mClothSize.
				mFirstSizeDetailList.get(i).setBodyShape(ShoppingCartStore.get().getmClothSizeBean().getReturnData().getValueList().get(0).getBodyShape());
			}
			mFirstSizeList.clear();
			for (int i = 0; i < mFirstSizeDetailList.size(); i++) {
				//一号版型,欧规尺码
				mFirstSizeList.add(mFirstSizeDetailList.get(i).getEurCode());
			}
			//只有一种版型时, 隐藏更多
			if (ShoppingCartStore.get().getmClothSizeBean().getReturnData().getValueList().size() == 1) {
				mTvClothMore.setVisibility(View.GONE);
			}

		} else {
			mTvClothMore.setVisibility(View.GONE);
			//否则全部版型都显示
			mFirstSizeDetailList.clear();
			mFirstSizeList.clear();
			for (int i = 0; i < ShoppingCartStore.get().getmClothSizeBean().getReturnData().getValueList().size(); i++) {
				ShapeSizeBean shapeSizeBean = ShoppingCartStore.get().getmClothSizeBean().getReturnData().getValueList().get(i);
				for (int j = 0; j < shapeSizeBean.getData().size(); j++) {
					SizeNameBean nameBean = shapeSizeBean.getData().get(j);
					nameBean.setBodyShape(shapeSizeBean.getBodyShape());
					mFirstSizeDetailList.add(nameBean);
					//欧规尺码加版型
					mFirstSizeList.add(nameBean.getEurCode() + shapeSizeBean.getBodyShape());
				}
			}
		}
		//设置wheel可见范围大小
		if(mFirstSizeDetailList.size() >= 5) {
			mClothSizeWheelView.setVisibleItems(5);
		} else {
			mClothSizeWheelView.setVisibleItems(mFirstSizeDetailList.size());
		}

		mClothSizeWheelView.setTextColor(0xFF000000);
		int m1 = -1;
		// Restores the previous choice saved on the first good. Type 2 and type 0 tick their box;
		// type 1 selects the first label that contains the saved size. For example, a saved "50"
		// matches a label of "50" followed by a body shape.
		final SizeBean size = mGoodsList.get(0).getSize();
		if (size != null) {
			mClothSize.setBodyShape(size.getBodyShape());
			mClothSize.setSize(size.getSize());
			mClothSize.setMeasureId(size.getMeasureId());
			mClothSize.setOrderGoodsId(size.getOrderGoodsId());
			//此处根据传过来的size类型确定上次定制勾选情况
			mClothSize.setSizeType(size.getSizeType());
			//默认勾选上次量体
			if (size.getSizeType() == 2) {
				// The listener is detached while checking the box. Otherwise it would rebuild the
				// adapter and overwrite the measure id restored from the saved size.
				mCheckMeasure.setOnCheckedChangeListener(null);
				mCheckMeasure.setChecked(true);
				mCheckMeasure.setOnCheckedChangeListener(mCheckMeasureListener);
			} else if (size.getSizeType() == 0) {//默认勾选上次最近订单
				mCheckMeasureOrder.setOnCheckedChangeListener(null);
				mCheckMeasureOrder.setChecked(true);
				mCheckMeasureOrder.setOnCheckedChangeListener(mCheckMeasureOrderListener);
			} else if(size.getSizeType() == 1) {//默认勾选上次尺码, 根据上次的尺码定位尺码
				for (int n = 0; n < mFirstSizeList.size(); n++) {
					if (mFirstSizeList.get(n).contains(size.getSize())) {
						mClothSizeWheelView.setCurrentItem(n);
						m1 = n;
						setClothSizeDetail(n);
						break;
					}
				}
			}
		}
		// The adapter is given m1 so the restored size is highlighted. With no restore, m1 is -1
		// and nothing is highlighted.
		mFirstAdapter = new SelectSizeWheelAdapter(mContext, mFirstSizeList, m1);
		mFirstAdapter.setItemResource(R.layout.layout_standard_size_item);
		mFirstAdapter.setItemTextResource(R.id.standard_size_tv);
		mFirstAdapter.setTextColor(0xFF000000);
		mClothSizeWheelView.setSelectionDividerWidth(DisplayUtil.dip2px(20));
		mClothSizeWheelView.setViewAdapter(mFirstAdapter);
		mClothSizeWheelView.setDataList(mFirstSizeList);

		// Each call adds more listeners. Every time event GET_CUSTOM_CLOTH_SIZE_SUCCESS fires again, one more set is added to
		// the wheel.
		mClothSizeWheelView.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(AbstractWheel wheel) {
				if (!mFirstSizeDetailList.isEmpty()) {
					LogUtil.d("wheel---cloth--onScrollingStarted itemindex = " + mClothSizeWheelView.getCurrentItem());
					if (mClothSizeWheelView.getCurrentItem() != -1) {
						// The order of these steps matters. Unchecking a box fires its listener,
						// which resets both beans to type 3. Setting type 1 and the size
						// afterwards keeps the new pick. The same reset also clears mPantsSize.
						if (mCheckMeasure.isChecked()) {
							mCheckMeasure.setChecked(false);
						}
						if (mCheckMeasureOrder.isChecked()) {
							mCheckMeasureOrder.setChecked(false);
						}
						mClothSize.setSizeType(1);
						setClothSizeDetail(mClothSizeWheelView.getCurrentItem());
						mClothSize.setBodyShape(mFirstSizeDetailList.get(mClothSizeWheelView.getCurrentItem()).getBodyShape());
						mClothSize.setSize(mFirstSizeDetailList.get(mClothSizeWheelView.getCurrentItem()).getEurCode());
					}
				}
			}

			@Override
			public void onScrollingFinished(AbstractWheel wheel) {
				if (!mFirstSizeDetailList.isEmpty()) {
					LogUtil.d("wheel---cloth--onScrollingFinished itemindex = " + mClothSizeWheelView.getCurrentItem());
					if (mClothSizeWheelView.getCurrentItem() != -1) {
						if (mCheckMeasure.isChecked()) {
							mCheckMeasure.setChecked(false);
						}
						if (mCheckMeasureOrder.isChecked()) {
							mCheckMeasureOrder.setChecked(false);
						}
						mClothSize.setSizeType(1);
						setClothSizeDetail(mClothSizeWheelView.getCurrentItem());
						mClothSize.setBodyShape(mFirstSizeDetailList.get(mClothSizeWheelView.getCurrentItem()).getBodyShape());
						mClothSize.setSize(mFirstSizeDetailList.get(mClothSizeWheelView.getCurrentItem()).getEurCode());
					}
				}
			}
		});
		mClothSizeWheelView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {

				if (!mFirstSizeDetailList.isEmpty()) {
					LogUtil.d("wheel---cloth--onChanged itemindex = " + newValue);
					final int itemIndex = newValue;
					if (itemIndex != -1) {
						if (mCheckMeasure.isChecked()) {
							mCheckMeasure.setChecked(false);
						}
						if (mCheckMeasureOrder.isChecked()) {
							mCheckMeasureOrder.setChecked(false);
						}
						mClothSize.setSizeType(1);
						setClothSizeDetail(itemIndex);
						mClothSize.setBodyShape(mFirstSizeDetailList.get(itemIndex).getBodyShape());
						mClothSize.setSize(mFirstSizeDetailList.get(itemIndex).getEurCode());
					}
				}
			}
		});

		mClothSizeWheelView.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(AbstractWheel wheel, final int itemIndex) {
				if (!mFirstSizeDetailList.isEmpty()) {
					LogUtil.d("wheel---cloth--onItemClicked itemindex = " + itemIndex);
					if (itemIndex != -1) {
						if (mCheckMeasure.isChecked()) {
							mCheckMeasure.setChecked(false);
						}
						if (mCheckMeasureOrder.isChecked()) {
							mCheckMeasureOrder.setChecked(false);
						}
						mClothSize.setSizeType(1);
						setClothSizeDetail(itemIndex);
						mClothSize.setBodyShape(mFirstSizeDetailList.get(itemIndex).getBodyShape());
						LogUtil.d("wheel---cloth--onItemClicked itemindex bodyShape= " + mClothSize.getBodyShape());
						mClothSize.setSize(mFirstSizeDetailList.get(itemIndex).getEurCode());
					}
					mClothSizeWheelView.setCurrentItem(itemIndex);
				}
			}
		});

		// Runs after all listeners are attached, so they see the restored position.
		mClothSizeWheelView.setCurrentItem(m1);
	}

	/**
	 * 设置上装尺码明细
	 * @param index
	 */
	@SuppressLint("SetTextI18n")
	private void setClothSizeDetail(int index) {

		// Nothing is shown for a first good of goods type 4; the bubble and its texts are left
		// unchanged.
		if (mGoodsList.get(0).getGoodsType() != 4) {
			if (mBubbleLayout.getVisibility() == View.GONE) {
				mBubbleLayout.setVisibility(View.VISIBLE);
			}

			// A size with neither length nor shoulder width is shown with the four trousers
			// measurements. Otherwise the four top measurements are shown. Each text view hides
			// itself when its value is empty.
			if (CommonMethodUtils.isEmpty(mFirstSizeDetailList.get(index).getYiChang())
					&& CommonMethodUtils.isEmpty(mFirstSizeDetailList.get(index).getJianWidth())) {//没有衣长和肩宽时显示裤装尺寸
				//腰围
				setViewVisibility(mBuSizeXwTv, mFirstSizeDetailList.get(index).getWaistCircle(), "腰围 ");

				//臀围
				setViewVisibility(mBuSizeJkTv, mFirstSizeDetailList.get(index).getHipCircle(), "臀围 ");

				//裤长
				setViewVisibility(mBuSizeYwTv, mFirstSizeDetailList.get(index).getPantsLen(), "裤长 ");

				//裤口
				setViewVisibility(mBuSizeXcTv, mFirstSizeDetailList.get(index).getKuKou(), "裤口 ");
			} else {//显示上装尺寸
				//袖长字段，只需要显示一个
				String xiuchang;
				// The sleeve value falls back to getdXiuChang when getXiuChang is empty.
				if (CommonMethodUtils.isEmpty(mFirstSizeDetailList.get(index).getXiuChang())) {
					xiuchang = mFirstSizeDetailList.get(index).getdXiuChang();
				} else {
					xiuchang = mFirstSizeDetailList.get(index).getXiuChang();
				}

				//胸围
				setViewVisibility(mBuSizeXwTv, mFirstSizeDetailList.get(index).getChestCircle(), "胸围 ");

				//肩宽
				setViewVisibility(mBuSizeJkTv, mFirstSizeDetailList.get(index).getJianWidth(), "肩宽 ");

				//腰围
				setViewVisibility(mBuSizeYwTv, mFirstSizeDetailList.get(index).getMiWaistCircle(), "腰围 ");

				//袖长
				setViewVisibility(mBuSizeXcTv, xiuchang, "袖长 ");
				mBuSizeXcTv.setText("袖长 " + xiuchang);
			}
		}
	}

	/**
	 * An empty value hides the view; any other value is shown after the given label prefix.
	 */
	private void setViewVisibility(TextView view, String str, String addInfo) {

		if (CommonMethodUtils.isEmpty(str)) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(addInfo + str);
		}
	}

	/**
	 * 更新下装尺码信息
	 */
	private void upDatePantsSize() {
		// Shows the trousers section that initContent or refreshSizeData may have hidden, because
		// this event means trousers sizes exist.
		mRlPantsTitle.setVisibility(View.VISIBLE);
		mPantsSizeWheelView.setVisibility(View.VISIBLE);
		mPantsLine.setVisibility(View.VISIBLE);

		mSecondSizeDetailList.clear();
		//只取第一种版型
		mSecondSizeDetailList.addAll(ShoppingCartStore.get().getPantsSizeBean().getReturnData().getValueList().get(0).getData());
		for (int i = 0; i < mSecondSizeDetailList.size(); i++) {
			mSecondSizeDetailList.get(i).setBodyShape(ShoppingCartStore.get().getPantsSizeBean().getReturnData().getValueList().get(0).getBodyShape());
		}

		mSecondSizeList.clear();
		for (int i = 0; i < mSecondSizeDetailList.size(); i++) {
			//一号版型,欧规尺码
			mSecondSizeList.add(mSecondSizeDetailList.get(i).getEurCode());
		}

		//设置wheel可见范围大小
		if(mSecondSizeDetailList.size() >= 5) {
			mPantsSizeWheelView.setVisibleItems(5);
		} else {
			mPantsSizeWheelView.setVisibleItems(5);
		}

		mPantsSizeWheelView.setTextColor(0xFF000000);
		int m2 = -1;

		// Reads the second good, so this path needs at least two goods in mGoodsList.
		SizeBean pantsSizebean = mGoodsList.get(1).getSize();

		if (pantsSizebean != null) {
			mPantsSize.setBodyShape(pantsSizebean.getBodyShape());
			mPantsSize.setSize(pantsSizebean.getSize());
			mPantsSize.setMeasureId(pantsSizebean.getMeasureId());
			mPantsSize.setOrderGoodsId(pantsSizebean.getOrderGoodsId());
			//此处根据传过来的size类型确定上次定制勾选情况
			mPantsSize.setSizeType(pantsSizebean.getSizeType());
		}

		// The saved trousers size is only located on the wheel when it has no measure id. Matching
		// uses exact equality, and since the loop keeps going, the last equal label wins.
		if (pantsSizebean != null && CommonMethodUtils.isEmpty(pantsSizebean.getMeasureId())) {
			for (int n = 0; n < mSecondSizeList.size(); n++) {
				if (mSecondSizeList.get(n).equals(pantsSizebean.getSize())) {
					mPantsSizeWheelView.setCurrentItem(n);
					m2 = n;
					setPantsSizeDetail(m2);
				}
			}
		}

		mSecondAdapter = new SelectSizeWheelAdapter(mContext, mSecondSizeList, m2);
		mSecondAdapter.setItemResource(R.layout.layout_standard_size_item);
		mSecondAdapter.setItemTextResource(R.id.standard_size_tv);
		mSecondAdapter.setTextColor(0xFF000000);
		mPantsSizeWheelView.setSelectionDividerWidth(DisplayUtil.dip2px(20));
		mPantsSizeWheelView.setViewAdapter(mSecondAdapter);
		mPantsSizeWheelView.setDataList(mSecondSizeList);
		LogUtil.d("wheel---pants--current2 itemindex = " + m2);
		mPantsSizeWheelView.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(AbstractWheel wheel) {
				if (!mSecondSizeDetailList.isEmpty()) {
					LogUtil.d("wheel---pants--onScrollingStarted itemindex = " + mPantsSizeWheelView.getCurrentItem());
					if (mPantsSizeWheelView.getCurrentItem() != -1) {
						if (mCheckMeasure.isChecked()) {
							mCheckMeasure.setChecked(false);
						}
						if (mCheckMeasureOrder.isChecked()) {
							mCheckMeasureOrder.setChecked(false);
						}
						mPantsSize.setSizeType(1);
						setPantsSizeDetail(mPantsSizeWheelView.getCurrentItem());
						mPantsSize.setBodyShape(mSecondSizeDetailList.get(mPantsSizeWheelView.getCurrentItem()).getBodyShape());
						mPantsSize.setSize(mSecondSizeDetailList.get(mPantsSizeWheelView.getCurrentItem()).getEurCode());
					}
				}
			}

			@Override
			public void onScrollingFinished(AbstractWheel wheel) {
				if (!mSecondSizeDetailList.isEmpty()) {
					LogUtil.d("wheel---pants--onScrollingFinished itemindex = " + mPantsSizeWheelView.getCurrentItem());
					if (mPantsSizeWheelView.getCurrentItem() != -1) {
						if (mCheckMeasure.isChecked()) {
							mCheckMeasure.setChecked(false);
						}
						if (mCheckMeasureOrder.isChecked()) {
							mCheckMeasureOrder.setChecked(false);
						}
						mPantsSize.setSizeType(1);
						setPantsSizeDetail(mPantsSizeWheelView.getCurrentItem());
						mPantsSize.setBodyShape(mSecondSizeDetailList.get(mPantsSizeWheelView.getCurrentItem()).getBodyShape());
						mPantsSize.setSize(mSecondSizeDetailList.get(mPantsSizeWheelView.getCurrentItem()).getEurCode());
					}
				}
			}
		});
		mPantsSizeWheelView.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				if (!mSecondSizeDetailList.isEmpty()) {
					LogUtil.d("wheel---pants--onChanged itemindex = " + newValue);
					final int itemIndex = newValue;
					//如果选择量体或者订单
					if (itemIndex != -1) {
						if (mCheckMeasure.isChecked()) {
							mCheckMeasure.setChecked(false);
						}
						if (mCheckMeasureOrder.isChecked()) {
							mCheckMeasureOrder.setChecked(false);
						}
						mPantsSize.setSizeType(1);
						setPantsSizeDetail(itemIndex);
						mPantsSize.setBodyShape(mSecondSizeDetailList.get(itemIndex).getBodyShape());
						mPantsSize.setSize(mSecondSizeDetailList.get(itemIndex).getEurCode());
					}
				}
			}
		});
		mPantsSizeWheelView.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(AbstractWheel wheel, final int itemIndex) {
				LogUtil.d("wheel---pants--onItemclick itemindex = " + itemIndex);
				if (!mSecondSizeDetailList.isEmpty()) {
					if (itemIndex != -1) {
						//如果选择量体或者订单
						if (mCheckMeasure.isChecked()) {
							mCheckMeasure.setChecked(false);
						}
						if (mCheckMeasureOrder.isChecked()) {
							mCheckMeasureOrder.setChecked(false);
						}
						mPantsSize.setSizeType(1);
						setPantsSizeDetail(itemIndex);
						mPantsSize.setBodyShape(mSecondSizeDetailList.get(itemIndex).getBodyShape());
						mPantsSize.setSize(mSecondSizeDetailList.get(itemIndex).getEurCode());
					}
					mPantsSizeWheelView.setCurrentItem(itemIndex);
				}
			}
		});

		mPantsSizeWheelView.setCurrentItem(m2);
	}

	/**
	 * The waist value falls back to getMiWaistCircle when getWaistCircle is empty. All four texts
	 * are always set, with no hiding of empty values.
	 */
	@SuppressLint("SetTextI18n")
	private void setPantsSizeDetail(int index) {

		if (mPantsBubbleLayout.getVisibility() == View.GONE) {
			mPantsBubbleLayout.setVisibility(View.VISIBLE);
		}

		String yaowei;
		if (CommonMethodUtils.isEmpty(mSecondSizeDetailList.get(index).getWaistCircle())) {
			yaowei = mSecondSizeDetailList.get(index).getMiWaistCircle();
		} else {
			yaowei = mSecondSizeDetailList.get(index).getWaistCircle();
		}
		mPantsSizeYwTv.setText("腰围 " + yaowei);
		mPantsSizeTwTv.setText("臀围 " + mSecondSizeDetailList.get(index).getHipCircle());
		mPantsSizeKcTv.setText("裤长 " + mSecondSizeDetailList.get(index).getPantsLen());
		mPantsSizeKkTv.setText("裤口 " + mSecondSizeDetailList.get(index).getKuKou());
	}

	/**
	 * 展开全部版型的欧规尺码
	 */
	private void logAllSize(List<SizeNameBean> sizeDetailList,
	                        ArrayList<String> sizeList,
	                        StandardSizeView sizeView,
	                        List<ShapeSizeBean> valueList) {

		// The passed lists are cleared and refilled in place. They are the same objects the wheel
		// listeners read, so listener indexes stay tied to the new content.
		sizeDetailList.clear();
		sizeList.clear();
		//自动展开全部
		for (int i = 0; i < valueList.size(); i++) {
			ShapeSizeBean shapeSizeBean = valueList.get(i);
			for (int j = 0; j < shapeSizeBean.getData().size(); j++) {
				SizeNameBean nameBean = shapeSizeBean.getData().get(j);
				nameBean.setBodyShape(shapeSizeBean.getBodyShape());
				sizeDetailList.add(nameBean);
				//欧规尺码加版型
				sizeList.add(nameBean.getEurCode() + shapeSizeBean.getBodyShape());
			}
		}
		// The current item is kept as the highlight. The first shape is flattened first, so an
		// index that pointed into the first shape alone, such as 2 in a four-size list, still
		// names the same size.
		SelectSizeWheelAdapter selectSizeWheelAdapter = new SelectSizeWheelAdapter(mContext, sizeList, sizeView.getCurrentItem());
		selectSizeWheelAdapter.setItemResource(R.layout.layout_standard_size_item);
		selectSizeWheelAdapter.setItemTextResource(R.id.standard_size_tv);
		selectSizeWheelAdapter.setTextColor(0xFF000000);
		selectSizeWheelAdapter.setTextSize(DisplayUtil.sp2px(16, WannaApp.getInstance().mScaledDensity));
		sizeView.setSelectionDividerWidth(DisplayUtil.dip2px(20));
		sizeView.setViewAdapter(selectSizeWheelAdapter);
		sizeView.setDataList(sizeList);
	}

	/**
	 * 重新拉取尺码信息
	 * @param from
	 * @param goodList
	 */
	public void refreshSizeData(int from, List<GoodsBean> goodList) {
		// mFrom is always updated. Everything below only runs when a different list object is
		// passed; the same list keeps its sizes and triggers no new request.
		mFrom = from;
		//编辑购物车或补全尺码时,隐藏数量选择
		if (mFrom == FROM_TYPE_EDIT_SHOPPING_CART) {
			mLayoutAmount.setVisibility(View.GONE);
		} else if (mFrom == FROM_TYPE_COMPLETE_SIZE) {
			mLayoutAmount.setVisibility(View.GONE);
		} else {
			mLayoutAmount.setVisibility(View.VISIBLE);
		}

		//如果不是同一个对象
		if (goodList != mGoodsList) {
			mGoodsList = goodList;
			// New beans drop the previous goods' working selection before the new data arrives.
			mClothSize = new SizeBean();
			mPantsSize = new SizeBean();
			//套装时显示西服尺码
			if (mGoodsList.size() > 1) {
				mClothTitle.setText("西服尺码");
			} else {
				mClothTitle.setText("选择尺码");
				mRlPantsTitle.setVisibility(View.GONE);
				mPantsSizeWheelView.setVisibility(View.GONE);
				mPantsLine.setVisibility(View.GONE);
				mPantsBubbleLayout.setVisibility(View.GONE);
			}
			
			mAmountView.setMaxLimit(mGoodsList.get(0).getLimit());
			LogUtil.d("select_size--refreash--getsize");
			getSizeData();
		}
	}

	@Instrumented
	@Override
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		switch (view.getId()) {
			case R.id.create_select_size_enter_tv://确认
				confirmClicked();
				break;
			case R.id.select_size_cloth_more_tv://点击更多上装尺码
				// The "more" link disappears even when no size data is stored, leaving the wheel
				// unchanged.
				if (ShoppingCartStore.get().getmClothSizeBean() != null) {
					logAllSize(mFirstSizeDetailList,
							mFirstSizeList,
							mClothSizeWheelView,
							ShoppingCartStore.get().getmClothSizeBean().getReturnData().getValueList());
				}

				mTvClothMore.setVisibility(View.GONE);
				break;
			case R.id.select_size_pants_more_tv://点击更多下装尺码
				if (ShoppingCartStore.get().getPantsSizeBean() != null) {
					logAllSize(mSecondSizeDetailList,
							mSecondSizeList,
							mPantsSizeWheelView,
							ShoppingCartStore.get().getPantsSizeBean().getReturnData().getValueList());
				}

				mTvPantsMore.setVisibility(View.GONE);
				break;
			case R.id.select_size_set_default_layout://设为默认
				Intent intent = new Intent(mContext, GenderSelectActivity.class);
				mContext.startActivity(intent);
				break;
			case R.id.select_size_start_measure_iv://开始量体
				//显示城市选择框
				if (mMeasureDialog == null) {
					mMeasureDialog = new MeasureAddressInputDialog(mContext, OrderMeasureStore.get().getMeasureCityList());
				}
				if (mMeasureDialog instanceof Dialog) {
					VdsAgent.showDialog(mMeasureDialog);
				} else {
					mMeasureDialog.show();
				}
				break;
		}
	}

	/**
	 * Assigned in initBaseView and reattached by upDateClothSize after programmatic checks.
	 */
	private CompoundButton.OnCheckedChangeListener mCheckMeasureListener;
	private CompoundButton.OnCheckedChangeListener mCheckMeasureOrderListener;
	/**
	 * 取得size赋值
	 */
	private void confirmClicked() {

		//判断量体是否选中
		if (mCheckMeasure.isChecked()) {
			mClothSize.setSizeType(2);
			mClothSize.setMeasureId(ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getMeasureId());
			//判断是否有下装
			if (mPantsSizeWheelView.getVisibility() == View.VISIBLE) {
				mPantsSize.setSizeType(2);
				mPantsSize.setMeasureId(ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().getMeasureId());
			}
		}

		// A hidden top wheel stores type 4 with the fixed size text shown here.
		if (mClothSizeWheelView.getVisibility() == View.GONE) {
			mClothSize.setSizeType(4);
			mClothSize.setSize("均码");
		} else if (CommonMethodUtils.isEmpty(mClothSize.getSize()) && CommonMethodUtils.isEmpty(mClothSize.getMeasureId())) {
			LogUtil.d("wheel---" + " cloth--current = " + mClothSizeWheelView.getCurrentItem());
			if (mClothSizeWheelView.getCurrentItem() == -1 || mClothSizeWheelView.getCurrentItem() == 0) {
				Toast toast2 = Toast.makeText(mContext, "您还没有选尺码", Toast.LENGTH_SHORT);
				if (toast2 instanceof Toast) {
					VdsAgent.showToast(toast2);
				} else {
					toast2.show();
				}
				return;
			}
			mClothSize.setBodyShape(mFirstSizeDetailList.get(mClothSizeWheelView.getCurrentItem()).getBodyShape());
			mClothSize.setSize(mFirstSizeDetailList.get(mClothSizeWheelView.getCurrentItem()).getEurCode());
		}

		//尺码类型已确定时才保存
		if (mClothSize.getSizeType() != 3) {
			//第一件商品一定是上装
			mGoodsList.get(0).setSize(mClothSize);
			mClothSize = copySize(mClothSize);
		}
		mGoodsList.get(0).setCount(mAmountView.getValue());
		if (mGoodsList.size() > 1) {
			// A return here leaves the top's size and count already written onto the first good.
			if (CommonMethodUtils.isEmpty(mPantsSize.getSize()) && CommonMethodUtils.isEmpty(mPantsSize.getMeasureId())) {
				if (mPantsSizeWheelView.getCurrentItem() == -1 || mPantsSizeWheelView.getCurrentItem() == 0) {
					Toast toast3 = Toast.makeText(mContext, "西裤没选尺码", Toast.LENGTH_SHORT);
					if (toast3 instanceof Toast) {
						VdsAgent.showToast(toast3);
					} else {
						toast3.show();
					}
					return;
				}
				mPantsSize.setBodyShape(mSecondSizeDetailList.get(mPantsSizeWheelView.getCurrentItem()).getBodyShape());
				mPantsSize.setSize(mSecondSizeDetailList.get(mPantsSizeWheelView.getCurrentItem()).getEurCode());
			}

			if (mPantsSize.getSizeType() != 3) {
				//第二件商品一般默认为下装
				mGoodsList.get(1).setSize(mPantsSize);
				mPantsSize = copySize(mPantsSize);
			}
			// Both goods get the same amount from the single amount view.
			mGoodsList.get(1).setCount(mAmountView.getValue());
		}

		// By this point the goods list is already updated in place. The listener only signals
		// which action to continue with.
		if (mListener != null) {
			if (mFrom == FROM_TYPE_ADD_SHOPPING_CART) {//加入购物车
				mListener.onCartClicked();
			} else if (mFrom == FROM_TYPE_BUY) {
				mListener.onBuyClicked();
			}
		}
		dismiss();
	}

	/**
	 * Copies the five fields this class sets into a new SizeBean.
	 */
	private SizeBean copySize(SizeBean src) {
		SizeBean copy = new SizeBean();
		copy.setBodyShape(src.getBodyShape());
		copy.setSize(src.getSize());
		copy.setMeasureId(src.getMeasureId());
		copy.setOrderGoodsId(src.getOrderGoodsId());
		copy.setSizeType(src.getSizeType());
		return copy;
	}

	public void setConfirmClickListener(ConfirmClickListener listener) {
		mListener = listener;
	}

	/**
	 * onCartClicked runs for FROM_TYPE_ADD_SHOPPING_CART and onBuyClicked for FROM_TYPE_BUY, both
	 * after the goods are updated and before dismiss.
	 */
	public interface ConfirmClickListener{
		void onCartClicked();

		void onBuyClicked();
	}
}
