/*
 * Attaches SettingHelpActivity's title bar, feedback bar and question list fields to views looked
 * up by resource id in the given source. It returns an unbinder that later clears the same three
 * fields. bind must run before the activity touches those fields, and each unbinder can clear them
 * only once.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class SettingHelpActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.SettingHelpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SettingHelpActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // target field in that failure message.
    view = finder.findRequiredView(source, R.id.setting_help_title_layout, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.setting_help_title_layout, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.rela_feedback_bottom, "field 'rela_bottom'");
    target.rela_bottom = finder.castView(view, R.id.rela_feedback_bottom, "field 'rela_bottom'");
    view = finder.findRequiredView(source, R.id.list_question, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_question, "field 'mListView'");
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.SettingHelpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first call makes a second unbind throw instead of
      // silently clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer holds its views once
     * unbound.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.rela_bottom = null;
      target.mListView = null;
    }
  }
}
