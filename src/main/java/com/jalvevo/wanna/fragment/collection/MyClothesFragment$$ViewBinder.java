/*
 * Binds the two views MyClothesFragment needs, its pull-to-refresh grid and its empty-state text,
 * from a layout onto the fragment's fields, and returns an unbinder that clears them again.
 */
package com.jalvevo.wanna.fragment.collection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevo.wanna.R;

public class MyClothesFragment$$ViewBinder<T extends com.jalvevo.wanna.fragment.collection.MyClothesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up by id and then cast to the field's type; the quoted field name labels
    // the error raised when the id is absent or the type does not match.
    view = finder.findRequiredView(source, R.id.pull_refresh_collection_grid, "field 'mPullToRefreshgridView'");
    target.mPullToRefreshgridView = (PullToRefreshGridView) finder.castView(view, R.id.pull_refresh_collection_grid, "field 'mPullToRefreshgridView'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'mTvEmpty'");
    target.mTvEmpty = (TextView) finder.castView(view, R.id.no_content, "field 'mTvEmpty'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.fragment.collection.MyClothesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPullToRefreshgridView = null;
      target.mTvEmpty = null;
    }
  }
}
