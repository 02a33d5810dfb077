/*
 * Connects the marketing-member screen's fields to the views inflated in its layout, and clears
 * them again on unbind. bind looks up each required view by its resource id, casts it to the
 * field's declared type and stores it on the target activity, then returns an InnerUnbinder that
 * holds that activity. Calling unbind on that object nulls the same fields and drops the
 * reference, and it can be called only once. bind must run after the activity's content view is
 * set, because every lookup is required.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class MarketingMemberActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MarketingMemberActivity> implements ViewBinder<T> {
  // Each pair of lines resolves one id inside source through finder and assigns the result to the
  // target field. The third argument is the field description that Butter Knife puts in its error
  // when a required view is absent or has the wrong type. Any missing id therefore stops binding
  // at that point, and the fields after it stay unassigned.
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and captures the target, so the returned object clears exactly
    // the activity that was bound here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.marketing_member_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.marketing_member_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.marketing_apply_layout, "field 'mLayoutApply'");
    target.mLayoutApply = finder.castView(view, R.id.marketing_apply_layout, "field 'mLayoutApply'");
    view = finder.findRequiredView(source, R.id.marketing_member_apply_discounts, "field 'mTvApplyDiscounts'");
    target.mTvApplyDiscounts = finder.castView(view, R.id.marketing_member_apply_discounts, "field 'mTvApplyDiscounts'");
    view = finder.findRequiredView(source, R.id.marketing_member_apply_red_packet, "field 'mTvApplyReds'");
    target.mTvApplyReds = finder.castView(view, R.id.marketing_member_apply_red_packet, "field 'mTvApplyReds'");
    view = finder.findRequiredView(source, R.id.marketing_member_red_packet, "field 'mLayoutReds'");
    target.mLayoutReds = finder.castView(view, R.id.marketing_member_red_packet, "field 'mLayoutReds'");
    view = finder.findRequiredView(source, R.id.marketing_member_packet_num_tv, "field 'mTvRedsNum'");
    target.mTvRedsNum = finder.castView(view, R.id.marketing_member_packet_num_tv, "field 'mTvRedsNum'");
    view = finder.findRequiredView(source, R.id.marketing_member_discounts, "field 'mLayoutDiscounts'");
    target.mLayoutDiscounts = finder.castView(view, R.id.marketing_member_discounts, "field 'mLayoutDiscounts'");
    view = finder.findRequiredView(source, R.id.marketing_member_discounts_num_tv, "field 'mTvDiscounts'");
    target.mTvDiscounts = finder.castView(view, R.id.marketing_member_discounts_num_tv, "field 'mTvDiscounts'");
    view = finder.findRequiredView(source, R.id.marketing_member_invite_register, "field 'mLayoutInviteRegister'");
    target.mLayoutInviteRegister = finder.castView(view, R.id.marketing_member_invite_register, "field 'mLayoutInviteRegister'");
    view = finder.findRequiredView(source, R.id.marketing_member_share_qr_code, "field 'mLayoutShareQrCode'");
    target.mLayoutShareQrCode = finder.castView(view, R.id.marketing_member_share_qr_code, "field 'mLayoutShareQrCode'");
    view = finder.findRequiredView(source, R.id.marketing_member_share_coupons, "field 'mLayoutShareCouponts'");
    target.mLayoutShareCouponts = finder.castView(view, R.id.marketing_member_share_coupons, "field 'mLayoutShareCouponts'");
    view = finder.findRequiredView(source, R.id.marketing_member_user_detail, "field 'mLayoutUserDetail'");
    target.mLayoutUserDetail = finder.castView(view, R.id.marketing_member_user_detail, "field 'mLayoutUserDetail'");
    view = finder.findRequiredView(source, R.id.marketing_member_check, "field 'mLayoutCheck'");
    target.mLayoutCheck = finder.castView(view, R.id.marketing_member_check, "field 'mLayoutCheck'");
    view = finder.findRequiredView(source, R.id.marketing_member_user_num_tv, "field 'mTvUserNum'");
    target.mTvUserNum = finder.castView(view, R.id.marketing_member_user_num_tv, "field 'mTvUserNum'");
    view = finder.findRequiredView(source, R.id.marketing_member_cash_balance, "field 'mLayoutCash'");
    target.mLayoutCash = finder.castView(view, R.id.marketing_member_cash_balance, "field 'mLayoutCash'");
    view = finder.findRequiredView(source, R.id.marketing_member_notice, "field 'mNotice'");
    target.mNotice = finder.castView(view, R.id.marketing_member_notice, "field 'mNotice'");
    view = finder.findRequiredView(source, R.id.marketing_member_balance_num_tv, "field 'mTvCashNum'");
    target.mTvCashNum = finder.castView(view, R.id.marketing_member_balance_num_tv, "field 'mTvCashNum'");
    view = finder.findRequiredView(source, R.id.marketing_member_messages, "field 'mLayoutMessage'");
    target.mLayoutMessage = finder.castView(view, R.id.marketing_member_messages, "field 'mLayoutMessage'");
    view = finder.findRequiredView(source, R.id.marketing_member_message_tv_red_point, "field 'mIvRedPoint'");
    target.mIvRedPoint = finder.castView(view, R.id.marketing_member_message_tv_red_point, "field 'mIvRedPoint'");
    view = finder.findRequiredView(source, R.id.marketing_member_spread, "field 'mLayoutSpread'");
    target.mLayoutSpread = finder.castView(view, R.id.marketing_member_spread, "field 'mLayoutSpread'");
    // The four divider fields are declared as plain View, so the found view is stored without a
    // cast.
    view = finder.findRequiredView(source, R.id.marketing_member_red_bottom_line, "field 'mLineRead'");
    target.mLineRead = view;
    view = finder.findRequiredView(source, R.id.marketing_member_discounts_bottom_line, "field 'mLineDiscounts'");
    target.mLineDiscounts = view;
    view = finder.findRequiredView(source, R.id.marketing_member_share_qr_code_bottom_line, "field 'mLineShareQrCode'");
    target.mLineShareQrCode = view;
    view = finder.findRequiredView(source, R.id.marketing_member_share_discounts_bottom_line, "field 'mLineShareDiscounts'");
    target.mLineShareDiscounts = view;
    view = finder.findRequiredView(source, R.id.identityStatus, "field 'mIdentityStatus'");
    target.mIdentityStatus = finder.castView(view, R.id.identityStatus, "field 'mIdentityStatus'");
    view = finder.findRequiredView(source, R.id.marketing_member_code_type_tv, "field 'mTvCodeType'");
    target.mTvCodeType = finder.castView(view, R.id.marketing_member_code_type_tv, "field 'mTvCodeType'");
    return unbinder;
  }

  // Because this is protected, a subclass of this binder can return its own InnerUnbinder
  // subclass, whose unbind(T) can then clear more fields.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  // Holds the bound activity until unbind is called. After that the target is null and the object
  // cannot be used again.
  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MarketingMemberActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the activity alive, and it makes
      // any later call hit the check above.
      target = null;
    }

    /**
     * Sets to null each of the 26 fields that bind assigns, in the same order. Any field added to
     * bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mLayoutApply = null;
      target.mTvApplyDiscounts = null;
      target.mTvApplyReds = null;
      target.mLayoutReds = null;
      target.mTvRedsNum = null;
      target.mLayoutDiscounts = null;
      target.mTvDiscounts = null;
      target.mLayoutInviteRegister = null;
      target.mLayoutShareQrCode = null;
      target.mLayoutShareCouponts = null;
      target.mLayoutUserDetail = null;
      target.mLayoutCheck = null;
      target.mTvUserNum = null;
      target.mLayoutCash = null;
      target.mNotice = null;
      target.mTvCashNum = null;
      target.mLayoutMessage = null;
      target.mIvRedPoint = null;
      target.mLayoutSpread = null;
      target.mLineRead = null;
      target.mLineDiscounts = null;
      target.mLineShareQrCode = null;
      target.mLineShareDiscounts = null;
      target.mIdentityStatus = null;
      target.mTvCodeType = null;
    }
  }
}
