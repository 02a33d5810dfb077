/*
 * Connects the about-us screen's four view fields to views looked up by id in the given source,
 * and returns an unbinder that clears them again. Each lookup uses findRequiredView, so every id
 * must be present, and castView converts the found view to the field's type. The unbinder holds
 * the target until its first unbind call and rejects any later call.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class UnderstandUsActivity$$ViewBinder<T extends UnderstandUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup, so it holds the target even if a lookup then fails.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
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

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UnderstandUsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call to unbind ends up here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls only the four fields set in bind; the order does not matter.
     */
    protected void unbind(T target) {
      target.mWebView = null;
      target.titleBarWithAnim = null;
      target.btn_up_to_top = null;
      target.mProgressBar = null;
    }
  }
}
