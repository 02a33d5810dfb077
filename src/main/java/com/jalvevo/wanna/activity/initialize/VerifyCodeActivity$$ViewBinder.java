/*
 * Connects the nine view fields of a VerifyCodeActivity to views looked up by resource id, and
 * clears them again later. bind resolves and casts every view through the Finder before it
 * returns, then hands back an unbinder that holds the target. That unbinder nulls the same fields
 * when unbind is called. createUnbinder is the point where a subclass can supply its own
 * InnerUnbinder.
 */
package com.jalvevo.wanna.activity.initialize;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.PhoneEditText;

public class VerifyCodeActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.initialize.VerifyCodeActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first but only returned after all nine lookups succeed, so a
        // caller gets no unbinder back from a binding that failed partway.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each field uses the same two steps: findRequiredView locates the view under that id in
        // source, then castView converts it to the field's declared type. The quoted description
        // is what the Finder puts in its error message when either step fails.
        view = finder.findRequiredView(source, R.id.login_third_icon_head, "field 'mIvHead'");
        target.mIvHead = finder.castView(view, R.id.login_third_icon_head, "field 'mIvHead'");
        view = finder.findRequiredView(source, R.id.login_third_edit_user_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.login_third_edit_user_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.login_third_tv_send_security_code, "field 'mTvSendSecurity'");
        target.mTvSendSecurity = finder.castView(view, R.id.login_third_tv_send_security_code, "field 'mTvSendSecurity'");
        view = finder.findRequiredView(source, R.id.login_third_edit_security_code, "field 'mEtSecurity'");
        target.mEtSecurity = finder.castView(view, R.id.login_third_edit_security_code, "field 'mEtSecurity'");
        view = finder.findRequiredView(source, R.id.login_third_btn_register, "field 'mBtnJoin'");
        target.mBtnJoin = finder.castView(view, R.id.login_third_btn_register, "field 'mBtnJoin'");
        view = finder.findRequiredView(source, R.id.fragment_person_center_tv_user_name, "field 'userNameTv'");
        target.userNameTv = finder.castView(view, R.id.fragment_person_center_tv_user_name, "field 'userNameTv'");
        view = finder.findRequiredView(source, R.id.login_third_send_img_verify_code, "field 'mImgVerifyCode'");
        target.mImgVerifyCode = finder.castView(view, R.id.login_third_send_img_verify_code, "field 'mImgVerifyCode'");
        view = finder.findRequiredView(source, R.id.login_third_img_edit_verify_code, "field 'mEtImageSecurity'");
        target.mEtImageSecurity = finder.castView(view, R.id.login_third_img_edit_verify_code, "field 'mEtImageSecurity'");
        view = finder.findRequiredView(source, R.id.register_country_code, "field 'mTvCountryCode'");
        target.mTvCountryCode = finder.castView(view, R.id.register_country_code, "field 'mTvCountryCode'");
        return unbinder;
    }

    /**
     * The unbinder created here is what bind returns, so overriding this method changes what
     * unbinding clears.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps the only reference to the bound target, and that reference lives only until the first
     * unbind.
     */
    protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.initialize.VerifyCodeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is set to null after the first unbind, so this check turns a second call into
            // an IllegalStateException instead of a repeat of the clearing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same nine fields that bind sets. A field added to bind also needs a line
         * here, or that view stays referenced after unbinding.
         */
        protected void unbind(T target) {
            target.mIvHead = null;
            target.mEtPhone = null;
            target.mTvSendSecurity = null;
            target.mEtSecurity = null;
            target.mBtnJoin = null;
            target.userNameTv = null;
            target.mImgVerifyCode = null;
            target.mEtImageSecurity = null;
            target.mTvCountryCode = null;
        }
    }
}
