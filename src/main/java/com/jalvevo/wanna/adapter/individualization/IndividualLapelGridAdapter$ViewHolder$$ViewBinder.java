/*
 * Connects IndividualLapelGridAdapter.ViewHolder to its row view. bind looks up each of the five
 * views by id in the given source and casts it into the matching holder field. It returns an
 * Unbinder that later sets those fields back to null, and the Unbinder can be used only once.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

@SuppressWarnings("unchecked")
public class IndividualLapelGridAdapter$ViewHolder$$ViewBinder<T extends IndividualLapelGridAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails if the id is missing from source; the string names the field so
   * the error message shows which field could not be bound. castView then casts the view to the
   * field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target so it can clear the fields
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lapelImg, "field 'mLapelImg'");
    target.mLapelImg = finder.castView(view, R.id.lapelImg, "field 'mLapelImg'");
    view = finder.findRequiredView(source, R.id.img_chosen, "field 'mImgChosen'");
    target.mImgChosen = finder.castView(view, R.id.img_chosen, "field 'mImgChosen'");
    view = finder.findRequiredView(source, R.id.frame_position, "field 'mFramePosition'");
    target.mFramePosition = finder.castView(view, R.id.frame_position, "field 'mFramePosition'");
    view = finder.findRequiredView(source, R.id.lapelNameTv, "field 'mLapelNameTv'");
    target.mLapelNameTv = finder.castView(view, R.id.lapelNameTv, "field 'mLapelNameTv'");
    view = finder.findRequiredView(source, R.id.lapelPriceTv, "field 'mLapelPriceTv'");
    target.mLapelPriceTv = finder.castView(view, R.id.lapelPriceTv, "field 'mLapelPriceTv'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass can override it to return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndividualLapelGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This works only once: it sets target to null afterwards, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the holder no longer references the views.
     */
    protected void unbind(T target) {
      target.mLapelImg = null;
      target.mImgChosen = null;
      target.mFramePosition = null;
      target.mLapelNameTv = null;
      target.mLapelPriceTv = null;
    }
  }
}
