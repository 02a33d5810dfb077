/*
 * Binds the XListView field mList of KuteBillActivity to its list resource id and returns an
 * unbinder that nulls it again. The unbinder keeps the target only until its first unbind call,
 * and a repeated call throws.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.XListView;

public class KuteBillActivity$$ViewBinder<T extends KuteBillActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_kute_bill, "field 'mList'");
    target.mList = (XListView) finder.castView(view, R.id.list_kute_bill, "field 'mList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KuteBillActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the release of target always run; subclasses override
     * unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mList = null;
    }
  }
}
