/*
 * Binds and clears the seven views of a MyCollectionsAdapter row holder by resource id. bind looks
 * up each view with findRequiredView, which fails with the field name in its message when an id is
 * absent. It casts each view, stores it on the holder, and returns an unbinder tied to that
 * holder. The unbinder nulls every field once, and a second unbind throws because its target has
 * been cleared.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class MyCollectionsAdapter$ViewHolder$$ViewBinder<T extends MyCollectionsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that bind can return it; a subclass may override
    // createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView_cloth_name_en, "field 'mNameEn'");
    target.mNameEn = finder.castView(view, R.id.textView_cloth_name_en, "field 'mNameEn'");
    view = finder.findRequiredView(source, R.id.textView_cloth_price, "field 'mPriceTextView'");
    target.mPriceTextView = finder.castView(view, R.id.textView_cloth_price, "field 'mPriceTextView'");
    view = finder.findRequiredView(source, R.id.textView_cloth_discount_price, "field 'mDiscountPriceTextView'");
    target.mDiscountPriceTextView = finder.castView(view, R.id.textView_cloth_discount_price, "field 'mDiscountPriceTextView'");
    view = finder.findRequiredView(source, R.id.textView_cloth_material, "field 'mMaterialTextView'");
    target.mMaterialTextView = finder.castView(view, R.id.textView_cloth_material, "field 'mMaterialTextView'");
    view = finder.findRequiredView(source, R.id.image_clothes, "field 'mClothImageView'");
    target.mClothImageView = finder.castView(view, R.id.image_clothes, "field 'mClothImageView'");
    view = finder.findRequiredView(source, R.id.button_cloth_delete, "field 'mDeleteImageButton'");
    target.mDeleteImageButton = finder.castView(view, R.id.button_cloth_delete, "field 'mDeleteImageButton'");
    view = finder.findRequiredView(source, R.id.my_collect_all_layout, "field 'mRlAllLayout'");
    target.mRlAllLayout = finder.castView(view, R.id.my_collect_all_layout, "field 'mRlAllLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyCollectionsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields before dropping the target reference, so a second call finds target null
     * and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seven fields that bind set, releasing the row's view references.
     */
    protected void unbind(T target) {
      target.mNameEn = null;
      target.mPriceTextView = null;
      target.mDiscountPriceTextView = null;
      target.mMaterialTextView = null;
      target.mClothImageView = null;
      target.mDeleteImageButton = null;
      target.mRlAllLayout = null;
    }
  }
}
