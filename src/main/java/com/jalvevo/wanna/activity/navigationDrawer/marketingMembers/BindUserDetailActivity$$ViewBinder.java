/*
 * Binds BindUserDetailActivity's title bar, circular avatar, name and signature text views and
 * chat button by layout id, and returns an Unbinder to release them. bind assigns each field
 * through the Finder's lookup-and-cast pair. InnerUnbinder keeps the target until its single
 * allowed unbind call nulls all five fields.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class BindUserDetailActivity$$ViewBinder<T extends BindUserDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If any of these ids is absent from source, findRequiredView fails and names the field in its
    // message, so the layout and the field declarations must change together.
    view = finder.findRequiredView(source, R.id.bind_user_detail_title, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.bind_user_detail_title, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.bind_user_detail_avatar_iv, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.bind_user_detail_avatar_iv, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.bind_user_detail_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.bind_user_detail_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.bind_user_detail_signature, "field 'mTvUserSign'");
    target.mTvUserSign = finder.castView(view, R.id.bind_user_detail_signature, "field 'mTvUserSign'");
    view = finder.findRequiredView(source, R.id.bind_user_detail_start_chat, "field 'mBtnStartChat'");
    target.mBtnStartChat = finder.castView(view, R.id.bind_user_detail_start_chat, "field 'mBtnStartChat'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder that clears extra fields in its own
   * unbind(T) override.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BindUserDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws because target was set to null after the first; clearing it
      // lets the activity be released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mIvHead = null;
      target.mTvUserName = null;
      target.mTvUserSign = null;
      target.mBtnStartChat = null;
    }
  }
}
