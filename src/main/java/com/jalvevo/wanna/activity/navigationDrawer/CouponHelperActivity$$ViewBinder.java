/*
 * Assigns CouponHelperActivity's four annotated view fields (title bar, progress bar, back-to-top
 * button, web view) from views found by id in a source. It returns an Unbinder that later sets all
 * four back to null. bind finds each view, fails if one is missing, and casts it to its field
 * type. createUnbinder lets a subclass supply its own InnerUnbinder.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.MyWebView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class CouponHelperActivity$$ViewBinder<T extends CouponHelperActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent, and the quoted field name is used in that
        // error message.
        view = finder.findRequiredView(source, R.id.coupon_helper_titlebar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.coupon_helper_titlebar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.coupon_helper_pb_loading, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.coupon_helper_pb_loading, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.coupon_helper_btn_up_to_top, "field 'mUptoTopBtn'");
        target.mUptoTopBtn = finder.castView(view, R.id.coupon_helper_btn_up_to_top, "field 'mUptoTopBtn'");
        view = finder.findRequiredView(source, R.id.coupon_helper_webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.coupon_helper_webview, "field 'mWebView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind releases it, so it can clear the fields exactly once.
     */
    protected static class InnerUnbinder<T extends CouponHelperActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Throws if unbind is called twice, because the first call sets target to null after
            // clearing the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same four fields that bind assigned, in the same order.
         */
        protected void unbind(T target) {
            target.mTitleBar = null;
            target.mProgressBar = null;
            target.mUptoTopBtn = null;
            target.mWebView = null;
        }
    }
}
