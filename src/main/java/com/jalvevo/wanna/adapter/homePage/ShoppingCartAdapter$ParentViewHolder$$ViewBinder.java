/*
 * Binds the four shop-header views of a ShoppingCartAdapter.ParentViewHolder by resource id and
 * returns an unbinder that clears them. It follows the child binder's flow: bind finds each
 * required view, casts it into the holder field and returns the InnerUnbinder from createUnbinder,
 * and that unbinder works once and throws on a repeat call.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ShoppingCartAdapter$ParentViewHolder$$ViewBinder<T extends com.jalvevo.wanna.adapter.homePage.ShoppingCartAdapter.ParentViewHolder> implements ViewBinder<T> {
    /**
     * If any of the four ids is missing from the shop-name row, the lookup fails with the quoted
     * field name, so the layout and these ids must change together.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.item_shopping_cart_shop_name_check, "field 'shopNameCheckBox'");
        target.shopNameCheckBox = finder.castView(view, R.id.item_shopping_cart_shop_name_check, "field 'shopNameCheckBox'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_shop_name_tv, "field 'mTvShopName'");
        target.mTvShopName = finder.castView(view, R.id.item_shopping_cart_shop_name_tv, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_shop_name_edit_tv, "field 'editProduct'");
        target.editProduct = finder.castView(view, R.id.item_shopping_cart_shop_name_edit_tv, "field 'editProduct'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_shop_name_delete_tv, "field 'deleteProduct'");
        target.deleteProduct = finder.castView(view, R.id.item_shopping_cart_shop_name_delete_tv, "field 'deleteProduct'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.jalvevo.wanna.adapter.homePage.ShoppingCartAdapter.ParentViewHolder> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      /**
       * Nulls exactly the fields that bind filled; the public unbind calls this before it drops
       * its target reference.
       */
      protected void unbind(T target) {
        target.shopNameCheckBox = null;
        target.mTvShopName = null;
        target.editProduct = null;
        target.deleteProduct = null;
      }
    }
}
