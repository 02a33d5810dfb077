/*
 * Binds the two views of the address list screen to fields of an AddressListActivity and clears
 * them again. bind looks up each required view by id through the Finder, casts it to its field's
 * type and returns an InnerUnbinder that holds the target. Calling unbind on that object nulls
 * both fields and then drops the target.
 */
package com.jalvevo.wanna.activity.manageAddress;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevo.wanna.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.address_list, "field 'mPullGridView'");
    target.mPullGridView = (PullToRefreshGridView) finder.castView(view, R.id.address_list, "field 'mPullGridView'");
    view = finder.findRequiredView(source, R.id.emptyImg, "field 'mEmptyImg'");
    target.mEmptyImg = (ImageView) finder.castView(view, R.id.emptyImg, "field 'mEmptyImg'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already nulled by the first call and throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear extra fields; the final unbind above still enforces
     * the one-shot rule.
     */
    protected void unbind(T target) {
      target.mPullGridView = null;
      target.mEmptyImg = null;
    }
  }
}
