/*
 * Binds each annotated view field of MywalletActivity to its view in the layout, and clears those
 * fields again on unbind. bind looks up every required id through the Finder, casts the view to
 * the field's declared type and stores it on the target, then returns an InnerUnbinder that holds
 * the target. That unbinder's unbind nulls the same fields, so the two lists must stay in step.
 * The quoted field names are only the descriptions Butter Knife uses in its error messages.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class MywalletActivity$$ViewBinder<T extends MywalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every field has been
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the source, so a layout without any one of
    // these views makes binding fail rather than leave a null field.
    view = finder.findRequiredView(source, R.id.mywallet_balance, "field 'rr_balance'");
    target.rr_balance = (RelativeLayout) finder.castView(view, R.id.mywallet_balance, "field 'rr_balance'");
    view = finder.findRequiredView(source, R.id.mywallet_red_packet, "field 'mRlRedPacket'");
    target.mRlRedPacket = (RelativeLayout) finder.castView(view, R.id.mywallet_red_packet, "field 'mRlRedPacket'");
    view = finder.findRequiredView(source, R.id.mywallet_red_packet_tv, "field 'mTvRedNum'");
    target.mTvRedNum = (TextView) finder.castView(view, R.id.mywallet_red_packet_tv, "field 'mTvRedNum'");
    view = finder.findRequiredView(source, R.id.mywallet_record, "field 'rr_record'");
    target.rr_record = (RelativeLayout) finder.castView(view, R.id.mywallet_record, "field 'rr_record'");
    view = finder.findRequiredView(source, R.id.mywallet_balance_tv, "field 'tv_balance'");
    target.tv_balance = (TextView) finder.castView(view, R.id.mywallet_balance_tv, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = (TitleBarWithAnim) finder.castView(view, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.btn_vip, "field 'mBtnVip'");
    target.mBtnVip = (Button) finder.castView(view, R.id.btn_vip, "field 'mBtnVip'");
    view = finder.findRequiredView(source, R.id.mywallet_voucher, "field 'mRelaVoucher'");
    target.mRelaVoucher = (RelativeLayout) finder.castView(view, R.id.mywallet_voucher, "field 'mRelaVoucher'");
    view = finder.findRequiredView(source, R.id.mywallet_voucher_tv, "field 'mTvVoucher'");
    target.mTvVoucher = (TextView) finder.castView(view, R.id.mywallet_voucher_tv, "field 'mTvVoucher'");
    view = finder.findRequiredView(source, R.id.mywallet_discount_card, "field 'mRelaDiscountCard'");
    target.mRelaDiscountCard = (RelativeLayout) finder.castView(view, R.id.mywallet_discount_card, "field 'mRelaDiscountCard'");
    view = finder.findRequiredView(source, R.id.mywallet_discount_card_tv, "field 'mTvDiscountCard'");
    target.mTvDiscountCard = (TextView) finder.castView(view, R.id.mywallet_discount_card_tv, "field 'mTvDiscountCard'");
    view = finder.findRequiredView(source, R.id.mywallet_gift_layout, "field 'mRelaGiftCard'");
    target.mRelaGiftCard = (RelativeLayout) finder.castView(view, R.id.mywallet_gift_layout, "field 'mRelaGiftCard'");
    view = finder.findRequiredView(source, R.id.mywallet_gift_value_tv, "field 'mTvGiftValue'");
    target.mTvGiftValue = (TextView) finder.castView(view, R.id.mywallet_gift_value_tv, "field 'mTvGiftValue'");
    // The gift bottom line is kept as a plain View, so it needs no castView step.
    view = finder.findRequiredView(source, R.id.mywallet_gift_bottom_line, "field 'mGiftLine'");
    target.mGiftLine = view;
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass without
   * rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity until the first unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends MywalletActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns, so a field added to one method has to
     * be added to the other.
     */
    protected void unbind(T target) {
      target.rr_balance = null;
      target.mRlRedPacket = null;
      target.mTvRedNum = null;
      target.rr_record = null;
      target.tv_balance = null;
      target.titleBarWithAnim = null;
      target.mBtnVip = null;
      target.mRelaVoucher = null;
      target.mTvVoucher = null;
      target.mRelaDiscountCard = null;
      target.mTvDiscountCard = null;
      target.mRelaGiftCard = null;
      target.mTvGiftValue = null;
      target.mGiftLine = null;
    }
  }
}
