/*
 * Connects the fragment's title text, list and empty-placeholder fields to views looked up by id
 * in the bound source, and returns an unbinder that sets those same three fields back to null. The
 * fields can only be used after bind has run, and the unbinder can clear them only once.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.XListView;

@SuppressWarnings("ALL")
public class WorthBuyRecommendFragment$$ViewBinder<T extends com.jalvevo.wanna.fragment.homePage.WorthBuyRecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.fragment_worth_buy_recommend_title_text, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.fragment_worth_buy_recommend_title_text, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.worth_buy_recommend_list, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.worth_buy_recommend_list, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.empty_position, "field 'empty'");
    // The placeholder is kept as a plain View, so no cast step is needed.
    target.empty = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.fragment.homePage.WorthBuyRecommendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target after the first call, so a second call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.xListView = null;
      target.empty = null;
    }
  }
}
