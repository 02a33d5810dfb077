/*
 * Binds the web view and progress bar fields of KuteHelpActivity to their resource ids and returns
 * an unbinder that clears both. bind fetches each required view through the Finder and casts it to
 * the field's type. The unbinder holds the target until the first unbind call.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;

public class KuteHelpActivity$$ViewBinder<T extends KuteHelpActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wb_use_kuteb, "field 'wb_use_kuteb'");
    target.wb_use_kuteb = (MyWebView) finder.castView(view, R.id.wb_use_kuteb, "field 'wb_use_kuteb'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KuteHelpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the release of target always run. Calling it twice throws
     * because target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls both fields that bind assigned.
     */
    protected void unbind(T target) {
      target.wb_use_kuteb = null;
      target.pb_loading = null;
    }
  }
}
