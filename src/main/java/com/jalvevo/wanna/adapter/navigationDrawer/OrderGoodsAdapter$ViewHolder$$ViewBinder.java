/*
 * Finds each required view of an order row by resource id, casts it and stores it in the matching
 * field of an OrderGoodsAdapter.ViewHolder. It also returns an unbinder that sets those same
 * fields back to null. bind must run first: it creates the unbinder around the target, then fills
 * all nineteen fields in one pass. The unbinder keeps the target only until its single allowed
 * unbind call.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.WannaImageView;

public class OrderGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView fails with an exception when the id is absent from source, and
   * castView fails when the view has another type. The quoted field text is the description used
   * in those error messages, so a missing or mistyped view stops binding at that field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target even though the
    // fields are filled afterwards.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_image, "field 'imgCommodity'");
    target.imgCommodity = (WannaImageView) finder.castView(view, R.id.order_image, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.order_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = (TextView) finder.castView(view, R.id.order_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_include_commodity_detail_status, "field 'tvCommodityStatus'");
    target.tvCommodityStatus = (TextView) finder.castView(view, R.id.tv_include_commodity_detail_status, "field 'tvCommodityStatus'");
    view = finder.findRequiredView(source, R.id.order_commodity_fabric, "field 'tvCommodityFabric'");
    target.tvCommodityFabric = (TextView) finder.castView(view, R.id.order_commodity_fabric, "field 'tvCommodityFabric'");
    view = finder.findRequiredView(source, R.id.order_commodity_price, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = (TextView) finder.castView(view, R.id.order_commodity_price, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.orderCloseSizeText, "field 'tvClothSize'");
    target.tvClothSize = (TextView) finder.castView(view, R.id.orderCloseSizeText, "field 'tvClothSize'");
    view = finder.findRequiredView(source, R.id.order_commodity_num, "field 'tvCommodityNum'");
    target.tvCommodityNum = (TextView) finder.castView(view, R.id.order_commodity_num, "field 'tvCommodityNum'");
    view = finder.findRequiredView(source, R.id.orderDetailText, "field 'tvOrderDetail'");
    // tvOrderDetail is cast to LinearLayout, not TextView, so the layout element behind
    // orderDetailText must be a LinearLayout or the cast fails.
    target.tvOrderDetail = (LinearLayout) finder.castView(view, R.id.orderDetailText, "field 'tvOrderDetail'");
    view = finder.findRequiredView(source, R.id.orderTrousersSizeLinear, "field 'llTrousersSize'");
    target.llTrousersSize = (LinearLayout) finder.castView(view, R.id.orderTrousersSizeLinear, "field 'llTrousersSize'");
    view = finder.findRequiredView(source, R.id.orderTrousersSizeText, "field 'tvTrousersSize'");
    target.tvTrousersSize = (TextView) finder.castView(view, R.id.orderTrousersSizeText, "field 'tvTrousersSize'");
    view = finder.findRequiredView(source, R.id.orderCategoryNameSizeA, "field 'orderCategoryNameSizeA'");
    target.orderCategoryNameSizeA = (TextView) finder.castView(view, R.id.orderCategoryNameSizeA, "field 'orderCategoryNameSizeA'");
    view = finder.findRequiredView(source, R.id.orderCategoryNameSizeB, "field 'orderCategoryNameSizeB'");
    target.orderCategoryNameSizeB = (TextView) finder.castView(view, R.id.orderCategoryNameSizeB, "field 'orderCategoryNameSizeB'");
    view = finder.findRequiredView(source, R.id.completeDataBtn, "field 'completeDataBtn'");
    target.completeDataBtn = (TextView) finder.castView(view, R.id.completeDataBtn, "field 'completeDataBtn'");
    view = finder.findRequiredView(source, R.id.redoBtn, "field 'redoBtn'");
    target.redoBtn = (TextView) finder.castView(view, R.id.redoBtn, "field 'redoBtn'");
    view = finder.findRequiredView(source, R.id.repairBtn, "field 'repairBtn'");
    target.repairBtn = (TextView) finder.castView(view, R.id.repairBtn, "field 'repairBtn'");
    view = finder.findRequiredView(source, R.id.refundBtn, "field 'refundBtn'");
    target.refundBtn = (TextView) finder.castView(view, R.id.refundBtn, "field 'refundBtn'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tv_order_date'");
    target.tv_order_date = (TextView) finder.castView(view, R.id.tv_order_date, "field 'tv_order_date'");
    view = finder.findRequiredView(source, R.id.tv_material_number, "field 'tv_material_number'");
    target.tv_material_number = (TextView) finder.castView(view, R.id.tv_material_number, "field 'tv_material_number'");
    // All nineteen fields are set at this point; the caller keeps this unbinder to release them
    // later.
    return unbinder;
  }

  /**
   * This is a protected hook that bind calls once per binding. An override can return a subclass
   * of InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder between bind and unbind and clears every field that bind assigned.
   */
  protected static class InnerUnbinder<T extends OrderGoodsAdapter.ViewHolder> implements Unbinder {
    /**
     * Goes to null after the first unbind, and that null value is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference afterwards lets the holder and its views be freed, and it marks the
      // bindings as cleared.
      target = null;
    }

    /**
     * Must list exactly the fields that bind assigns. A field added to bind but not here would
     * keep its view after unbind.
     */
    protected void unbind(T target) {
      target.imgCommodity = null;
      target.tvCommodityName = null;
      target.tvCommodityStatus = null;
      target.tvCommodityFabric = null;
      target.tvCommodityPrice = null;
      target.tvClothSize = null;
      target.tvCommodityNum = null;
      target.tvOrderDetail = null;
      target.llTrousersSize = null;
      target.tvTrousersSize = null;
      target.orderCategoryNameSizeA = null;
      target.orderCategoryNameSizeB = null;
      target.completeDataBtn = null;
      target.redoBtn = null;
      target.repairBtn = null;
      target.refundBtn = null;
      target.tv_order_number = null;
      target.tv_order_date = null;
      target.tv_material_number = null;
    }
  }
}
