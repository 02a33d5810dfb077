/*
 * Binds each of the activity's view fields to its layout view by id and returns an unbinder that
 * clears them again. bind looks up every id in the given source, casts the found view to the
 * field's declared type and assigns it, in a fixed order. A missing id or a wrong view type stops
 * the binding with an error that names the field. The unbinder holds the activity until unbind is
 * called, then nulls the same set of fields and drops its reference, so it can be used once only.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.WannaImageView;

/**
 * Holds no state of its own: each call to bind works only on the target and source it is given, so
 * one instance can bind several activities.
 */
public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, and source is whatever the finder searches, such as
   * the activity itself or a view. findRequiredView fails when the id is absent from the source,
   * and castView then converts the view to the field type, failing with the quoted field name on a
   * mismatch. A layout edit that drops or changes one of these ids therefore breaks binding when
   * the screen opens.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each lookup; it only carries the found view into the following cast.
    View view;
    // The title bar is bound first. Order matters only because a failure stops the method, which
    // leaves every later field unassigned.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.tv_bill_detail_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.order_commodity_name, "field 'tv_description'");
    target.tv_description = finder.castView(view, R.id.order_commodity_name, "field 'tv_description'");
    view = finder.findRequiredView(source, R.id.order_commodity_fabric, "field 'tv_fabric'");
    target.tv_fabric = finder.castView(view, R.id.order_commodity_fabric, "field 'tv_fabric'");
    view = finder.findRequiredView(source, R.id.orderCloseSizeText, "field 'tv_size'");
    target.tv_size = finder.castView(view, R.id.orderCloseSizeText, "field 'tv_size'");
    view = finder.findRequiredView(source, R.id.order_pants_size_text, "field 'mTvPantsSize'");
    target.mTvPantsSize = finder.castView(view, R.id.order_pants_size_text, "field 'mTvPantsSize'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_pay_mode, "field 'tv_pay_mode'");
    target.tv_pay_mode = finder.castView(view, R.id.tv_bill_detail_pay_mode, "field 'tv_pay_mode'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_deal_mode, "field 'tv_deal_mode'");
    target.tv_deal_mode = finder.castView(view, R.id.tv_bill_detail_deal_mode, "field 'tv_deal_mode'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_bill_detail_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.ll_bill_detail_trade_num, "field 'll_trade_num'");
    target.ll_trade_num = finder.castView(view, R.id.ll_bill_detail_trade_num, "field 'll_trade_num'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_deal_num, "field 'tv_deal_num'");
    target.tv_deal_num = finder.castView(view, R.id.tv_bill_detail_deal_num, "field 'tv_deal_num'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_bill_detail_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.ll_bill_pay_commodity, "field 'll_bill_pay_commodity'");
    target.ll_bill_pay_commodity = finder.castView(view, R.id.ll_bill_pay_commodity, "field 'll_bill_pay_commodity'");
    view = finder.findRequiredView(source, R.id.ll_bill_pay_detail, "field 'll_bill_pay_detail'");
    target.ll_bill_pay_detail = finder.castView(view, R.id.ll_bill_pay_detail, "field 'll_bill_pay_detail'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_top_status, "field 'tv_top_status'");
    target.tv_top_status = finder.castView(view, R.id.tv_bill_detail_top_status, "field 'tv_top_status'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_receive_source, "field 'tv_receive_source'");
    target.tv_receive_source = finder.castView(view, R.id.tv_bill_detail_receive_source, "field 'tv_receive_source'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_cost_account, "field 'tv_cost_account'");
    target.tv_cost_account = finder.castView(view, R.id.tv_bill_detail_cost_account, "field 'tv_cost_account'");
    // The bank-detail views are bound even for bills that have no bank data, since every field
    // here is required.
    view = finder.findRequiredView(source, R.id.tv_bill_cost_card_num, "field 'tv_bill_cost_card_num'");
    target.tv_bill_cost_card_num = finder.castView(view, R.id.tv_bill_cost_card_num, "field 'tv_bill_cost_card_num'");
    view = finder.findRequiredView(source, R.id.rela_bill_cost_bank_detail, "field 'rela_cost_bank_detail'");
    target.rela_cost_bank_detail = finder.castView(view, R.id.rela_bill_cost_bank_detail, "field 'rela_cost_bank_detail'");
    view = finder.findRequiredView(source, R.id.icon_bank_logo, "field 'img_bank_logo'");
    target.img_bank_logo = finder.castView(view, R.id.icon_bank_logo, "field 'img_bank_logo'");
    view = finder.findRequiredView(source, R.id.tv_bill_bank_name, "field 'tv_bill_bank_name'");
    target.tv_bill_bank_name = finder.castView(view, R.id.tv_bill_bank_name, "field 'tv_bill_bank_name'");
    view = finder.findRequiredView(source, R.id.ll_bill_detail_cost_account, "field 'll_bill_detail_cost_account'");
    target.ll_bill_detail_cost_account = finder.castView(view, R.id.ll_bill_detail_cost_account, "field 'll_bill_detail_cost_account'");
    view = finder.findRequiredView(source, R.id.ll_bill_detail_receive_source, "field 'll_bill_detail_receive_source'");
    target.ll_bill_detail_receive_source = finder.castView(view, R.id.ll_bill_detail_receive_source, "field 'll_bill_detail_receive_source'");
    view = finder.findRequiredView(source, R.id.ll_bill_detail_pay_mode, "field 'll_bill_detail_pay_mode'");
    target.ll_bill_detail_pay_mode = finder.castView(view, R.id.ll_bill_detail_pay_mode, "field 'll_bill_detail_pay_mode'");
    // The goods image field is declared as the app's own image view type, so the cast fails if the
    // layout places a plain image view at this id.
    view = finder.findRequiredView(source, R.id.order_image, "field 'img_goods'");
    target.img_goods = finder.castView(view, R.id.order_image, "field 'img_goods'");
    return unbinder;
  }

  /**
   * Protected factory so that a subclass can supply its own InnerUnbinder that clears extra
   * fields. bind returns whatever this builds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity only until unbind runs, so that the activity's views can be released
   * afterwards.
   */
  protected static class InnerUnbinder<T extends BillDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the one-shot check always runs: a second call finds target already null and
     * throws. The overridable unbind(T) runs before the reference is dropped, because it needs the
     * target to clear its fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fields that bind assigned. A field added to bind without a matching line
     * here keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.tv_sum = null;
      target.tv_description = null;
      target.tv_fabric = null;
      target.tv_size = null;
      target.mTvPantsSize = null;
      target.tv_pay_mode = null;
      target.tv_deal_mode = null;
      target.tv_create_time = null;
      target.ll_trade_num = null;
      target.tv_deal_num = null;
      target.tv_status = null;
      target.ll_bill_pay_commodity = null;
      target.ll_bill_pay_detail = null;
      target.tv_top_status = null;
      target.tv_receive_source = null;
      target.tv_cost_account = null;
      target.tv_bill_cost_card_num = null;
      target.rela_cost_bank_detail = null;
      target.img_bank_logo = null;
      target.tv_bill_bank_name = null;
      target.ll_bill_detail_cost_account = null;
      target.ll_bill_detail_receive_source = null;
      target.ll_bill_detail_pay_mode = null;
      target.img_goods = null;
    }
  }
}
