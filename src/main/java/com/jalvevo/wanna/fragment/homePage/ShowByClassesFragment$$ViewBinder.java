/*
 * Binds the views of the category browser layout into the fragment's fields and wires its click
 * handlers. bind looks up each required view by id and casts it into the target field. For the
 * four clickable views it also records the view on the unbinder and attaches a debouncing listener
 * that forwards to onViewClicked. The returned InnerUnbinder later detaches those listeners and
 * nulls every bound field. It can be used once: a second unbind throws.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ShowByClassesFragment$$ViewBinder<T extends ShowByClassesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method, so the error raised for a
    // missing view says what needed it.
    view = finder.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = finder.castView(view, R.id.kefu, "field 'kefu'");
    unbinder.kefuView = view;
    // The debouncing listener swallows rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.men, "field 'men' and method 'onViewClicked'");
    target.men = finder.castView(view, R.id.men, "field 'men'");
    unbinder.menView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.women, "field 'women' and method 'onViewClicked'");
    target.women = finder.castView(view, R.id.women, "field 'women'");
    unbinder.womenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two recycler views get no click listener, so no View reference is stored on the unbinder
    // for them.
    view = finder.findRequiredView(source, R.id.recycleView1, "field 'recycleView1'");
    target.recycleView1 = finder.castView(view, R.id.recycleView1, "field 'recycleView1'");
    view = finder.findRequiredView(source, R.id.recycleView2, "field 'recycleView2'");
    target.recycleView2 = finder.castView(view, R.id.recycleView2, "field 'recycleView2'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShowByClassesFragment> implements Unbinder {
    private T target;

    /**
     * The clickable views are kept here so unbind can remove their listeners without going through
     * the target's fields.
     */
    View kefuView;

    View searchView;

    View menView;

    View womenView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so no bound view keeps a callback into
     * the fragment.
     */
    protected void unbind(T target) {
      kefuView.setOnClickListener(null);
      target.kefu = null;
      searchView.setOnClickListener(null);
      target.search = null;
      menView.setOnClickListener(null);
      target.men = null;
      womenView.setOnClickListener(null);
      target.women = null;
      target.recycleView1 = null;
      target.recycleView2 = null;
    }
  }
}
