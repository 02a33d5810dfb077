/*
 * Connects the personal-center fragment's view fields to views in its inflated layout, and later
 * clears them. bind looks up each layout id in source through the Finder, casts the view to the
 * field's type and stores it on the target. It then returns an unbinder that holds the same
 * target. Calling unbind on that unbinder nulls every field that bind set, so the fragment no
 * longer references its views; the unbinder works once and rejects a second call.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

/**
 * T is bounded by PersonalCenterFragment so that bind can write the fragment's package-private
 * view fields directly, which requires this binder to be in the same package.
 */
public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target; if a lookup below
    // throws, it is never returned.
    PersonalCenterFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source and puts the quoted field
    // description in the error. A layout missing any of these ids therefore fails at bind time
    // instead of leaving a null field for later.
    view = finder.findRequiredView(source, R.id.fragment_person_center_header_layout, "field 'mLayoutHeader'");
    // castView checks the found view against the field's type and fails with the same description
    // on a mismatch; every pair of lines below repeats this look-up-then-cast pattern.
    target.mLayoutHeader = (RelativeLayout) finder.castView(view, R.id.fragment_person_center_header_layout, "field 'mLayoutHeader'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_avatar_iv, "field 'mIvHead'");
    target.mIvHead = (CustomizationCircleImageView) finder.castView(view, R.id.fragment_person_center_avatar_iv, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) finder.castView(view, R.id.fragment_person_center_tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_create_layout, "field 'mRlCreation'");
    target.mRlCreation = (RelativeLayout) finder.castView(view, R.id.fragment_person_center_create_layout, "field 'mRlCreation'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_create_progress, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.fragment_person_center_create_progress, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.fragment_navigation_arrow, "field 'mProgressArrow'");
    // No cast here: the field is declared as a plain View, so any view type at this id is
    // accepted.
    target.mProgressArrow = view;
    view = finder.findRequiredView(source, R.id.fragment_person_center_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = (ImageView) finder.castView(view, R.id.fragment_person_center_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_iv_made_qr_code, "field 'mIvMemberQrCode'");
    target.mIvMemberQrCode = (ImageView) finder.castView(view, R.id.fragment_person_center_iv_made_qr_code, "field 'mIvMemberQrCode'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_product_order_layout, "field 'mLayoutProductOrder'");
    target.mLayoutProductOrder = (LinearLayout) finder.castView(view, R.id.fragment_person_center_product_order_layout, "field 'mLayoutProductOrder'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_evaluate_layout, "field 'mLayoutEvaluate'");
    target.mLayoutEvaluate = (LinearLayout) finder.castView(view, R.id.fragment_person_center_evaluate_layout, "field 'mLayoutEvaluate'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_collection, "field 'mLayoutCollection'");
    target.mLayoutCollection = (LinearLayout) finder.castView(view, R.id.fragment_person_center_collection, "field 'mLayoutCollection'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_unfinished_work_layout, "field 'mLayoutUnfinishedWork'");
    target.mLayoutUnfinishedWork = (LinearLayout) finder.castView(view, R.id.fragment_person_center_unfinished_work_layout, "field 'mLayoutUnfinishedWork'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_wallet_layout, "field 'mLayoutWallet'");
    target.mLayoutWallet = (LinearLayout) finder.castView(view, R.id.fragment_person_center_wallet_layout, "field 'mLayoutWallet'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_address_layout, "field 'mLayoutAddress'");
    target.mLayoutAddress = (LinearLayout) finder.castView(view, R.id.fragment_person_center_address_layout, "field 'mLayoutAddress'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_message_layout, "field 'mLayoutMessage'");
    target.mLayoutMessage = (LinearLayout) finder.castView(view, R.id.fragment_person_center_message_layout, "field 'mLayoutMessage'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_measure_data_layout, "field 'mLayoutMeasureData'");
    target.mLayoutMeasureData = (LinearLayout) finder.castView(view, R.id.fragment_person_center_measure_data_layout, "field 'mLayoutMeasureData'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_settings_layout, "field 'mLayoutSetting'");
    target.mLayoutSetting = (LinearLayout) finder.castView(view, R.id.fragment_person_center_settings_layout, "field 'mLayoutSetting'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_head_bg_iv, "field 'mIvHeadBg'");
    target.mIvHeadBg = (ImageView) finder.castView(view, R.id.fragment_person_center_head_bg_iv, "field 'mIvHeadBg'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_tv_text, "field 'mTvTextCreate'");
    target.mTvTextCreate = (TextView) finder.castView(view, R.id.fragment_person_center_tv_text, "field 'mTvTextCreate'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_layout_login_register, "field 'mLayoutLoginAndRegister'");
    target.mLayoutLoginAndRegister = (LinearLayout) finder.castView(view, R.id.fragment_person_center_layout_login_register, "field 'mLayoutLoginAndRegister'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_tv_login, "field 'mTvLogin'");
    target.mTvLogin = (TextView) finder.castView(view, R.id.fragment_person_center_tv_login, "field 'mTvLogin'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_tv_register, "field 'mTvRegister'");
    target.mTvRegister = (TextView) finder.castView(view, R.id.fragment_person_center_tv_register, "field 'mTvRegister'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_top_black_iv, "field 'mIvTopBg'");
    target.mIvTopBg = (ImageView) finder.castView(view, R.id.fragment_person_center_top_black_iv, "field 'mIvTopBg'");
    // The field name and the layout id differ here. The description string carries the field name,
    // so an error names fragment_dui_ba_layout while the lookup uses fragment_cotte_coin_layout.
    view = finder.findRequiredView(source, R.id.fragment_cotte_coin_layout, "field 'fragment_dui_ba_layout'");
    target.fragment_dui_ba_layout = (LinearLayout) finder.castView(view, R.id.fragment_cotte_coin_layout, "field 'fragment_dui_ba_layout'");
    view = finder.findRequiredView(source, R.id.ll_order_pay, "field 'mOrderPay'");
    target.mOrderPay = (LinearLayout) finder.castView(view, R.id.ll_order_pay, "field 'mOrderPay'");
    view = finder.findRequiredView(source, R.id.ll_order_receive, "field 'mOrderReceive'");
    target.mOrderReceive = (LinearLayout) finder.castView(view, R.id.ll_order_receive, "field 'mOrderReceive'");
    view = finder.findRequiredView(source, R.id.personal_scoll_view, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.personal_scoll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.fragment_person_center_feedback_layout, "field 'mLayoutFeedBack'");
    target.mLayoutFeedBack = (LinearLayout) finder.castView(view, R.id.fragment_person_center_feedback_layout, "field 'mLayoutFeedBack'");
    // Reached only when all 28 lookups succeed; the caller keeps this object to release the views
    // later.
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs. The target field also serves as the already-unbound
   * marker: null means the bindings were cleared.
   */
  protected static class InnerUnbinder<T extends PersonalCenterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first, and then the reference is dropped, so the unbinder itself no
      // longer keeps the fragment reachable.
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same 28 fields that bind assigned; a subclass overriding this should call super so
     * that these fields are still cleared.
     */
    protected void unbind(T target) {
      target.mLayoutHeader = null;
      target.mIvHead = null;
      target.mTvUserName = null;
      target.mRlCreation = null;
      target.mProgressBar = null;
      target.mProgressArrow = null;
      target.mIvQrCode = null;
      target.mIvMemberQrCode = null;
      target.mLayoutProductOrder = null;
      target.mLayoutEvaluate = null;
      target.mLayoutCollection = null;
      target.mLayoutUnfinishedWork = null;
      target.mLayoutWallet = null;
      target.mLayoutAddress = null;
      target.mLayoutMessage = null;
      target.mLayoutMeasureData = null;
      target.mLayoutSetting = null;
      target.mIvHeadBg = null;
      target.mTvTextCreate = null;
      target.mLayoutLoginAndRegister = null;
      target.mTvLogin = null;
      target.mTvRegister = null;
      target.mIvTopBg = null;
      target.fragment_dui_ba_layout = null;
      target.mOrderPay = null;
      target.mOrderReceive = null;
      target.mScrollView = null;
      target.mLayoutFeedBack = null;
    }
  }
}
