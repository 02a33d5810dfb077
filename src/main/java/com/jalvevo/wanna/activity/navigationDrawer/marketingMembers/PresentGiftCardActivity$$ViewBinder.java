/*
 * Binds the eight view fields of PresentGiftCardActivity to their layout views and later clears
 * them. bind looks up each view by id through the Finder, casts it to the field's declared type
 * and stores it on the activity. It then returns an InnerUnbinder that holds the activity; calling
 * unbind on it nulls the same eight fields and is allowed only once.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class PresentGiftCardActivity$$ViewBinder<T extends PresentGiftCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every pair below follows one pattern: findRequiredView locates the view by id in source, and
    // castView casts it to the field's type. The quoted field name is passed along so that the
    // Finder can name the field in any error it raises.
    view = finder.findRequiredView(source, R.id.present_gift_card_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.<TitleBarWithAnim>castView(view, R.id.present_gift_card_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.present_gift_card_btn, "field 'mBtnPresent'");
    target.mBtnPresent = finder.<Button>castView(view, R.id.present_gift_card_btn, "field 'mBtnPresent'");
    view = finder.findRequiredView(source, R.id.present_gift_card_mobile_edit, "field 'mEditMobile'");
    target.mEditMobile = finder.<EditText>castView(view, R.id.present_gift_card_mobile_edit, "field 'mEditMobile'");
    view = finder.findRequiredView(source, R.id.present_gift_card_value_edit, "field 'mEditValue'");
    target.mEditValue = finder.<EditText>castView(view, R.id.present_gift_card_value_edit, "field 'mEditValue'");
    view = finder.findRequiredView(source, R.id.present_gift_card_description_edit, "field 'mEditDescription'");
    target.mEditDescription = finder.<EditText>castView(view, R.id.present_gift_card_description_edit, "field 'mEditDescription'");
    view = finder.findRequiredView(source, R.id.present_gift_card_max_value_tv, "field 'mTvMaxValue'");
    target.mTvMaxValue = finder.<TextView>castView(view, R.id.present_gift_card_max_value_tv, "field 'mTvMaxValue'");
    view = finder.findRequiredView(source, R.id.present_gift_card_user_name_tv, "field 'mTvPresentUserName'");
    target.mTvPresentUserName = finder.<TextView>castView(view, R.id.present_gift_card_user_name_tv, "field 'mTvPresentUserName'");
    view = finder.findRequiredView(source, R.id.present_gift_card_parent_layout, "field 'mRlParent'");
    target.mRlParent = finder.<RelativeLayout>castView(view, R.id.present_gift_card_parent_layout, "field 'mRlParent'");
    return unbinder;
  }

  /**
   * This is kept separate and protected so that a subclass binder can override it and supply its
   * own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs; the target field also records whether unbinding
   * has already happened.
   */
  protected static class InnerUnbinder<T extends PresentGiftCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already nulled and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind set, so the activity keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mBtnPresent = null;
      target.mEditMobile = null;
      target.mEditValue = null;
      target.mEditDescription = null;
      target.mTvMaxValue = null;
      target.mTvPresentUserName = null;
      target.mRlParent = null;
    }
  }
}
