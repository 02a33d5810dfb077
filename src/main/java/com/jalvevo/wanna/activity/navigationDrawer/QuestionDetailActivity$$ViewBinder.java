/*
 * Binds QuestionDetailActivity's title bar and its two text views to views found by id in source,
 * and clears the same three fields when unbinding. Each lookup uses findRequiredView and then
 * castView, and the quoted field name is the one reported if either step fails. The InnerUnbinder
 * holds the target until unbind nulls the fields and then drops its own reference.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.question_detail_title_layout, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.question_detail_title_layout, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.tv_question_detail_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_question_detail_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_question_detail_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_question_detail_title, "field 'tv_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuestionDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, since target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind is nulled here, so keep the two lists matching.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.tv_content = null;
      target.tv_title = null;
    }
  }
}
