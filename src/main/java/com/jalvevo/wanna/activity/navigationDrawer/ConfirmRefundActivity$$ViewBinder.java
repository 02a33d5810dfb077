/*
 * Connects the six fields of ConfirmRefundActivity, five text inputs and the submit view, to views
 * found by id in the source. It returns an Unbinder that later sets the same six fields to null.
 * The activity's handlers read these fields, so the fields are usable only between bind and
 * unbind.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ConfirmRefundActivity$$ViewBinder<T extends ConfirmRefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is found and then cast. findRequiredView fails when the id is absent, and the
    // quoted text names the field in that message. castView then checks that the view has the
    // field's type.
    view = finder.findRequiredView(source, R.id.bank_card_number_et, "field 'bank_card_number_et'");
    target.bank_card_number_et = finder.castView(view, R.id.bank_card_number_et, "field 'bank_card_number_et'");
    view = finder.findRequiredView(source, R.id.bank_address_et, "field 'bank_address_et'");
    target.bank_address_et = finder.castView(view, R.id.bank_address_et, "field 'bank_address_et'");
    view = finder.findRequiredView(source, R.id.courier_name_et, "field 'courier_name_et'");
    target.courier_name_et = finder.castView(view, R.id.courier_name_et, "field 'courier_name_et'");
    view = finder.findRequiredView(source, R.id.courier_number_et, "field 'courier_number_et'");
    target.courier_number_et = finder.castView(view, R.id.courier_number_et, "field 'courier_number_et'");
    view = finder.findRequiredView(source, R.id.account_person_et, "field 'account_person_et'");
    target.account_person_et = finder.castView(view, R.id.account_person_et, "field 'account_person_et'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    return unbinder;
  }

  /**
   * This protected factory lets a subclass binder supply its own InnerUnbinder and extend which
   * fields are cleared.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmRefundActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind() is final and works only once. The clearing of each field happens in unbind(T),
      // which a subclass can override.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bank_card_number_et = null;
      target.bank_address_et = null;
      target.courier_name_et = null;
      target.courier_number_et = null;
      target.account_person_et = null;
      target.tv_submit = null;
    }
  }
}
