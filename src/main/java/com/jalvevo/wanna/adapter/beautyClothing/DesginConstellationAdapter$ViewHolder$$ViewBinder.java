/*
 * Looks up the image, the item layout and the name text of a constellation row in source by
 * resource id, casts each to its field's type and stores it on the holder. It returns an unbinder
 * that holds the same holder. Calling unbind nulls those three fields once; a second call throws,
 * because the unbinder has already dropped its target.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class DesginConstellationAdapter$ViewHolder$$ViewBinder<T extends DesginConstellationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before the lookups; if a required view is absent, the lookup throws and nothing is
    // returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_desgin_constellation_image, "field 'mIvColor'");
    target.mIvColor = finder.castView(view, R.id.item_desgin_constellation_image, "field 'mIvColor'");
    view = finder.findRequiredView(source, R.id.item_desgin_constellation_layout, "field 'mLyItem'");
    target.mLyItem = finder.castView(view, R.id.item_desgin_constellation_layout, "field 'mLyItem'");
    view = finder.findRequiredView(source, R.id.item_design_constllation_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.item_design_constllation_name, "field 'mTvName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DesginConstellationAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind sets, here the same three.
     */
    protected void unbind(T target) {
      target.mIvColor = null;
      target.mLyItem = null;
      target.mTvName = null;
    }
  }
}
