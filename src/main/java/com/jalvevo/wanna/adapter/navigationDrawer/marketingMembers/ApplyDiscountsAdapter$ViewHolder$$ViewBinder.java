/*
 * Binds the discount list adapter's ViewHolder to its row layout through ButterKnife. bind finds
 * each of the six required views by id in the source, casts each one to the type of its holder
 * field and assigns it. The returned unbinder keeps that holder and later nulls the same fields, a
 * step allowed only once.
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

public class ApplyDiscountsAdapter$ViewHolder$$ViewBinder<T extends com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ApplyDiscountsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView makes binding fail with the quoted field description when the layout lacks an
   * id, so no field is silently left null; castView then checks the found view against the field's
   * type.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_apply_discounts_checkbox, "field 'mDiscountsType'");
    target.mDiscountsType = finder.castView(view, R.id.item_apply_discounts_checkbox, "field 'mDiscountsType'");
    view = finder.findRequiredView(source, R.id.item_discounts_list_layout_background, "field 'mBackGround'");
    target.mBackGround = finder.castView(view, R.id.item_discounts_list_layout_background, "field 'mBackGround'");
    view = finder.findRequiredView(source, R.id.appliedValueText, "field 'mAppliedValue'");
    target.mAppliedValue = finder.castView(view, R.id.appliedValueText, "field 'mAppliedValue'");
    view = finder.findRequiredView(source, R.id.validToText, "field 'mValidTo'");
    target.mValidTo = finder.castView(view, R.id.validToText, "field 'mValidTo'");
    view = finder.findRequiredView(source, R.id.discountsValue, "field 'mDiscountsValue'");
    target.mDiscountsValue = finder.castView(view, R.id.discountsValue, "field 'mDiscountsValue'");
    view = finder.findRequiredView(source, R.id.apply_discounts_radiogroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.apply_discounts_radiogroup, "field 'mRadioGroup'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass can return its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound holder until unbind releases its views.
   */
  protected static class InnerUnbinder<T extends com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ApplyDiscountsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated call throws instead
      // of passing unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind set, so the holder stops referring to the row's
     * views.
     */
    protected void unbind(T target) {
      target.mDiscountsType = null;
      target.mBackGround = null;
      target.mAppliedValue = null;
      target.mValidTo = null;
      target.mDiscountsValue = null;
      target.mRadioGroup = null;
    }
  }
}
