/*
 * Binds the cash detail screen's views into the activity's package-visible fields, and clears them
 * again. bind looks up each view by resource id in source through the Finder, casts it to the
 * field's type and assigns it. It then returns an unbinder that holds the same target, and calling
 * unbind on that unbinder sets each of those ten fields to null. bind must run before the activity
 * touches any of these fields, and the returned unbinder can be used only once.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

public class CashDetailActivity$$ViewBinder<T extends CashDetailActivity> implements ViewBinder<T> {
  /**
   * Each required lookup throws an exception naming the quoted field when the id is absent from
   * source, so a layout missing one of these ten ids stops binding at that point. Fields assigned
   * before the failing lookup keep their views.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.marketing_cash_detail_list_listView, "field 'mListView'");
    target.mListView = finder.<XListView>castView(view, R.id.marketing_cash_detail_list_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    target.btn_up_to_top = finder.<Button>castView(view, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    view = finder.findRequiredView(source, R.id.marketing_cash_detail_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.<TitleBarWithAnim>castView(view, R.id.marketing_cash_detail_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.cash_detail_tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.<TextView>castView(view, R.id.cash_detail_tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.marketing_cash_date_year_layout, "field 'mRlYear'");
    target.mRlYear = finder.<RelativeLayout>castView(view, R.id.marketing_cash_date_year_layout, "field 'mRlYear'");
    view = finder.findRequiredView(source, R.id.marketing_cash_date_year_tv, "field 'mTvDateYear'");
    target.mTvDateYear = finder.<TextView>castView(view, R.id.marketing_cash_date_year_tv, "field 'mTvDateYear'");
    view = finder.findRequiredView(source, R.id.marketing_cash_date_year_arrow, "field 'mIvYearArrow'");
    target.mIvYearArrow = finder.<ImageView>castView(view, R.id.marketing_cash_date_year_arrow, "field 'mIvYearArrow'");
    view = finder.findRequiredView(source, R.id.marketing_cash_date_month_layout, "field 'mRlMonth'");
    target.mRlMonth = finder.<RelativeLayout>castView(view, R.id.marketing_cash_date_month_layout, "field 'mRlMonth'");
    view = finder.findRequiredView(source, R.id.marketing_cash_date_month_tv, "field 'mTvDateMonth'");
    target.mTvDateMonth = finder.<TextView>castView(view, R.id.marketing_cash_date_month_tv, "field 'mTvDateMonth'");
    view = finder.findRequiredView(source, R.id.marketing_cash_date_month_arrow, "field 'mIvMonthArrow'");
    target.mIvMonthArrow = finder.<ImageView>castView(view, R.id.marketing_cash_date_month_arrow, "field 'mIvMonthArrow'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CashDetailActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws instead of silently doing nothing, because the first call set target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets exactly the fields that bind assigned back to null, so the activity no longer holds
     * references to those views.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.btn_up_to_top = null;
      target.titleBarWithAnim = null;
      target.mTvTotal = null;
      target.mRlYear = null;
      target.mTvDateYear = null;
      target.mIvYearArrow = null;
      target.mRlMonth = null;
      target.mTvDateMonth = null;
      target.mIvMonthArrow = null;
    }
  }
}
