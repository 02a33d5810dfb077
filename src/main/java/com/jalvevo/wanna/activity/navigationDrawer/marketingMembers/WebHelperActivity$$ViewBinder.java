/*
 * Binds WebHelperActivity's four @BindView fields (title bar, progress bar, up-to-top button and
 * web view) from the source by resource id. It returns an unbinder that sets them back to null.
 * bind looks up and casts each view in turn, and the unbinder holds the activity until its single
 * unbind call.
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

public class WebHelperActivity$$ViewBinder<T extends WebHelperActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so a layout missing one of these ids fails binding with the quoted
    // field name in the error.
    view = finder.findRequiredView(source, R.id.coupon_helper_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.coupon_helper_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.coupon_helper_pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.coupon_helper_pb_loading, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.coupon_helper_btn_up_to_top, "field 'mUptoTopBtn'");
    target.mUptoTopBtn = finder.castView(view, R.id.coupon_helper_btn_up_to_top, "field 'mUptoTopBtn'");
    view = finder.findRequiredView(source, R.id.coupon_helper_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.coupon_helper_webview, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebHelperActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing makes a second unbind throw instead of clearing
      // again.
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleBar = null;
      target.mProgressBar = null;
      target.mUptoTopBtn = null;
      target.mWebView = null;
    }
  }
}
