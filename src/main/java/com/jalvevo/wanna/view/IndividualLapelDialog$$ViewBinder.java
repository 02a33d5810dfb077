/*
 * Attaches the four view fields of an IndividualLapelDialog to views found by id under a source
 * view, and hands back an object that later clears them. The bind step looks up each view through
 * the Finder, requiring it to exist, casts it to the field's declared type and assigns it. The
 * returned unbinder keeps the target until unbind() runs once; after that the target is null and
 * any second call throws.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class IndividualLapelDialog$$ViewBinder<T extends IndividualLapelDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup and only holds the target, so it clears exactly the
    // fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error that the Finder raises when no view with
    // this id exists under the source.
    view = finder.findRequiredView(source, R.id.individualLapelClose, "field 'mIndividualLapelClose'");
    target.mIndividualLapelClose = finder.castView(view, R.id.individualLapelClose, "field 'mIndividualLapelClose'");
    view = finder.findRequiredView(source, R.id.individualLapelList, "field 'mIndividualLapelList'");
    target.mIndividualLapelList = finder.castView(view, R.id.individualLapelList, "field 'mIndividualLapelList'");
    view = finder.findRequiredView(source, R.id.individualLapelReset, "field 'mIndividualLapelReset'");
    target.mIndividualLapelReset = finder.castView(view, R.id.individualLapelReset, "field 'mIndividualLapelReset'");
    view = finder.findRequiredView(source, R.id.individualLapelConfirm, "field 'mIndividualLapelConfirm'");
    target.mIndividualLapelConfirm = finder.castView(view, R.id.individualLapelConfirm, "field 'mIndividualLapelConfirm'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder subclass
   * with extra clearing steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IndividualLapelDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so this check makes a repeated unbind
      // fail loudly instead of doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * This holds the per-field clearing and is only called from unbind(), after the null check has
     * passed.
     */
    protected void unbind(T target) {
      target.mIndividualLapelClose = null;
      target.mIndividualLapelList = null;
      target.mIndividualLapelReset = null;
      target.mIndividualLapelConfirm = null;
    }
  }
}
