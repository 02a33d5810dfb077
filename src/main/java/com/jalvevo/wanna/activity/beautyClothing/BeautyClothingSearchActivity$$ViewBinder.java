/*
 * Binds the search screen's eight view fields for Butter Knife and returns an Unbinder that
 * releases them. bind looks up each view by id in the source, casts it to the field's type and
 * assigns it to the activity. InnerUnbinder later sets the same fields to null. The field list in
 * bind and in unbind(T) must stay in step with the activity's @BindView fields.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TagFlowLayout;

public class BeautyClothingSearchActivity$$ViewBinder<T extends BeautyClothingSearchActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with an error that names the field from the description string, instead of leaving the field
   * null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through an overridable factory, so a subclass
    // binder can supply its own.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_text, "field 'searchTv'");
    target.searchTv = finder.castView(view, R.id.search_text, "field 'searchTv'");
    view = finder.findRequiredView(source, R.id.search_close_btn, "field 'searchClose'");
    target.searchClose = finder.castView(view, R.id.search_close_btn, "field 'searchClose'");
    view = finder.findRequiredView(source, R.id.hot_search, "field 'hotSearch'");
    target.hotSearch = finder.castView(view, R.id.hot_search, "field 'hotSearch'");
    view = finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.searchHistory = finder.castView(view, R.id.search_history, "field 'searchHistory'");
    view = finder.findRequiredView(source, R.id.search_result_layout, "field 'searchResultLayout'");
    target.searchResultLayout = finder.castView(view, R.id.search_result_layout, "field 'searchResultLayout'");
    view = finder.findRequiredView(source, R.id.search_result_list, "field 'searchResultListView'");
    target.searchResultListView = finder.castView(view, R.id.search_result_list, "field 'searchResultListView'");
    view = finder.findRequiredView(source, R.id.search_clear_button, "field 'searchTextClear'");
    target.searchTextClear = finder.castView(view, R.id.search_clear_button, "field 'searchTextClear'");
    view = finder.findRequiredView(source, R.id.history_search_clear, "field 'searchHistoryClear'");
    target.searchHistoryClear = finder.castView(view, R.id.history_search_clear, "field 'searchHistoryClear'");
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return an InnerUnbinder subclass that also
   * clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BeautyClothingSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-time guard cannot be skipped: after the first call target is null, and any
     * second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned. Subclasses override this to clear more.
     */
    protected void unbind(T target) {
      target.searchTv = null;
      target.searchClose = null;
      target.hotSearch = null;
      target.searchHistory = null;
      target.searchResultLayout = null;
      target.searchResultListView = null;
      target.searchTextClear = null;
      target.searchHistoryClear = null;
    }
  }
}
