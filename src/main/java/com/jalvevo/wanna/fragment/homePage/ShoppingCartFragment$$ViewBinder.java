/*
 * Binds the eight view fields of a ShoppingCartFragment to views found in a source by id, and
 * returns an unbinder that later clears them. bind looks up each required view, casts it to the
 * field's type and assigns it. The returned InnerUnbinder holds the target until unbind nulls the
 * same eight fields. unbind may run only once per bind, and a second call throws.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.XExpandableListView;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but holds only the target, so it is ready to return once every
    // field below is set. The quoted field names are passed to the finder for its messages about a
    // missing or wrong-typed view.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragment_shopping_cart_back_iv, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.fragment_shopping_cart_back_iv, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.fragment_shopping_cart_title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.fragment_shopping_cart_title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.fragment_shopping_cart_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_shopping_cart_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_shopping_cart_bottom_layout, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, R.id.fragment_shopping_cart_bottom_layout, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, R.id.item_no_payment_order_checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.item_no_payment_order_checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.fragment_shopping_cart_buy_tv, "field 'mBuyTv'");
    target.mBuyTv = finder.castView(view, R.id.fragment_shopping_cart_buy_tv, "field 'mBuyTv'");
    view = finder.findRequiredView(source, R.id.fragment_shopping_cart_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.fragment_shopping_cart_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.fragment_shopping_cart_offset_price, "field 'mTvOffsetPrice'");
    target.mTvOffsetPrice = finder.castView(view, R.id.fragment_shopping_cart_offset_price, "field 'mTvOffsetPrice'");
    return unbinder;
  }

  /**
   * This is protected, so a binder for a subclass of the fragment can override it to return an
   * unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShoppingCartFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind turns any repeat call into this exception rather
      // than a second pass over the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTitleTv = null;
      target.mListView = null;
      target.mLayoutBottom = null;
      target.mCheckbox = null;
      target.mBuyTv = null;
      target.mTvTotalPrice = null;
      target.mTvOffsetPrice = null;
    }
  }
}
