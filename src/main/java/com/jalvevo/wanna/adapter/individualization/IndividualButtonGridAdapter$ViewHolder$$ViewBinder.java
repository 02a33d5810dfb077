/*
 * Binds the three view fields of IndividualButtonGridAdapter.ViewHolder through ButterKnife. bind
 * looks up each view by id, casts it and assigns it to the holder. It returns an Unbinder that
 * later sets those fields back to null.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class IndividualButtonGridAdapter$ViewHolder$$ViewBinder<T extends IndividualButtonGridAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the quoted field description appears in
    // the error message.
    view = finder.findRequiredView(source, R.id.buttonImg, "field 'mButtonImg'");
    target.mButtonImg = finder.castView(view, R.id.buttonImg, "field 'mButtonImg'");
    view = finder.findRequiredView(source, R.id.img_chosen, "field 'mImgChosen'");
    target.mImgChosen = finder.castView(view, R.id.img_chosen, "field 'mImgChosen'");
    view = finder.findRequiredView(source, R.id.frame_position, "field 'mFramePosition'");
    target.mFramePosition = finder.castView(view, R.id.frame_position, "field 'mFramePosition'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder for extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IndividualButtonGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works only once. target is cleared afterwards, so a second call throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mButtonImg = null;
      target.mImgChosen = null;
      target.mFramePosition = null;
    }
  }
}
