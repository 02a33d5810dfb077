/*
 * Binds seventeen view fields of an IndividualInputDialog to views in an inflated layout, and
 * clears them again on unbind. bind looks up each resource id, casts the view to the field's
 * declared type and assigns it. It then returns an InnerUnbinder that holds the target so the same
 * fields can later be set back to null. A second unbind call throws, because the first call drops
 * the stored target.
 */
package com.jalvevo.wanna.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/**
 * Fills the annotated fields of any IndividualInputDialog subtype T, so one binder serves
 * subclasses that keep the same fields.
 */
public class IndividualInputDialog$$ViewBinder<T extends IndividualInputDialog> implements ViewBinder<T> {
  /**
   * Each id must resolve under source, or findRequiredView fails with the quoted field name in its
   * message, and no later field is bound. The unbinder is created before any lookup, but it is
   * returned only when every lookup succeeds.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view, then casts it to the field's type. The description string is
    // reused in both calls so a missing view or a wrong type names the field.
    view = finder.findRequiredView(source, R.id.individualInputClose, "field 'mIndividualInputClose'");
    target.mIndividualInputClose = finder.castView(view, R.id.individualInputClose, "field 'mIndividualInputClose'");
    view = finder.findRequiredView(source, R.id.microIndividualTitle, "field 'mMicroIndividualTitle'");
    target.mMicroIndividualTitle = finder.castView(view, R.id.microIndividualTitle, "field 'mMicroIndividualTitle'");
    view = finder.findRequiredView(source, R.id.input_innermaterial_rb, "field 'mRBInnerMaterial'");
    target.mRBInnerMaterial = finder.castView(view, R.id.input_innermaterial_rb, "field 'mRBInnerMaterial'");
    view = finder.findRequiredView(source, R.id.input_rg, "field 'mRGInputType'");
    target.mRGInputType = finder.castView(view, R.id.input_rg, "field 'mRGInputType'");
    view = finder.findRequiredView(source, R.id.edt_input_number, "field 'mEdtInputNumber'");
    target.mEdtInputNumber = finder.castView(view, R.id.edt_input_number, "field 'mEdtInputNumber'");
    view = finder.findRequiredView(source, R.id.btn_input_preview, "field 'mBtnInputPreview'");
    target.mBtnInputPreview = finder.castView(view, R.id.btn_input_preview, "field 'mBtnInputPreview'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_input_sketch, "field 'mTvSketchTitle'");
    target.mTvSketchTitle = finder.castView(view, R.id.tv_input_sketch, "field 'mTvSketchTitle'");
    view = finder.findRequiredView(source, R.id.img_input_sketch, "field 'mImgInputSketch'");
    target.mImgInputSketch = finder.castView(view, R.id.img_input_sketch, "field 'mImgInputSketch'");
    view = finder.findRequiredView(source, R.id.tv_input_introduction_title, "field 'mTvInputIntroductionTitle'");
    target.mTvInputIntroductionTitle = finder.castView(view, R.id.tv_input_introduction_title, "field 'mTvInputIntroductionTitle'");
    view = finder.findRequiredView(source, R.id.tv_input_introduction, "field 'mTvInputIntroduction'");
    target.mTvInputIntroduction = finder.castView(view, R.id.tv_input_introduction, "field 'mTvInputIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_input_price, "field 'mTvInputPrice'");
    target.mTvInputPrice = finder.castView(view, R.id.tv_input_price, "field 'mTvInputPrice'");
    view = finder.findRequiredView(source, R.id.ll_input_preview, "field 'mLLInputPreview'");
    target.mLLInputPreview = finder.castView(view, R.id.ll_input_preview, "field 'mLLInputPreview'");
    view = finder.findRequiredView(source, R.id.inputConfirm, "field 'mInputConfirm'");
    target.mInputConfirm = finder.castView(view, R.id.inputConfirm, "field 'mInputConfirm'");
    view = finder.findRequiredView(source, R.id.ll_after_to, "field 'll_after_to'");
    target.ll_after_to = finder.castView(view, R.id.ll_after_to, "field 'll_after_to'");
    view = finder.findRequiredView(source, R.id.edt_input_after_the_lenght, "field 'edtInputAfterTheLenght'");
    target.edtInputAfterTheLenght = finder.castView(view, R.id.edt_input_after_the_lenght, "field 'edtInputAfterTheLenght'");
    view = finder.findRequiredView(source, R.id.houyichang, "field 'houyichang'");
    target.houyichang = finder.castView(view, R.id.houyichang, "field 'houyichang'");
    return unbinder;
  }

  /**
   * Protected factory for the unbinder, so a subclass binder can return its own InnerUnbinder
   * subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound target until unbind, then releases it so the dialog's views are no longer
   * referenced through this object.
   */
  protected static class InnerUnbinder<T extends IndividualInputDialog> implements Unbinder {
    /**
     * Null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a double unbind. A second call fails at once instead of nulling fields on a
      // dialog that may have been rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled so this unbinder no longer holds the dialog.
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, one for one. A field added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.mIndividualInputClose = null;
      target.mMicroIndividualTitle = null;
      target.mRBInnerMaterial = null;
      target.mRGInputType = null;
      target.mEdtInputNumber = null;
      target.mBtnInputPreview = null;
      target.mTvTips = null;
      target.mTvSketchTitle = null;
      target.mImgInputSketch = null;
      target.mTvInputIntroductionTitle = null;
      target.mTvInputIntroduction = null;
      target.mTvInputPrice = null;
      target.mLLInputPreview = null;
      target.mInputConfirm = null;
      target.ll_after_to = null;
      target.edtInputAfterTheLenght = null;
      target.houyichang = null;
    }
  }
}
