/*
 * Binds FigureMeasureFragment's measure list, empty-list layout and measure button from a layout
 * onto its fields by id, and returns an unbinder that later nulls the same three fields.
 */
package com.jalvevo.wanna.fragment.figuremeasure;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.XListView;

public class FigureMeasureFragment$$ViewBinder<T extends com.jalvevo.wanna.fragment.figuremeasure.FigureMeasureFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent and castView fails when the view is not of the
    // field's type; the quoted field name labels that error.
    view = finder.findRequiredView(source, R.id.list_my_bill, "field 'mListView'");
    target.mListView = (XListView) finder.castView(view, R.id.list_my_bill, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_my_ly_empty_list, "field 'mLayEmpty'");
    target.mLayEmpty = (LinearLayout) finder.castView(view, R.id.fragment_my_ly_empty_list, "field 'mLayEmpty'");
    view = finder.findRequiredView(source, R.id.fragment_my_btn_measure, "field 'mBtnMeasure'");
    target.mBtnMeasure = (Button) finder.castView(view, R.id.fragment_my_btn_measure, "field 'mBtnMeasure'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.fragment.figuremeasure.FigureMeasureFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guarding on target makes unbind single-use: the second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept separate from unbind() so that the null check and the reset wrap every field-clearing
     * pass.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.mLayEmpty = null;
      target.mBtnMeasure = null;
    }
  }
}
