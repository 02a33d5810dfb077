/*
 * Connects the dialog's view fields to the views of its inflated layout, and clears them again
 * later. bind looks up each view by its resource id in the source, casts it to the field's
 * declared type and stores it on the target. It then returns an Unbinder that holds the target.
 * Calling unbind on that object nulls the same ten fields and drops the target, so a second call
 * fails.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/**
 * The type bound is IndividualNameBrandDialog or a subclass, so the fields of that class, which
 * have no access modifier and live in the same package, can be assigned directly.
 */
public class IndividualNameBrandDialog$$ViewBinder<T extends IndividualNameBrandDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first but is only returned once all ten fields below have been
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a required view and casts it to the field's type; the quoted text names the
    // field for the finder's messages.
    view = (View) finder.findRequiredView(source, R.id.nameBrandClose, "field 'mClose'");
    target.mClose = (ImageView) finder.castView(view, R.id.nameBrandClose, "field 'mClose'");
    view = (View) finder.findRequiredView(source, R.id.nameBrandSketchImg, "field 'mNameBrandSketchImg'");
    target.mNameBrandSketchImg = (ImageView) finder.castView(view, R.id.nameBrandSketchImg, "field 'mNameBrandSketchImg'");
    view = (View) finder.findRequiredView(source, R.id.chooseFontPoint, "field 'mChooseFontPoint'");
    target.mChooseFontPoint = (ImageView) finder.castView(view, R.id.chooseFontPoint, "field 'mChooseFontPoint'");
    view = (View) finder.findRequiredView(source, R.id.nameBrandFontGrid, "field 'mNameBrandFontGrid'");
    target.mNameBrandFontGrid = (GridLayout) finder.castView(view, R.id.nameBrandFontGrid, "field 'mNameBrandFontGrid'");
    view = (View) finder.findRequiredView(source, R.id.chooseColorPoint, "field 'mChooseColorPoint'");
    target.mChooseColorPoint = (ImageView) finder.castView(view, R.id.chooseColorPoint, "field 'mChooseColorPoint'");
    view = (View) finder.findRequiredView(source, R.id.nameBrandColorGrid, "field 'mNameBrandColorGrid'");
    // The color grid is cast to FixedGridView, the same type the dialog field declares.
    target.mNameBrandColorGrid = (FixedGridView) finder.castView(view, R.id.nameBrandColorGrid, "field 'mNameBrandColorGrid'");
    view = (View) finder.findRequiredView(source, R.id.inputPoint, "field 'mInputPoint'");
    target.mInputPoint = (ImageView) finder.castView(view, R.id.inputPoint, "field 'mInputPoint'");
    // The id is namrBrandInputEdt while the field is mNameBrandInputEdt; renaming either one means
    // keeping this lookup and the dialog's annotation in step.
    view = (View) finder.findRequiredView(source, R.id.namrBrandInputEdt, "field 'mNameBrandInputEdt'");
    target.mNameBrandInputEdt = (EditText) finder.castView(view, R.id.namrBrandInputEdt, "field 'mNameBrandInputEdt'");
    view = (View) finder.findRequiredView(source, R.id.nameBrandReset, "field 'mNameBrandReset'");
    target.mNameBrandReset = (Button) finder.castView(view, R.id.nameBrandReset, "field 'mNameBrandReset'");
    view = (View) finder.findRequiredView(source, R.id.nameBrandConfirm, "field 'mNameBrandConfirm'");
    target.mNameBrandConfirm = (Button) finder.castView(view, R.id.nameBrandConfirm, "field 'mNameBrandConfirm'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IndividualNameBrandDialog> implements Unbinder {
    /**
     * Set to null once unbind has run; a null target marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, because unbind(T) needs the target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same ten fields that bind assigns, releasing the views; a subclass that binds more
     * fields would override this and call super.
     */
    protected void unbind(T target) {
      target.mClose = null;
      target.mNameBrandSketchImg = null;
      target.mChooseFontPoint = null;
      target.mNameBrandFontGrid = null;
      target.mChooseColorPoint = null;
      target.mNameBrandColorGrid = null;
      target.mInputPoint = null;
      target.mNameBrandInputEdt = null;
      target.mNameBrandReset = null;
      target.mNameBrandConfirm = null;
    }
  }
}
