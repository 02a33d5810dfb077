/*
 * Connects the three view fields of BindUserListActivity to views found by id in the given source,
 * and returns an unbinder that later sets those same fields back to null. bind has to come first,
 * and the unbinder keeps the target until its single unbind call.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

public class BindUserListActivity$$ViewBinder<T extends BindUserListActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the layout lacks that
   * id, so a missing view stops binding at that field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bind_user_list_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.bind_user_list_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    target.btn_up_to_top = finder.castView(view, R.id.btn_up_to_top, "field 'btn_up_to_top'");
    view = finder.findRequiredView(source, R.id.bind_user_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.bind_user_titlebar, "field 'titleBarWithAnim'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindUserListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a second unbind throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.btn_up_to_top = null;
      target.titleBarWithAnim = null;
    }
  }
}
