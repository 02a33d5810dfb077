/*
 * Binds MeasureListActivity's animated title bar from the layout into titleBarWithAnim, and
 * returns an unbinder that sets the field back to null. The unbinder throws if it is called a
 * second time.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class MeasureListActivity$$ViewBinder<T extends MeasureListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails, naming the quoted field, if the layout has no order_size_titlebar view.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MeasureListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run. Clearing target after the first call makes any
      // repeat fail at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
    }
  }
}
