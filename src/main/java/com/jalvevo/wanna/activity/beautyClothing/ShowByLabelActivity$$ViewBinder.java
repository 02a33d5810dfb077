/*
 * Binds nine views of ShowByLabelActivity's sort bar: three sort buttons, their icons and their
 * text labels. Each resource id is looked up in the given source and cast into the matching
 * activity field. bind creates the unbinder first, fills the fields in a fixed order and returns
 * it. A later unbind clears the same nine fields back to null. The unbinder holds the target until
 * then, so unbind can succeed only once.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ShowByLabelActivity$$ViewBinder<T extends ShowByLabelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so it holds the target, letting unbind reach the same activity
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field text names
    // the field in that failure. castView reuses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.order_by_price, "field 'orderByPrice'");
    target.orderByPrice = finder.castView(view, R.id.order_by_price, "field 'orderByPrice'");
    view = finder.findRequiredView(source, R.id.order_by_sale, "field 'orderBySale'");
    target.orderBySale = finder.castView(view, R.id.order_by_sale, "field 'orderBySale'");
    view = finder.findRequiredView(source, R.id.order_by_comment, "field 'orderByComment'");
    target.orderByComment = finder.castView(view, R.id.order_by_comment, "field 'orderByComment'");
    view = finder.findRequiredView(source, R.id.order_by_price_icon, "field 'orderByPriceIcon'");
    target.orderByPriceIcon = finder.castView(view, R.id.order_by_price_icon, "field 'orderByPriceIcon'");
    view = finder.findRequiredView(source, R.id.order_by_sale_icon, "field 'orderBySaleIcon'");
    target.orderBySaleIcon = finder.castView(view, R.id.order_by_sale_icon, "field 'orderBySaleIcon'");
    view = finder.findRequiredView(source, R.id.order_by_comment_icon, "field 'orderByCommentIcon'");
    target.orderByCommentIcon = finder.castView(view, R.id.order_by_comment_icon, "field 'orderByCommentIcon'");
    view = finder.findRequiredView(source, R.id.order_by_price_text, "field 'orderByPriceText'");
    target.orderByPriceText = finder.castView(view, R.id.order_by_price_text, "field 'orderByPriceText'");
    view = finder.findRequiredView(source, R.id.order_by_sale_text, "field 'orderBySaleText'");
    target.orderBySaleText = finder.castView(view, R.id.order_by_sale_text, "field 'orderBySaleText'");
    view = finder.findRequiredView(source, R.id.order_by_comment_text, "field 'orderByCommentText'");
    target.orderByCommentText = finder.castView(view, R.id.order_by_comment_text, "field 'orderByCommentText'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass, for example one
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShowByLabelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the null check above for any later
      // call.
      target = null;
    }

    /**
     * Nulls each field that bind set, in the same order, so the activity keeps no view references
     * once unbound.
     */
    protected void unbind(T target) {
      target.orderByPrice = null;
      target.orderBySale = null;
      target.orderByComment = null;
      target.orderByPriceIcon = null;
      target.orderBySaleIcon = null;
      target.orderByCommentIcon = null;
      target.orderByPriceText = null;
      target.orderBySaleText = null;
      target.orderByCommentText = null;
    }
  }
}
