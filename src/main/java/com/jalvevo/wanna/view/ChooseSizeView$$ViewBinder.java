/*
 * Binds the six child views of ChooseSizeView by resource id into its package-visible fields, and
 * returns an unbinder that clears them again. bind looks up each view, casts it to the field's
 * type and assigns it. The unbinder keeps the target until unbind is called once.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ChooseSizeView$$ViewBinder<T extends ChooseSizeView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ChooseSizeView$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, and
    // castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.choose_size_tv_type_name, "field 'mTvTypeName'");
    target.mTvTypeName = finder.castView(view, R.id.choose_size_tv_type_name, "field 'mTvTypeName'");
    view = finder.findRequiredView(source, R.id.choose_size_iv_type_image, "field 'mIvTypeImage'");
    target.mIvTypeImage = finder.castView(view, R.id.choose_size_iv_type_image, "field 'mIvTypeImage'");
    view = finder.findRequiredView(source, R.id.choose_size_tv_reduce, "field 'mTvReduce'");
    target.mTvReduce = finder.castView(view, R.id.choose_size_tv_reduce, "field 'mTvReduce'");
    view = finder.findRequiredView(source, R.id.choose_size_tv_plus, "field 'mTvPlus'");
    target.mTvPlus = finder.castView(view, R.id.choose_size_tv_plus, "field 'mTvPlus'");
    view = finder.findRequiredView(source, R.id.choose_size_tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.choose_size_tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.choose_size_tv_cm, "field 'mTvCM'");
    target.mTvCM = finder.castView(view, R.id.choose_size_tv_cm, "field 'mTvCM'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more fields.
   */
  protected ChooseSizeView$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ChooseSizeView$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseSizeView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field so the view no longer holds its children.
     */
    protected void unbind(T target) {
      target.mTvTypeName = null;
      target.mIvTypeImage = null;
      target.mTvReduce = null;
      target.mTvPlus = null;
      target.mTvSize = null;
      target.mTvCM = null;
    }
  }
}
