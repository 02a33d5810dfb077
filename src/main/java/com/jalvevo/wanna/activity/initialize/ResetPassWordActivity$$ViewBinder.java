/*
 * Binds the reset screen's required edit text into the activity's resetNumber field and returns an
 * unbinder that later sets that field back to null. bind creates the unbinder before the lookup.
 * findRequiredView fails when the id is absent, and castView then assigns the result.
 */
package com.jalvevo.wanna.activity.initialize;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ResetPassWordActivity$$ViewBinder<T extends ResetPassWordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ResetPassWordActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.reset_edit_text, "field 'resetNumber'");
    target.resetNumber = finder.castView(view, R.id.reset_edit_text, "field 'resetNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ResetPassWordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is stored once, so the first unbind clears the field and drops the target. A
      // second call finds null and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.resetNumber = null;
    }
  }
}
