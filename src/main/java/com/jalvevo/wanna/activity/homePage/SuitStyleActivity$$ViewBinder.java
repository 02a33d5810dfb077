/*
 * Binds the three view fields of SuitStyleActivity from a view source and returns an Unbinder that
 * clears them again. bind must run before the activity uses those fields. The returned Unbinder
 * can be used once, because a second unbind throws.
 */
package com.jalvevo.wanna.activity.homePage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.GifMovieView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class SuitStyleActivity$$ViewBinder<T extends SuitStyleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that it holds the same target whose fields are filled
        // below. Subclasses can supply a different one by overriding createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup fails if the id is absent from source, and the quoted string only names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.suitStyleTitleBar, "field 'mSuitStyleTitleBar'");
        target.mSuitStyleTitleBar = finder.castView(view, R.id.suitStyleTitleBar, "field 'mSuitStyleTitleBar'");
        view = finder.findRequiredView(source, R.id.suitStyleGridView, "field 'mSuitStyleGridView'");
        target.mSuitStyleGridView = finder.castView(view, R.id.suitStyleGridView, "field 'mSuitStyleGridView'");
        view = finder.findRequiredView(source, R.id.style_measure_float_btn, "field 'mButtonFloat'");
        target.mButtonFloat = finder.castView(view, R.id.style_measure_float_btn, "field 'mButtonFloat'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SuitStyleActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing target marks the bindings as released, so a repeated unbind fails the null
            // check above.
            target = null;
        }

        protected void unbind(T target) {
            target.mSuitStyleTitleBar = null;
            target.mSuitStyleGridView = null;
            target.mButtonFloat = null;
        }
    }
}
