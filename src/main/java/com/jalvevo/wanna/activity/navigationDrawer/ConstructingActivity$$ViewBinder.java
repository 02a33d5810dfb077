/*
 * Assigns ConstructingActivity's two annotated view fields from views found by id in a source, and
 * returns an Unbinder that later sets them back to null. bind looks up each required view, casts
 * it to the field's type and stores it. createUnbinder is the hook a subclass can override to
 * supply its own InnerUnbinder.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CirclePageIndicator;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class ConstructingActivity$$ViewBinder<T extends ConstructingActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.constructing_point_indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.constructing_point_indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.product_detail_title_layout, "field 'titleBarWithAnim'");
        target.titleBarWithAnim = finder.castView(view, R.id.product_detail_title_layout, "field 'titleBarWithAnim'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target only until the first unbind call, which releases it.
     */
    protected static class InnerUnbinder<T extends ConstructingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind fails here, because the first call sets target to null after
            // clearing the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the two fields that bind assigned.
         */
        protected void unbind(T target) {
            target.mIndicator = null;
            target.titleBarWithAnim = null;
        }
    }
}
