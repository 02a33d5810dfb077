/*
 * Binds each view field of a SelectSizePopupWindow to the view with the matching id in the
 * inflated layout, and later clears those fields again. bind walks the ids one at a time: the
 * Finder finds each required view in the source, casts it to the field's declared type, and the
 * result is stored straight on the target. bind then returns an InnerUnbinder that holds the
 * target. That unbinder may be used once: its unbind nulls every field bind assigned and then
 * drops its own reference, so a second call fails. createUnbinder is the overridable point where
 * the unbinder is made.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.EditAmountView;
import com.jalvevo.wanna.view.GLView.standardSizeView.StandardSizeView;
import com.jalvevo.wanna.view.bubbleLayout.BubbleLayout;

/**
 * Filled-in fields are package-private members of SelectSizePopupWindow, so this binder must stay
 * in the same package as the window it binds.
 */
public class SelectSizePopupWindow$$ViewBinder<T extends SelectSizePopupWindow> implements ViewBinder<T> {
  /**
   * The one local View is reused for every lookup: each findRequiredView result is cast and
   * assigned before the next lookup overwrites it. The quoted "field '...'" text is the
   * description ButterKnife puts into its exception when an id is missing or the view has the
   * wrong type, so it must name the field being filled.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, bind exits without returning
    // it, and the target keeps whichever fields were already set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The popup's root container comes first. The window attaches its tap-outside-to-dismiss
    // listener and the bottom-bar layout params to views bound here, so a missing root id fails
    // bind before any of that runs.
    view = finder.findRequiredView(source, R.id.select_size_parent_view, "field 'mParentLayout'");
    target.mParentLayout = (FrameLayout) finder.castView(view, R.id.select_size_parent_view, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.select_size_scroll_view, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.select_size_scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.select_size_measure_layout, "field 'mRlMeasure'");
    target.mRlMeasure = (RelativeLayout) finder.castView(view, R.id.select_size_measure_layout, "field 'mRlMeasure'");
    view = finder.findRequiredView(source, R.id.select_size_measure_title, "field 'mMeasureTitle'");
    target.mMeasureTitle = (TextView) finder.castView(view, R.id.select_size_measure_title, "field 'mMeasureTitle'");
    view = finder.findRequiredView(source, R.id.select_size_check_text_tv, "field 'mTvCheckMeasure'");
    target.mTvCheckMeasure = (TextView) finder.castView(view, R.id.select_size_check_text_tv, "field 'mTvCheckMeasure'");
    view = finder.findRequiredView(source, R.id.select_size_check_measure_checkbox, "field 'mCheckMeasure'");
    target.mCheckMeasure = (CheckBox) finder.castView(view, R.id.select_size_check_measure_checkbox, "field 'mCheckMeasure'");
    view = finder.findRequiredView(source, R.id.select_size_start_measure_iv, "field 'mStartMeasureIv'");
    target.mStartMeasureIv = (ImageView) finder.castView(view, R.id.select_size_start_measure_iv, "field 'mStartMeasureIv'");
    view = finder.findRequiredView(source, R.id.select_size_set_default_layout, "field 'mSetDefaultMeasureLayout'");
    target.mSetDefaultMeasureLayout = (LinearLayout) finder.castView(view, R.id.select_size_set_default_layout, "field 'mSetDefaultMeasureLayout'");
    view = finder.findRequiredView(source, R.id.select_size_check_measure_order_checkbox, "field 'mCheckMeasureOrder'");
    target.mCheckMeasureOrder = (CheckBox) finder.castView(view, R.id.select_size_check_measure_order_checkbox, "field 'mCheckMeasureOrder'");
    view = finder.findRequiredView(source, R.id.select_size_check_cy_size_checkbox, "field 'mCheckCySize'");
    target.mCheckCySize = (CheckBox) finder.castView(view, R.id.select_size_check_cy_size_checkbox, "field 'mCheckCySize'");
    view = finder.findRequiredView(source, R.id.select_size_cloth_title_layout, "field 'mRlClothTitle'");
    target.mRlClothTitle = (RelativeLayout) finder.castView(view, R.id.select_size_cloth_title_layout, "field 'mRlClothTitle'");
    view = finder.findRequiredView(source, R.id.select_size_cloth_title, "field 'mClothTitle'");
    target.mClothTitle = (TextView) finder.castView(view, R.id.select_size_cloth_title, "field 'mClothTitle'");
    view = finder.findRequiredView(source, R.id.select_size_cloth_more_tv, "field 'mTvClothMore'");
    target.mTvClothMore = (TextView) finder.castView(view, R.id.select_size_cloth_more_tv, "field 'mTvClothMore'");
    // The wheel is cast to StandardSizeView, a custom view. The layout must declare that exact
    // class (or a subclass) at this id, or castView throws with the field description.
    view = finder.findRequiredView(source, R.id.select_cloth_size_standard_size_wheelView, "field 'mClothSizeWheelView'");
    target.mClothSizeWheelView = (StandardSizeView) finder.castView(view, R.id.select_cloth_size_standard_size_wheelView, "field 'mClothSizeWheelView'");
    view = finder.findRequiredView(source, R.id.select_cloth_size_xw_tv, "field 'mBuSizeXwTv'");
    target.mBuSizeXwTv = (TextView) finder.castView(view, R.id.select_cloth_size_xw_tv, "field 'mBuSizeXwTv'");
    view = finder.findRequiredView(source, R.id.select_cloth_size_jk_tv, "field 'mBuSizeJkTv'");
    target.mBuSizeJkTv = (TextView) finder.castView(view, R.id.select_cloth_size_jk_tv, "field 'mBuSizeJkTv'");
    view = finder.findRequiredView(source, R.id.select_cloth_size_yw_tv, "field 'mBuSizeYwTv'");
    target.mBuSizeYwTv = (TextView) finder.castView(view, R.id.select_cloth_size_yw_tv, "field 'mBuSizeYwTv'");
    view = finder.findRequiredView(source, R.id.select_cloth_size_xc_tv, "field 'mBuSizeXcTv'");
    target.mBuSizeXcTv = (TextView) finder.castView(view, R.id.select_cloth_size_xc_tv, "field 'mBuSizeXcTv'");
    view = finder.findRequiredView(source, R.id.select_cloth_size_gl, "field 'mBuSizeGl'");
    target.mBuSizeGl = (LinearLayout) finder.castView(view, R.id.select_cloth_size_gl, "field 'mBuSizeGl'");
    view = finder.findRequiredView(source, R.id.select_cloth_size_standard_size_bubble_layout, "field 'mBubbleLayout'");
    target.mBubbleLayout = (BubbleLayout) finder.castView(view, R.id.select_cloth_size_standard_size_bubble_layout, "field 'mBubbleLayout'");
    view = finder.findRequiredView(source, R.id.select_size_pants_title_layout, "field 'mRlPantsTitle'");
    target.mRlPantsTitle = (RelativeLayout) finder.castView(view, R.id.select_size_pants_title_layout, "field 'mRlPantsTitle'");
    view = finder.findRequiredView(source, R.id.select_size_pants_title, "field 'mPantsTitle'");
    target.mPantsTitle = (TextView) finder.castView(view, R.id.select_size_pants_title, "field 'mPantsTitle'");
    view = finder.findRequiredView(source, R.id.select_size_pants_more_tv, "field 'mTvPantsMore'");
    target.mTvPantsMore = (TextView) finder.castView(view, R.id.select_size_pants_more_tv, "field 'mTvPantsMore'");
    view = finder.findRequiredView(source, R.id.select_size_pants_size_wheelView, "field 'mPantsSizeWheelView'");
    target.mPantsSizeWheelView = (StandardSizeView) finder.castView(view, R.id.select_size_pants_size_wheelView, "field 'mPantsSizeWheelView'");
    // mPantsLine is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.select_size_pants_line, "field 'mPantsLine'");
    target.mPantsLine = view;
    view = finder.findRequiredView(source, R.id.select_size_amount_layout, "field 'mLayoutAmount'");
    target.mLayoutAmount = (LinearLayout) finder.castView(view, R.id.select_size_amount_layout, "field 'mLayoutAmount'");
    view = finder.findRequiredView(source, R.id.create_select_size_amount_view, "field 'mAmountView'");
    target.mAmountView = (EditAmountView) finder.castView(view, R.id.create_select_size_amount_view, "field 'mAmountView'");
    view = finder.findRequiredView(source, R.id.create_select_size_enter_tv, "field 'mEnterTv'");
    target.mEnterTv = (TextView) finder.castView(view, R.id.create_select_size_enter_tv, "field 'mEnterTv'");
    view = finder.findRequiredView(source, R.id.select_size_bottom_layout, "field 'mLayoutBottom'");
    target.mLayoutBottom = (LinearLayout) finder.castView(view, R.id.select_size_bottom_layout, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, R.id.select_pants_size_yw_tv, "field 'mPantsSizeYwTv'");
    target.mPantsSizeYwTv = (TextView) finder.castView(view, R.id.select_pants_size_yw_tv, "field 'mPantsSizeYwTv'");
    view = finder.findRequiredView(source, R.id.select_pants_size_tw_tv, "field 'mPantsSizeTwTv'");
    target.mPantsSizeTwTv = (TextView) finder.castView(view, R.id.select_pants_size_tw_tv, "field 'mPantsSizeTwTv'");
    view = finder.findRequiredView(source, R.id.select_pants_size_kc_tv, "field 'mPantsSizeKcTv'");
    target.mPantsSizeKcTv = (TextView) finder.castView(view, R.id.select_pants_size_kc_tv, "field 'mPantsSizeKcTv'");
    view = finder.findRequiredView(source, R.id.select_pants_size_kk_tv, "field 'mPantsSizeKkTv'");
    target.mPantsSizeKkTv = (TextView) finder.castView(view, R.id.select_pants_size_kk_tv, "field 'mPantsSizeKkTv'");
    // This is the last lookup. Adding a field to the window with a new @BindView means adding a
    // matching find, cast and assign pair here and a matching null in InnerUnbinder.unbind.
    view = finder.findRequiredView(source, R.id.select_pants_size_standard_size_bubble_layout, "field 'mPantsBubbleLayout'");
    target.mPantsBubbleLayout = (BubbleLayout) finder.castView(view, R.id.select_pants_size_standard_size_bubble_layout, "field 'mPantsBubbleLayout'");
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this to return an InnerUnbinder subclass whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound window only until unbind runs. It holds no views itself; it only knows which
   * target fields to clear.
   */
  protected static class InnerUnbinder<T extends SelectSizePopupWindow> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared. unbind() checks this field for that.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The public unbind is final so the check-then-clear order cannot be changed. The target's
     * fields are nulled first, then the reference is dropped. A first call succeeds; a second call
     * finds null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order, so the window stops referencing
     * the layout's views. Private fields such as mContext and the size lists are left alone.
     */
    protected void unbind(T target) {
      target.mParentLayout = null;
      target.mScrollView = null;
      target.mRlMeasure = null;
      target.mMeasureTitle = null;
      target.mTvCheckMeasure = null;
      target.mCheckMeasure = null;
      target.mStartMeasureIv = null;
      target.mSetDefaultMeasureLayout = null;
      target.mCheckMeasureOrder = null;
      target.mCheckCySize = null;
      target.mRlClothTitle = null;
      target.mClothTitle = null;
      target.mTvClothMore = null;
      target.mClothSizeWheelView = null;
      target.mBuSizeXwTv = null;
      target.mBuSizeJkTv = null;
      target.mBuSizeYwTv = null;
      target.mBuSizeXcTv = null;
      target.mBuSizeGl = null;
      target.mBubbleLayout = null;
      target.mRlPantsTitle = null;
      target.mPantsTitle = null;
      target.mTvPantsMore = null;
      target.mPantsSizeWheelView = null;
      target.mPantsLine = null;
      target.mLayoutAmount = null;
      target.mAmountView = null;
      target.mEnterTv = null;
      target.mLayoutBottom = null;
      target.mPantsSizeYwTv = null;
      target.mPantsSizeTwTv = null;
      target.mPantsSizeKcTv = null;
      target.mPantsSizeKkTv = null;
      target.mPantsBubbleLayout = null;
    }
  }
}
