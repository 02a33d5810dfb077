/*
 * Wires MyBankCardActivity's two annotated view fields. bind finds each required view by id in the
 * source, casts it and stores it on the target, then returns an unbinder holding that target.
 * Calling unbind clears both fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class MyBankCardActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.MyBankCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string names the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.list_my_bank_card, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_my_bank_card, "field 'mListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.MyBankCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mListView = null;
    }
  }
}
