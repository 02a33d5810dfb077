/*
 * Binds the two image views of a WorthBuyActivityAdapter row holder, the main image and the
 * disabled overlay. bind finds each required view in the source and casts it into its field. The
 * returned unbinder keeps the holder until unbind nulls both fields.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class WorthBuyActivityAdapter$ViewHolder$$ViewBinder<T extends WorthBuyActivityAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * A layout lacking either id makes findRequiredView fail with an error that names the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_worth_buy_activity_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.item_worth_buy_activity_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.item_worth_buy_activity_disable_image, "field 'mIvDisable'");
    target.mIvDisable = finder.castView(view, R.id.item_worth_buy_activity_disable_image, "field 'mIvDisable'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorthBuyActivityAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding twice throws, because the first call clears the stored target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImage = null;
      target.mIvDisable = null;
    }
  }
}
