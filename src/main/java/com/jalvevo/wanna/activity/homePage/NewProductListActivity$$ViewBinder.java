/*
 * Finds the back image and the recycler view in the given source by id and stores them in the
 * activity's fields. It returns an unbinder that later sets those fields back to null.
 */
package com.jalvevo.wanna.activity.homePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class NewProductListActivity$$ViewBinder<T extends NewProductListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent. The quoted string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.new_product_list_back_iv, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.new_product_list_back_iv, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.new_product_list_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.new_product_list_recycler, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass can return an unbinder whose unbind(T) clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewProductListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so the fields are cleared at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and stops it from holding the activity.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mRecyclerView = null;
    }
  }
}
