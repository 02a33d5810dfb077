/*
 * Connects an ExtremeMemberSendCouponDialog to its message, WeiXin and friend rows and its close
 * image, found by id in the given source. bind fills the four fields in that order, and each
 * lookup is required, so a missing id stops the binding. The returned InnerUnbinder keeps the
 * target until its single unbind call clears all four fields.
 */
package com.jalvevo.wanna.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class ExtremeMemberSendCouponDialog$$ViewBinder<T extends ExtremeMemberSendCouponDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name in the string appears in the error that is raised when this id is not found.
    view = finder.findRequiredView(source, R.id.send_dialog_message, "field 'mMessageLayout'");
    target.mMessageLayout = finder.castView(view, R.id.send_dialog_message, "field 'mMessageLayout'");
    view = finder.findRequiredView(source, R.id.send_dialog_weixin, "field 'mWeiXinLayout'");
    target.mWeiXinLayout = finder.castView(view, R.id.send_dialog_weixin, "field 'mWeiXinLayout'");
    view = finder.findRequiredView(source, R.id.send_dialog_friend, "field 'mFriendLayout'");
    target.mFriendLayout = finder.castView(view, R.id.send_dialog_friend, "field 'mFriendLayout'");
    view = finder.findRequiredView(source, R.id.send_dialog_close, "field 'mCloseImage'");
    target.mCloseImage = finder.castView(view, R.id.send_dialog_close, "field 'mCloseImage'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ExtremeMemberSendCouponDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only one unbind is allowed; calling it again throws because the target reference has
      // already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target releases the dialog and marks this unbinder as spent.
      target = null;
    }

    protected void unbind(T target) {
      target.mMessageLayout = null;
      target.mWeiXinLayout = null;
      target.mFriendLayout = null;
      target.mCloseImage = null;
    }
  }
}
