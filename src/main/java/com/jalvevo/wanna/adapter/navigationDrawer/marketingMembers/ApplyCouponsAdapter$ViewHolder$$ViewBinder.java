/*
 * Binds the coupon list adapter's ViewHolder to its row layout through ButterKnife. bind finds
 * each required view by id in the source, casts it to the type of the matching holder field and
 * stores it there. It then returns an unbinder tied to that holder, which later sets the same
 * eight fields back to null and can run only once.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ApplyCouponsAdapter$ViewHolder$$ViewBinder<T extends com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ApplyCouponsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout missing any of these ids stops binding with
   * an error naming the quoted field instead of leaving that field null; castView then checks that
   * the found view fits the field's type.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_apply_coupons_checkbox, "field 'mCouponsType'");
    target.mCouponsType = finder.castView(view, R.id.item_apply_coupons_checkbox, "field 'mCouponsType'");
    view = finder.findRequiredView(source, R.id.item_coupon_list_layout_background, "field 'mBackGround'");
    target.mBackGround = finder.castView(view, R.id.item_coupon_list_layout_background, "field 'mBackGround'");
    view = finder.findRequiredView(source, R.id.item_coupon_appliedValueText, "field 'mAppliedValue'");
    target.mAppliedValue = finder.castView(view, R.id.item_coupon_appliedValueText, "field 'mAppliedValue'");
    view = finder.findRequiredView(source, R.id.item_coupon_validToText, "field 'mValidTo'");
    target.mValidTo = finder.castView(view, R.id.item_coupon_validToText, "field 'mValidTo'");
    view = finder.findRequiredView(source, R.id.item_coupon_couponValue, "field 'mCouponValue'");
    target.mCouponValue = finder.castView(view, R.id.item_coupon_couponValue, "field 'mCouponValue'");
    view = finder.findRequiredView(source, R.id.item_coupon_title_text, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.item_coupon_title_text, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.RMB_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.RMB_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.apply_coupons_radiogroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.apply_coupons_radiogroup, "field 'mRadioGroup'");
    return unbinder;
  }

  /**
   * This is a separate protected step so that a subclass can return its own unbinder for the same
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps a reference to the bound holder until unbind clears its views.
   */
  protected static class InnerUnbinder<T extends com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ApplyCouponsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind assigned, so the holder no longer points at the
     * row's views.
     */
    protected void unbind(T target) {
      target.mCouponsType = null;
      target.mBackGround = null;
      target.mAppliedValue = null;
      target.mValidTo = null;
      target.mCouponValue = null;
      target.mTitle = null;
      target.mIcon = null;
      target.mRadioGroup = null;
    }
  }
}
