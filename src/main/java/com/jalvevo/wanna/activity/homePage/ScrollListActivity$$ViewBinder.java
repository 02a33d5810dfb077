/*
 * Looks up the WebView in the given source by id and assigns it to the activity's mWebView. It
 * returns an unbinder that can later clear that field exactly once.
 */
package com.jalvevo.wanna.activity.homePage;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ScrollListActivity$$ViewBinder<T extends ScrollListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The "sroll" spelling must match the layout's id. The quoted text names the field if the view
    // is missing.
    view = finder.findRequiredView(source, R.id.sroll_list_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.sroll_list_webview, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScrollListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the field is set to null; the WebView itself is not destroyed here.
      target.mWebView = null;
    }
  }
}
