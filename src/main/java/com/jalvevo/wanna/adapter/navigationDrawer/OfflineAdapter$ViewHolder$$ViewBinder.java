/*
 * Binds the ten views of an offline-order row to the fields of an OfflineAdapter.ViewHolder, and
 * returns an Unbinder that clears them again. bind looks up each required view in the source by
 * layout id through the Finder, casts it to the field's type, and assigns it to the target. The
 * holder's constructor triggers this binding through ButterKnife.bind. The returned InnerUnbinder
 * holds the target until its first unbind, and a second unbind throws IllegalStateException.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class OfflineAdapter$ViewHolder$$ViewBinder<T extends OfflineAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only keeps the target; the views themselves are reached through the target's
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.orderNo, "field 'orderNo'");
    // The layout id is spelled cusname while the field is cusName, and the description string uses
    // the field name for error messages.
    view = finder.findRequiredView(source, R.id.cusname, "field 'cusName'");
    target.cusName = finder.castView(view, R.id.cusname, "field 'cusName'");
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.orderPrice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.orderPrice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.fabricCode, "field 'fabricCode'");
    target.fabricCode = finder.castView(view, R.id.fabricCode, "field 'fabricCode'");
    view = finder.findRequiredView(source, R.id.deliveryTime, "field 'deliveryTime'");
    target.deliveryTime = finder.castView(view, R.id.deliveryTime, "field 'deliveryTime'");
    view = finder.findRequiredView(source, R.id.processCode, "field 'processCode'");
    target.processCode = finder.castView(view, R.id.processCode, "field 'processCode'");
    view = finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.orderStatus, "field 'orderStatus'");
    // The id image is bound to imageView, cast to the ImageView type declared on the holder.
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OfflineAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target both marks the bindings as cleared and releases the holder.
      this.target = null;
    }

    /**
     * Clears all ten fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.goodsName = null;
      target.orderNo = null;
      target.cusName = null;
      target.createTime = null;
      target.orderPrice = null;
      target.fabricCode = null;
      target.deliveryTime = null;
      target.processCode = null;
      target.orderStatus = null;
      target.imageView = null;
    }
  }
}
