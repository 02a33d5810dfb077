/*
 * Connects BuyerShowMineActivity's view fields to its layout. The bind method looks up each
 * required view by id in the source, casts it to the field's type and stores it on the activity.
 * It then returns an unbinder that sets the same fields back to null. The unbinder can be used
 * once: after unbind its target is null, and a second call throws.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

public class BuyerShowMineActivity$$ViewBinder<T extends BuyerShowMineActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and returned at the end, so the caller gets the
    // handle that clears these bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so each of these ids must exist there.
    view = finder.findRequiredView(source, R.id.buyer_show_radiogroup, "field 'buyer_show_radiogroup'");
    target.buyer_show_radiogroup = finder.castView(view, R.id.buyer_show_radiogroup, "field 'buyer_show_radiogroup'");
    view = finder.findRequiredView(source, R.id.buyer_show_my_print, "field 'buyer_show_my_print'");
    target.buyer_show_my_print = finder.castView(view, R.id.buyer_show_my_print, "field 'buyer_show_my_print'");
    view = finder.findRequiredView(source, R.id.buyer_show_related, "field 'buyer_show_related'");
    target.buyer_show_related = finder.castView(view, R.id.buyer_show_related, "field 'buyer_show_related'");
    view = finder.findRequiredView(source, R.id.buyer_show_viewpager, "field 'buyer_show_viewpager'");
    target.buyer_show_viewpager = finder.castView(view, R.id.buyer_show_viewpager, "field 'buyer_show_viewpager'");
    // The field name differs from the id here: the titlebar's left image is stored in iv_back.
    view = finder.findRequiredView(source, R.id.titlebar_iv_left, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.titlebar_iv_left, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_mine_head, "field 'iv_mine_head'");
    target.iv_mine_head = finder.castView(view, R.id.iv_mine_head, "field 'iv_mine_head'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tv_my_name'");
    target.tv_my_name = finder.castView(view, R.id.tv_my_name, "field 'tv_my_name'");
    view = finder.findRequiredView(source, R.id.tv_show_print_num, "field 'tv_show_print_num'");
    target.tv_show_print_num = finder.castView(view, R.id.tv_show_print_num, "field 'tv_show_print_num'");
    view = finder.findRequiredView(source, R.id.tv_show_related_num, "field 'tv_show_related_num'");
    target.tv_show_related_num = finder.castView(view, R.id.tv_show_related_num, "field 'tv_show_related_num'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BuyerShowMineActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses change what is cleared through unbind(T) and cannot skip the
     * repeat-call check or the reset of target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields that bind assigns; a binding added to bind needs a matching line
     * here, or that view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.buyer_show_radiogroup = null;
      target.buyer_show_my_print = null;
      target.buyer_show_related = null;
      target.buyer_show_viewpager = null;
      target.iv_back = null;
      target.iv_mine_head = null;
      target.tv_my_name = null;
      target.tv_show_print_num = null;
      target.tv_show_related_num = null;
    }
  }
}
