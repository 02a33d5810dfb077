/*
 * Butter Knife view binding for ShowByClassListAdapter.Holder. bind looks up the image, fabric
 * name, name and price views by id in the item view and stores them in the holder's fields. The
 * returned unbinder clears those fields again and can be used only once.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ShowByClassListAdapter$Holder$$ViewBinder<T extends ShowByClassListAdapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing, so the item layout must contain all four
    // views.
    view = finder.findRequiredView(source, R.id.item_show_by_class_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.item_show_by_class_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.item_show_by_class_fabric_name, "field 'fabricName'");
    target.fabricName = finder.castView(view, R.id.item_show_by_class_fabric_name, "field 'fabricName'");
    view = finder.findRequiredView(source, R.id.item_show_by_class_name, "field 'name'");
    target.name = finder.castView(view, R.id.item_show_by_class_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.item_show_by_class_price, "field 'price'");
    target.price = finder.castView(view, R.id.item_show_by_class_price, "field 'price'");
    return unbinder;
  }

  /**
   * Overridable hook for subclasses that bind extra fields and need their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowByClassListAdapter.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target reference is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind sets.
     */
    protected void unbind(T target) {
      target.imageView = null;
      target.fabricName = null;
      target.name = null;
      target.price = null;
    }
  }
}
