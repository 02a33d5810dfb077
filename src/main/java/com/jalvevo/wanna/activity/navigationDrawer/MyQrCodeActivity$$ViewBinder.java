/*
 * Copies views from a layout into the four view fields of a MyQrCodeActivity, then returns an
 * Unbinder that clears them. bind looks up each id through the Finder, casts the view to the
 * field's type and stores it. The InnerUnbinder it returns holds the target until unbind nulls
 * those same four fields.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class MyQrCodeActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.MyQrCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every id, so a layout that lacks any of them fails the bind
    // rather than leaving a field null. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.img_qrcode_code, "field 'img_qrcode'");
    target.img_qrcode = finder.castView(view, R.id.img_qrcode_code, "field 'img_qrcode'");
    view = finder.findRequiredView(source, R.id.img_qrcode_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_qrcode_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_qrcode_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_qrcode_name, "field 'tv_name'");
    return unbinder;
  }

  /**
   * bind gets its unbinder only through this method, so an override can return an InnerUnbinder
   * subclass whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.MyQrCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first clear, so a second unbind call throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.img_qrcode = null;
      target.img_head = null;
      target.tv_name = null;
    }
  }
}
