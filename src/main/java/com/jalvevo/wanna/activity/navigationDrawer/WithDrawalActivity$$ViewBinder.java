/*
 * Binds the six views of the withdrawal screen onto the activity's fields and returns an unbinder
 * that later clears them. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it in target, so it must run before the activity touches those fields.
 * The returned InnerUnbinder keeps the target and nulls the same six fields. It can be used once,
 * since it drops its reference and a second unbind throws.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class WithDrawalActivity$$ViewBinder<T extends WithDrawalActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and only holds the target, so it is ready whether
    // or not later fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted string names the field being filled, for the library's error text when a required
    // view is absent from source.
    view = finder.findRequiredView(source, R.id.img_bank_logo, "field 'img_bank_logo'");
    target.img_bank_logo = finder.castView(view, R.id.img_bank_logo, "field 'img_bank_logo'");
    // Field and id names differ here: the id tv_withdrawal_bank_name fills tv_bank_name. The same
    // pattern holds for the next four views.
    view = finder.findRequiredView(source, R.id.tv_withdrawal_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_withdrawal_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_withdrawal_bank_num, "field 'tv_bank_num'");
    target.tv_bank_num = finder.castView(view, R.id.tv_withdrawal_bank_num, "field 'tv_bank_num'");
    view = finder.findRequiredView(source, R.id.tv_withdrawal_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_withdrawal_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_withdrawal_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.tv_withdrawal_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.edt_withdrawal_count, "field 'edt_count'");
    target.edt_count = finder.castView(view, R.id.edt_withdrawal_count, "field 'edt_count'");
    return unbinder;
  }

  /**
   * Protected, so a subclass may return its own InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WithDrawalActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the "still bound" flag; it is set to null after the first unbind, so
      // repeat calls fail fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind; keep both lists in step when adding a view.
     */
    protected void unbind(T target) {
      target.img_bank_logo = null;
      target.tv_bank_name = null;
      target.tv_bank_num = null;
      target.tv_time = null;
      target.tv_sum = null;
      target.edt_count = null;
    }
  }
}
