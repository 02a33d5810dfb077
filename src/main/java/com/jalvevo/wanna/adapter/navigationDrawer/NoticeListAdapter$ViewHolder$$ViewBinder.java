/*
 * Binds the four views of a notice-list row to the fields of a NoticeListAdapter.ViewHolder, and
 * returns an Unbinder that clears those fields again. bind looks up each required view in the
 * source by its layout id through the Finder. It casts the view to the field's type where needed
 * and stores it on the target. The returned InnerUnbinder keeps the target until its first unbind
 * call, and any later call throws.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class NoticeListAdapter$ViewHolder$$ViewBinder<T extends NoticeListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and it only holds the target, so it can clear
    // whichever fields were set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.NoticeInfoTime, "field 'mTimeLinearLayout'");
    target.mTimeLinearLayout = finder.castView(view, R.id.NoticeInfoTime, "field 'mTimeLinearLayout'");
    // line_head is stored as a plain View, so unlike the other fields it needs no castView step.
    view = finder.findRequiredView(source, R.id.line_head, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.time_textview, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.time_textview, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.content_textview, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.content_textview, "field 'mContentTextView'");
    return unbinder;
  }

  /**
   * A subclass can override this factory to return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NoticeListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, which makes unbinding a one-time action.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field set in bind so the holder no longer references the row's views.
     */
    protected void unbind(T target) {
      target.mTimeLinearLayout = null;
      target.mView = null;
      target.mTimeTextView = null;
      target.mContentTextView = null;
    }
  }
}
