/*
 * Attaches a RealStoreActivity's list, web view, title bar, back-to-top button and progress bar to
 * their layout views, and can detach them afterwards. bind looks up each id as a required view,
 * casts it to the field's type and assigns it. It returns an InnerUnbinder that nulls those five
 * fields once; a second unbind throws.
 */
package com.jalvevo.wanna.activity.initialize;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

public class RealStoreActivity$$ViewBinder<T extends RealStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description differs from the id (field mListView under activity_real_store_listView), so
    // a lookup error names the Java field, not the layout id.
    view = finder.findRequiredView(source, R.id.activity_real_store_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.activity_real_store_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.web_real_store, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_real_store, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    target.btn_up_to_top = finder.castView(view, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_loading, "field 'mProgressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RealStoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Same single-use guard as in the other binder: target is null only after a previous unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.mWebView = null;
      target.titleBarWithAnim = null;
      target.btn_up_to_top = null;
      target.mProgressBar = null;
    }
  }
}
