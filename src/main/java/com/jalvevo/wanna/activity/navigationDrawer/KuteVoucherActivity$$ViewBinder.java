/*
 * Connects the six view fields of the voucher screen to views found by resource id, and clears
 * them again when the screen is torn down. bind looks up each required view in the source, casts
 * it to the field's type, assigns it to the target, and returns an unbinder that holds the target.
 * Calling unbind on that unbinder nulls the same six fields and drops the target, so it can be
 * used only once. createUnbinder is the hook a subclass can override to supply its own
 * InnerUnbinder.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class KuteVoucherActivity$$ViewBinder<T extends KuteVoucherActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // With Butter Knife's findRequiredView, a missing id throws, and the quoted field name appears
    // in that error; castView then checks the view's type against the field.
    view = finder.findRequiredView(source, R.id.voucher_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.voucher_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.voucher_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.voucher_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.voucher_range, "field 'tv_range'");
    target.tv_range = finder.castView(view, R.id.voucher_range, "field 'tv_range'");
    view = finder.findRequiredView(source, R.id.voucher_valid, "field 'tv_valid'");
    target.tv_valid = finder.castView(view, R.id.voucher_valid, "field 'tv_valid'");
    view = finder.findRequiredView(source, R.id.voucher_exchange_btn, "field 'btn_exchange'");
    target.btn_exchange = finder.castView(view, R.id.voucher_exchange_btn, "field 'btn_exchange'");
    view = finder.findRequiredView(source, R.id.voucher_price_tv, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.voucher_price_tv, "field 'tv_price'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends KuteVoucherActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null check makes unbinding one-shot: a second call throws instead of touching a target
      // that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear exactly the fields that bind assigns, so adding a binding above needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_desc = null;
      target.tv_range = null;
      target.tv_valid = null;
      target.btn_exchange = null;
      target.tv_price = null;
    }
  }
}
