/*
 * Wires every view field of an order-list row holder to its layout view, and later releases those
 * references. bind finds each view by resource ID in the source, casts it to the field's declared
 * type and assigns it, then returns an unbinder that holds the same holder. Calling unbind on that
 * object nulls every field bound here and clears its own reference, so it can run only once. Field
 * names and IDs do not always match: totalPrice comes from orderTotalPrice and btnConfirm from
 * order_makesure.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.FixedListView;

/**
 * T may be the holder or a subtype, so one binder serves subclasses too; the holder's fields are
 * package-private, which lets this class assign them directly.
 */
public class NewOrderAdapter$ViewHolder$$ViewBinder<T extends NewOrderAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The finder decides how source is searched. Each quoted string names the target field, and the
   * required lookup puts it in the message it reports when the ID is absent from the layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built from target before any field is written and returned at the end; it is the only handle
    // that can later clear these fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view by ID and then casts it to the field's type, so a layout view
    // of the wrong class fails here at the cast rather than later inside the adapter.
    view = finder.findRequiredView(source, R.id.orderTitleText, "field 'orderTitleText'");
    target.orderTitleText = finder.castView(view, R.id.orderTitleText, "field 'orderTitleText'");
    view = finder.findRequiredView(source, R.id.orderStatusText, "field 'orderStatusText'");
    target.orderStatusText = finder.castView(view, R.id.orderStatusText, "field 'orderStatusText'");
    view = finder.findRequiredView(source, R.id.goodsDetailListView, "field 'goodsDetailListView'");
    target.goodsDetailListView = finder.castView(view, R.id.goodsDetailListView, "field 'goodsDetailListView'");
    view = finder.findRequiredView(source, R.id.sumText, "field 'sumText'");
    target.sumText = finder.castView(view, R.id.sumText, "field 'sumText'");
    view = finder.findRequiredView(source, R.id.couponsText, "field 'couponsText'");
    target.couponsText = finder.castView(view, R.id.couponsText, "field 'couponsText'");
    view = finder.findRequiredView(source, R.id.discountCardText, "field 'discountCardText'");
    target.discountCardText = finder.castView(view, R.id.discountCardText, "field 'discountCardText'");
    // The orderTotalPrice ID feeds the field named totalPrice; the description string uses the
    // field name, not the ID.
    view = finder.findRequiredView(source, R.id.orderTotalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.orderTotalPrice, "field 'totalPrice'");
    // From here on the buttons are bound. Their IDs are the ones the adapter's click listener
    // switches on, so an ID renamed in the layout has to change in both places.
    view = finder.findRequiredView(source, R.id.btn_complete_data, "field 'btnCompleteData'");
    target.btnCompleteData = finder.castView(view, R.id.btn_complete_data, "field 'btnCompleteData'");
    view = finder.findRequiredView(source, R.id.order_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.order_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.order_check, "field 'btnCheck'");
    target.btnCheck = finder.castView(view, R.id.order_check, "field 'btnCheck'");
    view = finder.findRequiredView(source, R.id.order_makesure, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.order_makesure, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.order_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.order_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.order_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.order_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.btn_order_item_refund, "field 'btnRefundDetail'");
    target.btnRefundDetail = finder.castView(view, R.id.btn_order_item_refund, "field 'btnRefundDetail'");
    view = finder.findRequiredView(source, R.id.btn_order_refund, "field 'btnOrderRefund'");
    target.btnOrderRefund = finder.castView(view, R.id.btn_order_refund, "field 'btnOrderRefund'");
    view = finder.findRequiredView(source, R.id.btn_order_detail, "field 'btnOrderDetail'");
    target.btnOrderDetail = finder.castView(view, R.id.btn_order_detail, "field 'btnOrderDetail'");
    view = finder.findRequiredView(source, R.id.btn_repair_detail, "field 'btnRepairDetail'");
    target.btnRepairDetail = finder.castView(view, R.id.btn_repair_detail, "field 'btnRepairDetail'");
    view = finder.findRequiredView(source, R.id.btn_redo_detail, "field 'btnRedoDetail'");
    target.btnRedoDetail = finder.castView(view, R.id.btn_redo_detail, "field 'btnRedoDetail'");
    view = finder.findRequiredView(source, R.id.order_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.order_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.orderRatingBtn, "field 'btnRating'");
    target.btnRating = finder.castView(view, R.id.orderRatingBtn, "field 'btnRating'");
    view = finder.findRequiredView(source, R.id.orderPostage, "field 'orderPostage'");
    target.orderPostage = finder.castView(view, R.id.orderPostage, "field 'orderPostage'");
    return unbinder;
  }

  /**
   * Factory hook that lets a subclass return its own InnerUnbinder, for example one that clears
   * extra fields; bind always creates its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder until unbind runs; a null target doubles as the flag that the bindings
   * are already cleared.
   */
  protected static class InnerUnbinder<T extends NewOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only guard cannot be bypassed; a subclass extends the protected overload
     * instead.
     */
    @Override public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field assigned in bind, so the holder stops referencing the row's views; this
     * list has to stay in step with bind when fields are added.
     */
    protected void unbind(T target) {
      target.orderTitleText = null;
      target.orderStatusText = null;
      target.goodsDetailListView = null;
      target.sumText = null;
      target.couponsText = null;
      target.discountCardText = null;
      target.totalPrice = null;
      target.btnCompleteData = null;
      target.btnShare = null;
      target.btnCheck = null;
      target.btnConfirm = null;
      target.btnCancel = null;
      target.btnPay = null;
      target.btnRefundDetail = null;
      target.btnOrderRefund = null;
      target.btnOrderDetail = null;
      target.btnRepairDetail = null;
      target.btnRedoDetail = null;
      target.btnDelete = null;
      target.btnRating = null;
      target.orderPostage = null;
    }
  }
}
