/*
 * Connects SettingsActivity's annotated view fields to the views of its layout, and later clears
 * them. bind looks up each view by id through the Finder, casts it to the field's type and stores
 * it directly on the target. It then returns an InnerUnbinder that remembers that target. Calling
 * unbind on that object nulls the same nine fields that bind filled.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  /**
   * Every lookup is a required one. The quoted string names the field, so a missing view or a
   * wrong type is reported against that field. The binder keeps no view references of its own; all
   * of them live on the target.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_settings_clear_cache, "field 'mClearCacheRl'");
    target.mClearCacheRl = finder.castView(view, R.id.activity_settings_clear_cache, "field 'mClearCacheRl'");
    view = finder.findRequiredView(source, R.id.cache_size_tv, "field 'mCacheSizeTv'");
    target.mCacheSizeTv = finder.castView(view, R.id.cache_size_tv, "field 'mCacheSizeTv'");
    view = finder.findRequiredView(source, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.setting_check_version_layout, "field 'mRlCheckVersion'");
    target.mRlCheckVersion = finder.castView(view, R.id.setting_check_version_layout, "field 'mRlCheckVersion'");
    view = finder.findRequiredView(source, R.id.setting_iv_red_point, "field 'mIvRedPoint'");
    target.mIvRedPoint = finder.castView(view, R.id.setting_iv_red_point, "field 'mIvRedPoint'");
    view = finder.findRequiredView(source, R.id.setting_tv_new_version, "field 'mTvNewVersion'");
    target.mTvNewVersion = finder.castView(view, R.id.setting_tv_new_version, "field 'mTvNewVersion'");
    view = finder.findRequiredView(source, R.id.icon_check_version, "field 'mIvCheckVersion'");
    target.mIvCheckVersion = finder.castView(view, R.id.icon_check_version, "field 'mIvCheckVersion'");
    view = finder.findRequiredView(source, R.id.activity_settings_logout_btn, "field 'mBtnLogOut'");
    target.mBtnLogOut = finder.castView(view, R.id.activity_settings_logout_btn, "field 'mBtnLogOut'");
    view = finder.findRequiredView(source, R.id.about_us_layout, "field 'about_us_layout'");
    target.about_us_layout = finder.castView(view, R.id.about_us_layout, "field 'about_us_layout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass can return its own InnerUnbinder subclass
   * with more fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once. The first call clears the fields and drops the target. A second call finds
     * target null and throws IllegalStateException instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields assigned in bind. A field added to bind must also be cleared here,
     * or the activity keeps holding that view.
     */
    protected void unbind(T target) {
      target.mClearCacheRl = null;
      target.mCacheSizeTv = null;
      target.titleBarWithAnim = null;
      target.mRlCheckVersion = null;
      target.mIvRedPoint = null;
      target.mTvNewVersion = null;
      target.mIvCheckVersion = null;
      target.mBtnLogOut = null;
      target.about_us_layout = null;
    }
  }
}
