/*
 * Looks up each view the order search screen uses by its resource id and stores it in the matching
 * field of an OrderSearchActivity, then returns an Unbinder that clears those same fields. bind
 * has to finish before the activity reads any of these fields. The Unbinder can be used once: a
 * second unbind call throws IllegalStateException.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class OrderSearchActivity$$ViewBinder<T extends OrderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, but the caller only receives it if every lookup below
    // succeeds. Butterknife's findRequiredView and castView throw if an id is missing or a view
    // has another type, and the message names the field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tv_week'");
    target.tv_week = (TextView) finder.castView(view, R.id.tv_week, "field 'tv_week'");
    view = finder.findRequiredView(source, R.id.tv_one_month, "field 'tv_one_month'");
    target.tv_one_month = (TextView) finder.castView(view, R.id.tv_one_month, "field 'tv_one_month'");
    view = finder.findRequiredView(source, R.id.tv_three_month, "field 'tv_three_month'");
    target.tv_three_month = (TextView) finder.castView(view, R.id.tv_three_month, "field 'tv_three_month'");
    view = finder.findRequiredView(source, R.id.tv_six_month, "field 'tv_six_month'");
    target.tv_six_month = (TextView) finder.castView(view, R.id.tv_six_month, "field 'tv_six_month'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'");
    target.tv_category = (TextView) finder.castView(view, R.id.tv_category, "field 'tv_category'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.btn_search_ok, "field 'btn_search_ok'");
    target.btn_search_ok = (Button) finder.castView(view, R.id.btn_search_ok, "field 'btn_search_ok'");
    view = finder.findRequiredView(source, R.id.rl_category, "field 'rl_category'");
    target.rl_category = (RelativeLayout) finder.castView(view, R.id.rl_category, "field 'rl_category'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time'");
    target.rl_start_time = (RelativeLayout) finder.castView(view, R.id.rl_start_time, "field 'rl_start_time'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time'");
    target.rl_end_time = (RelativeLayout) finder.castView(view, R.id.rl_end_time, "field 'rl_end_time'");
    return unbinder;
  }

  /**
   * createUnbinder is protected so a subclass binder can return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind. A null target then marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends OrderSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice fails loudly instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing frees the activity and arms the double-unbind check.
      target = null;
    }

    /**
     * Clears the same twelve fields that bind sets. A field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.iv_back = null;
      target.tv_week = null;
      target.tv_one_month = null;
      target.tv_three_month = null;
      target.tv_six_month = null;
      target.tv_category = null;
      target.tv_start_time = null;
      target.tv_end_time = null;
      target.btn_search_ok = null;
      target.rl_category = null;
      target.rl_start_time = null;
      target.rl_end_time = null;
    }
  }
}
