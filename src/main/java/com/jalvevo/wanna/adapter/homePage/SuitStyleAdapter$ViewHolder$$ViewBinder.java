/*
 * Binds the four views of a SuitStyleAdapter row holder. bind finds each required view by id in
 * the source, casts it into the matching holder field, and returns an unbinder that keeps the
 * holder. Calling unbind on that object nulls the same four fields and drops its reference, so it
 * works once per bind.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class SuitStyleAdapter$ViewHolder$$ViewBinder<T extends SuitStyleAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup passes a field description that the Finder puts into its error text. A missing id
   * makes findRequiredView fail, so the row layout must contain all four views.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_search_result_pic, "field 'mItemSearchResultPic'");
    target.mItemSearchResultPic = finder.castView(view, R.id.item_search_result_pic, "field 'mItemSearchResultPic'");
    view = finder.findRequiredView(source, R.id.item_search_result_name_eng, "field 'mItemSearchResultNameEng'");
    target.mItemSearchResultNameEng = finder.castView(view, R.id.item_search_result_name_eng, "field 'mItemSearchResultNameEng'");
    view = finder.findRequiredView(source, R.id.item_search_result_name_chn, "field 'mItemSearchResultNameChn'");
    target.mItemSearchResultNameChn = finder.castView(view, R.id.item_search_result_name_chn, "field 'mItemSearchResultNameChn'");
    view = finder.findRequiredView(source, R.id.item_search_result_price, "field 'mItemSearchResultPrice'");
    target.mItemSearchResultPrice = finder.castView(view, R.id.item_search_result_price, "field 'mItemSearchResultPrice'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder only until the first unbind.
   */
  protected static class InnerUnbinder<T extends SuitStyleAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws IllegalStateException instead of clearing the
     * fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mItemSearchResultPic = null;
      target.mItemSearchResultNameEng = null;
      target.mItemSearchResultNameChn = null;
      target.mItemSearchResultPrice = null;
    }
  }
}
