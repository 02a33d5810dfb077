/*
 * Shows one order in full and lets the user act on it according to its status. The order arrives
 * either as an "orderInfoBean" extra, which is drawn at once, or is fetched by the "id" extra
 * through getItemData; both paths set ordersBean and then run initView for goods, prices and
 * address, and setBottom for the status rows and bottom bar. The first goods item's type picks
 * mFrom, which chooses the recommendation adapter and the recommendation request body;
 * initRecommendationAdapter must run before getRecommendationData, because the response is applied
 * only to an adapter that already exists. Clicks go through onClick to dialogs, server calls or
 * other screens. A "finish" result from a confirm, a delete or a child screen is passed up to this
 * screen's caller.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.ChoosePaymentActivity;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.activity.beautyClothing.ProductDetailActivity;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.homePage.HotRecommondAdapter;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderGridAdapter;
import com.jalvevo.wanna.adapter.payment.RecommendationAdapter;
import com.jalvevo.wanna.bean.beautyClothing.RecommendBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.bean.payment.BeautyRecommendationBean;
import com.jalvevo.wanna.bean.payment.CreationRecommendationBean;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CustomerServicePopupWindow;
import com.jalvevo.wanna.view.FixedGridView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.order_image)
	private ImageView order_image;
	@ViewInject(R.id.person_name)
	private TextView person_name;
	@ViewInject(R.id.person_phone)
	private TextView person_phone;
	@ViewInject(R.id.order_size_titlebar)
	private TitleBarWithAnim titleBarWithAnim;
	@ViewInject(R.id.ll_order_detail)
	private LinearLayout ll_order_detail;
	@ViewInject(R.id.tv_order_detail_status)
	private TextView tv_status;
	@ViewInject(R.id.order_commodity_name)
	private TextView tv_commodity_name;
	@ViewInject(R.id.order_commodity_price)
	private TextView tv_commodity_price;
	@ViewInject(R.id.order_commodity_fabric)
	private TextView tv_commodity_fabric;
	@ViewInject(R.id.order_commodity_size)
	private TextView tv_commodity_size;
	@ViewInject(R.id.tv_order_detail_individual)
	private TextView mTvIndividual;
	@ViewInject(R.id.order_commodity_num)
	private TextView tv_commodity_amount;
	@ViewInject(R.id.order_commodity_pay)
	private TextView tv_commodity_pay;
	@ViewInject(R.id.order_commodity_cut)
	private TextView tv_commodity_cut;
	@ViewInject(R.id.order_detail_order_time)
	private TextView tv_order_date;
	@ViewInject(R.id.ll_order_detail_order_date)
	private LinearLayout ll_order_date;
	@ViewInject(R.id.ll_order_detail_pay_date)
	private LinearLayout ll_pay_date;
	@ViewInject(R.id.order_detail_pay_time)
	private TextView tv_pay_date;
	@ViewInject(R.id.ll_order_detail_order_receive_date)
	private LinearLayout ll_receive_date;
	@ViewInject(R.id.ll_order_detail_refund_date)
	private LinearLayout ll_refund_date;
	@ViewInject(R.id.order_detail_status_rest_time)
	private LinearLayout ll_rest_time;
	@ViewInject(R.id.order_detail_rest_time)
	private TextView tv_rest_time;
	@ViewInject(R.id.order_detail_status_start)
	private LinearLayout ll_start_time;
	@ViewInject(R.id.order_detail_start)
	private TextView tv_start_time;
	@ViewInject(R.id.order_detail_rcvtime)
	private TextView tv_receive_date;
	@ViewInject(R.id.order_detail_status_icon)
	private ImageView mImgOrderStatus;
	@ViewInject(R.id.order_detail_refund_time)
	private TextView tv_refund_date;
	@ViewInject(R.id.btn_order_detai_bottom_wait_refund)
	private Button btn_wait_refund;
	@ViewInject(R.id.order_detail_bottom_refund)
	private LinearLayout rela_bottom_refund;
	@ViewInject(R.id.btn_order_detail_bottom_refund_detail)
	private Button btn_refund_detail;
	@ViewInject(R.id.btn_order_detail_service)
	private Button btn_service;
	@ViewInject(R.id.order_detail_bottom_wait)
	private LinearLayout rela_bottom_wait;
	@ViewInject(R.id.order_detail_bottom_deal)
	private LinearLayout rela_bottom_deal;
	@ViewInject(R.id.order_detail_bottom_pay)
	private LinearLayout rela_bottom_pay;
	@ViewInject(R.id.order_detail_bottom_receive)
	private LinearLayout rela_bottom_receive;
	@ViewInject(R.id.btn_order_detail_bottom_sure)
	private Button btn_receive_confirm;
	@ViewInject(R.id.btn_order_detail_bottom_receive_logistics)
	private Button btn_receive_logistics;
	@ViewInject(R.id.btn_order_detail_tel)
	private Button btn_tel;
	@ViewInject(R.id.order_detail_bottom_cancel)
	private LinearLayout rela_bottom_cancel;
	@ViewInject(R.id.ll_order_detail_cancel_date)
	private LinearLayout ll_cancel_date;
	@ViewInject(R.id.order_detail_cancel_time)
	private TextView tv_cancel_date;
	@ViewInject(R.id.order_detail_scroll)
	private ScrollView mScrollView;
	@ViewInject(R.id.btn_order_detail_repair)
	private Button btn_order_detail_repair; // 返修按钮
	@ViewInject(R.id.btn_order_detail_reproduce)
	private Button btn_order_detail_reproduce; // 重做按钮
	// 推荐商品部分
	@ViewInject(R.id.tv_order_detail_hot)
	private TextView mRecommendationTitle;
	/**
	 * Grid adapter over mListHot, used when the order is not of the creation type; onDestroy
	 * clears the bitmaps it holds.
	 */
	private OrderGridAdapter adapter;
	private HotRecommondAdapter mAdapter;
	/**
	 * Grid adapter over mCreationRecommendationData, used when mFrom is
	 * CREATE_INTENT_TO_CUSTOM_MADE_DETAIL.
	 */
	private RecommendationAdapter mCreationRecommendationApt;

	/**
	 * Set from the first goods item: goods type 1 gives BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL and
	 * any other type gives CREATE_INTENT_TO_CUSTOM_MADE_DETAIL.
	 */
	private int mFrom;
	/**
	 * Set from the first goods item's customization and sent in the creation recommendation
	 * request; a refresh whose order has no customization keeps the earlier value.
	 */
	private String mCategoryId;
	private String mMaterialId;
	private FixedGridView gridView;
	@ViewInject(R.id.order_detail_address)
	private TextView address_item;
	@ViewInject(R.id.ll_order_detail_order_num)
	private LinearLayout ll_order_num;
	@ViewInject(R.id.order_detail_number)
	private TextView tv_order_num;
	@ViewInject(R.id.btn_order_detail_bottom_pay)
	private Button btn_pay;
	@ViewInject(R.id.btn_order_detail_bottom_cancel_delete)
	private Button btn_cancel_delete;

	@ViewInject(R.id.btn_order_detail_bottom_deal_buyagain)
	private Button btn_deal_buyagain;
	@ViewInject(R.id.btn_order_detail_bottom_deal_share)
	private Button btn_deal_share;

	/**
	 * Badge for the chat menu entry; created in initTitle and updated in onUnreadChanged, so
	 * initTitle must run before any unread change arrives.
	 */
	private MySessionTextView mTextView;

	private MyCount mCount;
	@ViewInject(R.id.btn_order_detail_bottom_deal_delete)
	private Button btn_deal_delete;
	@ViewInject(R.id.btn_order_detail_bottom_refund_delete)
	private Button btn_refund_delete;
	/**
	 * The order being shown; getItemData replaces the whole object, and every click case except
	 * back and dial checks it for null first.
	 */
	private OrderInfoBean ordersBean;

	/**
	 * One builder shared by both dialogs and created in initView; each dialog's setters overwrite
	 * the builder's title, message and buttons before create, so the two dialogs stay separate.
	 */
	private AlertDialog.Builder mBuilder;
	private AlertDialog deleteDialog;

	private AlertDialog confirmDialog;

	private CustomizationAllResource mCustomizationAllResource;
	private CustomerServicePopupWindow popupWindow;
	/**
	 * Backing list for adapter; it is cleared and refilled in place so the adapter keeps the same
	 * reference.
	 */
	private List<RecommendBean> mListHot = new ArrayList<RecommendBean>();
	private List<CreationRecommendationBean.CreationRecommendationItem> mCreationRecommendationData = new ArrayList<CreationRecommendationBean.CreationRecommendationItem>();
	/**
	 * Mirror of ordersBean's status, refreshed by both initView and setBottom.
	 */
	private String orderStatus = "";
	/**
	 * Set to false when the order refresh fails; nothing in this class sets it back, so from then
	 * on onClick only shows the network toast.
	 */
	private boolean netWorkAvaliable = true;
	private String shareContent = "";
	/**
	 * Built on the first share click with that click's text; later clicks only change the image
	 * URL.
	 */
	private SharePopupWindow sharePopupWindow;
	private View view_struggle_trousers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details);
		// initTitle runs before init so the title bar and mTextView exist before any order data is
		// drawn.
		initTitle();
		init();
		// Listeners are attached last, so taps on the bottom buttons reach onClick only after the
		// first layout pass.
		setOnclickListener();
	}

	private void init() {
		mCustomizationAllResource = CommonMethodUtils.resolveCreateAllResource(mContext);
		// Looked up by hand rather than injected; initRecommendationAdapter needs it, so it must
		// be set before that call.
		gridView = (FixedGridView) findViewById(R.id.order_detail_grid);

		// Both extras can be present: the bean draws the screen at once, and the "id" extra then
		// starts a server fetch that draws it again.
		if (getIntent().hasExtra("orderInfoBean")) {
			ordersBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfoBean");
			LogUtil.d("订单详情 orderinfobean=========" + new Gson().toJson(ordersBean));
			// Only the first goods item is read, so the goods list must hold at least one entry or
			// get(0) throws.
			if (ordersBean.getGoods().get(0).getGoodsType() == 1) {
				mFrom = Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL;
			} else {
				mFrom = Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL;
			}
			if (ordersBean.getGoods().get(0).getCustomization() != null) {
				mCategoryId = ordersBean.getGoods().get(0).getCustomization().getCategoryId();
				if (ordersBean.getGoods().get(0).getCustomization().getMaterial() != null) {
					mMaterialId = ordersBean.getGoods().get(0).getCustomization().getMaterial().getMaterialId();
				}
			}
			// The adapter must exist before the request, because getRecommendationData's callback
			// fills only a non-null adapter.
			initRecommendationAdapter(mFrom);
			getRecommendationData(mFrom);
			initView();
			setBottom();
		}
		if (getIntent().hasExtra("id")) {
			// 刷新当前页面，重新请求数据
			getItemData();
		}
	}

	/**
	 * Builds a fresh adapter and item listener for the given source over the same shared list; a
	 * refresh calls it again and replaces both.
	 */
	private void initRecommendationAdapter(int from) {
		if (from == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
			mRecommendationTitle.setText("热 门 推 荐");
			mCreationRecommendationApt = new RecommendationAdapter(OrderDetailActivity.this, mCreationRecommendationData);
			gridView.setAdapter(mCreationRecommendationApt);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Guards against a null item at the tapped position before its four fields are
					// copied into the FactoryActivity intent.
					if (mCreationRecommendationData.get(position) != null) {
						Intent intent = new Intent(OrderDetailActivity.this, FactoryActivity.class);
						intent.putExtra("categoryId", mCreationRecommendationData.get(position).getCategoryId());
						intent.putExtra("materialCode", mCreationRecommendationData.get(position).getMaterialCode());
						intent.putExtra("materialId", mCreationRecommendationData.get(position).getUid());
						intent.putExtra("brandId", mCreationRecommendationData.get(position).getBrandId());
						startActivity(intent);
					}
				}
			});
		} else {
			mRecommendationTitle.setText("热 门 推 荐");
			adapter = new OrderGridAdapter(this, mListHot, 0);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {// 美衣广场
					// Opens the tapped product by its goods uid, read from mListHot at the clicked
					// position.
					Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
					intent.putExtra("product_id", mListHot.get(position).getGoodsUid());
					startActivity(intent);
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Fills every static part of the order: fabric, name, prices, image, size, personalisation and
	 * address. It reads many nested fields without null checks, so the payment, size, address and
	 * preview list must be present.
	 */
	private void initView() {
		mBuilder = new AlertDialog.Builder(this);
		orderStatus = ordersBean.getOrderStatus();
		List<OrderInfoBean.Goods> goodsInfos = ordersBean.getGoods();
		OrderInfoBean.Goods goodsInfo = goodsInfos.get(0);

		// Both branches first take the fabric from the customization material; only in the
		// non-type-1 branch can a personalise material then overwrite it, because it is set
		// second.
		if (ordersBean.getGoods().get(0).getGoodsType() == 1) {
			if (ordersBean.getGoods().get(0).getCustomization() != null
					&& ordersBean.getGoods().get(0).getCustomization().getMaterial() != null) {
				// 面料
				tv_commodity_fabric.setText(ordersBean.getGoods().get(0).getCustomization().getMaterial()
						.getMaterialName());
			}
		} else {
			if (ordersBean.getGoods().get(0).getCustomization() != null
					&& ordersBean.getGoods().get(0).getCustomization().getMaterial() != null) {
				// 面料
				tv_commodity_fabric.setText(ordersBean.getGoods().get(0).getCustomization().getMaterial()
						.getMaterialName());
			}
			if (ordersBean.getGoods().get(0).getPersonalise() != null
					&& ordersBean.getGoods().get(0).getPersonalise().getMaterial() != null) { // 美衣定制
				String fabric = ordersBean.getGoods().get(0).getPersonalise().getMaterial().getMaterialName();
				// 面料
				tv_commodity_fabric.setText(fabric);
			}
		}

		// 商品名
		String name = "";
		// name starts empty, so this test only checks that the goods list is not empty.
		if (CommonMethodUtils.isEmpty(name) && goodsInfos.size() != 0) {
			name = goodsInfos.get(0).getGoodsName();
		}
		tv_commodity_name.setText(name);

		// 单价
		BigDecimal unitPrice = ordersBean.getTotalPrice().divide(new BigDecimal(ordersBean.getGoodsCount()), 2,
				BigDecimal.ROUND_HALF_UP);
		tv_commodity_price.setText("¥" + unitPrice);
		// 数量
		tv_commodity_amount.setText("x" + ordersBean.getGoodsCount());

		// 应通过getTotalPrice() 减去 getPayment() 获得已抵用的钱的数字
		BigDecimal totalPrice = ordersBean.getTotalPrice();

		BigDecimal payment = ordersBean.getPayment().getPayment();
		BigDecimal balance = ordersBean.getPayment().getBalance();

		// A missing payment or balance counts as zero, so the sums below cannot hit a null.
		if (payment == null) {
			payment = BigDecimal.ZERO;
		}
		if (balance == null) {
			balance = BigDecimal.ZERO;
		}
		// The payable figure uses half-down rounding, so 12.345 shows as 12.34, while the discount
		// line below rounds half-up.
		String total = payment.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
		// Discount equals total price minus payment, for example 300.00 − 250.50 shows
		// "已抵用:¥49.50".
		tv_commodity_cut.setText("已抵用:¥" + totalPrice.subtract(payment).setScale(2, BigDecimal.ROUND_HALF_UP));
		String moneyText;

		// Statuses "11" and "01" get the 应付 label and every other status gets 实付.
		if ("11".equals(ordersBean.getOrderStatus()) || "01".equals(ordersBean.getOrderStatus())) {
			moneyText = "应付：¥";
		} else {
			moneyText = "实付：¥";
		}
		moneyText = moneyText + total;
		tv_commodity_pay.setText(moneyText);

		// The first preview URL is the order image, so the preview list must not be empty.
		String img = ordersBean.getGoods().get(0).getPreview().get(0);
		ImageDownloader.getInstance(this).displayImage(img, order_image,
				WannaApp.getInstance().initOptions(R.drawable.icon_image_default));

		if (goodsInfos.size() != 0) {
			String size = "";

			// Size type 3 and size type 2 get fixed texts; any other type shows the size name plus
			// at most one extended measurement.
			if (goodsInfos.get(0).getSize().getSizeType() == 3) {
				tv_commodity_size.setText("尺寸：使用本次预约量体数据");
			} else if (goodsInfos.get(0).getSize().getSizeType() == 2) {
				tv_commodity_size.setText("尺寸：专属尺寸");
			} else {
				if (goodsInfos.get(0).getSize().getExtended() != null
						&& goodsInfos.get(0).getSize().getExtended().size() > 0) {
					// Each pass overwrites size, so only the last entry whose value is neither
					// empty nor "0" survives; for entries {id "A", value "90"} and {id "B", value
					// "0"} the text becomes "尺寸：" + size name + "(A90cm)".
					for (int i = 0; i < goodsInfos.get(0).getSize().getExtended().size(); i++) {
						if (!TextUtils.isEmpty(goodsInfo.getSize().getExtended().get(i).getValue())
								&& !"0".equals(goodsInfo.getSize().getExtended().get(i).getValue())) {
							size = goodsInfo.getSize().getExtended().get(i).getId()
									+ goodsInfo.getSize().getExtended().get(i).getValue() + "cm";
						}
					}
				}
				if (!CommonMethodUtils.isEmpty(size)) {
					size = "(" + size + ")";
				}
				tv_commodity_size.setText("尺寸：" + goodsInfos.get(0).getSize().getSize() + size);

			}
		}

		// 个性化
		String individual = "";
		// Joins the present personalisations with "/": a name tag with text, a first embroidery
		// with a colour code, and a non-empty handwork list. A tag plus handwork gives "名牌/手工".
		if (goodsInfos.get(0).getPersonalise() != null) {
			if (goodsInfos.get(0).getPersonalise().getNameTag() != null
					&& !TextUtils.isEmpty(goodsInfos.get(0).getPersonalise().getNameTag().getText())) {
				individual = "名牌";
			}
			if (goodsInfos.get(0).getPersonalise().getEmbroidery() != null
					&& goodsInfos.get(0).getPersonalise().getEmbroidery().size() > 0
					&& goodsInfos.get(0).getPersonalise().getEmbroidery().get(0).getColorCode() != null
					&& !TextUtils.isEmpty(goodsInfos.get(0).getPersonalise().getEmbroidery().get(0).getColorCode())) {
				// 刺绣
				if (!TextUtils.isEmpty(individual)) {
					individual += "/刺绣";
				} else {
					individual = "刺绣";
				}
			}
			if (goodsInfos.get(0).getPersonalise().getHandwork() != null
					&& goodsInfos.get(0).getPersonalise().getHandwork().size() > 0) {
				// 手工
				if (!TextUtils.isEmpty(individual)) {
					individual += "/手工";
				} else {
					individual = "手工";
				}
			}
		}
		// When no personalisation is found the view is not touched and keeps any earlier text.
		if (!TextUtils.isEmpty(individual)) {
			mTvIndividual.setText("个性化：" + individual);
		}
		person_name.setText("收货人：" + ordersBean.getAddress().getUserName());
		person_phone.setText(ordersBean.getAddress().getUserTel());

		// Province, city, suburb and detail are joined with no separators between them.
		address_item.setText("收货地址：" + ordersBean.getAddress().getProvince() + ordersBean.getAddress().getCity()
				+ ordersBean.getAddress().getSuburb() + ordersBean.getAddress().getAddressDetail());

		// 滚动到顶部
		mScrollView.smoothScrollTo(0, 0);
		address_item.setOnClickListener(this);
	}

	private int getSize(String strSize) {
		int nSize = 0;
		try {
			nSize = Integer.parseInt(strSize);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return nSize;
	}

	// 重置视图
	private void clearView() {
		// Hides every date row and bottom bar so setBottom can show only those for the current
		// status; without it a refreshed status would leave the old bar showing. The repair and
		// redo buttons and the order-date row are not reset here.
		ll_receive_date.setVisibility(View.GONE);
		ll_pay_date.setVisibility(View.GONE);
		ll_rest_time.setVisibility(View.GONE);
		ll_start_time.setVisibility(View.GONE);
		ll_refund_date.setVisibility(View.GONE);
		ll_cancel_date.setVisibility(View.GONE);

		rela_bottom_deal.setVisibility(View.GONE);
		rela_bottom_wait.setVisibility(View.GONE);
		rela_bottom_receive.setVisibility(View.GONE);
		rela_bottom_pay.setVisibility(View.GONE);
		rela_bottom_cancel.setVisibility(View.GONE);
		rela_bottom_refund.setVisibility(View.GONE);
	}

	// 根据订单状态更新界面
	private void setBottom() {
		// The redo flag "1" is checked before the repair flag, and both come before the status
		// codes, so a redo or repair order never shows a status bar. getReDo and getIsRepair must
		// not be null.
		clearView();
		tv_order_num.setText(ordersBean.getOrderNo());
		tv_order_date.setText(ordersBean.getOrderCreateTime());
		orderStatus = ordersBean.getOrderStatus();
		if (ordersBean.getReDo().equals("1")) { // 重做订单
			mImgOrderStatus.setImageResource(R.drawable.icon_order_status_deal);
			// 订单状态 改为重做订单
			tv_status.setText("重做订单");
			btn_order_detail_reproduce.setVisibility(View.VISIBLE);
			rela_bottom_deal.setVisibility(View.GONE);
		} else if (ordersBean.getIsRepair().equals("1")) { // 返修订单
			// 订单状态 改为返修订单
			tv_status.setText("返修订单");
			mImgOrderStatus.setImageResource(R.drawable.icon_order_status_deal);
			rela_bottom_deal.setVisibility(View.GONE);
			btn_order_detail_repair.setVisibility(View.VISIBLE);
		} else {
			// Only status "51" shows the receipt-date row and the deal bar with buy-again, share
			// and delete.
			if (orderStatus.equals("51")) {// 已完成
				tv_status.setText("已成交");
				mImgOrderStatus.setImageResource(R.drawable.icon_order_status_deal);
				ll_receive_date.setVisibility(View.VISIBLE);
				rela_bottom_deal.setVisibility(View.VISIBLE);
				tv_receive_date.setText(ordersBean.getReceiptTime());
			} else if (orderStatus.equals("25")) { // 生产中
				tv_status.setText("生产中");
				mImgOrderStatus.setImageResource(R.drawable.icon_order_status_creating);
				tv_receive_date.setText(ordersBean.getReceiptTime());
			} else if (orderStatus.equals("21")) {// 待生产
				tv_status.setText("待生产");
				mImgOrderStatus.setImageResource(R.drawable.icon_order_status_wait_create);
				// Status "21" shows the pay-date row and the wait bar that holds the after-sales
				// button.
				ll_pay_date.setVisibility(View.VISIBLE);
				tv_pay_date.setVisibility(View.VISIBLE);
				tv_pay_date.setText(ordersBean.getPayTime());
				rela_bottom_wait.setVisibility(View.VISIBLE);
			} else if (orderStatus.equals("31")) { // 待收货
				tv_status.setText("待收货");
				mImgOrderStatus.setImageResource(R.drawable.icon_order_status_receive);
				rela_bottom_receive.setVisibility(View.VISIBLE);
			} else if (orderStatus.equals("11")) { // 待付款
				tv_status.setText("待付款");
				mImgOrderStatus.setImageResource(R.drawable.icon_order_status_pay);
				rela_bottom_pay.setVisibility(View.VISIBLE);
			} else if (orderStatus.equals("01")) { // 已取消
				rela_bottom_cancel.setVisibility(View.VISIBLE);
				tv_status.setText("已取消");
				mImgOrderStatus.setImageResource(R.drawable.icon_order_status_cancel);
				// INVISIBLE keeps the order-date row's space while the cancel date is shown in its
				// place; no later status makes it visible again.
				ll_order_date.setVisibility(View.INVISIBLE);
				ll_cancel_date.setVisibility(View.VISIBLE);
				tv_cancel_date.setText(ordersBean.getCancelTime());
			} else if (orderStatus.equals("02")) {
				rela_bottom_refund.setVisibility(View.VISIBLE);
				tv_status.setText("已退款");
				mImgOrderStatus.setImageResource(R.drawable.icon_order_status_refund);
				ll_refund_date.setVisibility(View.VISIBLE);
				tv_refund_date.setText(ordersBean.getRefundTime());
			}
		}
	}

	// 添加监听
	private void setOnclickListener() {
		btn_refund_detail.setOnClickListener(this);
		btn_service.setOnClickListener(this);
		btn_tel.setOnClickListener(this);
		btn_receive_logistics.setOnClickListener(this);
		btn_deal_buyagain.setOnClickListener(this);
		btn_deal_share.setOnClickListener(this);
		btn_deal_delete.setOnClickListener(this);
		btn_wait_refund.setOnClickListener(this);
		btn_receive_confirm.setOnClickListener(this);
		btn_refund_delete.setOnClickListener(this);
		btn_pay.setOnClickListener(this);
		btn_cancel_delete.setOnClickListener(this);
		ll_order_detail.setOnClickListener(this);
		btn_order_detail_repair.setOnClickListener(this);
		btn_order_detail_reproduce.setOnClickListener(this);
	}

	// -------------------支付剩余时间
	private class MyCount extends CountDownTimer { // 倒计时类

		/**
		 * Counts down the payable time; each tick redraws the remaining time and the end turns the
		 * order into a cancelled one.
		 */
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When time runs out the order is changed only in memory: status "01" and the current
			// time as cancel time, then setBottom redraws it as cancelled. The server is not told.
			this.cancel();
			showToast("订单已超时");
			Date curTime = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			ordersBean.setOrderStatus("01");
			ordersBean.setCancelTime(sdf.format(curTime));
			setBottom();

		}

		@Override
		public void onTick(long millisUntilFinished) {
			countDown(millisUntilFinished);
		}
	}

	// 倒计时方法
	private void countDown(long millis) {
		// Splits the remaining milliseconds into hours, minutes and seconds. For example 1,234,567
		// ms gives 0 h, 1,234,567 / 60,000 = 20 min and 34,567 / 1,000 = 34 s, shown as
		// "00:20:34".
		long hour = millis / (1000 * 60 * 60);

		long minute = (millis % (1000 * 60 * 60)) / (1000 * 60);

		long second = ((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
		String hours = String.valueOf(hour);
		String minutes = String.valueOf(minute);
		String seconds = String.valueOf(second);
		// A "0" is added whenever the length is not 2, so single digits are padded; an hour value
		// of three digits would also get a leading "0".
		if (hours.length() != 2) {
			hours = "0" + hours;
		}
		if (minutes.length() != 2) {
			minutes = "0" + minutes;
		}
		if (seconds.length() != 2) {
			seconds = "0" + seconds;
		}
		String timer = hours + ":" + minutes + ":" + seconds;
		LogUtil.d(timer);
		tv_rest_time.setText(timer);

	}

	/*
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Once a refresh has failed, every click stops here with the toast, including the back
		// button in the layout.
		if (!netWorkAvaliable) {
			showToast("网络连接失败，请检查网络状况");
			return;
		} else {
			/* 防止用户连续点击导致调用太多次方法造成卡顿 */
			if (CommonMethodUtils.isFastDoubleClick()) {
				return;
			}
		}

		// One intent is shared by the cases below; each one fills in its own target class and
		// extras.
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.actionbar_layout_left: // 返回
			finish();
			break;
		case R.id.ll_order_detail:
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			// Opens CustomCompleteBuyActivity with request code 800, so a RESULT_OK return
			// refreshes this order.
			completeDesign(mIntent);
			break;
		case R.id.btn_order_detail_tel:

			// 拨打电话
			mIntent.setAction(Intent.ACTION_DIAL);
			mIntent.setData(Uri.parse("tel:" + "4000000000"));
			startActivity(mIntent);
			break;
		case R.id.btn_order_detail_service: // 在线咨询
		// The consult button and the after-sales button fall through to the same customer-service
		// conversation.
		case R.id.btn_order_detai_bottom_wait_refund: // 退款 申请售后
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			if(RongIM.getInstance()!=null) {
				// Connects with the stored token only when there is no client, then opens the
				// conversation without waiting for the connection to finish.
				if(RongIM.getInstance().getRongIMClient()==null){
					RongIM.connect(LoginInfo.getInstance(this).getRongToken(), null);
				}
				WannaApp.getInstance().getRongInstance().startConversation(mContext,
						Conversation.ConversationType.APP_PUBLIC_SERVICE, "CUSTOMER_SERVICE_ID", "售后服务");
			}
			break;
		case R.id.btn_order_detail_repair: // 申请返修
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			// Repair and redo open the same screen; the extra key, "orderRepairNo" or
			// "orderRedoNo", tells it which one is meant.
			mIntent.setClass(OrderDetailActivity.this, OrderRepariActivity.class);
			mIntent.putExtra("orderRepairNo", ordersBean.getOrderNo());
			startActivity(mIntent);
			break;
		case R.id.btn_order_detail_reproduce: // 申请重做
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			mIntent.setClass(OrderDetailActivity.this, OrderRepariActivity.class);
			mIntent.putExtra("orderRedoNo", ordersBean.getOrderNo());
			startActivity(mIntent);
			break;
		case R.id.btn_order_detail_bottom_deal_buyagain:
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			goOrderConfirm(mIntent);
			break;
		case R.id.btn_order_detail_bottom_deal_share:
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			// The share image is the first preview URL of the first goods item.
			String imgUrl = ordersBean.getGoods().get(0).getPreview().get(0);
			String state = ordersBean.getOrderStatus();
			// Goods type 2 share text includes the goods name and any fabric name. Other types use fixed
			// text. A finished order ("51") gets different wording from all other statuses.
			if (ordersBean.getGoods().get(0).getGoodsType() == 2) {
				if ("51".equals(state)) {
					shareContent = "这是我自己设计的衣服，专属哦！你也来亲手打造一件吧！"
							+ ordersBean.getGoods().get(0).getGoodsName()
							+ getShareFabric(ordersBean.getGoods().get(0));
				} else {
					shareContent = "这是我自己设计的衣服，看看是不是很大牌！来和我一块设计！"
							+ ordersBean.getGoods().get(0).getGoodsName()
							+ getShareFabric(ordersBean.getGoods().get(0));
				}
			} else {
				if ("51".equals(state)) {
					shareContent = "收到货我太吃惊了，不管摸起来，还是看起来，都让我太满意啦，忍不住推荐给你！";
				} else {
					shareContent = "发现一款感觉来头很大的好衣服，第一时间分享给你," + ordersBean.getGoods().get(0).getGoodsName();
				}
			}

			LogUtil.d("分享文案=======" + shareContent);
			LogUtil.d("订单详情分享文案=======" + shareContent);

			// The text is passed only when the popup is first built, so a later share in the same
			// screen reuses the first text.
			if (sharePopupWindow == null) {
				sharePopupWindow = new SharePopupWindow(OrderDetailActivity.this, 0,
						shareContent);
			}
			sharePopupWindow.setImgUrl(imgUrl);
			sharePopupWindow.showAtLocation(findViewById(R.id.rela_order_detail_bottom), Gravity.BOTTOM, 0, 0);
			break;

		case R.id.btn_order_detail_bottom_deal_delete:
		case R.id.btn_order_detail_bottom_cancel_delete:
		case R.id.btn_order_detail_bottom_refund_delete:
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			// The three delete buttons, one each on the deal, cancel and refund bars, share one
			// dialog that is built once and then reused.
			createDeleteDialog();
			deleteDialog.show();
			break;
		case R.id.btn_order_detail_bottom_receive_logistics:
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			goLogistics(mIntent);
			break;
		case R.id.btn_order_detail_bottom_sure:
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			createConfirmDialog();
			// Shows a confirmation first; confirmOrder runs only when the user chooses the
			// positive button.
			confirmDialog.show();
			break;
		case R.id.btn_order_detail_bottom_pay:
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			payMoney();
			break;
		case R.id.btn_order_detail_bottom_refund_detail:
			if (ordersBean == null) {
				showToast("数据获取失败，请去我的订单中查看");
				return;
			}
			goRefund(mIntent);
			break;

		default:
			break;
		}
	}

	private void payMoney() {
		// Hands the whole order and the source type to the payment screen; it is started without a
		// request code, so returning from it does not refresh this order.
		Intent mIntent = new Intent(this, ChoosePaymentActivity.class);
		mIntent.putExtra("orderInfoBean", ordersBean);
		if (ordersBean.getGoods().get(0).getGoodsType() == 1) {
			mIntent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
		} else {
			mIntent.putExtra("from", Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL);
		}
		startActivity(mIntent);
	}

	private void goRefund(Intent mIntent) {// 退款详情跳转
		// The refund detail screen gets the order id and the payment method of this order's
		// payment record.
		mIntent.putExtra("orderId", ordersBean.getOrderId());
		mIntent.putExtra("payMethod", ordersBean.getPayment().getPayMethod());
		mIntent.setClass(OrderDetailActivity.this, RefundDetailActivity.class);
		startActivity(mIntent);
	}

	/**
	 * Adds the order and a "from" value chosen by the same goods-type rule as mFrom;
	 * completeDesign and goOrderConfirm both call it.
	 */
	private void setParams(Intent intent) {
		LogUtil.d("orderInfoBean====================" + new Gson().toJson(ordersBean));
		intent.putExtra("orderInfoBean", ordersBean);
		if (ordersBean.getGoods().get(0).getGoodsType() == 1) {
			intent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
		} else {
			intent.putExtra("from", Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL);
		}

	}

	// 跳转到产品选款页面
	private void completeDesign(Intent intent) {
		setParams(intent);
		// "fromOrderDetail" tells the target screen it was opened from an order rather than from a
		// new purchase.
		intent.putExtra("fromOrderDetail", true);
		intent.putExtra("orderInfoBean", ordersBean);
		intent.setClass(this, CustomCompleteBuyActivity.class);
		startActivityForResult(intent, 800);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A "finish" result from any child is checked before the request code: it is passed on to
		// this screen's caller and this screen closes.
		if (data != null && "finish".equals(data.getStringExtra("result"))) {
			setResult(RESULT_OK, data);
			finish();
		} else if (requestCode == 800) {// 刷新订单
			if (resultCode == RESULT_OK) {
				getItemData();
			}

		} else if (requestCode == 901) { // 刷新订单数据
			if (resultCode == RESULT_OK) {
				getItemData();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 买同款
	private void goOrderConfirm(Intent intent) {
		// Starts a repeat purchase: setParams plus the order id and a "from_order" value of
		// "beautify" for goods type 1 or "create" for any other type.
		setParams(intent);
		intent.putExtra("id", ordersBean.getOrderId());
		intent.setClass(this, CustomCompleteBuyActivity.class);
		if (ordersBean.getGoods().get(0).getGoodsType() == 1) {
			intent.putExtra("from_order", "beautify");
		} else {
			intent.putExtra("from_order", "create");
		}
		startActivity(intent);
	}

	private void goLogistics(Intent intent) {
		// The extra named "orderNo" carries the order id, not the order number.
		intent.putExtra("orderNo", ordersBean.getOrderId());
		intent.putExtra("orderInfoBean", ordersBean);
		intent.setClass(this, LogisticsActivity.class);
		startActivity(intent);
	}

	// 确认收货对话框
	private void createConfirmDialog() {
		// Built only once and reused; the positive button sends the receipt request and then
		// dismisses the dialog.
		if (confirmDialog == null) {
			confirmDialog = mBuilder.setTitle("提示").setMessage("确认已收货？\r\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					confirmOrder();
					confirmDialog.dismiss();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					confirmDialog.dismiss();
				}
			}).create();
		}

	}

	/**
	 * Gives " 面料：" followed by the customization material name, for example " 面料：X", or an empty
	 * string when there is no material, so the share text can always append it.
	 */
	private String getShareFabric(OrderInfoBean.Goods goods) {
		if (goods.getCustomization() != null && goods.getCustomization().getMaterial() != null) {
			return " 面料：" + goods.getCustomization().getMaterial().getMaterialName();
		}
		return "";
	}

	// 确认收货接口
	private void confirmOrder() {
		String orderId = ordersBean.getOrderId();
		// POSTs with an empty body to the receipt URL, with MEMBER_ID replaced by the logged-in
		// member id and the order id added at the end.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.RECEIPT.replace("MEMBER_ID",
				LoginInfo.getInstance(this).getMemberId())
				+ orderId, "", new HttpRequestCallBack<Object>() {
			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {
				LogUtil.d("接口 确认收货" + responseInfo.result);
				showToast("确认收货成功");
				Intent intent = new Intent();
				// The "finish" result tells the caller, and through onActivityResult any screen
				// above it, to close as well.
				intent.putExtra("result", "finish");
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onFailed(HttpException exception, String errReason) {
				// On failure the screen stays open and the order is left as it was.
				LogUtil.d("接口 确认收货：code + " + exception.getExceptionCode() + " message " + exception.getMessage());
				showToast("确认收货失败");
			}
		}, 0);
	}

	// 删除订单对话框
	private void createDeleteDialog() {
		// Built only once and reused by all three delete buttons; the positive button calls
		// deleteOrder and then dismisses the dialog.
		if (deleteDialog == null) {
			deleteDialog = mBuilder.setTitle("提示").setMessage("您确定要删除订单吗？\r\n")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteOrder();
							deleteDialog.dismiss();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							deleteDialog.dismiss();
						}
					}).create();
		}
	}

	// 删除订单接口
	private void deleteOrder() {
		String orderId = ordersBean.getOrderId();
		// Same URL pattern as the receipt call, but sent as a DELETE; on success the screen closes
		// with the "finish" result.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.DELETE, InterfaceConstants.DELETE_ORDER.replace("MEMBER_ID",
				LoginInfo.getInstance(OrderDetailActivity.this).getMemberId())
				+ orderId, "", new HttpRequestCallBack<Object>() {
			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {
				LogUtil.d("接口 删除订单成功" + responseInfo.result);
				showToast("删除订单成功");
				Intent intent = new Intent();
				intent.putExtra("result", "finish");
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onFailed(HttpException exception, String errReason) {
				LogUtil.d("接口 删除订单：code  " + exception.getExceptionCode() + " message " + exception.getMessage());
				showToast("删除订单失败");
			}
		}, 0);
	}

	// 订单详情数据接口 ，绑定刷数据到界面
	private void getItemData() {
		// The "id" extra takes precedence over the bean's id; with neither present, the orderId
		// lookup throws a NullPointerException.
		String orderId = "";
		if (getIntent().hasExtra("id")) {
			orderId = getIntent().getStringExtra("id");
		} else {
			orderId = ordersBean.getOrderId();
		}
		// This callback takes the loading dialog, unlike the confirm and delete calls.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.SELECT_ORDER.replace("MEMBER_ID",
				LoginInfo.getInstance(OrderDetailActivity.this).getMemberId())
				+ orderId, "", new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
			@Override
			public void onSuccessed(ResponseInfo<Object> responseInfo) {
				LogUtil.d("接口 查询单个订单" + responseInfo.result);
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
					// The order is read from the response's "returnData" object and replaces the
					// held bean whole.
					ordersBean = new Gson().fromJson(jsonObject.getJSONObject("returnData").toString(), OrderInfoBean.class);
					// setBottom runs here and again after initView; the second run also sees the
					// mBuilder and orderStatus that initView sets.
					setBottom();

					if (ordersBean.getGoods().get(0).getGoodsType() == 1) {
						mFrom = Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL;
					} else {
						mFrom = Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL;
					}
					if (ordersBean.getGoods().get(0).getCustomization() != null) {
						mCategoryId = ordersBean.getGoods().get(0).getCustomization().getCategoryId();
						if (ordersBean.getGoods().get(0).getCustomization().getMaterial() != null) {
							mMaterialId = ordersBean.getGoods().get(0).getCustomization().getMaterial().getMaterialId();
						}
					}
					// Rebuilds the adapter for the new source before requesting its items, keeping
					// the order that the callback depends on.
					initRecommendationAdapter(mFrom);
					getRecommendationData(mFrom);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// initView and setBottom also run when the JSON parse failed; in that case they
				// use whatever bean was held before, and are skipped when none is held.
				if (ordersBean == null) {
					showToast("订单数据刷新失败");
					return;
				}
				initView();
				setBottom();
			}

			@Override
			public void onFailed(HttpException exception, String errReason) {
				LogUtil.d("接口 查询单个订单：code  " + exception.getExceptionCode() + " message " + exception.getMessage());
				showToast("订单数据刷新失败");
				// Blocks later clicks through onClick's network check.
				netWorkAvaliable = false;
			}
		}, 0);
	}

	/**
	 * 获取推荐商品
	 */
	private void getRecommendationData(final int from) {
		// A creation order sends its category, material and isCustomized "1"; any other source
		// sends only isCustomized "0". JSONObject.put with a null value removes the key, so a
		// missing category or material is left out of the body.
		JSONObject jsonObject = new JSONObject();
		try {
			if (from == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
				jsonObject.put("categoryId", mCategoryId);
				jsonObject.put("materialId", mMaterialId);
				jsonObject.put("isCustomized", "1");
			} else if (from == Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL) {
				jsonObject.put("isCustomized", "0");
				/*
				 *  | 0 | 非定制 |<br/> | 1 | 定制 |
				 */
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("The recommendation url is: " + InterfaceConstants.GET_RECOMMENDATION);
		LogUtil.d("The recommendation post json is: " + jsonObject.toString());
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.GET_RECOMMENDATION, jsonObject.toString(),
				new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
					@Override
					public void onSuccessed(ResponseInfo<String> responseInfo) {
						// Drops the response when the context has already been released.
						if (mContext == null) {
							return;
						}
						LogUtil.d("The result of get recommendation is: " + responseInfo.result.toString());
						try {
							JSONObject object = new JSONObject(responseInfo.result);
							// Only returnCode 200 fills the grid; any other code shows the
							// server's returnMsg.
							if (object.getInt("returnCode") == 200) {
								if (from == Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL) {
									// The response is applied only if the adapter for this source
									// exists; the list is cleared and refilled in place, then
									// notified.
									if (mCreationRecommendationApt != null) {
										CreationRecommendationBean recommendationData = new Gson().fromJson(
												responseInfo.result.toString(), CreationRecommendationBean.class);
										if (recommendationData != null) {
											mCreationRecommendationData.clear();
											mCreationRecommendationData.addAll(recommendationData.getReturnData());
											mCreationRecommendationApt.notifyDataSetChanged();
											// Scrolls back to the top, because the grid growing
											// can move the scroll position.
											mScrollView.scrollTo(0, 0);
										}
									}
								} else if (from == Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL) {
									if (adapter != null) {
										BeautyRecommendationBean recommendationData = new Gson().fromJson(
												responseInfo.result.toString(), BeautyRecommendationBean.class);
										if (recommendationData != null) {
											mListHot.clear();
											mListHot.addAll(recommendationData.getReturnData());
											adapter.notifyDataSetChanged();
											mScrollView.scrollTo(0, 0);
										}
									}
								}
							} else {
								showToast(object.getString("returnMsg"));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(HttpException exception, String errReason) {
						showToast("获取推荐商品失败");
					}
				}, 0);
	}

	/*
	 * 返回键 监听
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		switch (keycode) {
		// Key code 4 is KEYCODE_BACK: it clears the hot list and closes the screen; false is
		// returned for every key.
		case 4:
			mListHot.clear();
			finish();
		}
		return false;

	}

	private void getTime() { // 支付剩余时间

		if (ordersBean == null) {
			return;
		}
		if (!"11".equals(ordersBean.getOrderStatus())) {
			return;
		}

		try {
			Date date;
			Date curTime = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			date = formatter.parse(ordersBean.getOrderCreateTime());
			if ((1800000 - (curTime.getTime() - date.getTime())) < 0) { // 已超时
				showToast("订单已超时");
				ordersBean.setOrderStatus("01");
				ordersBean.setCancelTime(formatter.format(curTime));
				setBottom();
			} else {
				mCount = new MyCount(1800000 - (curTime.getTime() - date.getTime()), 1000);
				mCount.start();
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	// TitleBar
	private void initTitle() {
		// Sets up the title bar: the left button closes with result 0, and the more-function popup
		// holds home, chat and drawer entries, with addPopupWindowButtomView called between them.
		titleBarWithAnim.setTitle("订单详情");
		titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTrace.onClickEvent(view);
				OrderDetailActivity.this.setResult(0);
				OrderDetailActivity.this.finish();
			}
		});
		// 浮动菜单中内容
		// 返回首页
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTrace.onClickEvent(view);
				startActivity(new Intent(OrderDetailActivity.this.mContext, NewHomePageActivity.class));
				finish();
			}
		});
		// 底部按钮
		titleBarWithAnim.addPopupWindowButtomView();

		// Created here so onUnreadChanged can update the chat entry's count.
		mTextView = new MySessionTextView(this);
		// 对话聊天
		titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTrace.onClickEvent(view);
				// The chat list opens only for a logged-in user; otherwise the tap does nothing
				// here.
				if (CommonMethodUtils.isLogined(mContext)) {
					startChatList();
				}
			}
		});
		// 底部按钮
		titleBarWithAnim.addPopupWindowButtomView();
		// 抽屉导航
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NBSEventTrace.onClickEvent(view);
						// Goes to the home page with "ShowDrawerLayout" set to true and then
						// closes this screen.
						startActivity(new Intent(OrderDetailActivity.this.mContext, NewHomePageActivity.class).putExtra(
								"ShowDrawerLayout", true));
						finish();
					}
				});
		titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
	}

	@Override
	protected boolean onUnreadChanged(int unread, int custom) {
		// Shows the new unread count on the chat entry before the base class handles the change.
		mTextView.setSessionText(unread);
		return super.onUnreadChanged(unread, custom);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases bitmaps held by the order image and by the grid adapter's image views, then
		// clears that view list; the creation adapter is not cleared here.
		order_image.setImageBitmap(null);

		if (adapter != null) {
			for (ImageView iv : adapter.getListImageViews()) {
				if (iv != null) {
					iv.setImageBitmap(null);
				}
			}
			adapter.getListImageViews().clear();
		}
	}
}
