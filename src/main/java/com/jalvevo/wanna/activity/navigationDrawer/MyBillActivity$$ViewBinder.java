/*
 * Wires views from a MyBillActivity layout into that activity's fields, and later clears them.
 * bind looks up each required id in source through the Finder and casts it where the field is
 * narrower than View. It assigns each result to target and returns an InnerUnbinder that holds the
 * target. Calling unbind on that object nulls the same eleven fields and releases the target, so
 * each bind allows only one successful unbind.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class MyBillActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.MyBillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup, so a subclass can
    // supply its own unbinder type, which then receives every later unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.rela_bill_all, "field 'rela_bill_all'");
    target.rela_bill_all = finder.castView(view, R.id.rela_bill_all, "field 'rela_bill_all'");
    view = finder.findRequiredView(source, R.id.rela_bill_going, "field 'rela_bill_going'");
    target.rela_bill_going = finder.castView(view, R.id.rela_bill_going, "field 'rela_bill_going'");
    view = finder.findRequiredView(source, R.id.rela_bill_kind, "field 'rela_bill_kind'");
    target.rela_bill_kind = finder.castView(view, R.id.rela_bill_kind, "field 'rela_bill_kind'");
    // The three underline fields are typed plain View, so the found view is assigned directly with
    // no castView step.
    view = finder.findRequiredView(source, R.id.my_bill_top_all, "field 'view_line_all'");
    target.view_line_all = view;
    view = finder.findRequiredView(source, R.id.my_bill_top_going, "field 'view_line_going'");
    target.view_line_going = view;
    view = finder.findRequiredView(source, R.id.my_bill_top_kind, "field 'view_line_kind'");
    target.view_line_kind = view;
    view = finder.findRequiredView(source, R.id.viewpager_my_bill, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_my_bill, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_my_bill_kind, "field 'tv_bill_kind'");
    target.tv_bill_kind = finder.castView(view, R.id.tv_my_bill_kind, "field 'tv_bill_kind'");
    view = finder.findRequiredView(source, R.id.tv_my_bill_going, "field 'tv_bill_going'");
    target.tv_bill_going = finder.castView(view, R.id.tv_my_bill_going, "field 'tv_bill_going'");
    view = finder.findRequiredView(source, R.id.tv_my_bill_all, "field 'tv_bill_all'");
    target.tv_bill_all = finder.castView(view, R.id.tv_my_bill_all, "field 'tv_bill_all'");
    return unbinder;
  }

  /**
   * This is an extension hook: a subclass returns its own InnerUnbinder, whose unbind(T) can clear
   * extra fields in addition to these.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.MyBillActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a second unbind on the same object throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. A field added to bind but not here
     * keeps its view reachable from the activity after unbind.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.rela_bill_all = null;
      target.rela_bill_going = null;
      target.rela_bill_kind = null;
      target.view_line_all = null;
      target.view_line_going = null;
      target.view_line_kind = null;
      target.mViewPager = null;
      target.tv_bill_kind = null;
      target.tv_bill_going = null;
      target.tv_bill_all = null;
    }
  }
}
