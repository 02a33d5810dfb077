/*
 * Binds the ten view fields of OrderMeasureActivity to views looked up by resource id in the given
 * source, and returns an object that later clears them. bind looks up each view through the
 * Finder, casts it to the field's type and assigns it, passing a description that names the field
 * for error messages. createUnbinder lets a subclass supply its own InnerUnbinder. That object
 * holds the target until unbind is called once, and a second call throws.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class OrderMeasureActivity$$ViewBinder<T extends OrderMeasureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it captures the target, but it is returned
    // only after all ten fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the id is absent, so bind stops at the first missing view and
    // the fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    // castView converts the found view to the field's declared type. The same id and description
    // are passed again so that a type mismatch reports which field it concerns.
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.order_measure_date_tv, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.order_measure_date_tv, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.order_measure_addr_rela, "field 'rela_choose_addr'");
    target.rela_choose_addr = finder.castView(view, R.id.order_measure_addr_rela, "field 'rela_choose_addr'");
    view = finder.findRequiredView(source, R.id.tv_order_measure_addr, "field 'tv_measure_address'");
    target.tv_measure_address = finder.castView(view, R.id.tv_order_measure_addr, "field 'tv_measure_address'");
    view = finder.findRequiredView(source, R.id.btn_confirm_reservation, "field 'btn_confirm_reservation'");
    target.btn_confirm_reservation = finder.castView(view, R.id.btn_confirm_reservation, "field 'btn_confirm_reservation'");
    view = finder.findRequiredView(source, R.id.order_measure_name_edt, "field 'order_measure_name_edt'");
    target.order_measure_name_edt = finder.castView(view, R.id.order_measure_name_edt, "field 'order_measure_name_edt'");
    view = finder.findRequiredView(source, R.id.order_measure_phone_edt, "field 'order_measure_phone_edt'");
    target.order_measure_phone_edt = finder.castView(view, R.id.order_measure_phone_edt, "field 'order_measure_phone_edt'");
    view = finder.findRequiredView(source, R.id.order_measure_addr_edt, "field 'order_measure_addr_edt'");
    target.order_measure_addr_edt = finder.castView(view, R.id.order_measure_addr_edt, "field 'order_measure_addr_edt'");
    view = finder.findRequiredView(source, R.id.order_measure_date, "field 'order_measure_date'");
    target.order_measure_date = finder.castView(view, R.id.order_measure_date, "field 'order_measure_date'");
    view = finder.findRequiredView(source, R.id.rg_gender, "field 'rg_gender'");
    target.rg_gender = finder.castView(view, R.id.rg_gender, "field 'rg_gender'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return a subclass of InnerUnbinder with extra clearing
   * steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity only between bind and unbind, so that the view fields can be released
   * once.
   */
  protected static class InnerUnbinder<T extends OrderMeasureActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are nulled releases the activity and marks this
      // unbinder as used.
      target = null;
    }

    /**
     * Nulls exactly the ten fields that bind assigns, so any field added to bind must also be
     * cleared here.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.tv_date = null;
      target.rela_choose_addr = null;
      target.tv_measure_address = null;
      target.btn_confirm_reservation = null;
      target.order_measure_name_edt = null;
      target.order_measure_phone_edt = null;
      target.order_measure_addr_edt = null;
      target.order_measure_date = null;
      target.rg_gender = null;
    }
  }
}
