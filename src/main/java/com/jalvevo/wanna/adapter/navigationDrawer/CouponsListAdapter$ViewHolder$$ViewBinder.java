/*
 * Binds a coupon row holder's nine view fields to views found by id in a source object, and can
 * later release them. bind looks up each required view, casts it to the field's type and assigns
 * it. It then returns an unbinder that keeps the holder. Calling unbind on that unbinder nulls the
 * same nine fields and drops the holder. A second unbind call throws, because the holder reference
 * is already gone.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/**
 * Each field assigned here must be visible from this package, which is why the holder's fields are
 * package-private.
 */
public class CouponsListAdapter$ViewHolder$$ViewBinder<T extends CouponsListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and only keeps the target; it touches no view until
    // unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails if the id is missing from the source, and
    // castView fails if the view has the wrong type. The quoted field name is used in the error
    // message.
    view = finder.findRequiredView(source, R.id.item_coupon_list_selected_iv, "field 'mItemSelectedIv'");
    target.mItemSelectedIv = finder.castView(view, R.id.item_coupon_list_selected_iv, "field 'mItemSelectedIv'");
    view = finder.findRequiredView(source, R.id.item_coupon_list_layout_background, "field 'mBackGround'");
    target.mBackGround = finder.castView(view, R.id.item_coupon_list_layout_background, "field 'mBackGround'");
    view = finder.findRequiredView(source, R.id.item_coupon_state_tv, "field 'mCouponState'");
    target.mCouponState = finder.castView(view, R.id.item_coupon_state_tv, "field 'mCouponState'");
    view = finder.findRequiredView(source, R.id.item_coupon_appliedValueText, "field 'mAppliedValue'");
    target.mAppliedValue = finder.castView(view, R.id.item_coupon_appliedValueText, "field 'mAppliedValue'");
    view = finder.findRequiredView(source, R.id.item_coupon_validToText, "field 'mValidTo'");
    target.mValidTo = finder.castView(view, R.id.item_coupon_validToText, "field 'mValidTo'");
    view = finder.findRequiredView(source, R.id.item_coupon_couponValue, "field 'mCouponValue'");
    target.mCouponValue = finder.castView(view, R.id.item_coupon_couponValue, "field 'mCouponValue'");
    view = finder.findRequiredView(source, R.id.coupon_help_tv, "field 'mCouponHelperTv'");
    target.mCouponHelperTv = finder.castView(view, R.id.coupon_help_tv, "field 'mCouponHelperTv'");
    view = finder.findRequiredView(source, R.id.RMB_icon, "field 'mRMBIconTv'");
    target.mRMBIconTv = finder.castView(view, R.id.RMB_icon, "field 'mRMBIconTv'");
    view = finder.findRequiredView(source, R.id.item_coupon_kind, "field 'mCouponKind'");
    target.mCouponKind = finder.castView(view, R.id.item_coupon_kind, "field 'mCouponKind'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponsListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first unbind makes this call work once per bind; any later call
     * throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields that bind assigned, so that the holder no longer keeps references
     * to the row's views.
     */
    protected void unbind(T target) {
      target.mItemSelectedIv = null;
      target.mBackGround = null;
      target.mCouponState = null;
      target.mAppliedValue = null;
      target.mValidTo = null;
      target.mCouponValue = null;
      target.mCouponHelperTv = null;
      target.mRMBIconTv = null;
      target.mCouponKind = null;
    }
  }
}
