/*
 * Binds MyBillFragment's list view and empty-state layout from an inflated view. bind looks up
 * both required views by id, casts them and stores them on the target. It returns an unbinder that
 * later clears the same two fields.
 */
package com.jalvevo.wanna.fragment.navigationDrawer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.XListView;

public class MyBillFragment$$ViewBinder<T extends MyBillFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing from source, findRequiredView fails and reports the quoted field
    // description, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.list_my_bill, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_my_bill, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_my_ly_empty_list, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.fragment_my_ly_empty_list, "field 'linearLayout'");
    return unbinder;
  }


  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyBillFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after the first call, so a second call throws and the fields
      // are cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.linearLayout = null;
    }
  }
}
