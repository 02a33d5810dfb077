/*
 * Binds PhoneCaptchaActivity's resend button, phone number label and code input by id, and returns
 * an Unbinder that nulls the same three fields. If a view is missing, the lookup fails with the
 * quoted field name.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class PhoneCaptchaActivity$$ViewBinder<T extends PhoneCaptchaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_captcha_again, "field 'btn_captcha_again'");
    target.btn_captcha_again = finder.castView(view, R.id.btn_captcha_again, "field 'btn_captcha_again'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'");
    target.tv_phone_num = finder.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'");
    view = finder.findRequiredView(source, R.id.edt_captcha, "field 'edt_captcha'");
    target.edt_captcha = finder.castView(view, R.id.edt_captcha, "field 'edt_captcha'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhoneCaptchaActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so calling unbind twice raises
      // IllegalStateException instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btn_captcha_again = null;
      target.tv_phone_num = null;
      target.edt_captcha = null;
    }
  }
}
