/*
 * Generated view binding for CustomCompleteBuyActivity: bind looks up each view the activity needs
 * by its resource id, casts it to the field's type and assigns it straight into the activity's
 * fields. It returns an InnerUnbinder that keeps the activity and later sets the same fields back
 * to null. The order of calls is fixed: bind once after the layout is set, then unbind at most
 * once. The activity's fields must not be private, because this class writes them directly from
 * the same package.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CirclePageIndicator;

/**
 * T is bounded by the activity type, so the same bindings work for the activity and any subclass.
 * Each field assigned in bind has a matching null assignment in InnerUnbinder.unbind, and the two
 * lists must be kept in step.
 */
public class CustomCompleteBuyActivity$$ViewBinder<T extends CustomCompleteBuyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, the exception
    // leaves bind before the unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // A single View variable is reused for every lookup. Each value is consumed by the castView
    // call right after it, so overwriting it is harmless.
    View view;
    // findRequiredView fails with a message built from the quoted field description when the id is
    // absent from source. castView then converts to the field's declared type. Both calls in a
    // pair must use the same id so that error messages point at the right view.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");

    view = finder.findRequiredView(source, R.id.titlebar_tv_title_tv, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.titlebar_tv_title_tv, "field 'mTitleTextView'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_vp, "field 'mVpImage'");
    target.mVpImage = finder.castView(view, R.id.custom_complete_buy_vp, "field 'mVpImage'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.custom_complete_buy_indicator, "field 'mIndicator'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.custom_complete_buy_tv_name, "field 'mTvName'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.custom_complete_buy_tv_price, "field 'mTvPrice'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_fabric, "field 'mTvFabric'");
    target.mTvFabric = finder.castView(view, R.id.custom_complete_buy_fabric, "field 'mTvFabric'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_fabric_no, "field 'mTvFabricNo'");
    target.mTvFabricNo = finder.castView(view, R.id.custom_complete_buy_fabric_no, "field 'mTvFabricNo'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_fabric_tips_tv, "field 'mTvFabricTips'");
    target.mTvFabricTips = finder.castView(view, R.id.custom_complete_buy_fabric_tips_tv, "field 'mTvFabricTips'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_custom_tv, "field 'mTvCustom'");
    target.mTvCustom = finder.castView(view, R.id.custom_complete_buy_custom_tv, "field 'mTvCustom'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_process_tv, "field 'mTvProcess'");
    target.mTvProcess = finder.castView(view, R.id.custom_complete_buy_process_tv, "field 'mTvProcess'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_detail_root_ly, "field 'mLlDetailRootProcess'");
    target.mLlDetailRootProcess = finder.castView(view, R.id.custom_complete_buy_detail_root_ly, "field 'mLlDetailRootProcess'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_detail_root_individual, "field 'mLlDetailRootIndividual'");
    target.mLlDetailRootIndividual = finder.castView(view, R.id.custom_complete_buy_detail_root_individual, "field 'mLlDetailRootIndividual'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_total_price_tv, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.custom_complete_buy_total_price_tv, "field 'mTvTotalPrice'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_size, "field 'mTvSizeA'");
    target.mTvSizeA = finder.castView(view, R.id.custom_complete_buy_size, "field 'mTvSizeA'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_size_b, "field 'mTvSizeB'");
    target.mTvSizeB = finder.castView(view, R.id.custom_complete_buy_size_b, "field 'mTvSizeB'");

    // The order buttons are bound like the other views, so each of these ids must exist in the
    // layout, even for buttons the activity only shows in some order states.
    view = finder.findRequiredView(source, R.id.order_buyagain, "field 'buyAgainBtn'");
    target.buyAgainBtn = finder.castView(view, R.id.order_buyagain, "field 'buyAgainBtn'");

    view = finder.findRequiredView(source, R.id.order_share, "field 'shareBtn'");
    target.shareBtn = finder.castView(view, R.id.order_share, "field 'shareBtn'");

    view = finder.findRequiredView(source, R.id.order_check, "field 'researchBtn'");
    target.researchBtn = finder.castView(view, R.id.order_check, "field 'researchBtn'");

    view = finder.findRequiredView(source, R.id.order_makesure, "field 'makeSureBtn'");
    target.makeSureBtn = finder.castView(view, R.id.order_makesure, "field 'makeSureBtn'");

    view = finder.findRequiredView(source, R.id.order_cancel, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.order_cancel, "field 'cancelBtn'");

    view = finder.findRequiredView(source, R.id.order_pay, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.order_pay, "field 'payBtn'");

    view = finder.findRequiredView(source, R.id.btn_order_item_refund, "field 'refundBtn'");
    target.refundBtn = finder.castView(view, R.id.btn_order_item_refund, "field 'refundBtn'");

    view = finder.findRequiredView(source, R.id.order_delete, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, R.id.order_delete, "field 'deleteBtn'");

    view = finder.findRequiredView(source, R.id.btn_order_refund, "field 'moneyBtn'");
    target.moneyBtn = finder.castView(view, R.id.btn_order_refund, "field 'moneyBtn'");

    view = finder.findRequiredView(source, R.id.custom_complete_qrcode, "field 'mBtnQRCode'");
    target.mBtnQRCode = finder.castView(view, R.id.custom_complete_qrcode, "field 'mBtnQRCode'");

    view = finder.findRequiredView(source, R.id.order_qrcode, "field 'mBtnOrderQRCode'");
    target.mBtnOrderQRCode = finder.castView(view, R.id.order_qrcode, "field 'mBtnOrderQRCode'");

    view = finder.findRequiredView(source, R.id.completeShare, "field 'mShareBtn'");
    target.mShareBtn = finder.castView(view, R.id.completeShare, "field 'mShareBtn'");

    view = finder.findRequiredView(source, R.id.completeTitleBack, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.completeTitleBack, "field 'mBackBtn'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_btn_made, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.custom_complete_buy_btn_made, "field 'mBtnSubmit'");

    view = finder.findRequiredView(source, R.id.custom_complete_buy_lining, "field 'mTvLining'");
    target.mTvLining = finder.castView(view, R.id.custom_complete_buy_lining, "field 'mTvLining'");

    // The returned unbinder is the only handle that can clear these bindings later. Callers keep
    // it until the view is destroyed.
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields, while bind stays the same.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static nested class, so it holds no reference to the binder instance, only to the target
   * activity.
   */
  protected static class InnerUnbinder<T extends CustomCompleteBuyActivity> implements Unbinder {
    /**
     * Non-null between bind and unbind. Null afterwards marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call, or one made after the target was cleared, fails here instead of
      // silently nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Field clearing goes through the overridable unbind(T), so subclasses can extend it. This
      // public method stays final to keep the once-only check.
      unbind(target);

      // Dropping the reference lets the activity be collected even if the unbinder object lives
      // on. It also arms the guard above.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order. A field added to bind but not here
     * would keep its view alive after unbinding.
     */
    protected void unbind(T target) {
      target.mScrollView = null;
      target.mTitleTextView = null;
      target.mVpImage = null;
      target.mIndicator = null;
      target.mTvName = null;
      target.mTvPrice = null;
      target.mTvFabric = null;
      target.mTvFabricNo = null;
      target.mTvFabricTips = null;
      target.mTvCustom = null;
      target.mTvProcess = null;
      target.mLlDetailRootProcess = null;
      target.mLlDetailRootIndividual = null;
      target.mTvTotalPrice = null;
      target.mTvSizeA = null;
      target.mTvSizeB = null;
      target.buyAgainBtn = null;
      target.shareBtn = null;
      target.researchBtn = null;
      target.makeSureBtn = null;
      target.cancelBtn = null;
      target.payBtn = null;
      target.refundBtn = null;
      target.deleteBtn = null;
      target.moneyBtn = null;
      target.mBtnQRCode = null;
      target.mBtnOrderQRCode = null;
      target.mShareBtn = null;
      target.mBackBtn = null;
      target.mBtnSubmit = null;
      target.mTvLining = null;
    }
  }
}
