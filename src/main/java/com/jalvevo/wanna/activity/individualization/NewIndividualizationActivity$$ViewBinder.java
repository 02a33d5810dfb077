/*
 * Attaches the view fields of a NewIndividualizationActivity to views found by resource id, and
 * later detaches them. bind works through a fixed list of 63 ids. For each one, the Finder locates
 * the view in source, casts it to the field's type and stores it on the target. bind then returns
 * an InnerUnbinder that remembers the target, so a single later unbind call can set those same 63
 * fields back to null. createUnbinder is the link between the two phases, so a subclass of this
 * binder can supply its own unbinder. Calls must run as one bind, then at most one unbind on the
 * returned object.
 */
package com.jalvevo.wanna.activity.individualization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/**
 * Generic over T so the same binder serves NewIndividualizationActivity and any subclass of it,
 * because every field it writes is inherited from that activity.
 */
public class NewIndividualizationActivity$$ViewBinder<T extends NewIndividualizationActivity> implements ViewBinder<T> {
  /**
   * Resolves each id against source, not target, which lets the views come from a different root
   * than the object whose fields are filled. A missing id or a view of the wrong type stops
   * binding at that entry with an exception whose message carries the field description string.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup. If a later lookup throws, it is never returned, and
    // the fields assigned before the failure stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. It holds only the most recent found view until the
    // cast result is stored on the target.
    View view;
    // Each binding is a pair of calls. findRequiredView throws rather than returning null when the
    // id is absent, and castView converts the View to the field's declared type, so no field is
    // ever left null by a successful bind.
    view = finder.findRequiredView(source, R.id.individualization_title_layout, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.individualization_title_layout, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.fl_individual_root, "field 'fl_individual_root'");
    target.fl_individual_root = finder.castView(view, R.id.fl_individual_root, "field 'fl_individual_root'");
    view = finder.findRequiredView(source, R.id.scroll_individual, "field 'scroll_individual'");
    target.scroll_individual = finder.castView(view, R.id.scroll_individual, "field 'scroll_individual'");
    // The field name differs from the id name here, as in many later pairs. The quoted string
    // always names the field, so error messages point at the Java member, not the layout id.
    view = finder.findRequiredView(source, R.id.ll_individualization_bottom_layout, "field 'mBottomLl'");
    target.mBottomLl = finder.castView(view, R.id.ll_individualization_bottom_layout, "field 'mBottomLl'");
    view = finder.findRequiredView(source, R.id.btn_individual_buy, "field 'mBtnBuy'");
    target.mBtnBuy = finder.castView(view, R.id.btn_individual_buy, "field 'mBtnBuy'");
    view = finder.findRequiredView(source, R.id.btn_individual_next_step, "field 'mBtnNextStep'");
    target.mBtnNextStep = finder.castView(view, R.id.btn_individual_next_step, "field 'mBtnNextStep'");
    view = finder.findRequiredView(source, R.id.ll_name_tag, "field 'll_name_tag'");
    target.ll_name_tag = finder.castView(view, R.id.ll_name_tag, "field 'll_name_tag'");
    view = finder.findRequiredView(source, R.id.ll_embroidery, "field 'll_embroidery'");
    target.ll_embroidery = finder.castView(view, R.id.ll_embroidery, "field 'll_embroidery'");
    view = finder.findRequiredView(source, R.id.ll_handwork, "field 'll_handwork'");
    target.ll_handwork = finder.castView(view, R.id.ll_handwork, "field 'll_handwork'");
    view = finder.findRequiredView(source, R.id.ll_input, "field 'll_input'");
    target.ll_input = finder.castView(view, R.id.ll_input, "field 'll_input'");
    view = finder.findRequiredView(source, R.id.img_handwork_selected, "field 'mHandWorkTag'");
    target.mHandWorkTag = finder.castView(view, R.id.img_handwork_selected, "field 'mHandWorkTag'");
    view = finder.findRequiredView(source, R.id.img_embroidery_selected, "field 'mEmbroideryTag'");
    target.mEmbroideryTag = finder.castView(view, R.id.img_embroidery_selected, "field 'mEmbroideryTag'");
    view = finder.findRequiredView(source, R.id.img_input_selected, "field 'mInputTag'");
    target.mInputTag = finder.castView(view, R.id.img_input_selected, "field 'mInputTag'");
    view = finder.findRequiredView(source, R.id.img_name_tag_selected, "field 'mNameTag'");
    target.mNameTag = finder.castView(view, R.id.img_name_tag_selected, "field 'mNameTag'");
    // Two indicator views for the embroidery sub-options are bound alongside the four top-level
    // selection tags above. All six are required, so the layout must contain each of them even if
    // some are hidden.
    view = finder.findRequiredView(source, R.id.img_embroidery_cn_selected, "field 'img_embroidery_cn_selected'");
    target.img_embroidery_cn_selected = finder.castView(view, R.id.img_embroidery_cn_selected, "field 'img_embroidery_cn_selected'");
    view = finder.findRequiredView(source, R.id.img_embroidery_pic_selected, "field 'img_embroidery_pic_selected'");
    target.img_embroidery_pic_selected = finder.castView(view, R.id.img_embroidery_pic_selected, "field 'img_embroidery_pic_selected'");
    view = finder.findRequiredView(source, R.id.tv_pay_number, "field 'tv_pay_number'");
    target.tv_pay_number = finder.castView(view, R.id.tv_pay_number, "field 'tv_pay_number'");
    view = finder.findRequiredView(source, R.id.tv_plus_one, "field 'mPlusFlag'");
    target.mPlusFlag = finder.castView(view, R.id.tv_plus_one, "field 'mPlusFlag'");
    view = finder.findRequiredView(source, R.id.tv_input, "field 'mTvInput'");
    target.mTvInput = finder.castView(view, R.id.tv_input, "field 'mTvInput'");
    view = finder.findRequiredView(source, R.id.tv_handwork, "field 'mTvHandwork'");
    target.mTvHandwork = finder.castView(view, R.id.tv_handwork, "field 'mTvHandwork'");
    view = finder.findRequiredView(source, R.id.tv_embroidery, "field 'mTvEmbroidery'");
    target.mTvEmbroidery = finder.castView(view, R.id.tv_embroidery, "field 'mTvEmbroidery'");
    view = finder.findRequiredView(source, R.id.tv_name_brand, "field 'mTvNameBrand'");
    target.mTvNameBrand = finder.castView(view, R.id.tv_name_brand, "field 'mTvNameBrand'");
    // The inner-material radio button is bound as its own field in addition to the input radio
    // group bound further down, so the activity can reach that one option directly.
    view = finder.findRequiredView(source, R.id.input_innermaterial_rb, "field 'mRadioButtonInnerMaterial'");
    target.mRadioButtonInnerMaterial = finder.castView(view, R.id.input_innermaterial_rb, "field 'mRadioButtonInnerMaterial'");
    // The five include_ ids bind the containers of the name-brand, embroidery, input, picture and
    // handwork panels. Their child views are then looked up through the same source in the lines
    // that follow.
    view = finder.findRequiredView(source, R.id.include_new_name_brand, "field 'mLLNameBrand'");
    target.mLLNameBrand = finder.castView(view, R.id.include_new_name_brand, "field 'mLLNameBrand'");
    view = finder.findRequiredView(source, R.id.include_new_embroidery, "field 'mLLEmbroidery'");
    target.mLLEmbroidery = finder.castView(view, R.id.include_new_embroidery, "field 'mLLEmbroidery'");
    view = finder.findRequiredView(source, R.id.include_new_input, "field 'mLLInput'");
    target.mLLInput = finder.castView(view, R.id.include_new_input, "field 'mLLInput'");
    view = finder.findRequiredView(source, R.id.include_new_picture, "field 'mLLPicture'");
    target.mLLPicture = finder.castView(view, R.id.include_new_picture, "field 'mLLPicture'");
    view = finder.findRequiredView(source, R.id.include_new_handwork, "field 'mLLHandwork'");
    target.mLLHandwork = finder.castView(view, R.id.include_new_handwork, "field 'mLLHandwork'");
    // Name-brand panel controls follow: a save button, a text input and two grids. As with every
    // entry, the lookup is by id across the whole source, not scoped to the panel container bound
    // above.
    view = finder.findRequiredView(source, R.id.btn_name_brand_save, "field 'mBtnNameBrandSave'");
    target.mBtnNameBrandSave = finder.castView(view, R.id.btn_name_brand_save, "field 'mBtnNameBrandSave'");
    view = finder.findRequiredView(source, R.id.edt_name_brand_input, "field 'mEdtNameBrandInput'");
    target.mEdtNameBrandInput = finder.castView(view, R.id.edt_name_brand_input, "field 'mEdtNameBrandInput'");
    view = finder.findRequiredView(source, R.id.gridview_name_brand_choose_font, "field 'mGVNameBrandChooseFont'");
    target.mGVNameBrandChooseFont = finder.castView(view, R.id.gridview_name_brand_choose_font, "field 'mGVNameBrandChooseFont'");
    view = finder.findRequiredView(source, R.id.gridview_name_brand_choose_color, "field 'mGVNameBrandChooseColor'");
    target.mGVNameBrandChooseColor = finder.castView(view, R.id.gridview_name_brand_choose_color, "field 'mGVNameBrandChooseColor'");
    view = finder.findRequiredView(source, R.id.btn_embroidery_save, "field 'mBtnEmbroiderySave'");
    target.mBtnEmbroiderySave = finder.castView(view, R.id.btn_embroidery_save, "field 'mBtnEmbroiderySave'");
    view = finder.findRequiredView(source, R.id.edt_embroidery_input, "field 'mEdtEmbroideryInput'");
    target.mEdtEmbroideryInput = finder.castView(view, R.id.edt_embroidery_input, "field 'mEdtEmbroideryInput'");
    view = finder.findRequiredView(source, R.id.gridview_embroidery_choose_position, "field 'mGVEmbroideryChoosePosition'");
    target.mGVEmbroideryChoosePosition = finder.castView(view, R.id.gridview_embroidery_choose_position, "field 'mGVEmbroideryChoosePosition'");
    view = finder.findRequiredView(source, R.id.gridview_embroidery_choose_font, "field 'mGVEmbroideryChooseFont'");
    target.mGVEmbroideryChooseFont = finder.castView(view, R.id.gridview_embroidery_choose_font, "field 'mGVEmbroideryChooseFont'");
    view = finder.findRequiredView(source, R.id.gridview_embroidery_choose_color, "field 'mGVEmbroideryChooseColor'");
    target.mGVEmbroideryChooseColor = finder.castView(view, R.id.gridview_embroidery_choose_color, "field 'mGVEmbroideryChooseColor'");
    view = finder.findRequiredView(source, R.id.ll_embroidery_sub, "field 'mLLSubEmbroidery'");
    target.mLLSubEmbroidery = finder.castView(view, R.id.ll_embroidery_sub, "field 'mLLSubEmbroidery'");
    view = finder.findRequiredView(source, R.id.tv_embroidery_sub_en, "field 'mTVSubEmbroideryWords'");
    target.mTVSubEmbroideryWords = finder.castView(view, R.id.tv_embroidery_sub_en, "field 'mTVSubEmbroideryWords'");
    view = finder.findRequiredView(source, R.id.tv_embroidery_sub_pic, "field 'mTVSubEmbroideryPicture'");
    target.mTVSubEmbroideryPicture = finder.castView(view, R.id.tv_embroidery_sub_pic, "field 'mTVSubEmbroideryPicture'");
    // The picture radio group is stored under a field whose name differs from its
    // rg_individual_pic id. Renaming either side means updating both the id and the quoted field
    // string.
    view = finder.findRequiredView(source, R.id.rg_individual_pic, "field 'mRGThirdEmbroideryPicture'");
    target.mRGThirdEmbroideryPicture = finder.castView(view, R.id.rg_individual_pic, "field 'mRGThirdEmbroideryPicture'");
    view = finder.findRequiredView(source, R.id.btn_handwork_save, "field 'mBtnHandworkSave'");
    target.mBtnHandworkSave = finder.castView(view, R.id.btn_handwork_save, "field 'mBtnHandworkSave'");
    view = finder.findRequiredView(source, R.id.tv_handwork_title, "field 'mTvHandworkTitle'");
    target.mTvHandworkTitle = finder.castView(view, R.id.tv_handwork_title, "field 'mTvHandworkTitle'");
    view = finder.findRequiredView(source, R.id.gridview_handwork_choose_process, "field 'mGVHandworkChooseProcess'");
    target.mGVHandworkChooseProcess = finder.castView(view, R.id.gridview_handwork_choose_process, "field 'mGVHandworkChooseProcess'");
    view = finder.findRequiredView(source, R.id.gridview_handwork_choose_color, "field 'mGVHandworkChooseColor'");
    target.mGVHandworkChooseColor = finder.castView(view, R.id.gridview_handwork_choose_color, "field 'mGVHandworkChooseColor'");
    view = finder.findRequiredView(source, R.id.rg_individual_handwork, "field 'mRGSubHandwork'");
    target.mRGSubHandwork = finder.castView(view, R.id.rg_individual_handwork, "field 'mRGSubHandwork'");
    // No castView here: the found View is assigned directly, so the field's declared type must
    // accept a plain View. Changing that field to a narrower view type would require a cast at
    // this point.
    view = finder.findRequiredView(source, R.id.line_individual_handwork, "field 'mLineHandwork'");
    target.mLineHandwork = view;
    // The same uncast assignment as the handwork line above. These two are the only bindings in
    // bind that skip castView.
    view = finder.findRequiredView(source, R.id.line_input, "field 'mLineInput'");
    target.mLineInput = view;
    view = finder.findRequiredView(source, R.id.btn_input_save, "field 'mBtnInputSave'");
    target.mBtnInputSave = finder.castView(view, R.id.btn_input_save, "field 'mBtnInputSave'");
    view = finder.findRequiredView(source, R.id.btn_input_preview, "field 'mBtnInputPreview'");
    target.mBtnInputPreview = finder.castView(view, R.id.btn_input_preview, "field 'mBtnInputPreview'");
    view = finder.findRequiredView(source, R.id.edt_input_number, "field 'mEdtInputNumber'");
    target.mEdtInputNumber = finder.castView(view, R.id.edt_input_number, "field 'mEdtInputNumber'");
    // The input-type radio group sits apart from the inner-material radio button bound earlier.
    // Both lookups succeed independently, whatever the parent-child relation between them in the
    // layout.
    view = finder.findRequiredView(source, R.id.input_rg, "field 'mRGInputType'");
    target.mRGInputType = finder.castView(view, R.id.input_rg, "field 'mRGInputType'");
    view = finder.findRequiredView(source, R.id.tv_input_sketch, "field 'mTvSketchTitle'");
    target.mTvSketchTitle = finder.castView(view, R.id.tv_input_sketch, "field 'mTvSketchTitle'");
    view = finder.findRequiredView(source, R.id.img_input_sketch, "field 'mImgInputSketch'");
    target.mImgInputSketch = finder.castView(view, R.id.img_input_sketch, "field 'mImgInputSketch'");
    view = finder.findRequiredView(source, R.id.tv_input_introduction_title, "field 'mTvInputIntroductionTitle'");
    target.mTvInputIntroductionTitle = finder.castView(view, R.id.tv_input_introduction_title, "field 'mTvInputIntroductionTitle'");
    view = finder.findRequiredView(source, R.id.tv_input_introduction, "field 'mTvInputIntroduction'");
    target.mTvInputIntroduction = finder.castView(view, R.id.tv_input_introduction, "field 'mTvInputIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_input_preview, "field 'mLLInputPreview'");
    target.mLLInputPreview = finder.castView(view, R.id.ll_input_preview, "field 'mLLInputPreview'");
    view = finder.findRequiredView(source, R.id.tv_input_price, "field 'mTvInputPrice'");
    target.mTvInputPrice = finder.castView(view, R.id.tv_input_price, "field 'mTvInputPrice'");
    // The picture-choice grid is bound to an embroidery-prefixed field, although its id has no
    // embroidery prefix. Any search for it by id must use gridview_choose_picture.
    view = finder.findRequiredView(source, R.id.gridview_choose_picture, "field 'mGVEmbroideryChoosePicture'");
    target.mGVEmbroideryChoosePicture = finder.castView(view, R.id.gridview_choose_picture, "field 'mGVEmbroideryChoosePicture'");
    view = finder.findRequiredView(source, R.id.tv_picture_title, "field 'tv_picture_title'");
    target.tv_picture_title = finder.castView(view, R.id.tv_picture_title, "field 'tv_picture_title'");
    view = finder.findRequiredView(source, R.id.individual_assistant_rl, "field 'mAssistantRl'");
    target.mAssistantRl = finder.castView(view, R.id.individual_assistant_rl, "field 'mAssistantRl'");
    view = finder.findRequiredView(source, R.id.individual_put_to_cart_tv, "field 'mPutToCart'");
    target.mPutToCart = finder.castView(view, R.id.individual_put_to_cart_tv, "field 'mPutToCart'");
    // This is the last binding. The unbinder is handed back only after all 63 lookups and casts
    // have succeeded.
    view = finder.findRequiredView(source, R.id.list_chosen_choices, "field 'mListChosenChoices'");
    target.mListChosenChoices = finder.castView(view, R.id.list_chosen_choices, "field 'mListChosenChoices'");
    return unbinder;
  }

  /**
   * Overridable hook that bind calls once, before any lookup. A subclass binder can return an
   * InnerUnbinder subclass whose unbind(T) also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the one target that was bound. Its public unbind is final, so the once-only guard cannot
   * be bypassed; subclasses change only what gets cleared, through the protected unbind(T).
   */
  protected static class InnerUnbinder<T extends NewIndividualizationActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind completes. Null afterwards marks the
     * bindings as already cleared.
     */
    private T target;

    /**
     * Protected so that only this binder, its subclasses and same-package code create unbinders,
     * normally through createUnbinder.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Guard, clear, then forget, in that order. The first call nulls the 63 fields and sets target
     * to null, so a second call finds null and throws an IllegalStateException carrying the
     * "Bindings already cleared." message.
     */
    @Override
    public final void unbind() {
      // Checking first means a repeated call never reaches unbind(T), which would otherwise be
      // handed a null target and fail on its first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Delegates the actual clearing to the overridable method, passing the target captured at
      // bind time.
      unbind(target);
      // Dropping the reference after clearing keeps the unbinder from holding the activity. It is
      // also what makes the guard above reject a later call.
      target = null;
    }

    /**
     * Sets each field that bind assigned back to null, in the same order. This releases the
     * target's references to the views. A subclass that overrides this method without calling it
     * leaves these fields set.
     */
    protected void unbind(T target) {
      // The field list here must match bind one for one. A field added to bind but not cleared
      // here keeps its view referenced after unbind.
      target.titleBarWithAnim = null;
      target.fl_individual_root = null;
      target.scroll_individual = null;
      target.mBottomLl = null;
      target.mBtnBuy = null;
      target.mBtnNextStep = null;
      target.ll_name_tag = null;
      target.ll_embroidery = null;
      target.ll_handwork = null;
      target.ll_input = null;
      target.mHandWorkTag = null;
      target.mEmbroideryTag = null;
      target.mInputTag = null;
      target.mNameTag = null;
      target.img_embroidery_cn_selected = null;
      target.img_embroidery_pic_selected = null;
      target.tv_pay_number = null;
      target.mPlusFlag = null;
      target.mTvInput = null;
      target.mTvHandwork = null;
      target.mTvEmbroidery = null;
      target.mTvNameBrand = null;
      target.mRadioButtonInnerMaterial = null;
      target.mLLNameBrand = null;
      target.mLLEmbroidery = null;
      target.mLLInput = null;
      target.mLLPicture = null;
      target.mLLHandwork = null;
      target.mBtnNameBrandSave = null;
      target.mEdtNameBrandInput = null;
      target.mGVNameBrandChooseFont = null;
      target.mGVNameBrandChooseColor = null;
      target.mBtnEmbroiderySave = null;
      target.mEdtEmbroideryInput = null;
      target.mGVEmbroideryChoosePosition = null;
      target.mGVEmbroideryChooseFont = null;
      target.mGVEmbroideryChooseColor = null;
      target.mLLSubEmbroidery = null;
      target.mTVSubEmbroideryWords = null;
      target.mTVSubEmbroideryPicture = null;
      target.mRGThirdEmbroideryPicture = null;
      target.mBtnHandworkSave = null;
      target.mTvHandworkTitle = null;
      target.mGVHandworkChooseProcess = null;
      target.mGVHandworkChooseColor = null;
      target.mRGSubHandwork = null;
      // The two plain-View fields assigned without a cast in bind are cleared the same way as the
      // cast ones.
      target.mLineHandwork = null;
      target.mLineInput = null;
      target.mBtnInputSave = null;
      target.mBtnInputPreview = null;
      target.mEdtInputNumber = null;
      target.mRGInputType = null;
      target.mTvSketchTitle = null;
      target.mImgInputSketch = null;
      target.mTvInputIntroductionTitle = null;
      target.mTvInputIntroduction = null;
      target.mLLInputPreview = null;
      target.mTvInputPrice = null;
      target.mGVEmbroideryChoosePicture = null;
      target.tv_picture_title = null;
      target.mAssistantRl = null;
      target.mPutToCart = null;
      // This is the last of the 63 fields. After this returns, the final unbind drops the target
      // itself.
      target.mListChosenChoices = null;
    }
  }
}
