/*
 * Wires NewHomePageActivity's view fields to the views in its layout and later clears them again.
 * bind looks up each resource id in source through finder, casts the view to the field's declared
 * type and stores it on target, and it fails at the first view it cannot find. It returns an
 * InnerUnbinder that holds the same target. Calling unbind on that object nulls every field that
 * bind set, and it may be called only once.
 */
package com.jalvevo.wanna.activity.homePage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.DragInterceptLayout;
import com.jalvevo.wanna.view.DragLayout;

public class NewHomePageActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.homePage.NewHomePageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only at the end. If a required view
    // is missing, the lookup throws and the caller never receives an unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines finds the view by id and then casts it to the field's type. The quoted
    // text names the field in the error raised when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.new_home_page_slidingmenu, "field 'mSlidingMenu'");
    target.mSlidingMenu = finder.castView(view, R.id.new_home_page_slidingmenu, "field 'mSlidingMenu'");
    view = finder.findRequiredView(source, R.id.main_content_parent_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.main_content_parent_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.fragment_layout, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.main_parent_layout, "field 'mRlParent'");
    target.mRlParent = finder.castView(view, R.id.main_parent_layout, "field 'mRlParent'");
    // Each bottom tab contributes three views in this order: its container, its icon and its
    // label. The home tab's container is bound from the main_tab_create_item id.
    view = finder.findRequiredView(source, R.id.main_tab_create_item, "field 'mLayoutHome'");
    target.mLayoutHome = finder.castView(view, R.id.main_tab_create_item, "field 'mLayoutHome'");
    view = finder.findRequiredView(source, R.id.main_tab_home_iv, "field 'mIvHome'");
    target.mIvHome = finder.castView(view, R.id.main_tab_home_iv, "field 'mIvHome'");
    view = finder.findRequiredView(source, R.id.main_tab_home_tv, "field 'mTvHome'");
    target.mTvHome = finder.castView(view, R.id.main_tab_home_tv, "field 'mTvHome'");
    view = finder.findRequiredView(source, R.id.main_tab_worth_buy, "field 'mLayoutWorthBuy'");
    target.mLayoutWorthBuy = finder.castView(view, R.id.main_tab_worth_buy, "field 'mLayoutWorthBuy'");
    view = finder.findRequiredView(source, R.id.main_tab_worth_buy_iv, "field 'mIvWorthBuy'");
    target.mIvWorthBuy = finder.castView(view, R.id.main_tab_worth_buy_iv, "field 'mIvWorthBuy'");
    view = finder.findRequiredView(source, R.id.main_tab_worth_buy_tv, "field 'mTvWorthBuy'");
    target.mTvWorthBuy = finder.castView(view, R.id.main_tab_worth_buy_tv, "field 'mTvWorthBuy'");
    view = finder.findRequiredView(source, R.id.main_tab_custom_made, "field 'mLyCustomMade'");
    target.mLyCustomMade = finder.castView(view, R.id.main_tab_custom_made, "field 'mLyCustomMade'");
    view = finder.findRequiredView(source, R.id.main_tab_custom_made_iv, "field 'mIvCustomMade'");
    target.mIvCustomMade = finder.castView(view, R.id.main_tab_custom_made_iv, "field 'mIvCustomMade'");
    view = finder.findRequiredView(source, R.id.main_tab_custom_made_tv, "field 'mTvCustomMade'");
    target.mTvCustomMade = finder.castView(view, R.id.main_tab_custom_made_tv, "field 'mTvCustomMade'");
    view = finder.findRequiredView(source, R.id.main_tab_shopping_cart, "field 'mLayoutShoppingCart'");
    target.mLayoutShoppingCart = finder.castView(view, R.id.main_tab_shopping_cart, "field 'mLayoutShoppingCart'");
    view = finder.findRequiredView(source, R.id.main_tab_shopping_cart_iv, "field 'mIvShoppingCart'");
    target.mIvShoppingCart = finder.castView(view, R.id.main_tab_shopping_cart_iv, "field 'mIvShoppingCart'");
    view = finder.findRequiredView(source, R.id.main_tab_shopping_cart_tv, "field 'mTvShoppingCart'");
    target.mTvShoppingCart = finder.castView(view, R.id.main_tab_shopping_cart_tv, "field 'mTvShoppingCart'");
    view = finder.findRequiredView(source, R.id.main_tab_personal_center, "field 'mLayoutPersonalCenter'");
    target.mLayoutPersonalCenter = finder.castView(view, R.id.main_tab_personal_center, "field 'mLayoutPersonalCenter'");
    view = finder.findRequiredView(source, R.id.main_tab_personal_center_iv, "field 'mIvPersonal'");
    target.mIvPersonal = finder.castView(view, R.id.main_tab_personal_center_iv, "field 'mIvPersonal'");
    view = finder.findRequiredView(source, R.id.main_tab_personal_center_tv, "field 'mTvPersonal'");
    target.mTvPersonal = finder.castView(view, R.id.main_tab_personal_center_tv, "field 'mTvPersonal'");
    // This bar holds the five tab containers, and the activity passes it to its home fragment.
    view = finder.findRequiredView(source, R.id.home_page_bottom_bar_layout, "field 'mBttomBarLayout'");
    target.mBttomBarLayout = finder.castView(view, R.id.home_page_bottom_bar_layout, "field 'mBttomBarLayout'");
    return unbinder;
  }

  /**
   * This hook lets subclasses supply their own unbinder, for example one that overrides unbind(T)
   * to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * The unbinder keeps the target only until unbind runs. Afterwards target is null, and that null
   * is how a second call is detected.
   */
  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.homePage.NewHomePageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing, because the first call already
      // cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the unbinder as used and also drops its reference to the activity.
      target = null;
    }

    /**
     * This method must null exactly the fields that bind sets, so the activity keeps no view
     * references after unbinding. Overrides should call through to it.
     */
    protected void unbind(T target) {
      target.mSlidingMenu = null;
      target.mContentLayout = null;
      target.mLayoutContent = null;
      target.mRlParent = null;
      target.mLayoutHome = null;
      target.mIvHome = null;
      target.mTvHome = null;
      target.mLayoutWorthBuy = null;
      target.mIvWorthBuy = null;
      target.mTvWorthBuy = null;
      target.mLyCustomMade = null;
      target.mIvCustomMade = null;
      target.mTvCustomMade = null;
      target.mLayoutShoppingCart = null;
      target.mIvShoppingCart = null;
      target.mTvShoppingCart = null;
      target.mLayoutPersonalCenter = null;
      target.mIvPersonal = null;
      target.mTvPersonal = null;
      target.mBttomBarLayout = null;
    }
  }
}
