/*
 * Connects MywalletKuteActivity's six view fields to the views in its layout and undoes that link
 * later. bind looks up each view by resource id in the given source, casts it to the field's type
 * and stores it on the target, then returns an InnerUnbinder holding that target. Calling unbind
 * on it nulls the same six fields and drops the target, so a second call fails.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.mylistview.MyXListView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class MywalletKuteActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.MywalletKuteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    com.jalvevo.wanna.activity.navigationDrawer.MywalletKuteActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView fail with an error naming the field from the description
    // string if the id is absent from the source or the view has another type, so a missing view
    // stops bind.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = (TitleBarWithAnim) finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.tv_my_kute_bill, "field 'tv_kute_bill'");
    target.tv_kute_bill = (TextView) finder.castView(view, R.id.tv_my_kute_bill, "field 'tv_kute_bill'");
    view = finder.findRequiredView(source, R.id.tv_my_kute_total, "field 'tv_kute_total'");
    target.tv_kute_total = (TextView) finder.castView(view, R.id.tv_my_kute_total, "field 'tv_kute_total'");
    view = finder.findRequiredView(source, R.id.tv_mykute_help, "field 'tv_mykute_help'");
    target.tv_mykute_help = (TextView) finder.castView(view, R.id.tv_mykute_help, "field 'tv_mykute_help'");
    view = finder.findRequiredView(source, R.id.lv_convertible_red_list, "field 'lv_convertible_red_list'");
    target.lv_convertible_red_list = (MyXListView) finder.castView(view, R.id.lv_convertible_red_list, "field 'lv_convertible_red_list'");
    view = finder.findRequiredView(source, R.id.my_coupon_confirm_btn, "field 'my_coupon_confirm_btn'");
    target.my_coupon_confirm_btn = (Button) finder.castView(view, R.id.my_coupon_confirm_btn, "field 'my_coupon_confirm_btn'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass can return its own InnerUnbinder so that extra fields are cleared
   * as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.MywalletKuteActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check turns a repeated call into an
      // IllegalStateException rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.tv_kute_bill = null;
      target.tv_kute_total = null;
      target.tv_mykute_help = null;
      target.lv_convertible_red_list = null;
      target.my_coupon_confirm_btn = null;
    }
  }
}
