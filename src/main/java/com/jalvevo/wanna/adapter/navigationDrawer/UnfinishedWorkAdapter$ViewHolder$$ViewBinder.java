/*
 * Binds the five views of an unfinished-work grid cell to UnfinishedWorkAdapter.ViewHolder, and
 * clears them again through the returned InnerUnbinder. bind resolves each view by id and casts it
 * to the field's type. unbind nulls the same five fields and may run only once per binding.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.WannaImageView;

public class UnfinishedWorkAdapter$ViewHolder$$ViewBinder<T extends UnfinishedWorkAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id raises an exception naming the quoted field, so binding never leaves one of
    // these fields silently null.
    view = finder.findRequiredView(source, R.id.image_clothes, "field 'mClothImageView'");
    target.mClothImageView = finder.castView(view, R.id.image_clothes, "field 'mClothImageView'");
    view = finder.findRequiredView(source, R.id.button_cloth_delete, "field 'mDeleteImageButton'");
    target.mDeleteImageButton = finder.castView(view, R.id.button_cloth_delete, "field 'mDeleteImageButton'");
    view = finder.findRequiredView(source, R.id.textView_cloth_name, "field 'mClothTextView'");
    target.mClothTextView = finder.castView(view, R.id.textView_cloth_name, "field 'mClothTextView'");
    view = finder.findRequiredView(source, R.id.textView_cloth_time, "field 'mCustomizationTimeTextView'");
    target.mCustomizationTimeTextView = finder.castView(view, R.id.textView_cloth_time, "field 'mCustomizationTimeTextView'");
    view = finder.findRequiredView(source, R.id.customization, "field 'customization'");
    target.customization = finder.castView(view, R.id.customization, "field 'customization'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UnfinishedWorkAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is null once the first unbind has finished, so a repeated call is rejected
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror bind field for field, so that no view outlives the unbinding.
     */
    protected void unbind(T target) {
      target.mClothImageView = null;
      target.mDeleteImageButton = null;
      target.mClothTextView = null;
      target.mCustomizationTimeTextView = null;
      target.customization = null;
    }
  }
}
