/*
 * Binds the four views of a recommendation grid cell into the fields of a
 * RecommendationAdapter.ViewHolder, and later clears them. bind asks the Finder for each view by
 * resource id in the source, casts it to the field's type and stores it on the target. It then
 * returns an InnerUnbinder that keeps the target until unbind nulls the same four fields. Any call
 * to unbind after the first throws.
 */
package com.jalvevo.wanna.adapter.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.WannaImageView;

public class RecommendationAdapter$ViewHolder$$ViewBinder<T extends RecommendationAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView and then castView, and the quoted field name is
   * the description passed along with both calls.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.order_detail_griditem_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.order_detail_griditem_name, "field 'mNameTv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_griditem_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.order_detail_griditem_price, "field 'mPriceTv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_griditem_discount_price, "field 'mDiscoutPriceTv'");
    target.mDiscoutPriceTv = finder.castView(view, R.id.order_detail_griditem_discount_price, "field 'mDiscoutPriceTv'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_griditem_image, "field 'mPicIv'");
    target.mPicIv = finder.castView(view, R.id.order_detail_griditem_image, "field 'mPicIv'");
    return unbinder;
  }

  /**
   * The unbinder is made through this protected hook, so a subclass can return an InnerUnbinder
   * that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecommendationAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails here
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target reference is dropped only after its fields are nulled, so the holder is no
      // longer reachable through this unbinder.
      target = null;
    }

    protected void unbind(T target) {
      target.mNameTv = null;
      target.mPriceTv = null;
      target.mDiscoutPriceTv = null;
      target.mPicIv = null;
    }
  }
}
