/*
 * Wires the eight views of one discount card row into the list adapter's view holder and releases
 * them on unbind. The adapter calls bind once for each newly inflated row, with the row view as
 * the source. Each required view is found by id, cast to the holder field's type and stored. The
 * returned unbinder keeps the holder until unbind sets the same eight fields back to null.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class DiscountCardListActivity$DiscountListAdapter$ViewHolder$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.DiscountCardListActivity.DiscountListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own InnerUnbinder whose
    // unbind(T) override clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_discountcard_list_selected_iv, "field 'mDiscountcarItemSelectedIv'");
    target.mDiscountcarItemSelectedIv = finder.castView(view, R.id.item_discountcard_list_selected_iv, "field 'mDiscountcarItemSelectedIv'");
    view = finder.findRequiredView(source, R.id.item_coupons_list_layout_background, "field 'mBackGround'");
    target.mBackGround = finder.castView(view, R.id.item_coupons_list_layout_background, "field 'mBackGround'");
    view = finder.findRequiredView(source, R.id.item_discountcard_state, "field 'mDiscountcardState'");
    target.mDiscountcardState = finder.castView(view, R.id.item_discountcard_state, "field 'mDiscountcardState'");
    view = finder.findRequiredView(source, R.id.item_discountcard_appliedValueText, "field 'mAppliedValue'");
    target.mAppliedValue = finder.castView(view, R.id.item_discountcard_appliedValueText, "field 'mAppliedValue'");
    view = finder.findRequiredView(source, R.id.item_discountcard_validToText, "field 'mValidTo'");
    target.mValidTo = finder.castView(view, R.id.item_discountcard_validToText, "field 'mValidTo'");
    view = finder.findRequiredView(source, R.id.item_discount_couponValue, "field 'mCouponValue'");
    target.mCouponValue = finder.castView(view, R.id.item_discount_couponValue, "field 'mCouponValue'");
    view = finder.findRequiredView(source, R.id.discountcard_help_tv, "field 'mDiscountcarHelperTv'");
    target.mDiscountcarHelperTv = finder.castView(view, R.id.discountcard_help_tv, "field 'mDiscountcarHelperTv'");
    view = finder.findRequiredView(source, R.id.item_discountcard_memberDisountText, "field 'mTvMemberDiscount'");
    target.mTvMemberDiscount = finder.castView(view, R.id.item_discountcard_memberDisountText, "field 'mTvMemberDiscount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscountCardListActivity.DiscountListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The field is copied to a local and nulled only after unbind(target). A repeat call then
      // fails with IllegalStateException instead of clearing the holder twice.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      this.target = null;
    }

    /**
     * Fields are cleared in the order they were bound. The holder object stays usable, but it no
     * longer references any row views.
     */
    protected void unbind(T target) {
      target.mDiscountcarItemSelectedIv = null;
      target.mBackGround = null;
      target.mDiscountcardState = null;
      target.mAppliedValue = null;
      target.mValidTo = null;
      target.mCouponValue = null;
      target.mDiscountcarHelperTv = null;
      target.mTvMemberDiscount = null;
    }
  }
}
