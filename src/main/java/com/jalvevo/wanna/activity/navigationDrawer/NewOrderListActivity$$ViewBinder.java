/*
 * Binds the two annotated views of NewOrderListActivity and clears them again. bind looks each
 * view up by id in source, casts it to the field's type and stores it on the target, then returns
 * an InnerUnbinder holding that target. unbind nulls both fields and drops the target, so each
 * bind allows exactly one unbind; a second call finds target null and throws
 * IllegalStateException.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class NewOrderListActivity$$ViewBinder<T extends NewOrderListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_radiobtn_commenting, "field 'mRBCommenting'");
    target.mRBCommenting = finder.castView(view, R.id.order_radiobtn_commenting, "field 'mRBCommenting'");
    view = finder.findRequiredView(source, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewOrderListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRBCommenting = null;
      target.titleBarWithAnim = null;
    }
  }
}
