/*
 * Binds the two views of MemberQrCodeActivity. bind looks up the title bar and the QR image view
 * by id in the source, casts each into the activity's field, and returns an unbinder that holds
 * the activity. unbind nulls both fields and drops the activity; a second call throws
 * IllegalStateException.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class MemberQrCodeActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MemberQrCodeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, so a layout missing either view fails here
    // rather than at first use; the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.marketing_memeber_qr_code_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.marketing_memeber_qr_code_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.marketing_member_qr_code_iv, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.marketing_member_qr_code_iv, "field 'mIvQrCode'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that also clears any extra
   * fields it bound.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MemberQrCodeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes unbind one-shot; the null check above relies on it.
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mIvQrCode = null;
    }
  }
}
