/*
 * Binds the twenty-four TextView fields of a MeasureDataActivity to views in its layout and clears
 * them again later. bind resolves each id through the Finder against the given source, casts the
 * found view to the field's type and stores it on the target. It then returns an InnerUnbinder
 * holding that target. Calling unbind on that object nulls the same fields and drops the target
 * reference, so the calls must go bind first, then unbind at most once.
 */
package com.jalvevo.wanna.activity.initialize;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/**
 * Generic over T so subclasses of MeasureDataActivity can reuse the same bindings. The bound
 * fields are written directly, so they cannot be private in the activity.
 */
public class MeasureDataActivity$$ViewBinder<T extends MeasureDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder hook, so a
    // subclass can substitute its own Unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup; each findRequiredView call overwrites it
    // before the matching castView reads it.
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description names
    // the field in that error. A layout that lacks any of these ids therefore fails here, not
    // later through a null field.
    view = finder.findRequiredView(source, R.id.tv_measure_data_name, "field 'tv_measure_data_name'");
    // castView converts the found View to the field's declared type, TextView here, and reports
    // the same description if the view is of another class.
    target.tv_measure_data_name = finder.castView(view, R.id.tv_measure_data_name, "field 'tv_measure_data_name'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_date, "field 'tv_measure_data_date'");
    target.tv_measure_data_date = finder.castView(view, R.id.tv_measure_data_date, "field 'tv_measure_data_date'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_height, "field 'tv_measure_data_height'");
    target.tv_measure_data_height = finder.castView(view, R.id.tv_measure_data_height, "field 'tv_measure_data_height'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_weight, "field 'tv_measure_data_weight'");
    target.tv_measure_data_weight = finder.castView(view, R.id.tv_measure_data_weight, "field 'tv_measure_data_weight'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_lw, "field 'tv_measure_data_lw'");
    target.tv_measure_data_lw = finder.castView(view, R.id.tv_measure_data_lw, "field 'tv_measure_data_lw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_xw, "field 'tv_measure_data_xw'");
    target.tv_measure_data_xw = finder.castView(view, R.id.tv_measure_data_xw, "field 'tv_measure_data_xw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_fw, "field 'tv_measure_data_fw'");
    target.tv_measure_data_fw = finder.castView(view, R.id.tv_measure_data_fw, "field 'tv_measure_data_fw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_kyw, "field 'tv_measure_data_kyw'");
    target.tv_measure_data_kyw = finder.castView(view, R.id.tv_measure_data_kyw, "field 'tv_measure_data_kyw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_zkc, "field 'tv_measure_data_zkc'");
    target.tv_measure_data_zkc = finder.castView(view, R.id.tv_measure_data_zkc, "field 'tv_measure_data_zkc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_tgw, "field 'tv_measure_data_tgw'");
    target.tv_measure_data_tgw = finder.castView(view, R.id.tv_measure_data_tgw, "field 'tv_measure_data_tgw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_td, "field 'tv_measure_data_td'");
    target.tv_measure_data_td = finder.castView(view, R.id.tv_measure_data_td, "field 'tv_measure_data_td'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_sbw, "field 'tv_measure_data_sbw'");
    target.tv_measure_data_sbw = finder.castView(view, R.id.tv_measure_data_sbw, "field 'tv_measure_data_sbw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_zsww, "field 'tv_measure_data_zsww'");
    target.tv_measure_data_zsww = finder.castView(view, R.id.tv_measure_data_zsww, "field 'tv_measure_data_zsww'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_ysww, "field 'tv_measure_data_ysww'");
    target.tv_measure_data_ysww = finder.castView(view, R.id.tv_measure_data_ysww, "field 'tv_measure_data_ysww'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_jk, "field 'tv_measure_data_jk'");
    target.tv_measure_data_jk = finder.castView(view, R.id.tv_measure_data_jk, "field 'tv_measure_data_jk'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_yxc, "field 'tv_measure_data_yxc'");
    target.tv_measure_data_yxc = finder.castView(view, R.id.tv_measure_data_yxc, "field 'tv_measure_data_yxc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_zxc, "field 'tv_measure_data_zxc'");
    target.tv_measure_data_zxc = finder.castView(view, R.id.tv_measure_data_zxc, "field 'tv_measure_data_zxc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_qjk, "field 'tv_measure_data_qjk'");
    target.tv_measure_data_qjk = finder.castView(view, R.id.tv_measure_data_qjk, "field 'tv_measure_data_qjk'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_hyjc, "field 'tv_measure_data_hyjc'");
    target.tv_measure_data_hyjc = finder.castView(view, R.id.tv_measure_data_hyjc, "field 'tv_measure_data_hyjc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_hyc, "field 'tv_measure_data_hyc'");
    target.tv_measure_data_hyc = finder.castView(view, R.id.tv_measure_data_hyc, "field 'tv_measure_data_hyc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_qyjc, "field 'tv_measure_data_qyjc'");
    target.tv_measure_data_qyjc = finder.castView(view, R.id.tv_measure_data_qyjc, "field 'tv_measure_data_qyjc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_qyc, "field 'tv_measure_data_qyc'");
    target.tv_measure_data_qyc = finder.castView(view, R.id.tv_measure_data_qyc, "field 'tv_measure_data_qyc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_ykc, "field 'tv_measure_data_ykc'");
    target.tv_measure_data_ykc = finder.castView(view, R.id.tv_measure_data_ykc, "field 'tv_measure_data_ykc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_hyg, "field 'tv_measure_data_hyg'");
    target.tv_measure_data_hyg = finder.castView(view, R.id.tv_measure_data_hyg, "field 'tv_measure_data_hyg'");
    // bind itself keeps no reference to the unbinder. The caller owns the returned object and
    // decides when the views are released.
    return unbinder;
  }

  /**
   * Default hook. Overriding it lets a subclass return an InnerUnbinder subclass whose unbind(T)
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind so its views can be released once. The target field also
   * serves as the "already unbound" marker.
   */
  protected static class InnerUnbinder<T extends MeasureDataActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is rejected with an exception
      // instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled marks this unbinder as spent and stops
      // it from keeping the activity reachable.
      target = null;
    }

    /**
     * Nulls every field set in bind, in the same order. Any field added to bind must also be
     * cleared here, or that view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.tv_measure_data_name = null;
      target.tv_measure_data_date = null;
      target.tv_measure_data_height = null;
      target.tv_measure_data_weight = null;
      target.tv_measure_data_lw = null;
      target.tv_measure_data_xw = null;
      target.tv_measure_data_fw = null;
      target.tv_measure_data_kyw = null;
      target.tv_measure_data_zkc = null;
      target.tv_measure_data_tgw = null;
      target.tv_measure_data_td = null;
      target.tv_measure_data_sbw = null;
      target.tv_measure_data_zsww = null;
      target.tv_measure_data_ysww = null;
      target.tv_measure_data_jk = null;
      target.tv_measure_data_yxc = null;
      target.tv_measure_data_zxc = null;
      target.tv_measure_data_qjk = null;
      target.tv_measure_data_hyjc = null;
      target.tv_measure_data_hyc = null;
      target.tv_measure_data_qyjc = null;
      target.tv_measure_data_qyc = null;
      target.tv_measure_data_ykc = null;
      target.tv_measure_data_hyg = null;
    }
  }
}
