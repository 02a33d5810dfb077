/*
 * Binds each view field of RegisterMagicActivity to the view with its layout id, and clears those
 * fields again on unbind. bind looks up every id in the source through the Finder, casts the view
 * to the field's type and stores it on the target. It then returns an InnerUnbinder that holds
 * that target. Unbinding nulls the same twenty fields and drops the target, so each bind can be
 * undone once.
 */
package com.jalvevo.wanna.activity.initialize;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.FixedListView;
import com.jalvevo.wanna.view.PhoneEditText;

/**
 * Works for RegisterMagicActivity or any subclass, because it only writes the package-visible
 * fields declared there.
 */
public class RegisterMagicActivity$$ViewBinder<T extends RegisterMagicActivity> implements ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a missing id makes the bind fail instead of leaving a
     * field null. The quoted field name is the label used in that failure message. The unbinder is
     * created before any lookup and returned only after all twenty fields are set.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One scratch variable is reused for every lookup. Each pair of lines finds the view by
        // id, then casts it to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.register_magic_layout_back, "field 'mLyBack'");
        target.mLyBack = (LinearLayout) finder.castView(view, R.id.register_magic_layout_back, "field 'mLyBack'");
        view = finder.findRequiredView(source, R.id.register_magic_icon_head, "field 'mIvHead'");
        target.mIvHead = (ImageView) finder.castView(view, R.id.register_magic_icon_head, "field 'mIvHead'");
        view = finder.findRequiredView(source, R.id.register_magic_edit_user_phone, "field 'mEtPhone'");
        // The phone field is cast to the custom PhoneEditText, so the layout's view with this id
        // must be that class or a subclass for the cast to succeed.
        target.mEtPhone = (PhoneEditText) finder.castView(view, R.id.register_magic_edit_user_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.register_magic_tv_send_security_code, "field 'mTvSendSecurity'");
        target.mTvSendSecurity = (TextView) finder.castView(view, R.id.register_magic_tv_send_security_code, "field 'mTvSendSecurity'");
        view = finder.findRequiredView(source, R.id.register_magic_edit_security_code, "field 'mEtSecurity'");
        target.mEtSecurity = (EditText) finder.castView(view, R.id.register_magic_edit_security_code, "field 'mEtSecurity'");
        view = finder.findRequiredView(source, R.id.register_magic_edit_passowrd, "field 'mEtPassword'");
        target.mEtPassword = (EditText) finder.castView(view, R.id.register_magic_edit_passowrd, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.register_magic_checkbox_agreement, "field 'mCheckArgeement'");
        target.mCheckArgeement = (CheckBox) finder.castView(view, R.id.register_magic_checkbox_agreement, "field 'mCheckArgeement'");
        view = finder.findRequiredView(source, R.id.register_magic_tv_read_agreement, "field 'mTvArgeement'");
        target.mTvArgeement = (TextView) finder.castView(view, R.id.register_magic_tv_read_agreement, "field 'mTvArgeement'");
        view = finder.findRequiredView(source, R.id.register_magic_btn_register, "field 'mBtnJoin'");
        target.mBtnJoin = (Button) finder.castView(view, R.id.register_magic_btn_register, "field 'mBtnJoin'");
        view = finder.findRequiredView(source, R.id.register_magic_iv_password_isshow, "field 'mIvShowPassword'");
        target.mIvShowPassword = (ImageView) finder.castView(view, R.id.register_magic_iv_password_isshow, "field 'mIvShowPassword'");
        view = finder.findRequiredView(source, R.id.register_magic_edit_image_security_code, "field 'mEditImageSecurity'");
        target.mEditImageSecurity = (EditText) finder.castView(view, R.id.register_magic_edit_image_security_code, "field 'mEditImageSecurity'");
        view = finder.findRequiredView(source, R.id.register_magic_tv_send_image_security_code, "field 'mIvSecurity'");
        target.mIvSecurity = (ImageView) finder.castView(view, R.id.register_magic_tv_send_image_security_code, "field 'mIvSecurity'");
        view = finder.findRequiredView(source, R.id.register_magic_edit_recommend_phone, "field 'mEditRecommendPhone'");
        target.mEditRecommendPhone = (PhoneEditText) finder.castView(view, R.id.register_magic_edit_recommend_phone, "field 'mEditRecommendPhone'");
        view = finder.findRequiredView(source, R.id.register_country_code, "field 'mTvCountryCode'");
        target.mTvCountryCode = (TextView) finder.castView(view, R.id.register_country_code, "field 'mTvCountryCode'");
        view = finder.findRequiredView(source, R.id.ll_register_top, "field 'mLlTop'");
        target.mLlTop = (LinearLayout) finder.castView(view, R.id.ll_register_top, "field 'mLlTop'");
        view = finder.findRequiredView(source, R.id.ll_register_bottom, "field 'mLlBottom'");
        target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_register_bottom, "field 'mLlBottom'");
        view = finder.findRequiredView(source, R.id.list_country, "field 'mListCountry'");
        // The country list is likewise cast to the custom FixedListView, and the same type rule
        // applies.
        target.mListCountry = (FixedListView) finder.castView(view, R.id.list_country, "field 'mListCountry'");
        view = finder.findRequiredView(source, R.id.register_chose_country, "field 'mTvChoseCountry'");
        target.mTvChoseCountry = (TextView) finder.castView(view, R.id.register_chose_country, "field 'mTvChoseCountry'");
        view = finder.findRequiredView(source, R.id.ll_chose_country, "field 'mLlChoseCountry'");
        target.mLlChoseCountry = (LinearLayout) finder.castView(view, R.id.ll_chose_country, "field 'mLlChoseCountry'");
        view = finder.findRequiredView(source, R.id.register_magic_btn_next, "field 'mBtnNextStep'");
        target.mBtnNextStep = (Button) finder.castView(view, R.id.register_magic_btn_next, "field 'mBtnNextStep'");
        return unbinder;
    }

    /**
     * A subclass of this binder can override this hook to supply its own InnerUnbinder, for
     * example one whose unbind(T) clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target between bind and unbind. A null target doubles as the flag that bindings
     * are already cleared.
     */
    protected static class InnerUnbinder<T extends RegisterMagicActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the null check and the final clearing always run. A second call throws
         * IllegalStateException. The target is nulled only after its fields are cleared, so
         * afterwards the unbinder no longer keeps the activity reachable.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets each bound field back to null, in the same order bind assigned them. Any field
         * added to bind must also be cleared here, or the activity keeps a reference to that view
         * after unbind.
         */
        protected void unbind(T target) {
            target.mLyBack = null;
            target.mIvHead = null;
            target.mEtPhone = null;
            target.mTvSendSecurity = null;
            target.mEtSecurity = null;
            target.mEtPassword = null;
            target.mCheckArgeement = null;
            target.mTvArgeement = null;
            target.mBtnJoin = null;
            target.mIvShowPassword = null;
            target.mEditImageSecurity = null;
            target.mIvSecurity = null;
            target.mEditRecommendPhone = null;
            target.mTvCountryCode = null;
            target.mLlTop = null;
            target.mLlBottom = null;
            target.mListCountry = null;
            target.mTvChoseCountry = null;
            target.mLlChoseCountry = null;
            target.mBtnNextStep = null;
        }
    }
}
