/*
 * Binds, and later clears, the single size text view of a CustomMadeSizeAdapter.ViewHolder for
 * ButterKnife.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class CustomMadeSizeAdapter$ViewHolder$$ViewBinder<T extends CustomMadeSizeAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Looks up the required size view in the given source, casts it into the holder's mTvSize field,
   * and returns an unbinder that can later null that field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_custom_made_tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.item_custom_made_tv_size, "field 'mTvSize'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomMadeSizeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice fails, because the first call clears the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvSize = null;
    }
  }
}
