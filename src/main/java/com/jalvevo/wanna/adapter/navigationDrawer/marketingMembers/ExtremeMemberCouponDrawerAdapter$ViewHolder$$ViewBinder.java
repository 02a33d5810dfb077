/*
 * Looks up each view of a coupon drawer row by resource id and stores it in the matching
 * ViewHolder field, then returns an unbinder that later nulls those same fields. bind must run
 * before any holder field is read. The returned InnerUnbinder keeps the holder until unbind is
 * called once, and a second call throws.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ExtremeMemberCouponDrawerAdapter$ViewHolder$$ViewBinder<T extends ExtremeMemberCouponDrawerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the same target whose fields are filled below;
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted field name goes into
    // that error text; castView then casts the view to the field's declared type, here TextView.
    view = finder.findRequiredView(source, R.id.extreme_member_coupon_drawer_item_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.extreme_member_coupon_drawer_item_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupon_value_1, "field 'mValue1'");
    target.mValue1 = finder.castView(view, R.id.extreme_member_coupon_value_1, "field 'mValue1'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupon_value_2, "field 'mValue2'");
    target.mValue2 = finder.castView(view, R.id.extreme_member_coupon_value_2, "field 'mValue2'");
    view = finder.findRequiredView(source, R.id.number_controler_reduce, "field 'mReduceButton'");
    target.mReduceButton = finder.castView(view, R.id.number_controler_reduce, "field 'mReduceButton'");
    view = finder.findRequiredView(source, R.id.number_controler_plus, "field 'mPlusButton'");
    target.mPlusButton = finder.castView(view, R.id.number_controler_plus, "field 'mPlusButton'");
    view = finder.findRequiredView(source, R.id.number_controler_number, "field 'mSelectedCount'");
    target.mSelectedCount = finder.castView(view, R.id.number_controler_number, "field 'mSelectedCount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtremeMemberCouponDrawerAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a second call is detected here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields assigned in bind, so the holder keeps no references to the
     * row's views.
     */
    protected void unbind(T target) {
      target.mTitle = null;
      target.mValue1 = null;
      target.mValue2 = null;
      target.mReduceButton = null;
      target.mPlusButton = null;
      target.mSelectedCount = null;
    }
  }
}
