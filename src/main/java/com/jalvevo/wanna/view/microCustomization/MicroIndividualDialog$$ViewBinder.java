/*
 * Wires each view field of a MicroIndividualDialog to the view with the matching resource id
 * inside a source, through a Butter Knife Finder. It returns an Unbinder that later nulls those
 * same fields. bind fills eleven fields and InnerUnbinder clears exactly that set, so adding a
 * bound field means editing both lists.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.FixedGridView;

/**
 * Keeps no state of its own; everything it needs arrives as arguments to bind.
 */
public class MicroIndividualDialog$$ViewBinder<T extends MicroIndividualDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    final MicroIndividualDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from source, and
    // castView repeats the id and description so a wrong view type is reported against the same
    // field.
    view = finder.findRequiredView(source, R.id.microIndividualClose, "field 'mCloseBtn'");
    target.mCloseBtn = (ImageView) finder.castView(view, R.id.microIndividualClose, "field 'mCloseBtn'");
    view = finder.findRequiredView(source, R.id.microIndividualCommitBtn, "field 'mCommitBtn'");
    target.mCommitBtn = (Button) finder.castView(view, R.id.microIndividualCommitBtn, "field 'mCommitBtn'");
    view = finder.findRequiredView(source, R.id.microIndividualSketchImg, "field 'mSketchImg'");
    target.mSketchImg = (ImageView) finder.castView(view, R.id.microIndividualSketchImg, "field 'mSketchImg'");
    view = finder.findRequiredView(source, R.id.microIndividualFontGrid, "field 'mFontGrid'");
    target.mFontGrid = (GridLayout) finder.castView(view, R.id.microIndividualFontGrid, "field 'mFontGrid'");
    view = finder.findRequiredView(source, R.id.microIndividualColorGrid, "field 'mColorGrid'");
    target.mColorGrid = (FixedGridView) finder.castView(view, R.id.microIndividualColorGrid, "field 'mColorGrid'");
    view = finder.findRequiredView(source, R.id.microIndividualInputEdt, "field 'mInputEdt'");
    target.mInputEdt = (EditText) finder.castView(view, R.id.microIndividualInputEdt, "field 'mInputEdt'");
    view = finder.findRequiredView(source, R.id.chooseFontPoint, "field 'mChooseFontPoint'");
    target.mChooseFontPoint = (ImageView) finder.castView(view, R.id.chooseFontPoint, "field 'mChooseFontPoint'");
    view = finder.findRequiredView(source, R.id.chooseColorPoint, "field 'mChooseColorPoint'");
    target.mChooseColorPoint = (ImageView) finder.castView(view, R.id.chooseColorPoint, "field 'mChooseColorPoint'");
    view = finder.findRequiredView(source, R.id.inputPoint, "field 'mInputPoint'");
    target.mInputPoint = (ImageView) finder.castView(view, R.id.inputPoint, "field 'mInputPoint'");
    view = finder.findRequiredView(source, R.id.microIndividualClear, "field 'mClear'");
    target.mClear = (TextView) finder.castView(view, R.id.microIndividualClear, "field 'mClear'");
    view = finder.findRequiredView(source, R.id.microIndividualScrollView, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.microIndividualScrollView, "field 'mScrollView'");
    return unbinder;
  }

  /**
   * Being protected, this factory is the point a subclass binder can override to return an
   * InnerUnbinder subclass that clears extra fields.
   */
  protected MicroIndividualDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MicroIndividualDialog$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, then drops it.
   */
  protected static class InnerUnbinder<T extends MicroIndividualDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of touching the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the reference only after clearing is what arms the guard above.
      target = null;
    }

    /**
     * Clears the same eleven fields that bind assigned; an override should still call this so they
     * stay cleared.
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
      target.mClear = null;
      target.mScrollView = null;
    }
  }
}
