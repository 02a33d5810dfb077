/*
 * Connects each annotated view field of IndividualEmbroideryDialog to the view with the matching
 * id inside a given source, and returns an Unbinder that later clears those same fields. bind
 * looks each id up as a required view, casts it to the field's declared type and stores it on the
 * target. The two include containers are stored as plain View without a cast. The returned
 * InnerUnbinder holds the target until unbind runs once, then nulls every field bind set and drops
 * its reference, so a second unbind throws.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/**
 * The type parameter T lets a subclass of the dialog reuse this binder; every write goes straight
 * to the dialog's package-private fields, so this class must sit in the dialog's package.
 */
public class IndividualEmbroideryDialog$$ViewBinder<T extends IndividualEmbroideryDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder, so a
    // subclass can supply its own InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // source, so a layout missing one of these ids stops binding at that point, with the earlier
    // fields already set.
    view = finder.findRequiredView(source, R.id.embroideryWordTitle, "field 'mEmbroideryWordTitle'");
    // castView casts to the field's type, inferred from the assignment; a view of the wrong class
    // raises an exception carrying the same description rather than a bare ClassCastException.
    target.mEmbroideryWordTitle = finder.castView(view, R.id.embroideryWordTitle, "field 'mEmbroideryWordTitle'");
    view = finder.findRequiredView(source, R.id.embroideryPicTitle, "field 'mEmbroideryPicTitle'");
    target.mEmbroideryPicTitle = finder.castView(view, R.id.embroideryPicTitle, "field 'mEmbroideryPicTitle'");
    view = finder.findRequiredView(source, R.id.individualEmbroideryClose, "field 'mIndividualEmbroideryClose'");
    target.mIndividualEmbroideryClose = finder.castView(view, R.id.individualEmbroideryClose, "field 'mIndividualEmbroideryClose'");
    view = finder.findRequiredView(source, R.id.individualEmbroideryTitle, "field 'mIndividualEmbroideryTitle'");
    target.mIndividualEmbroideryTitle = finder.castView(view, R.id.individualEmbroideryTitle, "field 'mIndividualEmbroideryTitle'");
    view = finder.findRequiredView(source, R.id.embroideryWordPositionGrid, "field 'mEmbroideryWordPositionGrid'");
    target.mEmbroideryWordPositionGrid = finder.castView(view, R.id.embroideryWordPositionGrid, "field 'mEmbroideryWordPositionGrid'");
    view = finder.findRequiredView(source, R.id.microIndividualFont_title, "field 'mMicroIndividualFontTitle'");
    target.mMicroIndividualFontTitle = finder.castView(view, R.id.microIndividualFont_title, "field 'mMicroIndividualFontTitle'");
    view = finder.findRequiredView(source, R.id.embroideryWordFontGrid, "field 'mEmbroideryWordFontGrid'");
    target.mEmbroideryWordFontGrid = finder.castView(view, R.id.embroideryWordFontGrid, "field 'mEmbroideryWordFontGrid'");
    view = finder.findRequiredView(source, R.id.embroideryWordColorGrid, "field 'mEmbroideryWordColorGrid'");
    target.mEmbroideryWordColorGrid = finder.castView(view, R.id.embroideryWordColorGrid, "field 'mEmbroideryWordColorGrid'");
    view = finder.findRequiredView(source, R.id.embroideryWordInputEdt, "field 'mEmbroideryWordInputEdt'");
    target.mEmbroideryWordInputEdt = finder.castView(view, R.id.embroideryWordInputEdt, "field 'mEmbroideryWordInputEdt'");
    view = finder.findRequiredView(source, R.id.embroideryWordReset, "field 'mEmbroideryWordReset'");
    target.mEmbroideryWordReset = finder.castView(view, R.id.embroideryWordReset, "field 'mEmbroideryWordReset'");
    view = finder.findRequiredView(source, R.id.embroideryWordConfirm, "field 'mEmbroideryWordConfirm'");
    target.mEmbroideryWordConfirm = finder.castView(view, R.id.embroideryWordConfirm, "field 'mEmbroideryWordConfirm'");
    view = finder.findRequiredView(source, R.id.radioGroupEmbroideryPic, "field 'mRadioGroupEmbroideryPic'");
    target.mRadioGroupEmbroideryPic = finder.castView(view, R.id.radioGroupEmbroideryPic, "field 'mRadioGroupEmbroideryPic'");
    view = finder.findRequiredView(source, R.id.scrollEmbroideryPic, "field 'mScrollEmbroideryPic'");
    target.mScrollEmbroideryPic = finder.castView(view, R.id.scrollEmbroideryPic, "field 'mScrollEmbroideryPic'");
    view = finder.findRequiredView(source, R.id.choosePicPoint, "field 'mChoosePicPoint'");
    target.mChoosePicPoint = finder.castView(view, R.id.choosePicPoint, "field 'mChoosePicPoint'");
    view = finder.findRequiredView(source, R.id.embroideryPicGrid, "field 'mEmbroideryPicGrid'");
    target.mEmbroideryPicGrid = finder.castView(view, R.id.embroideryPicGrid, "field 'mEmbroideryPicGrid'");
    view = finder.findRequiredView(source, R.id.embroideryPicPositionGrid, "field 'mEmbroideryPicPositionGrid'");
    target.mEmbroideryPicPositionGrid = finder.castView(view, R.id.embroideryPicPositionGrid, "field 'mEmbroideryPicPositionGrid'");
    view = finder.findRequiredView(source, R.id.embroideryPicColorGrid, "field 'mEmbroideryPicColorGrid'");
    target.mEmbroideryPicColorGrid = finder.castView(view, R.id.embroideryPicColorGrid, "field 'mEmbroideryPicColorGrid'");
    view = finder.findRequiredView(source, R.id.embroideryPicdReset, "field 'mEmbroideryPicReset'");
    // The id embroideryPicdReset is bound to the field mEmbroideryPicReset, and the description
    // uses the field name, so an error message will not match the id's spelling.
    target.mEmbroideryPicReset = finder.castView(view, R.id.embroideryPicdReset, "field 'mEmbroideryPicReset'");
    view = finder.findRequiredView(source, R.id.embroideryPicConfirm, "field 'mEmbroideryPicConfirm'");
    target.mEmbroideryPicConfirm = finder.castView(view, R.id.embroideryPicConfirm, "field 'mEmbroideryPicConfirm'");
    view = finder.findRequiredView(source, R.id.wordChoosePositionPoint, "field 'mWordChoosePositionPoint'");
    target.mWordChoosePositionPoint = finder.castView(view, R.id.wordChoosePositionPoint, "field 'mWordChoosePositionPoint'");
    view = finder.findRequiredView(source, R.id.wordChooseFontPoint, "field 'mWordChooseFontPoint'");
    target.mWordChooseFontPoint = finder.castView(view, R.id.wordChooseFontPoint, "field 'mWordChooseFontPoint'");
    view = finder.findRequiredView(source, R.id.wordChooseColorPoint, "field 'mWordChooseColorPoint'");
    target.mWordChooseColorPoint = finder.castView(view, R.id.wordChooseColorPoint, "field 'mWordChooseColorPoint'");
    view = finder.findRequiredView(source, R.id.wordInputPoint, "field 'mWordInputPoint'");
    target.mWordInputPoint = finder.castView(view, R.id.wordInputPoint, "field 'mWordInputPoint'");
    view = finder.findRequiredView(source, R.id.wordScrollView, "field 'mWordScrollView'");
    target.mWordScrollView = finder.castView(view, R.id.wordScrollView, "field 'mWordScrollView'");
    view = finder.findRequiredView(source, R.id.picChoosePositionPoint, "field 'mPicChoosePositionPoint'");
    target.mPicChoosePositionPoint = finder.castView(view, R.id.picChoosePositionPoint, "field 'mPicChoosePositionPoint'");
    view = finder.findRequiredView(source, R.id.picChooseColorPoint, "field 'mPicChooseColorPoint'");
    target.mPicChooseColorPoint = finder.castView(view, R.id.picChooseColorPoint, "field 'mPicChooseColorPoint'");
    view = finder.findRequiredView(source, R.id.picScrollView, "field 'mPicScrollView'");
    target.mPicScrollView = finder.castView(view, R.id.picScrollView, "field 'mPicScrollView'");
    view = finder.findRequiredView(source, R.id.includeEmbroideryWord, "field 'mIncludeWord'");
    // mIncludeWord and mIncludePic are declared as View, so the found view is assigned directly
    // with no cast.
    target.mIncludeWord = view;
    view = finder.findRequiredView(source, R.id.includeEmbroideryPic, "field 'mIncludePic'");
    target.mIncludePic = view;
    view = finder.findRequiredView(source, R.id.embroiderySelectTag, "field 'mSelectTag'");
    target.mSelectTag = finder.castView(view, R.id.embroiderySelectTag, "field 'mSelectTag'");
    // At this point every field above is non-null, and the caller keeps this unbinder to release
    // them.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default wraps the target in a fresh InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Clears the dialog's bound fields exactly once and holds the only reference to the target
   * between bind and unbind.
   */
  protected static class InnerUnbinder<T extends IndividualEmbroideryDialog> implements Unbinder {
    /**
     * Non-null while the bindings are live; set to null after the first unbind so that a repeat
     * call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws IllegalStateException instead of clearing
      // anything.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing is delegated to the overridable unbind(T) before the reference is dropped, so an
      // override still receives the live target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same thirty fields that bind assigned, in the same order, so the dialog holds no
     * views afterwards; a subclass that binds more fields can override this and call super.
     */
    protected void unbind(T target) {
      target.mEmbroideryWordTitle = null;
      target.mEmbroideryPicTitle = null;
      target.mIndividualEmbroideryClose = null;
      target.mIndividualEmbroideryTitle = null;
      target.mEmbroideryWordPositionGrid = null;
      target.mMicroIndividualFontTitle = null;
      target.mEmbroideryWordFontGrid = null;
      target.mEmbroideryWordColorGrid = null;
      target.mEmbroideryWordInputEdt = null;
      target.mEmbroideryWordReset = null;
      target.mEmbroideryWordConfirm = null;
      target.mRadioGroupEmbroideryPic = null;
      target.mScrollEmbroideryPic = null;
      target.mChoosePicPoint = null;
      target.mEmbroideryPicGrid = null;
      target.mEmbroideryPicPositionGrid = null;
      target.mEmbroideryPicColorGrid = null;
      target.mEmbroideryPicReset = null;
      target.mEmbroideryPicConfirm = null;
      target.mWordChoosePositionPoint = null;
      target.mWordChooseFontPoint = null;
      target.mWordChooseColorPoint = null;
      target.mWordInputPoint = null;
      target.mWordScrollView = null;
      target.mPicChoosePositionPoint = null;
      target.mPicChooseColorPoint = null;
      target.mPicScrollView = null;
      target.mIncludeWord = null;
      target.mIncludePic = null;
      target.mSelectTag = null;
    }
  }
}
