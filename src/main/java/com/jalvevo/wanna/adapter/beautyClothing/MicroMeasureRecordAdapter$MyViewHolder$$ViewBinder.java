/*
 * Connects MicroMeasureRecordAdapter.MyViewHolder to its row layout. bind looks up each of four
 * views by id in the given source, casts it to the field's declared type and stores it on the
 * holder. It then returns an unbinder that keeps the holder, and whose unbind nulls the same four
 * fields.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class MicroMeasureRecordAdapter$MyViewHolder$$ViewBinder<T extends MicroMeasureRecordAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // The quoted field description is what ButterKnife puts in its error when this id is absent,
    // so a layout lacking one of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.measure_content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.measure_content_ll, "field 'contentLl'");
    view = finder.findRequiredView(source, R.id.measure_data_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.measure_data_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.measure_data_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.measure_data_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.measure_data_detail_tv, "field 'detailTv'");
    target.detailTv = finder.castView(view, R.id.measure_data_detail_tv, "field 'detailTv'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MicroMeasureRecordAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target was set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contentLl = null;
      target.nameTv = null;
      target.timeTv = null;
      target.detailTv = null;
    }
  }
}
