/*
 * Connects the unfinished-works screen's empty-state text and pull-to-refresh grid to views found
 * by id in the source, and returns an unbinder that nulls both fields. Both lookups are required,
 * and castView converts each found view to the field's type. The unbinder works once: it releases
 * the target after clearing, and a repeated call throws IllegalStateException.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevo.wanna.R;

public class UnfinishedWorkActivity$$ViewBinder<T extends UnfinishedWorkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups, so it already holds the target if a lookup throws.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.no_content, "field 'no_content'");
    target.no_content = finder.castView(view, R.id.no_content, "field 'no_content'");
    view = finder.findRequiredView(source, R.id.pull_refresh_collection_grid, "field 'mPullGridView'");
    target.mPullGridView = finder.castView(view, R.id.pull_refresh_collection_grid, "field 'mPullGridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UnfinishedWorkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A target of null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.no_content = null;
      target.mPullGridView = null;
    }
  }
}
