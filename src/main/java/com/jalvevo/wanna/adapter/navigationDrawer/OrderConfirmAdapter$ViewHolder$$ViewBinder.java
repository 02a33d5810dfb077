/*
 * Binds each view field of OrderConfirmAdapter.ViewHolder to the view with its layout id and
 * returns an Unbinder that sets those same fields back to null. bind looks up each view as
 * required and casts it to the field's declared type. The returned unbinder keeps the holder only
 * until unbind runs, and a second unbind call fails.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/**
 * T is bounded by OrderConfirmAdapter.ViewHolder so the binder can assign that holder's
 * package-visible view fields directly.
 */
public class OrderConfirmAdapter$ViewHolder$$ViewBinder<T extends OrderConfirmAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it is built even if a later lookup throws, but
    // it is returned only after all twenty fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name goes
    // into that error message; castView then converts the view to the field's type, with the same
    // id and name for its own error.
    view = finder.findRequiredView(source, R.id.orderBrandNameText, "field 'orderBrandNameText'");
    target.orderBrandNameText = finder.castView(view, R.id.orderBrandNameText, "field 'orderBrandNameText'");
    view = finder.findRequiredView(source, R.id.goodsDetailListView, "field 'goodsDetailListView'");
    target.goodsDetailListView = finder.castView(view, R.id.goodsDetailListView, "field 'goodsDetailListView'");
    view = finder.findRequiredView(source, R.id.orderDivideCheckBox, "field 'orderDivideCheckBox'");
    target.orderDivideCheckBox = finder.castView(view, R.id.orderDivideCheckBox, "field 'orderDivideCheckBox'");
    view = finder.findRequiredView(source, R.id.orderInvoiceRela, "field 'orderInvoiceRela'");
    target.orderInvoiceRela = finder.castView(view, R.id.orderInvoiceRela, "field 'orderInvoiceRela'");
    view = finder.findRequiredView(source, R.id.orderDiscountCardText, "field 'orderDiscountCardText'");
    target.orderDiscountCardText = finder.castView(view, R.id.orderDiscountCardText, "field 'orderDiscountCardText'");
    view = finder.findRequiredView(source, R.id.orderDiscountCheckBox, "field 'orderDiscountCheckBox'");
    target.orderDiscountCheckBox = finder.castView(view, R.id.orderDiscountCheckBox, "field 'orderDiscountCheckBox'");
    view = finder.findRequiredView(source, R.id.orderDiscountCardRela, "field 'orderDiscountCardRela'");
    target.orderDiscountCardRela = finder.castView(view, R.id.orderDiscountCardRela, "field 'orderDiscountCardRela'");
    view = finder.findRequiredView(source, R.id.orderRedRela, "field 'orderRedRela'");
    target.orderRedRela = finder.castView(view, R.id.orderRedRela, "field 'orderRedRela'");
    view = finder.findRequiredView(source, R.id.divideOrderHelp, "field 'divideOrderHelp'");
    target.divideOrderHelp = finder.castView(view, R.id.divideOrderHelp, "field 'divideOrderHelp'");
    // The field name differs from the id here (redValueText from orderRedValueText), so the
    // message names the field, not the id.
    view = finder.findRequiredView(source, R.id.orderRedValueText, "field 'redValueText'");
    target.redValueText = finder.castView(view, R.id.orderRedValueText, "field 'redValueText'");
    // orderDistributionRela is bound to the orderDistributionModeRela id, another case where field
    // and id names differ.
    view = finder.findRequiredView(source, R.id.orderDistributionModeRela, "field 'orderDistributionRela'");
    target.orderDistributionRela = finder.castView(view, R.id.orderDistributionModeRela, "field 'orderDistributionRela'");
    view = finder.findRequiredView(source, R.id.orderPostageText, "field 'orderPostageText'");
    target.orderPostageText = finder.castView(view, R.id.orderPostageText, "field 'orderPostageText'");
    view = finder.findRequiredView(source, R.id.orderGoodsNum, "field 'orderGoodsNum'");
    target.orderGoodsNum = finder.castView(view, R.id.orderGoodsNum, "field 'orderGoodsNum'");
    view = finder.findRequiredView(source, R.id.orderStorePay, "field 'orderStorePay'");
    target.orderStorePay = finder.castView(view, R.id.orderStorePay, "field 'orderStorePay'");
    view = finder.findRequiredView(source, R.id.invoiceTypeText, "field 'invoiceTypeText'");
    target.invoiceTypeText = finder.castView(view, R.id.invoiceTypeText, "field 'invoiceTypeText'");
    view = finder.findRequiredView(source, R.id.bundleDiscountText, "field 'bundleDiscountText'");
    target.bundleDiscountText = finder.castView(view, R.id.bundleDiscountText, "field 'bundleDiscountText'");
    view = finder.findRequiredView(source, R.id.bundleDiscountRela, "field 'bundleDiscountRela'");
    target.bundleDiscountRela = finder.castView(view, R.id.bundleDiscountRela, "field 'bundleDiscountRela'");
    view = finder.findRequiredView(source, R.id.orderRecommendEdt, "field 'orderRecommendEdt'");
    target.orderRecommendEdt = finder.castView(view, R.id.orderRecommendEdt, "field 'orderRecommendEdt'");
    view = finder.findRequiredView(source, R.id.orderRecommendRela, "field 'orderRecommendRela'");
    target.orderRecommendRela = finder.castView(view, R.id.orderRecommendRela, "field 'orderRecommendRela'");
    view = finder.findRequiredView(source, R.id.orderReceiveTime, "field 'orderReceiveTime'");
    target.orderReceiveTime = finder.castView(view, R.id.orderReceiveTime, "field 'orderReceiveTime'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder until unbind, after which the reference is dropped so the views can be
   * released.
   */
  protected static class InnerUnbinder<T extends OrderConfirmAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a completed unbind, so a repeated call is reported instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset so a later call hits the check above.
      target = null;
    }

    /**
     * Resets exactly the twenty fields that bind assigns; a field added to bind must also be
     * cleared here or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.orderBrandNameText = null;
      target.goodsDetailListView = null;
      target.orderDivideCheckBox = null;
      target.orderInvoiceRela = null;
      target.orderDiscountCardText = null;
      target.orderDiscountCheckBox = null;
      target.orderDiscountCardRela = null;
      target.orderRedRela = null;
      target.divideOrderHelp = null;
      target.redValueText = null;
      target.orderDistributionRela = null;
      target.orderPostageText = null;
      target.orderGoodsNum = null;
      target.orderStorePay = null;
      target.invoiceTypeText = null;
      target.bundleDiscountText = null;
      target.bundleDiscountRela = null;
      target.orderRecommendEdt = null;
      target.orderRecommendRela = null;
      target.orderReceiveTime = null;
    }
  }
}
