/*
 * Lists order rows in a list view, filling one recycled row layout per OrderBrandGoodsBean.
 * getView builds or reuses a ViewHolder, then fills in order: sizes, order number and date,
 * fabric, name, count and price, an image blended off the UI path, the order-detail click, and
 * finally the action buttons. The adapter mode is the int tag given at construction. It decides
 * whether the detail entry and several buttons show, and it is compared against 1111 to 1114. Suit
 * rows read the suit fields and a second goods item, and other rows read only the first goods
 * item. Subclasses supply the completeData and toRefund actions that two buttons call.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderRepariActivity;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.OrderBrandGoodsBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.WannaImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 个人中心订单详情列表适配器
 */

public abstract class OrderGoodsAdapter extends BaseAdapter {
	private Context context;
	private List<OrderBrandGoodsBean> list;
	/**
	 * The row mode, fixed for the adapter's life. It is compared with 1111, 1112, 1113 and 1114 in
	 * getView and showOrderDetailBtn.
	 */
	private int tag;
	private List<MasterOrderBean> orderBeanList;

    private MasterOrderBean masterOrderBean;
	private WannaImageView wannaImageView;

	/**
	 * The list is stored by reference and read on every getCount and getView call, so it must not
	 * be null. Each row's goods list needs at least one item, and two for suit rows.
	 */
	public OrderGoodsAdapter(Context context, List<OrderBrandGoodsBean> list,
			int tag) {

		this.context = context;
		this.wannaImageView = new WannaImageView(context);
		this.list = list;
		this.tag = tag;
	}

	/**
	 * Replaces the stored master orders and asks the list view to redraw every row.
	 */
	public void setOrderBeanList(List<MasterOrderBean> orders){
		this.orderBeanList = orders;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as its id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder;
		LayoutInflater inflater = LayoutInflater.from(context);

		// A new row is inflated only when there is nothing to recycle. The view is inflated with a
		// null parent, so the layout's root layout parameters are not applied.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.include_new_order_detail, null);
			viewHolder = new ViewHolder(convertView);

			// Detail visibility is set only here, on first inflation. This works because tag never
			// changes, so a recycled row already has the right state. A tag outside 1111 to 1114
			// leaves the layout's default visibility.
			if (tag == 1112) {
				//普通订单
				viewHolder.tvOrderDetail.setVisibility(View.VISIBLE);

			} else if (tag == 1111) {
				//定制单
				viewHolder.tvOrderDetail.setVisibility(View.GONE);
			} else if (tag == 1113) {
				//售后退换
				viewHolder.tvOrderDetail.setVisibility(View.GONE);

			} else if (tag == 1114) {
				//售后完成和售后服务
				viewHolder.tvOrderDetail.setVisibility(View.VISIBLE);

			}

			// The holder is stored on the row so a later call with this convertView skips the view
			// lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Runs first. It fills order number, date and sizes, and it may throw for suit rows that
		// have no second goods item.
		showSizeInfo(viewHolder, position);
		// Personalise material takes priority over customization material for the fabric name. The
		// fabric code is always read from the customization, and is not set when the
		// customization has no material.
		if(list.get(position).getGoods().get(0).getPersonalise()!=null&&list.get(position).getGoods().get(0).getPersonalise().getMaterial()!=null){
			// The material-code line is written only when a customization material exists. A
			// recycled row whose new data has none keeps the text from the previous row.
			viewHolder.tvCommodityFabric.setVisibility(View.VISIBLE);
			viewHolder.tvCommodityFabric.setText("面料："+list.get(position).getGoods().get(0).getPersonalise().getMaterial().getMaterialName());
            if(list.get(position).getGoods().get(0).getCustomization()!=null&&list.get(position).getGoods().get(0).getCustomization().getMaterial()!=null){
                viewHolder.tv_material_number.setText("面料号:"+list.get(position).getGoods().get(0).getCustomization().getMaterial().getMaterialCode());
            }
		} else if(list.get(position).getGoods().get(0)
            .getCustomization()!=null&&list.get(position).getGoods().get(0)
            .getCustomization().getMaterial()!=null){
			viewHolder.tvCommodityFabric.setVisibility(View.VISIBLE);
			viewHolder.tvCommodityFabric.setText("面料："+list.get(position).getGoods().get(0)
                .getCustomization().getMaterial().getMaterialName());
            viewHolder.tv_material_number.setText("面料号:"+list.get(position).getGoods().get(0).getCustomization().getMaterial().getMaterialCode());
		} else {
			// Only the fabric name is hidden here. tv_material_number is left as it was.
			viewHolder.tvCommodityFabric.setVisibility(View.GONE);
		}


        // The placeholder is set before the blended picture arrives through a callback, so the row
        // does not keep showing the picture of the row it was recycled from.
        viewHolder.imgCommodity.setImageResource(R.drawable.icon_image_default);
		viewHolder.imgCommodity.setSupportWebp(true);
		viewHolder.imgCommodity.setPicScale(1f);

		//套装详情
		if (list.get(position).getSuit() != null && !TextUtils.isEmpty(list.get(position).getSuit().getSuitId())) {
			// Suit rows show the suit count, name and price. The price is rounded to two places
			// with ROUND_HALF_DOWN, so 12.345 shows as ￥12.34 and 12.346 as ￥12.35. A null suit
			// price throws here.
			viewHolder.tvCommodityNum.setText("x"+list.get(position).getSuit().getSuitCount());
			viewHolder.tvCommodityName.setText(list.get(position).getSuit().getSuitNameCn());
			viewHolder.tvCommodityPrice.setText("￥"+list.get(position).getSuit().getSuitPrice().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
            //视图
            ArrayList<String> picList = MicroCustomizationStore.get().getComponentUrls(list.get(position).getGoods().get(0),"1");
            // Tagging the row image with its position lets the callback find it later through
            // parent.findViewWithTag. If the row is recycled to another position before rendering
            // ends, the old position no longer matches this view.
            viewHolder.imgCommodity.setTag(position);
            // This separate view only does the blending and carries the position as its view
            // index. It is never added to the layout, and the result is copied into whatever
            // on-screen view has that position tag.
            final WannaImageView wannaImageView = new WannaImageView(context);
			wannaImageView.setUnNormalBlendFlag(true);
            wannaImageView.setViewIndex(position);
            wannaImageView.setSupportWebp(true);
            wannaImageView.addPicsBlend(picList, new WannaImageView.RenderPicCallback() {
                @Override
                public void onSuccess(Bitmap result) {
					int index1 = wannaImageView.getViewIndex();
					LogUtil.v(" index1 "+index1);
					// The lookup uses Integer equality against the tags set in getView. It returns
					// null when no visible row carries that position, and the bitmap is then
					// dropped.
					WannaImageView v1 = (WannaImageView) parent.findViewWithTag(index1);
					if (v1 != null) {
						v1.setImageBitmap(result);
					}
                }
                @Override
                public void onFailure() {
                }
            },DisplayUtil.dip2px(100));
		} else {
			// Non-suit rows show the first goods item's count and name. Its price is then built up
			// from the charges.
			viewHolder.tvCommodityNum.setText("x"+list.get(position).getGoods().get(0).getCount());
			viewHolder.tvCommodityName.setText(list.get(position).getGoods().get(0).getGoodsName());
			//加上定制、私人订制的金额
			BigDecimal moneyA = BigDecimal.ZERO;
			// Adds every customization position charge, then every personalise position charge,
			// then the base price. For example, price 299, customization charges 20 and 15.5 and a
			// personalise charge of 10 give ￥344.50. A null charge or price throws in
			// BigDecimal.add.
			if (list.get(position).getGoods().get(0).getCustomization() != null && list.get(position).getGoods().get(0).getCustomization().getPositions() != null && list.get(position).getGoods().get(0).getCustomization().getPositions().size() > 0) {
				for (Map.Entry<String, CustomizationInputDetail> entry : list.get(position).getGoods().get(0).getCustomization().getPositions().entrySet()) {
					moneyA = moneyA.add(entry.getValue().getCharge());
				}
			}
			if (list.get(position).getGoods().get(0).getPersonalise() != null && list.get(position).getGoods().get(0).getPersonalise().getPositions() != null && list.get(position).getGoods().get(0).getPersonalise().getPositions().size() > 0) {
				for (Map.Entry<String, CustomizationInputDetail> entry : list.get(position).getGoods().get(0).getPersonalise().getPositions().entrySet()) {
					moneyA = moneyA.add(entry.getValue().getCharge());
				}
			}
			moneyA = moneyA.add(list.get(position).getGoods().get(0).getPrice());
			viewHolder.tvCommodityPrice.setText("￥"+moneyA.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());

            //视图
            ArrayList<String> picList = MicroCustomizationStore.get().getComponentUrls(list.get(position).getGoods().get(0),"0");
            viewHolder.imgCommodity.setTag(position);
            final WannaImageView wannaImageView = new WannaImageView(context);
			wannaImageView.setViewIndex(position);
			wannaImageView.setSupportWebp(true);
			wannaImageView.setUnNormalBlendFlag(false);
            // The holder is captured so the callback can read the image view's current tag. That
            // index is only logged, and the view lookup still uses the renderer's own index.
            final ViewHolder holder = viewHolder;
			wannaImageView.addPicsBlend(picList, new WannaImageView.RenderPicCallback() {
                @Override
                public void onSuccess(Bitmap result) {
                    int index = (Integer) holder.imgCommodity.getTag();
                    int index1 = wannaImageView.getViewIndex();
                    LogUtil.v("index "+index+" index1 "+index1);
                    WannaImageView v1 = (WannaImageView) parent.findViewWithTag(index1);
                    if (v1 != null) {
                        v1.setImageBitmap(result);
                    }
                }
                @Override
                public void onFailure() {
                }
            },DisplayUtil.dip2px(100));
		}
		//订单详情
		viewHolder.tvOrderDetail
				.setOnClickListener(new View.OnClickListener() {
					// The listener is replaced on every getView, so position always belongs to the
					// row's current data. It passes the whole goods list, and suit rows also get
					// isSuit "1" and the suit price formatted the same way as the price text.
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						Intent intent = new Intent();
						intent.setClass(context, CustomCompleteBuyActivity.class);
						intent.putExtra("goodsList", (Serializable)list.get(position).getGoods());
						if (list.get(position).getSuit() != null && !TextUtils.isEmpty(list.get(position).getSuit().getSuitId())) {
							intent.putExtra("isSuit","1");
							intent.putExtra("suitPrice",list.get(position).getSuit().getSuitPrice().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
						}
						context.startActivity(intent);
					}
				});
		// Runs last, so button visibility and listeners always reflect this position even on a
		// recycled row.
		showOrderDetailBtn(viewHolder, position);

		return convertView;
	}


	/**
	 * Sets each button's visibility from the row fields and the tag. Complete-data shows only when
	 * complete is "0", tag is 1112 and the sub-order status is "21". Refund shows for status "02"
	 * whatever the tag. Redo and repair need their flag set to "1" and tag 1112.
	 */
	private void showOrderDetailBtn(ViewHolder viewHolder, final int position) {

		//如果是普通单的和 已完成订单就有“完善资料”按钮
		if ("0".equals(list.get(position).getComplete())&&tag==1112&&(("21").equals(list.get(position).getSubOrderStatus())||("21").equals(list.get(position).getSubOrderStatus()))) {
			//如果是子订单上的设置“完善资料”按钮
			viewHolder.completeDataBtn.setVisibility(View.VISIBLE);
		}else {
			viewHolder.completeDataBtn.setVisibility(View.GONE);
		}
		

		if (("02").equals(list.get(position).getSubOrderStatus())){
			viewHolder.refundBtn.setVisibility(View.VISIBLE);
		}else {
			viewHolder.refundBtn.setVisibility(View.GONE);
		}


		// equals is called on getReDo and getIsRepair themselves, so a row with either value null
		// throws.
		if (list.get(position).getReDo().equals("1") &&tag==1112) {
			viewHolder.redoBtn.setVisibility(View.VISIBLE);
		}else {
			viewHolder.redoBtn.setVisibility(View.GONE);
		}
        if (list.get(position).getIsRepair().equals("1")&&tag==1112) {
        	viewHolder.repairBtn.setVisibility(View.VISIBLE);
		}else {
			viewHolder.repairBtn.setVisibility(View.GONE);
		}

		// All four listeners are reattached on each bind, so they capture the current position
		// rather than the position of a recycled row.
		viewHolder.completeDataBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Clicks that CommonMethodUtils.isFastDoubleClick reports as too quick are
				// ignored, which keeps completeData from running twice for one tap.
				if (!CommonMethodUtils.isFastDoubleClick()) {
					completeData(position);
				}
			}


		});

		viewHolder.redoBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent mIntent = new Intent();
				mIntent.setClass(context, OrderRepariActivity.class);
				// Redo and repair open the same activity with the row's sales number. They differ
				// only in the extra key, orderRedoNo or orderRepairNo.
				mIntent.putExtra("orderRedoNo", list.get(position).getSalesNo());
				context.startActivity(mIntent);
			}
		});
		viewHolder.repairBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent mIntent = new Intent();
				mIntent.setClass(context, OrderRepariActivity.class);
				mIntent.putExtra("orderRepairNo", list.get(position).getSalesNo());
				context.startActivity(mIntent);
			}
		});
		viewHolder.refundBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The refund action is left to the subclass, which gets only the row position.
				toRefund(position);
			}
		});

	}

	/**
	 * Fills order number and date, category labels and the garment size text. For suits it also
	 * fills the second item's size row and shows it. A null size on the first item skips the rest
	 * and leaves the trousers row visibility as it was.
	 */
	private void showSizeInfo(ViewHolder viewHolder, int position) {
		viewHolder.tv_order_number.setText("订单号:"+ list.get(position).getMasterOrderNo());
		if (list.get(position).getCreateTime()!=null){
			// Keeps the first ten characters of createTime. A non-null string shorter than ten
			// characters throws StringIndexOutOfBoundsException.
			viewHolder.tv_order_date.setText("时间:"+list.get(position).getCreateTime().substring(0,10));
		}

		// Run before the size null check, and skipped when the goods item has no customization.
		if (list.get(position).getGoods().get(0).getCustomization()!=null){
			viewHolder.orderCategoryNameSizeA.setText(CommonMethodUtils.getClothingNameByCategory(list.get(position).getGoods().get(0).getCustomization().getCategoryName())+"尺寸:");
		}
		if (list.get(position).getGoods().get(0).getSize()==null){
			LogUtil.d("orderGoodsAdapter--sizeBean == null");
		}else {

			// Size type 1 appends each extended entry as id, value and "cm", then wraps them in
			// brackets. For example, size "L" with entries (a,70) and (b,100) becomes
			// "L(a70cmb100cm)", and plain "L" when there are none. Types 2, 0 and 4 get fixed
			// labels, and any other type leaves the text unchanged.
			if (list.get(position).getGoods().get(0).getSize().getSizeType() == 1) {
				//自定义尺码
				String sizeTest = "";
				if (list.get(position).getGoods().get(0).getSize().getExtended() != null && list.get(position).getGoods().get(0).getSize().getExtended().size() > 0) {
					for (int i = 0; i < list.get(position).getGoods().get(0).getSize().getExtended().size(); i++) {

						sizeTest += list.get(position).getGoods().get(0).getSize().getExtended().get(i).getId() + list.get(position).getGoods().get(0).getSize().getExtended().get(i).getValue() + "cm";

					}

				}

				if (!TextUtils.isEmpty(sizeTest)){
					sizeTest = "("+sizeTest+")";
				}
				viewHolder.tvClothSize.setText(list.get(position).getGoods().get(0).getSize().getSize()+sizeTest);
			} else if (list.get(position).getGoods().get(0).getSize().getSizeType() == 2) {
				viewHolder.tvClothSize.setText("量体尺寸");
			} else if (list.get(position).getGoods().get(0).getSize().getSizeType() == 0) {
				viewHolder.tvClothSize.setText("量体订单");
			}else if (list.get(position).getGoods().get(0).getSize().getSizeType() == 4) {
				viewHolder.tvClothSize.setText("均码");
			}

			// Suit rows read goods item 1, so their goods list needs a second element or get(1)
			// throws.
			if (list.get(position).getSuit()!=null&&!TextUtils.isEmpty(list.get(position).getSuit().getSuitId())){
				viewHolder.llTrousersSize.setVisibility(View.VISIBLE);
				// This is a new accumulator, so the trousers text never includes entries from the
				// first item's size.
				String sizeTest ="";
				if (list.get(position).getGoods().get(1).getCustomization()!=null){
					viewHolder.orderCategoryNameSizeB.setText(CommonMethodUtils.getClothingNameByCategory(list.get(position).getGoods().get(1).getCustomization().getCategoryName())+"尺寸:");
				}
				if (list.get(position).getGoods().get(1).getSize()==null) {
					LogUtil.d("orderGoodsAdapter--trousers sizeBean == null");
				} else if (list.get(position).getGoods().get(1).getSize().getSizeType() == 1) {
					//自定义尺码

					if (list.get(position).getGoods().get(1).getSize().getExtended() != null && list.get(position).getGoods().get(1).getSize().getExtended().size() > 0) {
						for (int i = 0; i < list.get(position).getGoods().get(1).getSize().getExtended().size(); i++) {

							sizeTest += list.get(position).getGoods().get(1).getSize().getExtended().get(i).getId() + list.get(position).getGoods().get(1).getSize().getExtended().get(i).getValue() + "cm";

						}
					}
					if (!TextUtils.isEmpty(sizeTest)){
						sizeTest = "("+sizeTest+")";
					}
					viewHolder.tvTrousersSize.setText(list.get(position).getGoods().get(1).getSize().getSize()+sizeTest);

				}else if (list.get(position).getGoods().get(1).getSize().getSizeType() == 2) {
					viewHolder.tvTrousersSize.setText("量体尺寸");
				} else if (list.get(position).getGoods().get(1).getSize().getSizeType() == 0) {
					viewHolder.tvTrousersSize.setText("量体订单");
				} else if (list.get(position).getGoods().get(1).getSize().getSizeType() == 4) {
					viewHolder.tvTrousersSize.setText("均码");
				}

			}else {
				// Rows that are not suits hide the trousers row, so a recycled suit row does not
				// show the old trousers size.
				viewHolder.llTrousersSize.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Holds the row's subviews. The constructor fills them through ButterKnife.bind, which matches
	 * each field to its BindView id and fails if a view is missing.
	 */
	static class ViewHolder {
		@BindView(R.id.order_image)
		WannaImageView         imgCommodity;
		@BindView(R.id.order_commodity_name)
		TextView               tvCommodityName;//名称
		@BindView(R.id.tv_include_commodity_detail_status)
		TextView  tvCommodityStatus;
		@BindView(R.id.order_commodity_fabric)
		TextView               tvCommodityFabric;//属性
		@BindView(R.id.order_commodity_price)
		TextView               tvCommodityPrice;
		@BindView(R.id.orderCloseSizeText)
		TextView               tvClothSize;//衣物号型
		@BindView(R.id.order_commodity_num)
		TextView               tvCommodityNum;//数量
		@BindView(R.id.orderDetailText)
		LinearLayout           tvOrderDetail;//订单详情
		@BindView(R.id.orderTrousersSizeLinear)
		LinearLayout           llTrousersSize;//裤子-具体详情
		@BindView(R.id.orderTrousersSizeText)
		TextView               tvTrousersSize;//裤子号型
		@BindView(R.id.orderCategoryNameSizeA)
		TextView               orderCategoryNameSizeA;
		@BindView(R.id.orderCategoryNameSizeB)
		TextView               orderCategoryNameSizeB;
		@BindView(R.id.completeDataBtn)
		TextView completeDataBtn;//完善资料或订单详情
		@BindView(R.id.redoBtn)
		TextView redoBtn;//重制
		@BindView(R.id.repairBtn)
		TextView repairBtn;//退换修
		@BindView(R.id.refundBtn)
		TextView refundBtn;//退款
		@BindView(R.id.tv_order_number)
		TextView tv_order_number;//订单号
		@BindView(R.id.tv_order_date)
		TextView  tv_order_date;//订单时间
		@BindView(R.id.tv_material_number)
		TextView  tv_material_number;//面料编号

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Called from the complete-data button after the double-click check. Implementations get the
	 * row position in the adapter's list.
	 */
	public abstract void completeData(int position);
	/**
	 * Called from the refund button, with no double-click check, for rows whose sub-order status
	 * is "02".
	 */
	public abstract void toRefund(int position);
}
