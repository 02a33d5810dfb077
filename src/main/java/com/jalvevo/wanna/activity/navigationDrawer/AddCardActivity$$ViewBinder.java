/*
 * Binds the add-card screen's five view fields by ID from a source and returns an InnerUnbinder
 * that nulls them again. Each view is located with findRequiredView and cast to its field's type,
 * failing with the quoted field name if it is missing or of the wrong type.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The field names in the descriptions appear only in failure messages; the binding itself goes
    // by the R.id values.
    view = finder.findRequiredView(source, R.id.rela_add_card_choose_bank, "field 'rela_choose_bank'");
    target.rela_choose_bank = finder.castView(view, R.id.rela_add_card_choose_bank, "field 'rela_choose_bank'");
    view = finder.findRequiredView(source, R.id.tv_add_card_bank, "field 'tv_bank'");
    target.tv_bank = finder.castView(view, R.id.tv_add_card_bank, "field 'tv_bank'");
    view = finder.findRequiredView(source, R.id.edt_bankcard_name, "field 'edt_bankcard_name'");
    target.edt_bankcard_name = finder.castView(view, R.id.edt_bankcard_name, "field 'edt_bankcard_name'");
    view = finder.findRequiredView(source, R.id.edt_bankcard_id, "field 'edt_bankcard_id'");
    target.edt_bankcard_id = finder.castView(view, R.id.edt_bankcard_id, "field 'edt_bankcard_id'");
    view = finder.findRequiredView(source, R.id.edt_bankcard_number, "field 'edt_bankcard_number'");
    target.edt_bankcard_number = finder.castView(view, R.id.edt_bankcard_number, "field 'edt_bankcard_number'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeat unbind: target is cleared after the fields are nulled, so this
      // check trips on any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rela_choose_bank = null;
      target.tv_bank = null;
      target.edt_bankcard_name = null;
      target.edt_bankcard_id = null;
      target.edt_bankcard_number = null;
    }
  }
}
