/*
 * Copies view references from an inflated layout into the fields of a BindNewPhoneActivity and
 * clears them again. bind looks up each of three required views by its ID, casts it to the field's
 * type and assigns it, then hands back an InnerUnbinder holding the same target. Calling unbind on
 * that object nulls the same three fields.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class BindNewPhoneActivity$$ViewBinder<T extends BindNewPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass may return its own InnerUnbinder with extra
    // clearing steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bind_new_email_et, "field 'edt_new_email'");
    target.edt_new_email = finder.castView(view, R.id.bind_new_email_et, "field 'edt_new_email'");
    view = finder.findRequiredView(source, R.id.ll_new_email, "field 'll_new_email'");
    target.ll_new_email = finder.castView(view, R.id.ll_new_email, "field 'll_new_email'");
    view = finder.findRequiredView(source, R.id.ll_new_phone, "field 'll_new_phone'");
    target.ll_new_phone = finder.castView(view, R.id.ll_new_phone, "field 'll_new_phone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindNewPhoneActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws and the bindings can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edt_new_email = null;
      target.ll_new_email = null;
      target.ll_new_phone = null;
    }
  }
}
