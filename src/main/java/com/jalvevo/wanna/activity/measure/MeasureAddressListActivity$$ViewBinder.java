/*
 * Connects the eight view fields of MeasureAddressListActivity to views in the source by resource
 * id, and clears them again through the returned Unbinder. bind looks up each id with
 * findRequiredView, where the quoted string names the field for error messages. Where a field has
 * a specific widget type, bind casts the view with castView, then returns an InnerUnbinder that
 * holds the target. Calling unbind clears the same fields and drops the target, so it can run only
 * once.
 */
package com.jalvevo.wanna.activity.measure;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.ClearEditText;

public class MeasureAddressListActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.measure.MeasureAddressListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory method, so a subclass can supply its own
    // InnerUnbinder before any field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.measure_list_measure_address, "field 'mListMeasureAddress'");
    target.mListMeasureAddress = finder.castView(view, R.id.measure_list_measure_address, "field 'mListMeasureAddress'");
    view = finder.findRequiredView(source, R.id.measure_tv_city, "field 'mCityTv'");
    target.mCityTv = finder.castView(view, R.id.measure_tv_city, "field 'mCityTv'");
    view = finder.findRequiredView(source, R.id.measure_tv_ok, "field 'mOkTv'");
    target.mOkTv = finder.castView(view, R.id.measure_tv_ok, "field 'mOkTv'");
    view = finder.findRequiredView(source, R.id.measure_et_address, "field 'mAddressEt'");
    target.mAddressEt = finder.castView(view, R.id.measure_et_address, "field 'mAddressEt'");
    view = finder.findRequiredView(source, R.id.measure_rl_city_select, "field 'mCitySelectRL'");
    target.mCitySelectRL = finder.castView(view, R.id.measure_rl_city_select, "field 'mCitySelectRL'");
    view = finder.findRequiredView(source, R.id.measure_titlebar_iv_left, "field 'mTitlebarIvLeft'");
    target.mTitlebarIvLeft = finder.castView(view, R.id.measure_titlebar_iv_left, "field 'mTitlebarIvLeft'");
    view = finder.findRequiredView(source, R.id.measure_line_bottom, "field 'mBottomLine'");
    // mBottomLine and mCityLine are plain View fields, so the found view is assigned without a
    // castView call.
    target.mBottomLine = view;
    view = finder.findRequiredView(source, R.id.measure_line1, "field 'mCityLine'");
    target.mCityLine = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.measure.MeasureAddressListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call lands here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind assigned, so the activity keeps no references to
     * its views after unbinding.
     */
    protected void unbind(T target) {
      target.mListMeasureAddress = null;
      target.mCityTv = null;
      target.mOkTv = null;
      target.mAddressEt = null;
      target.mCitySelectRL = null;
      target.mTitlebarIvLeft = null;
      target.mBottomLine = null;
      target.mCityLine = null;
    }
  }
}
