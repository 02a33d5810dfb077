/*
 * Links NameEditActivity's mNameEt field to the EditText with id name_edit_et in the given source
 * and returns an InnerUnbinder that later sets the field back to null. A missing or wrongly typed
 * view stops bind with an error naming the field, and a second unbind throws IllegalStateException
 * because the stored target is already null.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class NameEditActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.NameEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.jalvevo.wanna.activity.navigationDrawer.NameEditActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name_edit_et, "field 'mNameEt'");
    target.mNameEt = (EditText) finder.castView(view, R.id.name_edit_et, "field 'mNameEt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.NameEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mNameEt = null;
    }
  }
}
