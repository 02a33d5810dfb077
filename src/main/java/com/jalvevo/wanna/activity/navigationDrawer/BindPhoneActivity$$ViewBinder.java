/*
 * Copies four view references from an inflated layout into a BindPhoneActivity and clears them
 * again. bind finds each required view by its ID, casts it to the type of the matching field and
 * assigns it. It then returns an InnerUnbinder that remembers the target, and that unbinder's
 * unbind nulls all four fields.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass may return its own InnerUnbinder with extra
    // clearing steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_bind_phone, "field 'img_bind_phone'");
    target.img_bind_phone = finder.castView(view, R.id.img_bind_phone, "field 'img_bind_phone'");
    view = finder.findRequiredView(source, R.id.ll_bind_phone_being, "field 'll_bind_phone_being'");
    target.ll_bind_phone_being = finder.castView(view, R.id.ll_bind_phone_being, "field 'll_bind_phone_being'");
    view = finder.findRequiredView(source, R.id.ll_bind_phone_done, "field 'll_bind_phone_done'");
    target.ll_bind_phone_done = finder.castView(view, R.id.ll_bind_phone_done, "field 'll_bind_phone_done'");
    view = finder.findRequiredView(source, R.id.edt_bind_phone, "field 'edt_bind_phone'");
    target.edt_bind_phone = finder.castView(view, R.id.edt_bind_phone, "field 'edt_bind_phone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so any later call throws IllegalStateException
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img_bind_phone = null;
      target.ll_bind_phone_being = null;
      target.ll_bind_phone_done = null;
      target.edt_bind_phone = null;
    }
  }
}
