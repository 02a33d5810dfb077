/*
 * Looks up the five views of ExchangeActivity by id from the given source: the back icon, the
 * close text, the title text, the web view and the loading bar. Each is cast to its field's type
 * and stored, and the method returns an unbinder that nulls all five. The unbinder holds the
 * activity until its first unbind, and a second call throws IllegalStateException.
 */
package com.jalvevo.wanna.activity.homePage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ExchangeActivity$$ViewBinder<T extends ExchangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with a message naming the field if the layout lacks the id, so no
    // field is left null after bind returns.
    view = finder.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebar_iv_left'");
    target.titlebar_iv_left = finder.castView(view, R.id.titlebar_iv_left, "field 'titlebar_iv_left'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_close, "field 'titlebar_tv_close'");
    target.titlebar_tv_close = finder.castView(view, R.id.titlebar_tv_close, "field 'titlebar_tv_close'");
    view = finder.findRequiredView(source, R.id.titlebar_tv_title_tv, "field 'titlebar_tv_title_tv'");
    target.titlebar_tv_title_tv = finder.castView(view, R.id.titlebar_tv_title_tv, "field 'titlebar_tv_title_tv'");
    view = finder.findRequiredView(source, R.id.wb_exchange, "field 'webExchange'");
    target.webExchange = finder.castView(view, R.id.wb_exchange, "field 'webExchange'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'");
    target.pb_loading = finder.castView(view, R.id.pb_loading, "field 'pb_loading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExchangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling again is caught here rather than
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields bind assigned. Add or remove lines here whenever a binding
     * changes.
     */
    protected void unbind(T target) {
      target.titlebar_iv_left = null;
      target.titlebar_tv_close = null;
      target.titlebar_tv_title_tv = null;
      target.webExchange = null;
      target.pb_loading = null;
    }
  }
}
