/*
 * Connects the five view fields of the logistics screen to views in the activity's layout and
 * clears them on unbind. Two fields differ from their ids: orderListView comes from
 * orderLogisticsListView, and titleBarWithAnim comes from order_size_titlebar. bind assigns every
 * field before it returns the unbinder. The unbinder works only once: after it clears the fields
 * it forgets the target, so a second unbind throws.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_logistics_name, "field 'tv_logistics_name'");
    target.tv_logistics_name = finder.castView(view, R.id.tv_logistics_name, "field 'tv_logistics_name'");
    view = finder.findRequiredView(source, R.id.tv_logistics_num, "field 'tv_logistics_num'");
    target.tv_logistics_num = finder.castView(view, R.id.tv_logistics_num, "field 'tv_logistics_num'");
    view = finder.findRequiredView(source, R.id.tv_logistics_status, "field 'tv_logistics_status'");
    target.tv_logistics_status = finder.castView(view, R.id.tv_logistics_status, "field 'tv_logistics_status'");
    // The field name differs from the resource id here, so renaming either side means updating
    // both the lookup and the cast.
    view = finder.findRequiredView(source, R.id.orderLogisticsListView, "field 'orderListView'");
    target.orderListView = finder.castView(view, R.id.orderLogisticsListView, "field 'orderListView'");
    // castView checks that this view has the custom TitleBarWithAnim type, not just a generic
    // View.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LogisticsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws rather than acting on a target that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * logisticsListView is not listed because it is not bound here; the activity finds it by hand
     * inside its footer view.
     */
    protected void unbind(T target) {
      target.tv_logistics_name = null;
      target.tv_logistics_num = null;
      target.tv_logistics_status = null;
      target.orderListView = null;
      target.titleBarWithAnim = null;
    }
  }
}
