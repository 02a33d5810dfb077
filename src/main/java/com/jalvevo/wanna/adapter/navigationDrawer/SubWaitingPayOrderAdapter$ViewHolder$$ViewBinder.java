/*
 * Binds the nine views of one goods row to the fields of SubWaitingPayOrderAdapter.ViewHolder, and
 * later clears them. bind looks up each view by its id, casts it to the field's type, and returns
 * an InnerUnbinder that holds the same holder. Calling unbind on that object nulls the same nine
 * fields. A second unbind is refused, so each binding can be cleared once.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.WannaImageView;

public class SubWaitingPayOrderAdapter$ViewHolder$$ViewBinder<T extends SubWaitingPayOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so an overriding createUnbinder sees the target
    // before its fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an exception when the layout lacks the id, so a missing view stops
    // binding at that field instead of leaving it null. The quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.order_image, "field 'imgCommodity'");
    target.imgCommodity = finder.castView(view, R.id.order_image, "field 'imgCommodity'");
    view = finder.findRequiredView(source, R.id.order_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.order_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_include_commodity_detail_status, "field 'tvCommodityStatus'");
    target.tvCommodityStatus = finder.castView(view, R.id.tv_include_commodity_detail_status, "field 'tvCommodityStatus'");
    view = finder.findRequiredView(source, R.id.order_commodity_fabric, "field 'tvCommodityFabric'");
    target.tvCommodityFabric = finder.castView(view, R.id.order_commodity_fabric, "field 'tvCommodityFabric'");
    view = finder.findRequiredView(source, R.id.order_commodity_price, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.order_commodity_price, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.orderCloseSizeText, "field 'tvCommoditySize'");
    target.tvCommoditySize = finder.castView(view, R.id.orderCloseSizeText, "field 'tvCommoditySize'");
    view = finder.findRequiredView(source, R.id.order_commodity_num, "field 'tvCommodityNum'");
    target.tvCommodityNum = finder.castView(view, R.id.order_commodity_num, "field 'tvCommodityNum'");
    view = finder.findRequiredView(source, R.id.tv_order_item_individual, "field 'tvIndividual'");
    target.tvIndividual = finder.castView(view, R.id.tv_order_item_individual, "field 'tvIndividual'");
    view = finder.findRequiredView(source, R.id.item_no_payment_order_checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.item_no_payment_order_checkbox, "field 'mCheckbox'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, for example one whose unbind(T) also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubWaitingPayOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks this unbinder as used.
      target = null;
    }

    /**
     * Must clear every field that bind sets, or a field left out here would keep its view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.imgCommodity = null;
      target.tvCommodityName = null;
      target.tvCommodityStatus = null;
      target.tvCommodityFabric = null;
      target.tvCommodityPrice = null;
      target.tvCommoditySize = null;
      target.tvCommodityNum = null;
      target.tvIndividual = null;
      target.mCheckbox = null;
    }
  }
}
