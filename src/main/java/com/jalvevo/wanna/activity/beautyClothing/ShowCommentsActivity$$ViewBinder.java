/*
 * Looks up each widget of the comments screen by resource id in the given source and stores it in
 * the matching field of the target activity. It then returns an unbinder that later sets those
 * same seven fields back to null. The quoted field description passed with each lookup is what
 * ButterKnife reports if a view is missing or has the wrong type. Because of this, bind can only
 * succeed once the layout holding all seven ids is present in the source.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.XListView;

public class ShowCommentsActivity$$ViewBinder<T extends ShowCommentsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target, so the value
    // returned is tied to this activity instance.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.comments_radiogroup, "field 'commentsGroup'");
    target.commentsGroup = (RadioGroup) finder.castView(view, R.id.comments_radiogroup, "field 'commentsGroup'");
    view = finder.findRequiredView(source, R.id.comments_all, "field 'commentsAll'");
    target.commentsAll = (RadioButton) finder.castView(view, R.id.comments_all, "field 'commentsAll'");
    view = finder.findRequiredView(source, R.id.comments_good, "field 'commentsGood'");
    target.commentsGood = (RadioButton) finder.castView(view, R.id.comments_good, "field 'commentsGood'");
    view = finder.findRequiredView(source, R.id.comments_normal, "field 'commentsNormal'");
    target.commentsNormal = (RadioButton) finder.castView(view, R.id.comments_normal, "field 'commentsNormal'");
    view = finder.findRequiredView(source, R.id.comments_bad, "field 'commentsBad'");
    target.commentsBad = (RadioButton) finder.castView(view, R.id.comments_bad, "field 'commentsBad'");
    view = finder.findRequiredView(source, R.id.comments_withpic, "field 'commentsWithPic'");
    target.commentsWithPic = (RadioButton) finder.castView(view, R.id.comments_withpic, "field 'commentsWithPic'");
    view = finder.findRequiredView(source, R.id.comments_list, "field 'list'");
    target.list = (XListView) finder.castView(view, R.id.comments_list, "field 'list'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowCommentsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails, because the first call sets target to null once the fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer holds references to
     * the views.
     */
    protected void unbind(T target) {
      target.commentsGroup = null;
      target.commentsAll = null;
      target.commentsGood = null;
      target.commentsNormal = null;
      target.commentsBad = null;
      target.commentsWithPic = null;
      target.list = null;
    }
  }
}
