/*
 * ButterKnife binder for VerificationActivity. bind looks up four required views in source by id,
 * casts each one, and assigns it to the matching field on the target. It returns an Unbinder that
 * later sets those same fields back to null. The quoted field names are passed along so that a
 * missing or wrongly typed view can be reported by field.
 */
package com.jalvevo.wanna.activity.initialize;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class VerificationActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.initialize.VerificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.verification_retrive_code_btn, "field 'verificationCodeBtn'");
    target.verificationCodeBtn = finder.castView(view, R.id.verification_retrive_code_btn, "field 'verificationCodeBtn'");
    view = finder.findRequiredView(source, R.id.verification_desc_tv, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.verification_desc_tv, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.verification_phone_tv, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.verification_phone_tv, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.verification_code_ev, "field 'verifyCode_ev'");
    target.verifyCode_ev = finder.castView(view, R.id.verification_code_ev, "field 'verifyCode_ev'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * unbind works once only: the target reference is nulled afterwards, so a second call throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.initialize.VerificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind assigned. The method is protected so that a subclass
     * binder can override it.
     */
    protected void unbind(T target) {
      target.verificationCodeBtn = null;
      target.tv_desc = null;
      target.phone_tv = null;
      target.verifyCode_ev = null;
    }
  }
}
