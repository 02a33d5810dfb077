/*
 * Butter Knife binder that looks up the title bar, detail button and card value text in the given
 * source by id and stores them in the activity's fields. It returns an unbinder that later nulls
 * those same three fields. The binder holds no state; the unbinder keeps the target only until the
 * first unbind.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class ObtainGiftCardActivity$$ViewBinder<T extends ObtainGiftCardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built before any lookup and keeps a reference to the target so it can
        // clear the fields later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup fails if the id is absent, and the quoted field description goes into
        // that error.
        view = finder.findRequiredView(source, R.id.obtain_gift_card_titlebar, "field 'titleBarWithAnim'");
        target.titleBarWithAnim = finder.castView(view, R.id.obtain_gift_card_titlebar, "field 'titleBarWithAnim'");
        view = finder.findRequiredView(source, R.id.obtain_gift_card_btn_detail, "field 'mBtnDetail'");
        target.mBtnDetail = finder.castView(view, R.id.obtain_gift_card_btn_detail, "field 'mBtnDetail'");
        view = finder.findRequiredView(source, R.id.obtain_gift_card_tv_card_value, "field 'mTvCardValue'");
        target.mTvCardValue = finder.castView(view, R.id.obtain_gift_card_tv_card_value, "field 'mTvCardValue'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ObtainGiftCardActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The reference is dropped only after the fields are cleared, which both releases the
            // activity and marks this unbinder as used.
            target = null;
        }

        protected void unbind(T target) {
            target.titleBarWithAnim = null;
            target.mBtnDetail = null;
            target.mTvCardValue = null;
        }
    }
}
