/*
 * Connects the ten views of a cash detail row to the fields of CashDetailAdapter.ViewHolder, and
 * returns an object that can clear those fields again. bind finds each view in the source by its
 * resource id, casts it to the field's declared type and stores it in the holder. The returned
 * InnerUnbinder keeps the same holder until unbind is called once, and then drops its reference.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CircularImageView;

public class CashDetailAdapter$ViewHolder$$ViewBinder<T extends CashDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder that also
    // clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls first finds the view by id, then casts it to the field's type, such as
    // LinearLayout or CircularImageView. The quoted field name is only used in the library's error
    // message when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.item_cash_detail_parent_layout, "field 'mLayoutParent'");
    target.mLayoutParent = finder.castView(view, R.id.item_cash_detail_parent_layout, "field 'mLayoutParent'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_user_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.item_cash_detail_user_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_user_tv_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.item_cash_detail_user_tv_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_user_tv_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.item_cash_detail_user_tv_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_user_tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.item_cash_detail_user_tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_discount, "field 'mTvDiscounts'");
    target.mTvDiscounts = finder.castView(view, R.id.item_cash_detail_discount, "field 'mTvDiscounts'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_cash_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.item_cash_detail_cash_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_tv_tax, "field 'mTvTax'");
    target.mTvTax = finder.castView(view, R.id.item_cash_detail_tv_tax, "field 'mTvTax'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_channel, "field 'mTvChannel'");
    target.mTvChannel = finder.castView(view, R.id.item_cash_detail_channel, "field 'mTvChannel'");
    view = finder.findRequiredView(source, R.id.item_cash_detail_tv_cash_num, "field 'mTvCashNum'");
    target.mTvCashNum = finder.castView(view, R.id.item_cash_detail_tv_cash_num, "field 'mTvCashNum'");
    // CashDetailAdapter.getView does not keep this return value, so these fields are cleared only
    // by a caller that holds on to the unbinder.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder so the same fields can be set back to null later. It is static, so it
   * holds no reference to the binder instance.
   */
  protected static class InnerUnbinder<T extends CashDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what lets the null check above detect repeated
      // calls.
      target = null;
    }

    /**
     * Nulls exactly the ten fields that bind assigned. An override should call this method so that
     * none of them are left set.
     */
    protected void unbind(T target) {
      target.mLayoutParent = null;
      target.mIvHead = null;
      target.mTvUserName = null;
      target.mTvUserPhone = null;
      target.mTvDate = null;
      target.mTvDiscounts = null;
      target.mTvTotal = null;
      target.mTvTax = null;
      target.mTvChannel = null;
      target.mTvCashNum = null;
    }
  }
}
