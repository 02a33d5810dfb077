/*
 * Binds FabricDetailActiity's four view fields by looking up each id in source and casting the
 * view into the target field. It returns an Unbinder that later clears those fields.
 * findRequiredView throws when an id is missing, so the layout must be in place before bind runs.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class FabricDetailActiity$$ViewBinder<T extends FabricDetailActiity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    target.btn_up_to_top = finder.castView(view, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_loading, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.fabric_detail_data_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.fabric_detail_data_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.fabric_detail_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.fabric_detail_titlebar, "field 'titleBarWithAnim'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind. After that the target is null, and a second unbind throws
   * IllegalStateException instead of passing silently.
   */
  protected static class InnerUnbinder<T extends FabricDetailActiity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity keeps no view references after
     * unbinding. Subclasses may override this to clear more.
     */
    protected void unbind(T target) {
      target.btn_up_to_top = null;
      target.mProgressBar = null;
      target.webView = null;
      target.titleBarWithAnim = null;
    }
  }
}
