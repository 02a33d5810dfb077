/*
 * Binds five view fields of an ApplyCouponsActivity to views looked up by resource id, and hands
 * back an unbinder that clears them again. bind fetches each required view through the Finder and
 * casts it to the field's type. The returned InnerUnbinder keeps the target until unbind is called
 * once, and a second call throws.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class ApplyCouponsActivity$$ViewBinder<T extends com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.ApplyCouponsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds the target; createUnbinder is protected so
    // a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.marketing_apply_coupons_title, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.marketing_apply_coupons_title, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.apply_coupons_list, "field 'mListCoupons'");
    target.mListCoupons = finder.castView(view, R.id.apply_coupons_list, "field 'mListCoupons'");
    view = finder.findRequiredView(source, R.id.apply_coupons_reason_edit, "field 'mEditReason'");
    target.mEditReason = finder.castView(view, R.id.apply_coupons_reason_edit, "field 'mEditReason'");
    view = finder.findRequiredView(source, R.id.marketing_apply_coupnos_btn, "field 'mBtnApply'");
    target.mBtnApply = finder.castView(view, R.id.marketing_apply_coupnos_btn, "field 'mBtnApply'");
    view = finder.findRequiredView(source, R.id.apply_text_reason_coupons, "field 'mApplyTextReason'");
    target.mApplyTextReason = finder.castView(view, R.id.apply_text_reason_coupons, "field 'mApplyTextReason'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and the first unbind call.
   */
  protected static class InnerUnbinder<T extends com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.ApplyCouponsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws instead of clearing
      // fields of an activity it no longer tracks.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned; subclasses can override to clear more.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mListCoupons = null;
      target.mEditReason = null;
      target.mBtnApply = null;
      target.mApplyTextReason = null;
    }
  }
}
