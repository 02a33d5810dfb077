/*
 * Copies views from an inflated layout into the fields of a CreateSelectSizePopupWindow, and
 * returns an object that later clears those same fields. bind() looks up each layout id in the
 * given source through the Finder, casts the view to the field's declared type and assigns it
 * straight into the target's package-visible field. The returned InnerUnbinder holds the target
 * and nulls every bound field when unbind() is called. unbind() can run once; a second call
 * throws.
 */
package com.jalvevo.wanna.view.microCustomization;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.ChooseSizeView;
import com.jalvevo.wanna.view.EditAmountView;
import com.jalvevo.wanna.view.FixedGridView;

/**
 * The binder is typed on the popup class or a subclass of it, so the same lookups serve any
 * subclass that keeps these fields. It writes the fields directly, which is why they cannot be
 * private in the popup.
 */
public class CreateSelectSizePopupWindow$$ViewBinder<T extends CreateSelectSizePopupWindow> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned once all lookups have
        // succeeded; a failed lookup throws out of bind and the caller never receives it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local variable is reused for every lookup; each view is assigned to its field before
        // the next lookup replaces it.
        View view;
        // findRequiredView fails when the id is absent from the source layout, and castView fails
        // when the view has a different type than the field. The quoted text names the field in
        // that error, so renaming a field means updating both strings for it.
        view = finder.findRequiredView(source, R.id.create_select_size_bg_view, "field 'mParentLayout'");
        target.mParentLayout = finder.castView(view, R.id.create_select_size_bg_view, "field 'mParentLayout'");
        view = finder.findRequiredView(source, R.id.create_select_size_scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.create_select_size_scroll_view, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.create_select_size_measure_title, "field 'mTvMeasureTitle'");
        target.mTvMeasureTitle = finder.castView(view, R.id.create_select_size_measure_title, "field 'mTvMeasureTitle'");
        view = finder.findRequiredView(source, R.id.create_select_size_check_text_tv, "field 'mTvCheckMeasure'");
        target.mTvCheckMeasure = finder.castView(view, R.id.create_select_size_check_text_tv, "field 'mTvCheckMeasure'");
        view = finder.findRequiredView(source, R.id.create_select_size_check_measure_checkbox, "field 'mMeasureCheckbox'");
        target.mMeasureCheckbox = finder.castView(view, R.id.create_select_size_check_measure_checkbox, "field 'mMeasureCheckbox'");
        view = finder.findRequiredView(source, R.id.create_select_size_check_measure_order_checkbox, "field 'mMeasureOrderCheckBox'");
        target.mMeasureOrderCheckBox = finder.castView(view, R.id.create_select_size_check_measure_order_checkbox, "field 'mMeasureOrderCheckBox'");
        view = finder.findRequiredView(source, R.id.create_select_size_start_measure_iv, "field 'mStartMeasureIv'");
        target.mStartMeasureIv = finder.castView(view, R.id.create_select_size_start_measure_iv, "field 'mStartMeasureIv'");
        view = finder.findRequiredView(source, R.id.create_select_size_check_cy_size_checkbox, "field 'mCheckCy'");
        target.mCheckCy = finder.castView(view, R.id.create_select_size_check_cy_size_checkbox, "field 'mCheckCy'");
        view = finder.findRequiredView(source, R.id.create_select_size_tv_check_server, "field 'mTvSizeServer'");
        target.mTvSizeServer = finder.castView(view, R.id.create_select_size_tv_check_server, "field 'mTvSizeServer'");
        view = finder.findRequiredView(source, R.id.create_select_size_gridview_size, "field 'mSizeGridview'");
        target.mSizeGridview = finder.castView(view, R.id.create_select_size_gridview_size, "field 'mSizeGridview'");
        view = finder.findRequiredView(source, R.id.create_select_size_tv_expand, "field 'mTvSizeExpand'");
        target.mTvSizeExpand = finder.castView(view, R.id.create_select_size_tv_expand, "field 'mTvSizeExpand'");
        view = finder.findRequiredView(source, R.id.create_select_size_iv_expand_icon, "field 'mIvExpandIcon'");
        target.mIvExpandIcon = finder.castView(view, R.id.create_select_size_iv_expand_icon, "field 'mIvExpandIcon'");
        view = finder.findRequiredView(source, R.id.create_select_size_layout_load_more, "field 'mLayoutLoadMore'");
        target.mLayoutLoadMore = finder.castView(view, R.id.create_select_size_layout_load_more, "field 'mLayoutLoadMore'");
        view = finder.findRequiredView(source, R.id.create_select_size_radio_standard, "field 'mRadioStandard'");
        target.mRadioStandard = finder.castView(view, R.id.create_select_size_radio_standard, "field 'mRadioStandard'");
        view = finder.findRequiredView(source, R.id.create_select_size_radio_belly, "field 'mRadioBelly'");
        target.mRadioBelly = finder.castView(view, R.id.create_select_size_radio_belly, "field 'mRadioBelly'");
        view = finder.findRequiredView(source, R.id.create_select_size_radio_big_stomach, "field 'mRadioBigStomach'");
        target.mRadioBigStomach = finder.castView(view, R.id.create_select_size_radio_big_stomach, "field 'mRadioBigStomach'");
        view = finder.findRequiredView(source, R.id.create_select_size_radio_triangle, "field 'mRadioTriangle'");
        target.mRadioTriangle = finder.castView(view, R.id.create_select_size_radio_triangle, "field 'mRadioTriangle'");
        view = finder.findRequiredView(source, R.id.create_select_size_radio_group_shape, "field 'mRadioGroupShape'");
        target.mRadioGroupShape = finder.castView(view, R.id.create_select_size_radio_group_shape, "field 'mRadioGroupShape'");
        // mSizeLine is declared as a plain View, so the found view is assigned without the
        // castView step that every other field goes through.
        view = finder.findRequiredView(source, R.id.create_select_size_size_line_view, "field 'mSizeLine'");
        target.mSizeLine = view;
        view = finder.findRequiredView(source, R.id.create_select_size_choose_text, "field 'mTvChooseSize'");
        target.mTvChooseSize = finder.castView(view, R.id.create_select_size_choose_text, "field 'mTvChooseSize'");
        view = finder.findRequiredView(source, R.id.create_select_size_choose_sleeve_size, "field 'mChooseSleeveSize'");
        target.mChooseSleeveSize = finder.castView(view, R.id.create_select_size_choose_sleeve_size, "field 'mChooseSleeveSize'");
        view = finder.findRequiredView(source, R.id.create_select_size_choose_cloth_size, "field 'mChooseClothSize'");
        target.mChooseClothSize = finder.castView(view, R.id.create_select_size_choose_cloth_size, "field 'mChooseClothSize'");
        view = finder.findRequiredView(source, R.id.create_select_size_choose_trousers_size, "field 'mChooseTrousersSize'");
        target.mChooseTrousersSize = finder.castView(view, R.id.create_select_size_choose_trousers_size, "field 'mChooseTrousersSize'");
        view = finder.findRequiredView(source, R.id.create_select_size_amount_view, "field 'mAmountView'");
        target.mAmountView = finder.castView(view, R.id.create_select_size_amount_view, "field 'mAmountView'");
        view = finder.findRequiredView(source, R.id.create_select_size_services_layout, "field 'mSizeServicesLayout'");
        target.mSizeServicesLayout = finder.castView(view, R.id.create_select_size_services_layout, "field 'mSizeServicesLayout'");
        view = finder.findRequiredView(source, R.id.create_select_size_enter_tv, "field 'mSizeEnterTv'");
        target.mSizeEnterTv = finder.castView(view, R.id.create_select_size_enter_tv, "field 'mSizeEnterTv'");
        view = finder.findRequiredView(source, R.id.create_select_size_set_default_layout, "field 'mLayoutSetDefault'");
        target.mLayoutSetDefault = finder.castView(view, R.id.create_select_size_set_default_layout, "field 'mLayoutSetDefault'");
        view = finder.findRequiredView(source, R.id.create_select_size_layout, "field 'mLayoutAmount'");
        target.mLayoutAmount = finder.castView(view, R.id.create_select_size_layout, "field 'mLayoutAmount'");
        view = finder.findRequiredView(source, R.id.create_select_size_bottom_layout, "field 'mLayoutBottom'");
        target.mLayoutBottom = finder.castView(view, R.id.create_select_size_bottom_layout, "field 'mLayoutBottom'");
        // The caller keeps this unbinder and calls unbind() to release the view references held by
        // the popup.
        return unbinder;
    }

    /** Creates a unbinder for the specified target. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Subclasses can override this hook to return their own InnerUnbinder subclass, for
        // example to clear extra fields as well.
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the single target whose fields were filled by bind and clears them on request.
     */
    protected static class InnerUnbinder<T extends CreateSelectSizePopupWindow> implements Unbinder {
        /**
         * Set to null after the first unbind, which is what marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Being final, the once-only check cannot be bypassed by subclasses; they can only change
         * which fields are cleared, through the protected overload.
         */
        @Override public final void unbind() {
            // A second unbind call, or one made after the target was released, reaches this check
            // and throws instead of touching a target that is gone.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are nulled while the target reference is still available; the reference is
            // dropped only afterwards.
            unbind(target);
            // Dropping the reference lets the popup be garbage-collected even while this unbinder
            // object is still held.
            target = null;
        }

        /**
         * Clears the same fields that bind assigned. Any field added to bind must also be nulled
         * here, or the popup keeps a reference to that view after unbinding.
         */
        protected void unbind(T target) {
            target.mParentLayout = null;
            target.mScrollView = null;
            target.mTvMeasureTitle = null;
            target.mTvCheckMeasure = null;
            target.mMeasureCheckbox = null;
            target.mMeasureOrderCheckBox = null;
            target.mStartMeasureIv = null;
            target.mCheckCy = null;
            target.mTvSizeServer = null;
            target.mSizeGridview = null;
            target.mTvSizeExpand = null;
            target.mIvExpandIcon = null;
            target.mLayoutLoadMore = null;
            target.mRadioStandard = null;
            target.mRadioBelly = null;
            target.mRadioBigStomach = null;
            target.mRadioTriangle = null;
            target.mRadioGroupShape = null;
            target.mSizeLine = null;
            target.mTvChooseSize = null;
            target.mChooseSleeveSize = null;
            target.mChooseClothSize = null;
            target.mChooseTrousersSize = null;
            target.mAmountView = null;
            target.mSizeServicesLayout = null;
            target.mSizeEnterTv = null;
            target.mLayoutSetDefault = null;
            target.mLayoutAmount = null;
            target.mLayoutBottom = null;
        }
    }
}
