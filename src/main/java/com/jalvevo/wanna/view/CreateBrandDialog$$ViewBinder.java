/*
 * Binds the close and brand ImageView fields of a CreateBrandDialog from a view source by resource
 * id, and returns an Unbinder that later sets both fields back to null.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class CreateBrandDialog$$ViewBinder<T extends CreateBrandDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so both views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.dialog_create_brand_detail_iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.dialog_create_brand_detail_iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.dialog_create_brand_detail_iv_image, "field 'mIvBrandImage'");
    target.mIvBrandImage = finder.castView(view, R.id.dialog_create_brand_detail_iv_image, "field 'mIvBrandImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateBrandDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because target is cleared after the first call, a second unbind() throws instead of running
     * again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvClose = null;
      target.mIvBrandImage = null;
    }
  }
}
