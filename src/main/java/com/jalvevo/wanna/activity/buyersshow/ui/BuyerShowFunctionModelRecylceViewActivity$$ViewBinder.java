/*
 * Binds the activity's five view fields by looking up each required view id through the Finder and
 * casting it to that field's type. It returns an unbinder that later sets the same fields to null.
 * bind must run before any of these fields is used. The returned InnerUnbinder keeps the target
 * until unbind clears it.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.GifMovieView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class BuyerShowFunctionModelRecylceViewActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.buyersshow.ui.BuyerShowFunctionModelRecylceViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own unbinder. findRequiredView
    // fails on an absent id, so a missing view shows up here rather than later as a null field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.buyers_show_function_titlebar, "field 'buyers_show_function_titlebar'");
    target.buyers_show_function_titlebar = finder.castView(view, R.id.buyers_show_function_titlebar, "field 'buyers_show_function_titlebar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    // The message names the field, mButtonFloat, rather than the id, so a lookup failure points at
    // the Java field.
    view = finder.findRequiredView(source, R.id.buyers_show_measure_float_btn, "field 'mButtonFloat'");
    target.mButtonFloat = finder.castView(view, R.id.buyers_show_measure_float_btn, "field 'mButtonFloat'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.buyersshow.ui.BuyerShowFunctionModelRecylceViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once. target is nulled after clearing, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, releasing the activity's view references.
     */
    protected void unbind(T target) {
      target.buyers_show_function_titlebar = null;
      target.refreshLayout = null;
      target.rv_list = null;
      target.mButtonFloat = null;
      target.tv_show = null;
    }
  }
}
