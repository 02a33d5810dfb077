/*
 * Binds the five view fields of IndividualButtonDialog from a layout source and clears them again.
 * bind looks up each view by id through the Finder, casts it into the matching field, and returns
 * an unbinder that holds the target. Calling unbind on that unbinder nulls the same five fields.
 * The unbinder works only once: after the first unbind it drops its target, so a second call
 * throws.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class IndividualButtonDialog$$ViewBinder<T extends IndividualButtonDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    IndividualButtonDialog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.individualButtonClose, "field 'mIndividualButtonClose'");
    target.mIndividualButtonClose = finder.castView(view, R.id.individualButtonClose, "field 'mIndividualButtonClose'");
    view = finder.findRequiredView(source, R.id.individualButtonTitle, "field 'mIndividualButtonTitle'");
    target.mIndividualButtonTitle = finder.castView(view, R.id.individualButtonTitle, "field 'mIndividualButtonTitle'");
    view = finder.findRequiredView(source, R.id.individualButtonList, "field 'mIndividualButtonList'");
    target.mIndividualButtonList = finder.castView(view, R.id.individualButtonList, "field 'mIndividualButtonList'");
    view = finder.findRequiredView(source, R.id.individualButtonReset, "field 'mIndividualButtonReset'");
    target.mIndividualButtonReset = finder.castView(view, R.id.individualButtonReset, "field 'mIndividualButtonReset'");
    view = finder.findRequiredView(source, R.id.individualButtonConfirm, "field 'mIndividualButtonConfirm'");
    target.mIndividualButtonConfirm = finder.castView(view, R.id.individualButtonConfirm, "field 'mIndividualButtonConfirm'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears their own fields. bind
   * always returns whatever this method creates.
   */
  protected IndividualButtonDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new IndividualButtonDialog$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndividualButtonDialog> implements Unbinder {
    /**
     * Non-null from construction until the first unbind and null afterwards. That null is how
     * unbind detects a repeated call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIndividualButtonClose = null;
      target.mIndividualButtonTitle = null;
      target.mIndividualButtonList = null;
      target.mIndividualButtonReset = null;
      target.mIndividualButtonConfirm = null;
    }
  }
}
