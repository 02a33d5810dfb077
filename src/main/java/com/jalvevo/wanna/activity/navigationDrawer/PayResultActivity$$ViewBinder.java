/*
 * Fills four fields of a PayResultActivity from views found in the given source by resource id,
 * casting each view to the field's declared type. It returns an InnerUnbinder that holds the
 * activity and later sets those same four fields back to null. Calling unbind a second time
 * throws, because the first call drops the stored target. The quoted field names are the
 * descriptions handed to the finder for its lookup and cast messages.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.FixedGridView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through an overridable factory, so a subclass of this binder can return
    // its own InnerUnbinder subclass without changing the lookups below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_withdrawal_result_bill, "field 'btn_bill'");
    target.btn_bill = finder.castView(view, R.id.btn_withdrawal_result_bill, "field 'btn_bill'");
    view = finder.findRequiredView(source, R.id.pay_result_titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.pay_result_titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.pay_result_hotItem_tv, "field 'mHotItemTitleTv'");
    target.mHotItemTitleTv = finder.castView(view, R.id.pay_result_hotItem_tv, "field 'mHotItemTitleTv'");
    view = finder.findRequiredView(source, R.id.pay_result_hotItem_gv, "field 'mHotItemContentGv'");
    target.mHotItemContentGv = finder.castView(view, R.id.pay_result_hotItem_gv, "field 'mHotItemContentGv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PayResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails here instead of writing
      // nulls into an activity that is no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned; a field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.btn_bill = null;
      target.mTitleBar = null;
      target.mHotItemTitleTv = null;
      target.mHotItemContentGv = null;
    }
  }
}
