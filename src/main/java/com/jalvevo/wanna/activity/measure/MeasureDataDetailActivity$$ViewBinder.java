/*
 * Connects MeasureDataDetailActivity's mWebView and mProgressBar fields to the views with ids
 * wv_measure_data and pb_loading. bind returns an InnerUnbinder that later sets both fields back
 * to null. Each lookup passes a description string naming the field it fills.
 */
package com.jalvevo.wanna.activity.measure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class MeasureDataDetailActivity$$ViewBinder<T extends MeasureDataDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wv_measure_data, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_measure_data, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_loading, "field 'mProgressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MeasureDataDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes unbind one-shot: a second call throws
      // IllegalStateException instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
      target.mProgressBar = null;
    }
  }
}
