/*
 * Connects the four view fields of CollectionActivity to views found by id in the given source,
 * and returns an Unbinder that later sets those same fields back to null. The activity can use the
 * fields only after bind has run, and unbinding clears exactly the fields that bind filled.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is looked up and then cast. A missing id makes findRequiredView fail, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.collection_radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.collection_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.collection_viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.collection_viewpager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.collection_radiobtn_article, "field 'articleBtn'");
    target.articleBtn = finder.castView(view, R.id.collection_radiobtn_article, "field 'articleBtn'");
    view = finder.findRequiredView(source, R.id.collection_radiobtn_cloth, "field 'clothBtn'");
    target.clothBtn = finder.castView(view, R.id.collection_radiobtn_cloth, "field 'clothBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CollectionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guards against a second unbind. The first call sets target to null, so any later call
      // throws instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.radioGroup = null;
      target.pager = null;
      target.articleBtn = null;
      target.clothBtn = null;
    }
  }
}
