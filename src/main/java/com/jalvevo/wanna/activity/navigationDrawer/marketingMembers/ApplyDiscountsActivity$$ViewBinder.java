/*
 * Wires the five view fields of ApplyDiscountsActivity from its layout and returns an Unbinder
 * that later clears them. bind looks up each id in source through the Finder, casts the found view
 * to the field's declared type and assigns it. createUnbinder supplies the InnerUnbinder, which
 * holds the target until unbind runs once.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class ApplyDiscountsActivity$$ViewBinder<T extends ApplyDiscountsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout missing
    // any of these ids stops binding; the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.marketing_apply_discounts_title, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.marketing_apply_discounts_title, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.apply_discounts_list, "field 'mListDiscounts'");
    target.mListDiscounts = finder.castView(view, R.id.apply_discounts_list, "field 'mListDiscounts'");
    view = finder.findRequiredView(source, R.id.apply_discounts_reason_edit, "field 'mEditReason'");
    target.mEditReason = finder.castView(view, R.id.apply_discounts_reason_edit, "field 'mEditReason'");
    view = finder.findRequiredView(source, R.id.marketing_apply_discounts_btn, "field 'mBtnApply'");
    target.mBtnApply = finder.castView(view, R.id.marketing_apply_discounts_btn, "field 'mBtnApply'");
    view = finder.findRequiredView(source, R.id.apply_text_reason, "field 'mApplyTextReason'");
    target.mApplyTextReason = finder.castView(view, R.id.apply_text_reason, "field 'mApplyTextReason'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder whose unbind(T) override clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ApplyDiscountsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws because target is set to null after the first, and that dropped
      // reference also lets the activity be released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mListDiscounts = null;
      target.mEditReason = null;
      target.mBtnApply = null;
      target.mApplyTextReason = null;
    }
  }
}
