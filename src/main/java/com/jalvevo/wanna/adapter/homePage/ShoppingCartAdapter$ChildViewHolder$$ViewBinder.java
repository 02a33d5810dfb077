/*
 * Fills the view fields of a ShoppingCartAdapter.ChildViewHolder from a cart product row, and
 * later clears them again. bind looks up nineteen required views by resource id in the source,
 * casts each one to its field's type and stores it on the holder. It then returns an InnerUnbinder
 * that keeps the holder. Calling unbind on that object once sets all of those fields back to null,
 * and a second call throws. createUnbinder is the only place the unbinder is made, so a subclass
 * can return its own InnerUnbinder with extra clearing.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ShoppingCartAdapter$ChildViewHolder$$ViewBinder<T extends com.jalvevo.wanna.adapter.homePage.ShoppingCartAdapter.ChildViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup passes a description naming the field, so a missing or wrongly typed view fails
     * with an error that says which field could not be bound. None of these fields is optional.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local view variable is reused for every lookup, and castView gets the same id again,
        // so a type mismatch is reported against the same id and field name.
        View view;
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_detail_check, "field 'productCheckBox'");
        target.productCheckBox = finder.castView(view, R.id.item_shopping_cart_product_detail_check, "field 'productCheckBox'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_image, "field 'productImage'");
        target.productImage = finder.castView(view, R.id.item_shopping_cart_product_image, "field 'productImage'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_name_tv, "field 'productNameTv'");
        target.productNameTv = finder.castView(view, R.id.item_shopping_cart_product_name_tv, "field 'productNameTv'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_fabric_tv, "field 'productFabricTv'");
        target.productFabricTv = finder.castView(view, R.id.item_shopping_cart_product_fabric_tv, "field 'productFabricTv'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_size_tv, "field 'productSizeTv'");
        target.productSizeTv = finder.castView(view, R.id.item_shopping_cart_product_size_tv, "field 'productSizeTv'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_pants_size_tv, "field 'productPantsSizeTv'");
        target.productPantsSizeTv = finder.castView(view, R.id.item_shopping_cart_product_pants_size_tv, "field 'productPantsSizeTv'");
        // productDetailLayout, mLine and the edit views bound below are the ones the adapter shows
        // or hides when a shop switches edit mode, so these ids must stay in the product row
        // layout.
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_detail_layout, "field 'productDetailLayout'");
        target.productDetailLayout = finder.castView(view, R.id.item_shopping_cart_product_detail_layout, "field 'productDetailLayout'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_line, "field 'mLine'");
        target.mLine = finder.castView(view, R.id.item_shopping_cart_line, "field 'mLine'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_price_tv, "field 'productPriceTv'");
        target.productPriceTv = finder.castView(view, R.id.item_shopping_cart_product_price_tv, "field 'productPriceTv'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_amount_tv, "field 'productAmountTv'");
        target.productAmountTv = finder.castView(view, R.id.item_shopping_cart_product_amount_tv, "field 'productAmountTv'");
        view = finder.findRequiredView(source, R.id.item_shopping_cart_product_check_detail_tv, "field 'productCheckDetail'");
        target.productCheckDetail = finder.castView(view, R.id.item_shopping_cart_product_check_detail_tv, "field 'productCheckDetail'");
        view = finder.findRequiredView(source, R.id.shopping_cart_edit_size_layout, "field 'mRlEditSize'");
        target.mRlEditSize = finder.castView(view, R.id.shopping_cart_edit_size_layout, "field 'mRlEditSize'");
        view = finder.findRequiredView(source, R.id.shopping_cart_tv_size_edit, "field 'tvSizeEdit'");
        target.tvSizeEdit = finder.castView(view, R.id.shopping_cart_tv_size_edit, "field 'tvSizeEdit'");
        view = finder.findRequiredView(source, R.id.shopping_cart_tv_pants_size_edit, "field 'tvPantsSizeEdit'");
        target.tvPantsSizeEdit = finder.castView(view, R.id.shopping_cart_tv_pants_size_edit, "field 'tvPantsSizeEdit'");
        view = finder.findRequiredView(source, R.id.shopping_cart_size_arrow_iv, "field 'sizeArrow'");
        target.sizeArrow = finder.castView(view, R.id.shopping_cart_size_arrow_iv, "field 'sizeArrow'");
        view = finder.findRequiredView(source, R.id.shopping_cart_layout_amount_layout, "field 'editAmountLayout'");
        target.editAmountLayout = finder.castView(view, R.id.shopping_cart_layout_amount_layout, "field 'editAmountLayout'");
        view = finder.findRequiredView(source, R.id.shopping_cart_tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.shopping_cart_tv_delete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.shopping_cart_amount_view, "field 'editAmountView'");
        target.editAmountView = finder.castView(view, R.id.shopping_cart_amount_view, "field 'editAmountView'");
        view = finder.findRequiredView(source, R.id.shopping_cart_sales_detail_tv, "field 'salesDetailTv'");
        target.salesDetailTv = finder.castView(view, R.id.shopping_cart_sales_detail_tv, "field 'salesDetailTv'");
        // The caller has to keep the returned unbinder to clear the fields later;
        // ChildViewHolder's constructor ignores what ButterKnife.bind returns.
        return unbinder;
    }

    /**
     * Hook for subclasses; this version only wraps the target and adds no state of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * The target reference also works as the already-unbound flag: it is non-null until the first
     * unbind and null after it.
     */
    protected static class InnerUnbinder<T extends com.jalvevo.wanna.adapter.homePage.ShoppingCartAdapter.ChildViewHolder> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      /**
       * final, so the repeat-call check and the dropping of target always happen, whatever a
       * subclass does in unbind(T).
       */
      @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      /**
       * Clears the same nineteen fields that bind set, so the holder no longer reaches the row's
       * views through them; an override should call super to keep that.
       */
      protected void unbind(T target) {
        target.productCheckBox = null;
        target.productImage = null;
        target.productNameTv = null;
        target.productFabricTv = null;
        target.productSizeTv = null;
        target.productPantsSizeTv = null;
        target.productDetailLayout = null;
        target.mLine = null;
        target.productPriceTv = null;
        target.productAmountTv = null;
        target.productCheckDetail = null;
        target.mRlEditSize = null;
        target.tvSizeEdit = null;
        target.tvPantsSizeEdit = null;
        target.sizeArrow = null;
        target.editAmountLayout = null;
        target.tvDelete = null;
        target.editAmountView = null;
        target.salesDetailTv = null;
      }
    }
}
