/*
 * Binds the five annotated view fields of a SelectCountPopupWindow to views found in its inflated
 * layout, and clears them again later. bind looks up each id as a required view through the
 * Finder, casts it where the field type is narrower than View, and returns the unbinder built by
 * createUnbinder. Calling unbind on that object nulls the same five fields.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.EditAmountView;

public class SelectCountPopupWindow$$ViewBinder<T extends SelectCountPopupWindow> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // mParentLayout is declared as a plain View, so unlike the other four fields it is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.select_count_empty_view, "field 'mParentLayout'");
    target.mParentLayout = view;
    view = finder.findRequiredView(source, R.id.select_count_enter_tv, "field 'mConfirmTv'");
    target.mConfirmTv = (TextView) finder.castView(view, R.id.select_count_enter_tv, "field 'mConfirmTv'");
    view = finder.findRequiredView(source, R.id.select_count_view, "field 'mEditView'");
    target.mEditView = (EditAmountView) finder.castView(view, R.id.select_count_view, "field 'mEditView'");
    view = finder.findRequiredView(source, R.id.select_count_bottom_layout, "field 'mBottomLl'");
    target.mBottomLl = (LinearLayout) finder.castView(view, R.id.select_count_bottom_layout, "field 'mBottomLl'");
    view = finder.findRequiredView(source, R.id.select_count_whole_layout, "field 'mWholeLayout'");
    target.mWholeLayout = (RelativeLayout) finder.castView(view, R.id.select_count_whole_layout, "field 'mWholeLayout'");
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass can return an unbinder that also clears fields of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCountPopupWindow> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Hook run by the final unbind(); it must clear exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mParentLayout = null;
      target.mConfirmTv = null;
      target.mEditView = null;
      target.mBottomLl = null;
      target.mWholeLayout = null;
    }
  }
}
