/*
 * Binds the three views of the value-buy layout into the fragment: the tab radio group, the
 * divider layout whose children mark the selected tab, and the frame that hosts the child
 * fragments. The returned unbinder nulls all three fields. It holds no listeners, so unbinding
 * only clears references, and it can run once.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class WorthBuyFragment$$ViewBinder<T extends WorthBuyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required; a missing id raises an error naming the field.
    view = finder.findRequiredView(source, R.id.fragment_worth_buy_radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.fragment_worth_buy_radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.fragment_worth_buy_divider_layout, "field 'mDividerLayout'");
    target.mDividerLayout = finder.castView(view, R.id.fragment_worth_buy_divider_layout, "field 'mDividerLayout'");
    view = finder.findRequiredView(source, R.id.fragment_worth_buy_frame_layout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.fragment_worth_buy_frame_layout, "field 'mFrameLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorthBuyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRadioGroup = null;
      target.mDividerLayout = null;
      target.mFrameLayout = null;
    }
  }
}
