/*
 * Binds RefundDetailActivity's six text views, its FixedListView and the trade-number row to views
 * found by id in source, and releases them again on unbind. Each field is looked up with
 * findRequiredView and then cast to the field's declared type. The field name in the message is
 * used when either step fails. The InnerUnbinder remembers the target so that unbind can null all
 * eight fields once and then refuse further calls.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.FixedListView;

public class RefundDetailActivity$$ViewBinder<T extends RefundDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The sum, pay-mode, deal-mode, create-time, deal-number and status views use the bill-detail
    // ids from the layout.
    view = finder.findRequiredView(source, R.id.tv_bill_detail_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.tv_bill_detail_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_pay_mode, "field 'tv_pay_mode'");
    target.tv_pay_mode = finder.castView(view, R.id.tv_bill_detail_pay_mode, "field 'tv_pay_mode'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_deal_mode, "field 'tv_deal_mode'");
    target.tv_deal_mode = finder.castView(view, R.id.tv_bill_detail_deal_mode, "field 'tv_deal_mode'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_bill_detail_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_deal_num, "field 'tv_deal_num'");
    target.tv_deal_num = finder.castView(view, R.id.tv_bill_detail_deal_num, "field 'tv_deal_num'");
    view = finder.findRequiredView(source, R.id.tv_bill_detail_status, "field 'tv_deal_status'");
    target.tv_deal_status = finder.castView(view, R.id.tv_bill_detail_status, "field 'tv_deal_status'");
    view = finder.findRequiredView(source, R.id.list_refund_detail, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_refund_detail, "field 'mListView'");
    // mLlTradeNum is the row that RefundDetailActivity makes visible when a refund id is present.
    view = finder.findRequiredView(source, R.id.ll_trade_num, "field 'mLlTradeNum'");
    target.mLlTradeNum = finder.castView(view, R.id.ll_trade_num, "field 'mLlTradeNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RefundDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind; keep this list in step with bind.
     */
    protected void unbind(T target) {
      target.tv_sum = null;
      target.tv_pay_mode = null;
      target.tv_deal_mode = null;
      target.tv_create_time = null;
      target.tv_deal_num = null;
      target.tv_deal_status = null;
      target.mListView = null;
      target.mLlTradeNum = null;
    }
  }
}
