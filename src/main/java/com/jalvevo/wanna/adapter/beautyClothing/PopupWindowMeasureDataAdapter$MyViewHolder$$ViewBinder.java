/*
 * Binds the name, time and detail text views of PopupWindowMeasureDataAdapter.MyViewHolder. bind
 * finds each view by id in the source, casts it, stores it on the holder and returns an unbinder
 * that keeps that holder. Its unbind nulls the three fields once; after that the target is null
 * and a further call throws IllegalStateException.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class PopupWindowMeasureDataAdapter$MyViewHolder$$ViewBinder<T extends PopupWindowMeasureDataAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // The quoted description names the field in ButterKnife's error if this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.measure_data_name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.measure_data_name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.measure_data_time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.measure_data_time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.measure_data_detail_tv, "field 'mDetailTv'");
    target.mDetailTv = finder.castView(view, R.id.measure_data_detail_tv, "field 'mDetailTv'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PopupWindowMeasureDataAdapter.MyViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.mNameTv = null;
      target.mTimeTv = null;
      target.mDetailTv = null;
    }
  }
}
