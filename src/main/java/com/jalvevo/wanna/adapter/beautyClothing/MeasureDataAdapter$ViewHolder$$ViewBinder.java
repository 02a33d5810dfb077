/*
 * Binds the six views of a measurement row to the holder fields by looking each one up in source
 * by resource id, casting it to the field's type and storing it. The returned unbinder keeps the
 * holder until unbind, which nulls the same six fields and then drops the holder, so a second
 * unbind throws IllegalStateException. A view missing from the layout makes findRequiredView fail
 * before any unbinder is returned.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class MeasureDataAdapter$ViewHolder$$ViewBinder<T extends MeasureDataAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that it already holds target when the lookups start.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_measure_data_list_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.item_measure_data_list_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.item_measure_data_Iv_selecte, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.item_measure_data_Iv_selecte, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.item_measure_data_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.item_measure_data_tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.item_measure_data_tv_date, "field 'mTvMeasureDate'");
    target.mTvMeasureDate = finder.castView(view, R.id.item_measure_data_tv_date, "field 'mTvMeasureDate'");
    view = finder.findRequiredView(source, R.id.item_selecter, "field 'mIvSelecter'");
    target.mIvSelecter = finder.castView(view, R.id.item_selecter, "field 'mIvSelecter'");
    view = finder.findRequiredView(source, R.id.item_background, "field 'mLlBackground'");
    target.mLlBackground = finder.castView(view, R.id.item_background, "field 'mLlBackground'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MeasureDataAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind from nulling fields on a holder that may since have been bound
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind sets; keep both lists in step when the row layout
     * changes.
     */
    protected void unbind(T target) {
      target.mLayout = null;
      target.mIvSelected = null;
      target.mTvName = null;
      target.mTvMeasureDate = null;
      target.mIvSelecter = null;
      target.mLlBackground = null;
    }
  }
}
