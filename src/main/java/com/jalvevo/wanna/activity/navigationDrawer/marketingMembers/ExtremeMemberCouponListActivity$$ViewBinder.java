/*
 * Binds each view the coupon list screen uses to its field on the target activity, and returns an
 * unbinder that later clears the same fields. bind looks up each view by resource id in the source
 * object and casts it to the field's type before storing it. bind must run before the activity
 * reads any of these fields. Each unbinder can be used once: a second unbind call finds its target
 * already cleared and throws.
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

public class ExtremeMemberCouponListActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.ExtremeMemberCouponListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable method, so a subclass can supply its own
    // InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is required, so a layout without one of these ids makes binding fail. The
    // quoted field name is the text used to name the field in that failure.
    view = finder.findRequiredView(source, R.id.extreme_member_coupons_list_listView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.extreme_member_coupons_list_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupon_chosen_list, "field 'mChosenCouponListView'");
    target.mChosenCouponListView = (ListView) finder.castView(view, R.id.extreme_member_coupon_chosen_list, "field 'mChosenCouponListView'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupons_list_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = (TitleBarWithAnim) finder.castView(view, R.id.extreme_member_coupons_list_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupons_list_coupon_help_tv, "field 'mCouponHelperTv'");
    target.mCouponHelperTv = (TextView) finder.castView(view, R.id.extreme_member_coupons_list_coupon_help_tv, "field 'mCouponHelperTv'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupons_list_count_button, "field 'mCouponCountButton'");
    target.mCouponCountButton = (Button) finder.castView(view, R.id.extreme_member_coupons_list_count_button, "field 'mCouponCountButton'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupons_list_send_button, "field 'mSendCouponButton'");
    target.mSendCouponButton = (Button) finder.castView(view, R.id.extreme_member_coupons_list_send_button, "field 'mSendCouponButton'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupon_list_drawer, "field 'mSlidingDrawer'");
    target.mSlidingDrawer = (SlidingDrawer) finder.castView(view, R.id.extreme_member_coupon_list_drawer, "field 'mSlidingDrawer'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupons_background_layout, "field 'mDrawerBackGround'");
    target.mDrawerBackGround = (LinearLayout) finder.castView(view, R.id.extreme_member_coupons_background_layout, "field 'mDrawerBackGround'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupon_drawer_handle, "field 'mDrawerHandle'");
    // The drawer handle field is a plain View, so it is stored without going through castView.
    target.mDrawerHandle = view;
    view = finder.findRequiredView(source, R.id.extreme_member_coupon_drawer_close, "field 'mCloseImage'");
    target.mCloseImage = (ImageView) finder.castView(view, R.id.extreme_member_coupon_drawer_close, "field 'mCloseImage'");
    view = finder.findRequiredView(source, R.id.extreme_member_coupon_drawer_clear, "field 'mClearView'");
    target.mClearView = (TextView) finder.castView(view, R.id.extreme_member_coupon_drawer_clear, "field 'mClearView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity whose fields were bound until unbind is called.
   */
  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.ExtremeMemberCouponListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind on the same bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and makes any later unbind throw.
      target = null;
    }

    /**
     * Clears the same eleven fields that bind set, so the activity no longer holds its views after
     * unbinding.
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
