/*
 * Binds the list view of the offer-activity layout into mListView and returns an unbinder that
 * nulls it again. No listeners are bound, so the unbinder keeps only the target.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.XListView;

public class WorthBuyActivityFragment$$ViewBinder<T extends WorthBuyActivityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookup fails with an error naming mListView if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.fragment_worth_buy_activity_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_worth_buy_activity_listView, "field 'mListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorthBuyActivityFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
    }
  }
}
