/*
 * Butter Knife binder that fills GenderSelectActivity's view fields from the inflated layout and
 * later clears them. bind looks up each id, casts the view to the field's type and stores it on
 * the target, then returns an InnerUnbinder holding that target. Calling unbind on it nulls the
 * same six fields. bind must run after the layout exists, and unbind may run only once per bind.
 */
package com.jalvevo.wanna.activity.initialize;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class GenderSelectActivity$$ViewBinder<T extends GenderSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is the name Butter Knife reports if the id is absent from the
    // layout, so keep it matching the field.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.figure_measure_data, "field 'figure_measure_data'");
    target.figure_measure_data = finder.castView(view, R.id.figure_measure_data, "field 'figure_measure_data'");
    view = finder.findRequiredView(source, R.id.figure_measure_data_bottom, "field 'mViewfigure_measure_data_bottom'");
    // The two underline views are stored as plain View, so no cast is needed.
    target.mViewfigure_measure_data_bottom = view;
    view = finder.findRequiredView(source, R.id.other_data, "field 'other_data'");
    target.other_data = finder.castView(view, R.id.other_data, "field 'other_data'");
    view = finder.findRequiredView(source, R.id.other_data_bottom, "field 'mViewother_data_bottom'");
    target.mViewother_data_bottom = view;
    view = finder.findRequiredView(source, R.id.Privilege_data, "field 'mViewPager_Privilege_data'");
    target.mViewPager_Privilege_data = finder.castView(view, R.id.Privilege_data, "field 'mViewPager_Privilege_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GenderSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails fast here because the target reference was dropped after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.figure_measure_data = null;
      target.mViewfigure_measure_data_bottom = null;
      target.other_data = null;
      target.mViewother_data_bottom = null;
      target.mViewPager_Privilege_data = null;
    }
  }
}
