/*
 * Binds the single title-bar field of BalanceProtocolActivity to the view with its id in the given
 * source, and returns an unbinder that clears the field again. The unbinder can be used only once,
 * because a second unbind call throws.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

// Generated code from Butter Knife. Do not modify!
public class BalanceProtocolActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.BalanceProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookup so that an overriding createUnbinder decides the unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.balance_protocol_title_layout, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.balance_protocol_title_layout, "field 'titleBarWithAnim'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.BalanceProtocolActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the field was already cleared, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
    }
  }
}
