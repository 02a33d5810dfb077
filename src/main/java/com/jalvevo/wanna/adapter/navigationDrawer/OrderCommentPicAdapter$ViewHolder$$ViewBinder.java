/*
 * Connects an OrderCommentPicAdapter.ViewHolder to one picture cell. bind stores the required
 * image view and delete view in the holder and returns an Unbinder that nulls both fields; a
 * second unbind throws.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class OrderCommentPicAdapter$ViewHolder$$ViewBinder<T extends OrderCommentPicAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.orderCommentPic, "field 'orderCommentPic'");
        target.orderCommentPic = finder.castView(view, R.id.orderCommentPic, "field 'orderCommentPic'");
        // The delete view's id differs from its field name, so the description names deleteBtn,
        // the field any failure refers to.
        view = finder.findRequiredView(source, R.id.orderCommentPicDelete, "field 'deleteBtn'");
        target.deleteBtn = finder.castView(view, R.id.orderCommentPicDelete, "field 'deleteBtn'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OrderCommentPicAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Clearing target after the first unbind is what makes any later call throw here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear the same two fields that bind assigns.
         */
        protected void unbind(T target) {
            target.orderCommentPic = null;
            target.deleteBtn = null;
        }
    }
}
