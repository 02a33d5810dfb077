/*
 * Butter Knife binder for the font adapter's holder. It finds the font image and the chosen-tag
 * view by id and casts the image to its field type. It returns an Unbinder that nulls both fields,
 * and that Unbinder can be used only once.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class MicroIndividualFontAdapter$ViewHolder$$ViewBinder<T extends  MicroIndividualFontAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.microIndividualFontImg, "field 'mFontImg'");
    target.mFontImg = finder.castView(view, R.id.microIndividualFontImg, "field 'mFontImg'");
    view = finder.findRequiredView(source, R.id.microIndividualFontChosenTag, "field 'mFontChosenTag'");
    // The field is a plain View, so no cast is needed.
    target.mFontChosenTag = view;
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MicroIndividualFontAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first call target is null, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both fields so the holder no longer holds the views.
     */
    protected void unbind(T target) {
      target.mFontImg = null;
      target.mFontChosenTag = null;
    }
  }
}
