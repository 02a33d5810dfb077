/*
 * Binds the three views of the discount card list screen into the activity's fields and clears
 * them again on unbind. bind finds each view by id in the source, casts it to the field's type and
 * stores it on the target. It then returns an unbinder that holds the target until unbind sets the
 * same three fields back to null.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class DiscountCardListActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.DiscountCardListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a required id is missing from the layout, the
    // finder stops bind with its error, so no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.my_coupons_list_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.my_coupons_list_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.my_coupons_list_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.my_coupons_list_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.my_coupon_confirm_btn, "field 'mConfirmBtn'");
    target.mConfirmBtn = finder.castView(view, R.id.my_coupon_confirm_btn, "field 'mConfirmBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscountCardListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call lands here and throws. Each
      // unbinder therefore works only once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mListView = null;
      target.mConfirmBtn = null;
    }
  }
}
