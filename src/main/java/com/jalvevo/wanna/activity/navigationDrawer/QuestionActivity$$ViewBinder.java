/*
 * Wires QuestionActivity's two annotated fields to views looked up by id, and clears them again on
 * unbind. bind creates the unbinder first. Then, for each field, it finds the required view under
 * source and casts it to the field's type. The InnerUnbinder keeps the target so that unbind can
 * null those same fields exactly once.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.setting_question_title_layout, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.setting_question_title_layout, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.list_question, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_question, "field 'mListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuestionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and fails here instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the list must be kept in step with bind.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mListView = null;
    }
  }
}
