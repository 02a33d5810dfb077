/*
 * Binds the six row views of a fabric list holder to its public fields, and returns an unbinder
 * that later clears them. bind looks up each view by its resource id in source through the Finder,
 * casts it to the field's type and stores it on target. The InnerUnbinder made first keeps target,
 * so that unbind can null the same six fields. unbind works only once per bind.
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

public class CustomizationFabricDialogAdapter$CustomizationFabricViewHolder$$ViewBinder<T extends CustomizationFabricDialogAdapter.CustomizationFabricViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and already holds target; if a required view is
    // absent, findRequiredView throws and this unbinder is never returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.customization_fabric_name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.customization_fabric_name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.customization_fabric_cnt_tv, "field 'mCntTv'");
    target.mCntTv = finder.castView(view, R.id.customization_fabric_cnt_tv, "field 'mCntTv'");
    view = finder.findRequiredView(source, R.id.customization_fabric_detail_iv, "field 'mDetailIv'");
    target.mDetailIv = finder.castView(view, R.id.customization_fabric_detail_iv, "field 'mDetailIv'");
    view = finder.findRequiredView(source, R.id.customization_fabric_content_ll, "field 'mContentLl'");
    target.mContentLl = finder.castView(view, R.id.customization_fabric_content_ll, "field 'mContentLl'");
    view = finder.findRequiredView(source, R.id.customization_fabric_mask_iv, "field 'mFabricMaskIv'");
    target.mFabricMaskIv = finder.castView(view, R.id.customization_fabric_mask_iv, "field 'mFabricMaskIv'");
    view = finder.findRequiredView(source, R.id.customization_fabric_iv, "field 'mFabricIv'");
    target.mFabricIv = finder.castView(view, R.id.customization_fabric_iv, "field 'mFabricIv'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder, for instance one whose unbind(T)
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomizationFabricDialogAdapter.CustomizationFabricViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing marks these bindings as spent and no longer keeps
      // the holder reachable from the unbinder.
      target = null;
    }

    /**
     * Clears exactly the six fields that bind sets, so a field added to bind must also be nulled
     * here.
     */
    protected void unbind(T target) {
      target.mNameTv = null;
      target.mCntTv = null;
      target.mDetailIv = null;
      target.mContentLl = null;
      target.mFabricMaskIv = null;
      target.mFabricIv = null;
    }
  }
}
