/*
 * Binds each of the seven view fields of BalanceActivity to the view with its resource id in the
 * given source, and returns an unbinder that later sets those same fields back to null. bind
 * creates the unbinder first through the overridable createUnbinder. Then, for each field, it
 * looks up a required view and casts it to the field's type, passing a description string that
 * names the field. The returned unbinder works only once, because a second unbind call throws.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

// Generated code from Butter Knife. Do not modify!
public class BalanceActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.BalanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so a subclass that overrides createUnbinder can supply its own
    // unbinder type for the whole binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.btn_balance_withdraw, "field 'btn_withdraw'");
    target.btn_withdraw = finder.castView(view, R.id.btn_balance_withdraw, "field 'btn_withdraw'");
    view = finder.findRequiredView(source, R.id.cbox_balance, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cbox_balance, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_balance_protocol, "field 'tv_balance_protocol'");
    target.tv_balance_protocol = finder.castView(view, R.id.tv_balance_protocol, "field 'tv_balance_protocol'");
    view = finder.findRequiredView(source, R.id.tv_have_read, "field 'mTvHasReadTest'");
    target.mTvHasReadTest = finder.castView(view, R.id.tv_have_read, "field 'mTvHasReadTest'");
    view = finder.findRequiredView(source, R.id.btn_balance_detail, "field 'mBtnCashDetail'");
    target.mBtnCashDetail = finder.castView(view, R.id.btn_balance_detail, "field 'mBtnCashDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.BalanceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as a one-shot flag: the first unbind sets it to null, so a
      // repeated call fails loudly instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity stops holding the views; kept
     * apart from unbind() so a subclass can extend the clearing.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.tv_balance = null;
      target.btn_withdraw = null;
      target.checkBox = null;
      target.tv_balance_protocol = null;
      target.mTvHasReadTest = null;
      target.mBtnCashDetail = null;
    }
  }
}
