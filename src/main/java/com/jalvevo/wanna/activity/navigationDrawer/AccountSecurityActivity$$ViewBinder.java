/*
 * Wires the account security screen's view fields to views found by ID in a source, and clears
 * them again on unbind. bind resolves each required view, casts it to the field's type and returns
 * an InnerUnbinder holding the target. That unbinder nulls the same six fields and drops the
 * target, so it can run only once per bind.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with the quoted field description if the ID is absent, so every ID
    // here must exist in the source's layout. castView then fails in the same way if the view is
    // not of the field's type.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.pss_edit_rl, "field 'mPssEditRl'");
    target.mPssEditRl = finder.castView(view, R.id.pss_edit_rl, "field 'mPssEditRl'");
    view = finder.findRequiredView(source, R.id.bind_mobile_rl, "field 'mBindMobileRl'");
    target.mBindMobileRl = finder.castView(view, R.id.bind_mobile_rl, "field 'mBindMobileRl'");
    view = finder.findRequiredView(source, R.id.bind_email_rl, "field 'mBindEmailRl'");
    target.mBindEmailRl = finder.castView(view, R.id.bind_email_rl, "field 'mBindEmailRl'");
    view = finder.findRequiredView(source, R.id.tv_account_security_phone, "field 'mBindMobileTv'");
    target.mBindMobileTv = finder.castView(view, R.id.tv_account_security_phone, "field 'mBindMobileTv'");
    view = finder.findRequiredView(source, R.id.tv_account_security_email, "field 'mBindEmailTv'");
    target.mBindEmailTv = finder.castView(view, R.id.tv_account_security_email, "field 'mBindEmailTv'");
    return unbinder;
  }

  /**
   * Protected factory that lets a subclass binder supply an InnerUnbinder which clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountSecurityActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the activity again, because target is nulled
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mPssEditRl = null;
      target.mBindMobileRl = null;
      target.mBindEmailRl = null;
      target.mBindMobileTv = null;
      target.mBindEmailTv = null;
    }
  }
}
