/*
 * Binds the measurement detail activity's web view and loading bar from its layout into the
 * activity's fields, and returns an unbinder that clears both fields again. Calling unbind a
 * second time throws.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class MeasureDetailWebActivity$$ViewBinder<T extends MeasureDetailWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no view with this id, and the quoted field name
    // goes into that failure message.
    view = finder.findRequiredView(source, R.id.wv_measure_data, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_measure_data, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_loading, "field 'mProgressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MeasureDetailWebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks whether the fields are still bound: it is nulled after the first unbind,
      // so a repeated call throws and does not touch the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This method is protected, so a subclass unbinder can clear more fields. It does no null
     * check of its own, because the final unbind() above does that.
     */
    protected void unbind(T target) {
      target.mWebView = null;
      target.mProgressBar = null;
    }
  }
}
