/*
 * Connects an OrderCommentAdapter.ViewHolder to the views of one comment row. bind looks up each
 * of the seven required views by id in the source, casts each to its field's type and stores it in
 * the holder. It then returns an Unbinder that keeps the holder. Calling unbind on that Unbinder
 * nulls the same seven fields and drops the holder, so it can be unbound only once.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.FixedGridView;
import com.jalvevo.wanna.view.WannaImageView;

public class OrderCommentAdapter$ViewHolder$$ViewBinder<T extends OrderCommentAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup and cast carries a description naming the target field, so a view that is
     * missing or of the wrong type fails the bind with a message saying which field it was for.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.orderCommentThumb, "field 'orderCommentThumb'");
        target.orderCommentThumb = finder.castView(view, R.id.orderCommentThumb, "field 'orderCommentThumb'");
        view = finder.findRequiredView(source, R.id.orderCommentGridView, "field 'orderCommentGridView'");
        target.orderCommentGridView = finder.castView(view, R.id.orderCommentGridView, "field 'orderCommentGridView'");
        view = finder.findRequiredView(source, R.id.orderCommentNiceRadioButton, "field 'orderCommentNiceRadioButton'");
        target.orderCommentNiceRadioButton = finder.castView(view, R.id.orderCommentNiceRadioButton, "field 'orderCommentNiceRadioButton'");
        view = finder.findRequiredView(source, R.id.orderCommentOrdinaryRadioButton, "field 'orderCommentOrdinaryRadioButton'");
        target.orderCommentOrdinaryRadioButton = finder.castView(view, R.id.orderCommentOrdinaryRadioButton, "field 'orderCommentOrdinaryRadioButton'");
        view = finder.findRequiredView(source, R.id.orderCommentBadRadioButton, "field 'orderCommentBadRadioButton'");
        target.orderCommentBadRadioButton = finder.castView(view, R.id.orderCommentBadRadioButton, "field 'orderCommentBadRadioButton'");
        view = finder.findRequiredView(source, R.id.orderCommentRadioGroup, "field 'orderCommentRadioGroup'");
        target.orderCommentRadioGroup = finder.castView(view, R.id.orderCommentRadioGroup, "field 'orderCommentRadioGroup'");
        view = finder.findRequiredView(source, R.id.orderCommentContent, "field 'orderCommentContent'");
        target.orderCommentContent = finder.castView(view, R.id.orderCommentContent, "field 'orderCommentContent'");
        return unbinder;
    }

    /**
     * This is the one place the Unbinder is made, so a subclass can override it to return an
     * InnerUnbinder subclass that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound holder only until unbind, so the row's views stay reachable through it only
     * while bound.
     */
    protected static class InnerUnbinder<T extends OrderCommentAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target means this Unbinder already ran, so a second call throws instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The fields cleared here must be the same ones assigned in bind, or a view stays
         * referenced from the holder after unbinding.
         */
        protected void unbind(T target) {
            target.orderCommentThumb = null;
            target.orderCommentGridView = null;
            target.orderCommentNiceRadioButton = null;
            target.orderCommentOrdinaryRadioButton = null;
            target.orderCommentBadRadioButton = null;
            target.orderCommentRadioGroup = null;
            target.orderCommentContent = null;
        }
    }
}
