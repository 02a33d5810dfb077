/*
 * Binds CouponsListActivity's title bar, list view and confirm button to their views through
 * ButterKnife's Finder, and returns an unbinder that later clears those same fields. bind looks up
 * each required view by resource id, casts it to the field's type and assigns it. The quoted label
 * names the field in any error the finder reports for a missing or mistyped view. The returned
 * InnerUnbinder keeps a reference to the activity until its first unbind call.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

public class CouponsListActivity$$ViewBinder<T extends CouponsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so the object returned at the end refers to the
    // same target that the fields are set on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_coupons_list_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = (TitleBarWithAnim) finder.castView(view, R.id.my_coupons_list_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.my_coupons_list_listView, "field 'mListView'");
    target.mListView = (XListView) finder.castView(view, R.id.my_coupons_list_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.my_coupon_confirm_btn, "field 'mConfirmBtn'");
    target.mConfirmBtn = (Button) finder.castView(view, R.id.my_coupon_confirm_btn, "field 'mConfirmBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CouponsListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned, so the activity no longer refers to its
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mListView = null;
      target.mConfirmBtn = null;
    }
  }
}
