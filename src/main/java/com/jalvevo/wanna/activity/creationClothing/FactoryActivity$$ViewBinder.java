/*
 * Links each annotated view field of the activity to the view with the matching id, and returns an
 * object that clears those fields again. bind looks up every view as required, casts it to the
 * field's declared type and stores it on the target. InnerUnbinder keeps the target until its
 * first unbind call, then nulls the same fields that bind filled.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.GLView.MySurfaceView;
import com.jalvevo.wanna.view.GLView.WheelHorizontalView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class FactoryActivity$$ViewBinder<T extends FactoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through an overridable factory, so a subclass binder can return one
    // that also clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted field description
    // goes into that error. A layout missing any of these views therefore stops binding at that
    // view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.factory_titlebar, "field 'mTitleBarWithAnim'");
    target.mTitleBarWithAnim = finder.castView(view, R.id.factory_titlebar, "field 'mTitleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.magic_surface_view_bg, "field 'mBackgroudView'");
    // This field is declared as a plain View, so the found view is stored without a cast.
    target.mBackgroudView = view;
    view = finder.findRequiredView(source, R.id.style_tv, "field 'mStyleTv'");
    target.mStyleTv = finder.castView(view, R.id.style_tv, "field 'mStyleTv'");
    view = finder.findRequiredView(source, R.id.style_introduction_tv, "field 'mStyleIntroTv'");
    target.mStyleIntroTv = finder.castView(view, R.id.style_introduction_tv, "field 'mStyleIntroTv'");
    view = finder.findRequiredView(source, R.id.magic_title_wheel_view, "field 'mTiltWheelView'");
    target.mTiltWheelView = finder.castView(view, R.id.magic_title_wheel_view, "field 'mTiltWheelView'");
    view = finder.findRequiredView(source, R.id.factory_table_layout, "field 'mWheelViewLl'");
    target.mWheelViewLl = finder.castView(view, R.id.factory_table_layout, "field 'mWheelViewLl'");
    view = finder.findRequiredView(source, R.id.magic_surface_view, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.magic_surface_view, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.factory_dialog_loading_progress, "field 'mLoadProgressBar'");
    target.mLoadProgressBar = finder.castView(view, R.id.factory_dialog_loading_progress, "field 'mLoadProgressBar'");
    view = finder.findRequiredView(source, R.id.factory_step_views_tv, "field 'mTvDesignCount'");
    target.mTvDesignCount = finder.castView(view, R.id.factory_step_views_tv, "field 'mTvDesignCount'");
    view = finder.findRequiredView(source, R.id.factory_teaching_img, "field 'mTeachingImg'");
    target.mTeachingImg = finder.castView(view, R.id.factory_teaching_img, "field 'mTeachingImg'");
    view = finder.findRequiredView(source, R.id.customization_bottom_assistant_rl, "field 'mAssistantRl'");
    target.mAssistantRl = finder.castView(view, R.id.customization_bottom_assistant_rl, "field 'mAssistantRl'");
    view = finder.findRequiredView(source, R.id.customization_bottom_save_bt, "field 'mSaveBt'");
    target.mSaveBt = finder.castView(view, R.id.customization_bottom_save_bt, "field 'mSaveBt'");
    view = finder.findRequiredView(source, R.id.customization_bottom_next_step_bt, "field 'mNextStepBt'");
    target.mNextStepBt = finder.castView(view, R.id.customization_bottom_next_step_bt, "field 'mNextStepBt'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an InnerUnbinder subclass that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity only from bind until the first unbind call.
   */
  protected static class InnerUnbinder<T extends FactoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call the target is null, so a second unbind throws here and never touches
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the thirteen fields that bind assigned, so the activity keeps no view
     * references after unbinding.
     */
    protected void unbind(T target) {
      target.mTitleBarWithAnim = null;
      target.mBackgroudView = null;
      target.mStyleTv = null;
      target.mStyleIntroTv = null;
      target.mTiltWheelView = null;
      target.mWheelViewLl = null;
      target.mSurfaceView = null;
      target.mLoadProgressBar = null;
      target.mTvDesignCount = null;
      target.mTeachingImg = null;
      target.mAssistantRl = null;
      target.mSaveBt = null;
      target.mNextStepBt = null;
    }
  }
}
