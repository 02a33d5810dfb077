/*
 * Binds CotteStyleActivity's title bar into its mTitleBar field and returns an unbinder that sets
 * the field back to null. A second unbind call throws IllegalStateException.
 */
package com.jalvevo.wanna.activity.homePage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class CotteStyleActivity$$ViewBinder<T extends CotteStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a layout without this id fails at bind time with an error naming
    // mTitleBar.
    view = finder.findRequiredView(source, R.id.activity_cotte_style_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.activity_cotte_style_title_bar, "field 'mTitleBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CotteStyleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind is what lets a repeated call be detected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleBar = null;
    }
  }
}
