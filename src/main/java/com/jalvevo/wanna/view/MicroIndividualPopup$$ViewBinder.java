/*
 * Butter Knife view binder for MicroIndividualPopup. bind looks up each annotated view in the
 * source by its id and assigns it, cast, into the matching package-visible field of the popup. The
 * returned unbinder later clears those same fields. The ids and fields here must stay in step with
 * the BindView annotations in MicroIndividualPopup.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class MicroIndividualPopup$$ViewBinder<T extends MicroIndividualPopup> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted field name only
    // appears in that error. castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.microIndividualClose, "field 'mCloseBtn'");
    target.mCloseBtn = finder.castView(view, R.id.microIndividualClose, "field 'mCloseBtn'");
    view = finder.findRequiredView(source, R.id.microIndividualCommitBtn, "field 'mCommitBtn'");
    target.mCommitBtn = finder.castView(view, R.id.microIndividualCommitBtn, "field 'mCommitBtn'");
    view = finder.findRequiredView(source, R.id.microIndividualSketchImg, "field 'mSketchImg'");
    target.mSketchImg = finder.castView(view, R.id.microIndividualSketchImg, "field 'mSketchImg'");
    view = finder.findRequiredView(source, R.id.microIndividualFontGrid, "field 'mFontGrid'");
    target.mFontGrid = finder.castView(view, R.id.microIndividualFontGrid, "field 'mFontGrid'");
    view = finder.findRequiredView(source, R.id.microIndividualColorGrid, "field 'mColorGrid'");
    target.mColorGrid = finder.castView(view, R.id.microIndividualColorGrid, "field 'mColorGrid'");
    view = finder.findRequiredView(source, R.id.microIndividualInputEdt, "field 'mInputEdt'");
    target.mInputEdt = finder.castView(view, R.id.microIndividualInputEdt, "field 'mInputEdt'");
    view = finder.findRequiredView(source, R.id.chooseFontPoint, "field 'mChooseFontPoint'");
    target.mChooseFontPoint = finder.castView(view, R.id.chooseFontPoint, "field 'mChooseFontPoint'");
    view = finder.findRequiredView(source, R.id.chooseColorPoint, "field 'mChooseColorPoint'");
    target.mChooseColorPoint = finder.castView(view, R.id.chooseColorPoint, "field 'mChooseColorPoint'");
    view = finder.findRequiredView(source, R.id.inputPoint, "field 'mInputPoint'");
    target.mInputPoint = finder.castView(view, R.id.inputPoint, "field 'mInputPoint'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the popup can supply an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MicroIndividualPopup> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the fields and then drops the target, so a second call finds null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field assigned in bind back to null, releasing the views.
     */
    protected void unbind(T target) {
      target.mCloseBtn = null;
      target.mCommitBtn = null;
      target.mSketchImg = null;
      target.mFontGrid = null;
      target.mColorGrid = null;
      target.mInputEdt = null;
      target.mChooseFontPoint = null;
      target.mChooseColorPoint = null;
      target.mInputPoint = null;
    }
  }
}
