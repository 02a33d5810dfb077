/*
 * Resolves the seven views of a discount list row by id into the matching ViewHolder fields and
 * returns an unbinder that clears them again. Every field uses the same required lookup and cast,
 * so a row layout lacking any of these ids fails at bind time rather than later in getView. unbind
 * may be called once per bind, and a second call throws.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ExtremeMemberDiscountAdapter$ViewHolder$$ViewBinder<T extends ExtremeMemberDiscountAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so it holds the same holder being filled; a subclass may override
    // createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string after each id is the field name reported in the error if that view is missing or
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.item_discount_validToText, "field 'mValidTo'");
    target.mValidTo = finder.castView(view, R.id.item_discount_validToText, "field 'mValidTo'");
    // mCouponValue is declared as a LinearLayout in the holder, so castView yields that type here
    // instead of TextView.
    view = finder.findRequiredView(source, R.id.item_discount_couponValue, "field 'mCouponValue'");
    target.mCouponValue = finder.castView(view, R.id.item_discount_couponValue, "field 'mCouponValue'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_list_item_count, "field 'mCouponsCount'");
    target.mCouponsCount = finder.castView(view, R.id.extreme_member_discount_list_item_count, "field 'mCouponsCount'");
    view = finder.findRequiredView(source, R.id.number_controler_reduce, "field 'mReduceButton'");
    target.mReduceButton = finder.castView(view, R.id.number_controler_reduce, "field 'mReduceButton'");
    view = finder.findRequiredView(source, R.id.number_controler_plus, "field 'mPlusButton'");
    target.mPlusButton = finder.castView(view, R.id.number_controler_plus, "field 'mPlusButton'");
    view = finder.findRequiredView(source, R.id.number_controler_number, "field 'mSelectedCouont'");
    target.mSelectedCouont = finder.castView(view, R.id.number_controler_number, "field 'mSelectedCouont'");
    // The holder's mValidToText field takes the view with id item_discount_appliedValueText,
    // matching its BindView annotation, while mValidTo takes item_discount_validToText.
    view = finder.findRequiredView(source, R.id.item_discount_appliedValueText, "field 'mValidToText'");
    target.mValidToText = finder.castView(view, R.id.item_discount_appliedValueText, "field 'mValidToText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtremeMemberDiscountAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards is what lets a repeated call be detected here and throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the seven fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mValidTo = null;
      target.mCouponValue = null;
      target.mCouponsCount = null;
      target.mReduceButton = null;
      target.mPlusButton = null;
      target.mSelectedCouont = null;
      target.mValidToText = null;
    }
  }
}
