/*
 * Binds FeedbackActivity's title bar, send button and suggestion field to their views through
 * ButterKnife's Finder, and returns an unbinder that later clears those same fields. bind finds
 * each required view by resource id, casts it to the field's type and assigns it. The quoted label
 * names the field in any error the finder reports. The returned InnerUnbinder keeps a reference to
 * the activity until its first unbind.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned after all three fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_feedback_title_layout, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = (TitleBarWithAnim) finder.castView(view, R.id.activity_feedback_title_layout, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'btn_feedback'");
    target.btn_feedback = (Button) finder.castView(view, R.id.btn_feedback, "field 'btn_feedback'");
    view = finder.findRequiredView(source, R.id.edt_suggestion, "field 'edt_suggestion'");
    target.edt_suggestion = (EditText) finder.castView(view, R.id.edt_suggestion, "field 'edt_suggestion'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned, releasing the activity's references to its
     * views.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.btn_feedback = null;
      target.edt_suggestion = null;
    }
  }
}
