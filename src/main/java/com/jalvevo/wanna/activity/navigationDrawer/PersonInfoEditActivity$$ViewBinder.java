/*
 * Binds the person-info edit screen's views to its activity by resource id. Each view is looked up
 * as required, cast to its field's type and stored on the target activity. bind returns an
 * unbinder that holds that activity. Its unbind clears the same seven fields and then drops its
 * own reference, so the bindings can be cleared only once.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class PersonInfoEditActivity$$ViewBinder<T extends PersonInfoEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup through a protected factory, so a subclass can supply
    // an unbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error ButterKnife raises when a required view
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.person_info_edt_avatar_rl, "field 'mAvatarEditRl'");
    target.mAvatarEditRl = finder.castView(view, R.id.person_info_edt_avatar_rl, "field 'mAvatarEditRl'");
    view = finder.findRequiredView(source, R.id.person_info_edt_avatar_iv, "field 'mAvatarIv'");
    target.mAvatarIv = finder.castView(view, R.id.person_info_edt_avatar_iv, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.person_info_edt_name_rl, "field 'mNameEditRl'");
    target.mNameEditRl = finder.castView(view, R.id.person_info_edt_name_rl, "field 'mNameEditRl'");
    view = finder.findRequiredView(source, R.id.person_info_edt_sig_rl, "field 'mSigEditRl'");
    target.mSigEditRl = finder.castView(view, R.id.person_info_edt_sig_rl, "field 'mSigEditRl'");
    view = finder.findRequiredView(source, R.id.person_info_edt_sig_cnt_tv, "field 'mSigCntTv'");
    target.mSigCntTv = finder.castView(view, R.id.person_info_edt_sig_cnt_tv, "field 'mSigCntTv'");
    view = finder.findRequiredView(source, R.id.tv_person_info_edit_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_person_info_edit_name, "field 'tv_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PersonInfoEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is set to null after the first unbind, so a second call fails here rather than
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns; a field added to one list needs adding to
     * the other.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mAvatarEditRl = null;
      target.mAvatarIv = null;
      target.mNameEditRl = null;
      target.mSigEditRl = null;
      target.mSigCntTv = null;
      target.tv_name = null;
    }
  }
}
