/*
 * Connects an EditAmountView to its three text views, found by id in the given source, and gives
 * back an Unbinder that clears them again. bind fills the reduce, amount and plus fields in that
 * order, and each lookup is required, so a missing id stops the binding. The returned
 * InnerUnbinder keeps the target until unbind is called once.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class EditAmountView$$ViewBinder<T extends EditAmountView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field in the error that is raised when the id is missing.
    view = finder.findRequiredView(source, R.id.edit_amount_tv_reduce, "field 'editAmountTvReduce'");
    target.editAmountTvReduce = finder.castView(view, R.id.edit_amount_tv_reduce, "field 'editAmountTvReduce'");
    view = finder.findRequiredView(source, R.id.edit_amount_tv_amount, "field 'editAmountTvAmount'");
    target.editAmountTvAmount = finder.castView(view, R.id.edit_amount_tv_amount, "field 'editAmountTvAmount'");
    view = finder.findRequiredView(source, R.id.edit_amount_tv_plus, "field 'editAmountTvPlus'");
    target.editAmountTvPlus = finder.castView(view, R.id.edit_amount_tv_plus, "field 'editAmountTvPlus'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditAmountView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding can only be done once; a second call throws because the target has already been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the view be collected and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.editAmountTvReduce = null;
      target.editAmountTvAmount = null;
      target.editAmountTvPlus = null;
    }
  }
}
