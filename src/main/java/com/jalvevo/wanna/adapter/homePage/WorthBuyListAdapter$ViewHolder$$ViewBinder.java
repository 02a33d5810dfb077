/*
 * Binds the title image and the praise and comment counters of a WorthBuyListAdapter row holder.
 * bind finds each required view by id in the source, casts it into its field and returns an
 * unbinder that keeps the holder. Unbinding nulls all three fields and then the stored holder.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class WorthBuyListAdapter$ViewHolder$$ViewBinder<T extends WorthBuyListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The quoted field names feed the Finder's error text when a view is missing or has the wrong
   * type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_worth_buy_title_image, "field 'mTitleImage'");
    target.mTitleImage = finder.castView(view, R.id.item_worth_buy_title_image, "field 'mTitleImage'");
    view = finder.findRequiredView(source, R.id.praise_count, "field 'praiseCounter'");
    target.praiseCounter = finder.castView(view, R.id.praise_count, "field 'praiseCounter'");
    view = finder.findRequiredView(source, R.id.comments_count, "field 'commentsCounter'");
    target.commentsCounter = finder.castView(view, R.id.comments_count, "field 'commentsCounter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorthBuyListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only the first unbind works. After it, target is null and a repeat call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleImage = null;
      target.praiseCounter = null;
      target.commentsCounter = null;
    }
  }
}
