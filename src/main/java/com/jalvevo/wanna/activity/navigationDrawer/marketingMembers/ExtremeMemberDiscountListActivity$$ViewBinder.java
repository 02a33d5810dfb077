/*
 * Binding that fills the activity's eleven view fields from a layout and clears them again. bind
 * looks up each view by resource id in the source through the Finder, casts it to the field's
 * type, stores it on the target, and returns an InnerUnbinder holding that target. Calling unbind
 * on the returned object sets all eleven fields back to null and drops the target; it may be
 * called only once.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

/**
 * The type parameter lets the same binder serve subclasses of the activity, since it only touches
 * fields they inherit.
 */
public class ExtremeMemberDiscountListActivity$$ViewBinder<T extends ExtremeMemberDiscountListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception instead of returning null when the id is absent
    // from the layout; the quoted field name is used only in that error message.
    view = finder.findRequiredView(source, R.id.extreme_member_discount_list_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.extreme_member_discount_list_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_chosen_list, "field 'mChosenCouponListView'");
    target.mChosenCouponListView = finder.castView(view, R.id.extreme_member_discount_chosen_list, "field 'mChosenCouponListView'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_list_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.extreme_member_discount_list_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_list_coupon_help_tv, "field 'mCouponHelperTv'");
    target.mCouponHelperTv = finder.castView(view, R.id.extreme_member_discount_list_coupon_help_tv, "field 'mCouponHelperTv'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_list_count_button, "field 'mCouponCountButton'");
    target.mCouponCountButton = finder.castView(view, R.id.extreme_member_discount_list_count_button, "field 'mCouponCountButton'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_list_send_button, "field 'mSendCouponButton'");
    target.mSendCouponButton = finder.castView(view, R.id.extreme_member_discount_list_send_button, "field 'mSendCouponButton'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_list_drawer, "field 'mSlidingDrawer'");
    target.mSlidingDrawer = finder.castView(view, R.id.extreme_member_discount_list_drawer, "field 'mSlidingDrawer'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_background_layout, "field 'mDrawerBackGround'");
    target.mDrawerBackGround = finder.castView(view, R.id.extreme_member_discount_background_layout, "field 'mDrawerBackGround'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_drawer_handle, "field 'mDrawerHandle'");
    // mDrawerHandle is declared as a plain View, so the found view is stored without a cast.
    target.mDrawerHandle = view;
    view = finder.findRequiredView(source, R.id.extreme_member_discount_drawer_close, "field 'mCloseImage'");
    target.mCloseImage = finder.castView(view, R.id.extreme_member_discount_drawer_close, "field 'mCloseImage'");
    view = finder.findRequiredView(source, R.id.extreme_member_discount_drawer_clear, "field 'mClearView'");
    target.mClearView = finder.castView(view, R.id.extreme_member_discount_drawer_clear, "field 'mClearView'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind; a null target doubles as the marker that unbinding
   * already happened.
   */
  protected static class InnerUnbinder<T extends ExtremeMemberDiscountListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the activity keeps no view references after unbinding;
     * any field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.mChosenCouponListView = null;
      target.titleBarWithAnim = null;
      target.mCouponHelperTv = null;
      target.mCouponCountButton = null;
      target.mSendCouponButton = null;
      target.mSlidingDrawer = null;
      target.mDrawerBackGround = null;
      target.mDrawerHandle = null;
      target.mCloseImage = null;
      target.mClearView = null;
    }
  }
}
