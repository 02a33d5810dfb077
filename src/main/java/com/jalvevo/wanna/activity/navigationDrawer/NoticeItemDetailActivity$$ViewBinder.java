/*
 * Binds the notice text view and the refund text view of NoticeItemDetailActivity by id, and
 * clears them again. bind looks up each view in source, casts it to its field's type and assigns
 * it to the target, then returns an InnerUnbinder that keeps the target. unbind nulls both fields
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class NoticeItemDetailActivity$$ViewBinder<T extends NoticeItemDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.notice_detail, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.notice_detail, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tv_refund'");
    target.tv_refund = finder.castView(view, R.id.tv_refund, "field 'tv_refund'");
    return unbinder;
  }

  /**
   * Overridable hook; a subclass can return an unbinder that clears extra fields by extending
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NoticeItemDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mContentTextView = null;
      target.tv_refund = null;
    }
  }
}
