/*
 * Binds the two buttons of the withdrawal result screen onto the activity's fields by resource id
 * and returns an unbinder that nulls them again. bind must run before the activity reads the
 * fields. The unbinder works once, since it drops its target after clearing.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class WithdrawalResultActivity$$ViewBinder<T extends WithdrawalResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted string names the field being filled, for the library's error text when the view
    // is absent.
    view = finder.findRequiredView(source, R.id.btn_withdrawal_result_wallet, "field 'btn_wallet'");
    target.btn_wallet = finder.castView(view, R.id.btn_withdrawal_result_wallet, "field 'btn_wallet'");
    view = finder.findRequiredView(source, R.id.btn_withdrawal_result_bill, "field 'btn_bill'");
    target.btn_bill = finder.castView(view, R.id.btn_withdrawal_result_bill, "field 'btn_bill'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WithdrawalResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields set in bind.
     */
    protected void unbind(T target) {
      target.btn_wallet = null;
      target.btn_bill = null;
    }
  }
}
