/*
 * Binds, and later clears, the five views of a
 * CustomizationColorDialogAdapter.CustomizationColorViewHolder: the name and count texts, the
 * content layout, the mask image and the color image.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class CustomizationColorDialogAdapter$CustomizationColorViewHolder$$ViewBinder<T extends CustomizationColorDialogAdapter.CustomizationColorViewHolder> implements ViewBinder<T> {
  /**
   * Each view is found by its id in the source, then cast to the type of the holder field it
   * fills. The description string names that field, so a failed lookup or cast can say which one
   * it was. The unbinder is made first, so it refers to the same target that the fields are
   * written into.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.customization_color_name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.customization_color_name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.customization_color_cnt_tv, "field 'mCntTv'");
    target.mCntTv = finder.castView(view, R.id.customization_color_cnt_tv, "field 'mCntTv'");
    view = finder.findRequiredView(source, R.id.customization_color_content_ll, "field 'mContentLl'");
    target.mContentLl = finder.castView(view, R.id.customization_color_content_ll, "field 'mContentLl'");
    view = finder.findRequiredView(source, R.id.customization_color_mask_iv, "field 'mcolorMaskIv'");
    target.mcolorMaskIv = finder.castView(view, R.id.customization_color_mask_iv, "field 'mcolorMaskIv'");
    view = finder.findRequiredView(source, R.id.customization_color_iv, "field 'mcolorIv'");
    target.mcolorIv = finder.castView(view, R.id.customization_color_iv, "field 'mcolorIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomizationColorDialogAdapter.CustomizationColorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the first unbind works: it nulls all five fields and then the target reference, so a
     * second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step. Every field set in bind is nulled here, so the two must change together
     * when a field is added.
     */
    protected void unbind(T target) {
      target.mNameTv = null;
      target.mCntTv = null;
      target.mContentLl = null;
      target.mcolorMaskIv = null;
      target.mcolorIv = null;
    }
  }
}
