/*
 * Binds the signature edit text into SignatureEditActivity's mSigCntEt field and returns an
 * unbinder that later sets it back to null. bind creates the unbinder before the lookup.
 * findRequiredView fails when the id is missing, and castView assigns the cast view.
 */
package com.jalvevo.wanna.activity.initialize;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class SignatureEditActivity$$ViewBinder<T extends SignatureEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SignatureEditActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.signature_edit_et, "field 'mSigCntEt'");
    target.mSigCntEt = finder.castView(view, R.id.signature_edit_et, "field 'mSigCntEt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SignatureEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The stored target makes unbinding one-shot: the first call clears the field and the
      // target, and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSigCntEt = null;
    }
  }
}
