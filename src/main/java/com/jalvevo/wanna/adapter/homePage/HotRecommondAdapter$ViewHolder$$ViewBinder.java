/*
 * Connects the four views of a hot-recommendation item to a HotRecommondAdapter.ViewHolder and
 * later disconnects them. bind looks up each id in the source, casts the view to the field's type
 * and returns an unbinder that holds the holder. unbind nulls the same four fields and throws on a
 * second call.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class HotRecommondAdapter$ViewHolder$$ViewBinder<T extends com.jalvevo.wanna.adapter.homePage.HotRecommondAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id in the bound layout makes findRequiredView fail, with the quoted field name
        // in the message.
        view = finder.findRequiredView(source, R.id.item_main_hot_recommend_image, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.item_main_hot_recommend_image, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.item_main_hot_recommend_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.item_main_hot_recommend_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.item_main_hot_recommend_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.item_main_hot_recommend_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.item_main_hot_recommend_description, "field 'mTvDescription'");
        target.mTvDescription = finder.castView(view, R.id.item_main_hot_recommend_description, "field 'mTvDescription'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.jalvevo.wanna.adapter.homePage.HotRecommondAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The holder's fields are cleared before the reference is dropped, and the null check
            // above then rejects any repeated unbind.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mImageView = null;
            target.mTvName = null;
            target.mTvPrice = null;
            target.mTvDescription = null;
        }
    }
}
