/*
 * Binds the five search-screen views of InputSearchOrderActivity by resource id and returns an
 * unbinder that clears them again. bind looks up each id in source through the Finder, casts the
 * view to the field's type and stores it on the target. createUnbinder is the hook a subclass can
 * override to supply its own InnerUnbinder. The unbinder holds the target until its first unbind
 * call.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TagFlowLayout;

public class InputSearchOrderActivity$$ViewBinder<T extends InputSearchOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what the Finder puts in its error when the id is absent or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.search_text, "field 'searchTv'");
    target.searchTv = (EditText) finder.castView(view, R.id.search_text, "field 'searchTv'");
    view = finder.findRequiredView(source, R.id.tv_search_close, "field 'searchClose'");
    target.searchClose = (TextView) finder.castView(view, R.id.tv_search_close, "field 'searchClose'");
    view = finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.searchHistory = (TagFlowLayout) finder.castView(view, R.id.search_history, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'searchTextClear'");
    target.searchTextClear = (ImageView) finder.castView(view, R.id.iv_search_clear, "field 'searchTextClear'");
    view = finder.findRequiredView(source, R.id.history_search_clear, "field 'searchHistoryClear'");
    target.searchHistoryClear = (ImageView) finder.castView(view, R.id.history_search_clear, "field 'searchHistoryClear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InputSearchOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the dropping of target always run; subclasses extend unbind(T)
     * instead. A second call throws because target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.searchTv = null;
      target.searchClose = null;
      target.searchHistory = null;
      target.searchTextClear = null;
      target.searchHistoryClear = null;
    }
  }
}
