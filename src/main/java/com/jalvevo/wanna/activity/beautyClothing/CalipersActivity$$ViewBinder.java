/*
 * Binds ten view fields of a CalipersActivity to the views with matching ids in a source, and
 * returns an unbinder that later nulls those same fields. bind looks up each view as required,
 * casts it to the field's type through the Finder, and assigns it to the target. createUnbinder
 * supplies that unbinder. InnerUnbinder keeps the target only until its first unbind call, and a
 * second call throws.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class CalipersActivity$$ViewBinder<T extends CalipersActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup. Each description string goes into the Finder's
   * failure message. If an id is missing or a cast fails, binding stops partway, and fields
   * assigned earlier keep their views.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> result = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.struggle_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.<TitleBarWithAnim>castView(view, R.id.struggle_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.btn_select_size_confirm, "field 'mBtnSure'");
    target.mBtnSure = finder.<Button>castView(view, R.id.btn_select_size_confirm, "field 'mBtnSure'");
    view = finder.findRequiredView(source, R.id.size_detail_data_webview, "field 'webView'");
    target.webView = finder.<MyWebView>castView(view, R.id.size_detail_data_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.<ProgressBar>castView(view, R.id.pb_loading, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.btn_select_size_confirm_layout, "field 'mLayoutSize'");
    target.mLayoutSize = finder.<LinearLayout>castView(view, R.id.btn_select_size_confirm_layout, "field 'mLayoutSize'");
    view = finder.findRequiredView(source, R.id.calipers_back_layout, "field 'mLayoutBack'");
    target.mLayoutBack = finder.<LinearLayout>castView(view, R.id.calipers_back_layout, "field 'mLayoutBack'");
    view = finder.findRequiredView(source, R.id.calipers_back_iv1, "field 'mIvBottom1'");
    target.mIvBottom1 = finder.<ImageView>castView(view, R.id.calipers_back_iv1, "field 'mIvBottom1'");
    view = finder.findRequiredView(source, R.id.calipers_back_iv2, "field 'mIvBottom2'");
    target.mIvBottom2 = finder.<ImageView>castView(view, R.id.calipers_back_iv2, "field 'mIvBottom2'");
    view = finder.findRequiredView(source, R.id.calipers_back_iv3, "field 'mIvBottom3'");
    target.mIvBottom3 = finder.<ImageView>castView(view, R.id.calipers_back_iv3, "field 'mIvBottom3'");
    view = finder.findRequiredView(source, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    target.btn_up_to_top = finder.<Button>castView(view, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    return result;
  }

  /**
   * A protected hook, so a subclass binder can return an InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CalipersActivity> implements Unbinder {
    /**
     * Becomes null after unbinding, which is how a second unbind is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields first and then drops the target. A repeated call therefore throws
     * IllegalStateException instead of touching the activity again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns. mTextView is not bound, so it is not cleared
     * here.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mBtnSure = null;
      target.webView = null;
      target.mProgressBar = null;
      target.mLayoutSize = null;
      target.mLayoutBack = null;
      target.mIvBottom1 = null;
      target.mIvBottom2 = null;
      target.mIvBottom3 = null;
      target.btn_up_to_top = null;
    }
  }
}
