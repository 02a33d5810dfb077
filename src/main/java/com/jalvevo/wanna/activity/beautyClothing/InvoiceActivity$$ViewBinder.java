/*
 * Binds the view fields of an invoice activity to views in its layout, and later clears them. bind
 * looks up each of 18 required views by resource id in the source through the Finder, casts it to
 * the field's type and assigns it to the target. It then returns an unbinder that holds the
 * target. A single unbind call on that unbinder nulls the same 18 fields and drops the target, so
 * bind and unbind must list the same fields.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/**
 * T is bounded by InvoiceActivity so bind can assign the activity's package-private fields
 * directly; this class and the activity must stay in the same package for that to compile.
 */
public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first through an overridable factory, so a subclass can return an
    // InnerUnbinder subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // Each lookup is a find-then-cast pair. The quoted text names the field, so an error for a
    // missing or wrongly typed view says which field failed. Any one failure stops binding, and
    // the fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.radio_group_invoice, "field 'radio_group_invoice'");
    target.radio_group_invoice = (RadioGroup) finder.castView(view, R.id.radio_group_invoice, "field 'radio_group_invoice'");
    view = finder.findRequiredView(source, R.id.ll_invoice_normal, "field 'll_invoice_normal'");
    target.ll_invoice_normal = (LinearLayout) finder.castView(view, R.id.ll_invoice_normal, "field 'll_invoice_normal'");
    view = finder.findRequiredView(source, R.id.ll_invoice_tax, "field 'll_invoice_tax'");
    target.ll_invoice_tax = (LinearLayout) finder.castView(view, R.id.ll_invoice_tax, "field 'll_invoice_tax'");
    view = finder.findRequiredView(source, R.id.checkbox_company_name, "field 'checkbox_company_name'");
    target.checkbox_company_name = (CheckBox) finder.castView(view, R.id.checkbox_company_name, "field 'checkbox_company_name'");
    view = finder.findRequiredView(source, R.id.checkbox_personal_name, "field 'checkbox_personal_name'");
    target.checkbox_personal_name = (CheckBox) finder.castView(view, R.id.checkbox_personal_name, "field 'checkbox_personal_name'");
    view = finder.findRequiredView(source, R.id.edt_personal_name, "field 'edt_personal_name'");
    target.edt_personal_name = (EditText) finder.castView(view, R.id.edt_personal_name, "field 'edt_personal_name'");
    view = finder.findRequiredView(source, R.id.edt_company_name, "field 'edt_company_name'");
    target.edt_company_name = (EditText) finder.castView(view, R.id.edt_company_name, "field 'edt_company_name'");
    view = finder.findRequiredView(source, R.id.text_company_name, "field 'text_company_name'");
    target.text_company_name = (TextView) finder.castView(view, R.id.text_company_name, "field 'text_company_name'");
    view = finder.findRequiredView(source, R.id.text_personal_name, "field 'text_personal_name'");
    target.text_personal_name = (TextView) finder.castView(view, R.id.text_personal_name, "field 'text_personal_name'");
    view = finder.findRequiredView(source, R.id.edt_texter_no, "field 'edt_texter_no'");
    target.edt_texter_no = (EditText) finder.castView(view, R.id.edt_texter_no, "field 'edt_texter_no'");
    view = finder.findRequiredView(source, R.id.tv_texter_no, "field 'tv_texter_no'");
    target.tv_texter_no = (TextView) finder.castView(view, R.id.tv_texter_no, "field 'tv_texter_no'");
    view = finder.findRequiredView(source, R.id.edt_tax_company_name, "field 'edt_tax_company_name'");
    target.edt_tax_company_name = (EditText) finder.castView(view, R.id.edt_tax_company_name, "field 'edt_tax_company_name'");
    view = finder.findRequiredView(source, R.id.edt_tax_texter_no, "field 'edt_tax_texter_no'");
    target.edt_tax_texter_no = (EditText) finder.castView(view, R.id.edt_tax_texter_no, "field 'edt_tax_texter_no'");
    view = finder.findRequiredView(source, R.id.edt_tax_address, "field 'edt_tax_address'");
    target.edt_tax_address = (EditText) finder.castView(view, R.id.edt_tax_address, "field 'edt_tax_address'");
    view = finder.findRequiredView(source, R.id.edt_tax_phone, "field 'edt_tax_phone'");
    target.edt_tax_phone = (EditText) finder.castView(view, R.id.edt_tax_phone, "field 'edt_tax_phone'");
    view = finder.findRequiredView(source, R.id.edt_tax_bank, "field 'edt_tax_bank'");
    target.edt_tax_bank = (EditText) finder.castView(view, R.id.edt_tax_bank, "field 'edt_tax_bank'");
    view = finder.findRequiredView(source, R.id.edt_tax_account, "field 'edt_tax_account'");
    target.edt_tax_account = (EditText) finder.castView(view, R.id.edt_tax_account, "field 'edt_tax_account'");
    view = finder.findRequiredView(source, R.id.ll_texter_no, "field 'll_texter_no'");
    // Adding a field here also needs a matching null assignment in InnerUnbinder.unbind(T), or the
    // activity keeps that view reference after unbinding.
    target.ll_texter_no = (LinearLayout) finder.castView(view, R.id.ll_texter_no, "field 'll_texter_no'");
    return unbinder;
  }

  /**
   * Hook that subclasses override to supply their own unbinder; the default simply wraps the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind is called once; after that the unbinder is spent.
   */
  protected static class InnerUnbinder<T extends InvoiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so a second unbind fails loudly instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the target reference is dropped, because the overridable
      // unbind(T) needs the target to reach them.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field assigned in bind, in the same order. Subclasses that bind more fields
     * override this and should call super.
     */
    protected void unbind(T target) {
      target.radio_group_invoice = null;
      target.ll_invoice_normal = null;
      target.ll_invoice_tax = null;
      target.checkbox_company_name = null;
      target.checkbox_personal_name = null;
      target.edt_personal_name = null;
      target.edt_company_name = null;
      target.text_company_name = null;
      target.text_personal_name = null;
      target.edt_texter_no = null;
      target.tv_texter_no = null;
      target.edt_tax_company_name = null;
      target.edt_tax_texter_no = null;
      target.edt_tax_address = null;
      target.edt_tax_phone = null;
      target.edt_tax_bank = null;
      target.edt_tax_account = null;
      target.ll_texter_no = null;
    }
  }
}
