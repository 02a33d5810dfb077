/*
 * Butter Knife view binding for MeasureDataListActivity. bind looks up the list view by its id in
 * source, casts it to the field's type, stores it in the activity's mListView and returns an
 * unbinder that holds the activity. unbind clears that field and drops the activity reference.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.XListView;

public class MeasureDataListActivity$$ViewBinder<T extends MeasureDataListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.measure_data_list_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.measure_data_list_listView, "field 'mListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MeasureDataListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call fails here rather than
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
    }
  }
}
