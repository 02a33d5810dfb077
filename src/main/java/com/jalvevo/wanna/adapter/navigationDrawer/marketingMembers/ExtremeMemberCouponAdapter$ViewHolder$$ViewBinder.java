/*
 * Connects the seven views of a coupon list row to the fields of
 * ExtremeMemberCouponAdapter.ViewHolder, and returns an object that clears them again. bind finds
 * each view in the source by its resource id, casts it to the field type and stores it. The
 * returned InnerUnbinder nulls the same fields once, and a second unbind throws.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ExtremeMemberCouponAdapter$ViewHolder$$ViewBinder<T extends ExtremeMemberCouponAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can supply an unbinder that clears further
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only used in the library's error message when a required view is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.item_coupon_appliedValueText, "field 'mAppliedValue'");
    target.mAppliedValue = finder.castView(view, R.id.item_coupon_appliedValueText, "field 'mAppliedValue'");
    view = finder.findRequiredView(source, R.id.item_coupon_validToText, "field 'mValidTo'");
    target.mValidTo = finder.castView(view, R.id.item_coupon_validToText, "field 'mValidTo'");
    view = finder.findRequiredView(source, R.id.item_coupon_couponValue, "field 'mCouponValue'");
    target.mCouponValue = finder.castView(view, R.id.item_coupon_couponValue, "field 'mCouponValue'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupons_list_item_count, "field 'mCouponsCount'");
    target.mCouponsCount = finder.castView(view, R.id.extreme_member_coupons_list_item_count, "field 'mCouponsCount'");
    // The reduce and plus controls are held as TextView. The views with these ids must therefore
    // be a TextView or a subclass of it for the cast to succeed.
    view = finder.findRequiredView(source, R.id.number_controler_reduce, "field 'mReduceButton'");
    target.mReduceButton = finder.castView(view, R.id.number_controler_reduce, "field 'mReduceButton'");
    view = finder.findRequiredView(source, R.id.number_controler_plus, "field 'mPlusButton'");
    target.mPlusButton = finder.castView(view, R.id.number_controler_plus, "field 'mPlusButton'");
    view = finder.findRequiredView(source, R.id.number_controler_number, "field 'mSelectedCouont'");
    target.mSelectedCouont = finder.castView(view, R.id.number_controler_number, "field 'mSelectedCouont'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it holds only the view holder and not the binder.
   */
  protected static class InnerUnbinder<T extends ExtremeMemberCouponAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first call, so this check turns any repeated unbind
      // into an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the seven fields that bind set. An override should call this method to keep
     * them all cleared.
     */
    protected void unbind(T target) {
      target.mAppliedValue = null;
      target.mValidTo = null;
      target.mCouponValue = null;
      target.mCouponsCount = null;
      target.mReduceButton = null;
      target.mPlusButton = null;
      target.mSelectedCouont = null;
    }
  }
}
