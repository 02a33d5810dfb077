/*
 * Butter Knife view binder for the color adapter's row holder. bind looks up three required views
 * by id in the row, casts them and assigns them to the holder's fields. It returns an Unbinder
 * that can later clear those fields. findRequiredView throws, naming the quoted field, when an id
 * is absent from the layout, so the layout and these ids must stay in step.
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

public class MicroIndividualColorAdapter$ViewHolder$$ViewBinder<T extends  MicroIndividualColorAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the same target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_color, "field 'mImgColor'");
    target.mImgColor = finder.castView(view, R.id.img_color, "field 'mImgColor'");
    view = finder.findRequiredView(source, R.id.rela_chosen, "field 'mRelaChosen'");
    target.mRelaChosen = finder.castView(view, R.id.rela_chosen, "field 'mRelaChosen'");
    view = finder.findRequiredView(source, R.id.frame_color, "field 'mFrameColor'");
    target.mFrameColor = finder.castView(view, R.id.frame_color, "field 'mFrameColor'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MicroIndividualColorAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once: after the first call target is null, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field so the holder stops referencing the row's views.
     */
    protected void unbind(T target) {
      target.mImgColor = null;
      target.mRelaChosen = null;
      target.mFrameColor = null;
    }
  }
}
