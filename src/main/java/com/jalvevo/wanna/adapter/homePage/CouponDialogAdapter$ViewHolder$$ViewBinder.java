/*
 * Connects the five coupon item views to a CouponDialogAdapter.ViewHolder and later disconnects
 * them. bind looks up each id in the source, casts the view to the holder field's type and returns
 * an unbinder that keeps the holder. Calling unbind on that unbinder nulls the same five fields,
 * and a second call throws.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class CouponDialogAdapter$ViewHolder$$ViewBinder<T extends com.jalvevo.wanna.adapter.homePage.CouponDialogAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the layout being bound, and its
        // message carries the quoted field name, so every id listed here must exist in that
        // layout.
        view = finder.findRequiredView(source, R.id.item_coupons_dialog_layout_background, "field 'mBackGround'");
        target.mBackGround = finder.castView(view, R.id.item_coupons_dialog_layout_background, "field 'mBackGround'");
        view = finder.findRequiredView(source, R.id.dialog_list_appliedValueText, "field 'mAppliedValue'");
        target.mAppliedValue = finder.castView(view, R.id.dialog_list_appliedValueText, "field 'mAppliedValue'");
        view = finder.findRequiredView(source, R.id.dialog_list_validToText, "field 'mValidTo'");
        target.mValidTo = finder.castView(view, R.id.dialog_list_validToText, "field 'mValidTo'");
        view = finder.findRequiredView(source, R.id.dialog_list_couponValue, "field 'mCouponValue'");
        target.mCouponValue = finder.castView(view, R.id.dialog_list_couponValue, "field 'mCouponValue'");
        view = finder.findRequiredView(source, R.id.dialog_list_kind, "field 'mKind'");
        target.mKind = finder.castView(view, R.id.dialog_list_kind, "field 'mKind'");
        return unbinder;
    }

    /**
     * Kept protected and separate so a subclass can return its own unbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.jalvevo.wanna.adapter.homePage.CouponDialogAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so the unbinder can be used once; a
            // repeated call lands here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mBackGround = null;
            target.mAppliedValue = null;
            target.mValidTo = null;
            target.mCouponValue = null;
            target.mKind = null;
        }
    }
}
