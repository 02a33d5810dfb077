/*
 * Binds the four views that SrpeadDetailActivity marks with @BindView to its fields, then returns
 * an unbinder that clears them again. bind looks up each view by resource id in the source and
 * casts it to the field's type: title bar, web view, progress bar, then the up-to-top button. The
 * unbinder keeps the activity until unbind is called once.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class SrpeadDetailActivity$$ViewBinder<T extends SrpeadDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, naming the quoted field in its message. A
    // layout missing any of these four views therefore stops binding here instead of leaving a
    // field null.
    view = finder.findRequiredView(source, R.id.spread_detail_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.spread_detail_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.spread_detail_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.spread_detail_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_loading, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    target.btn_up_to_top = finder.castView(view, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SrpeadDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the first call, so a second call throws and each unbinder clears
     * its activity only once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.webView = null;
      target.mProgressBar = null;
      target.btn_up_to_top = null;
    }
  }
}
