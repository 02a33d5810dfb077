/*
 * Binds ten views of a CustomInnerMaterialActivity to its fields by resource id. Each lookup goes
 * through view, which asks the Finder for a required view, and castView then casts it to the
 * field's declared type. Both calls pass a "field 'name'" label used in their error text. A
 * missing id or a wrong view type therefore fails binding instead of leaving a null field.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

/** Binds the @BindView fields of CustomInnerMaterialActivity, as ButterKnife 8.0.1 loads it by name. */
public class CustomInnerMaterialActivity$$ViewBinder<T extends CustomInnerMaterialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    target.mMenuConfirmRl = finder.castView(view(finder, source, R.id.customization_inner_menulayout_confirm_rl, "mMenuConfirmRl"), R.id.customization_inner_menulayout_confirm_rl, "field 'mMenuConfirmRl'");
    target.mMenuConfirm = finder.castView(view(finder, source, R.id.customization_inner_menulayout_confirm, "mMenuConfirm"), R.id.customization_inner_menulayout_confirm, "field 'mMenuConfirm'");
    target.mCoordinationIv = finder.castView(view(finder, source, R.id.customization_inner_material_cooperation_iv, "mCoordinationIv"), R.id.customization_inner_material_cooperation_iv, "field 'mCoordinationIv'");
    target.coorpUnread = finder.castView(view(finder, source, R.id.unread_coorp_num, "coorpUnread"), R.id.unread_coorp_num, "field 'coorpUnread'");
    target.mCircleMenuLayout = finder.castView(view(finder, source, R.id.customization_inner_menulayout, "mCircleMenuLayout"), R.id.customization_inner_menulayout, "field 'mCircleMenuLayout'");
    target.mLoadingPb = finder.castView(view(finder, source, R.id.select_inner_material_loading_progress, "mLoadingPb"), R.id.select_inner_material_loading_progress, "field 'mLoadingPb'");
    target.mClotheIv = finder.castView(view(finder, source, R.id.customization_inner_material_clothe_iv, "mClotheIv"), R.id.customization_inner_material_clothe_iv, "field 'mClotheIv'");
    target.mFullMaterialBtn = finder.castView(view(finder, source, R.id.full_inner_material_btn, "mFullMaterialBtn"), R.id.full_inner_material_btn, "field 'mFullMaterialBtn'");
    target.mQuarterMaterialBtn = finder.castView(view(finder, source, R.id.quarter_inner_material_btn, "mQuarterMaterialBtn"), R.id.quarter_inner_material_btn, "field 'mQuarterMaterialBtn'");
    target.mTitleBarWithAnim = finder.castView(view(finder, source, R.id.customization_inner_material_titlebar, "mTitleBarWithAnim"), R.id.customization_inner_material_titlebar, "field 'mTitleBarWithAnim'");
    // Returns the empty unbinder, so unbinding clears none of these fields.
    return Unbinder.EMPTY;
  }

  /**
   * Shared helper so that every binding builds the same description label from the field name.
   */
  private static View view(Finder finder, Object source, int id, String field) {
    return finder.findRequiredView(source, id, "field '" + field + "'");
  }
}
