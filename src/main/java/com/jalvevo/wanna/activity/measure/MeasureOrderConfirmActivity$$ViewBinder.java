/*
 * Binds nine views of MeasureOrderConfirmActivity from a view source into the activity's fields
 * and returns an unbinder that clears them again. bind looks up each view by its resource id,
 * casts it to the declared type of the target field, and assigns it. The InnerUnbinder it returns
 * holds the activity until unbind runs. unbind nulls the same nine fields and then drops the
 * reference, so it can be called only once.
 */
package com.jalvevo.wanna.activity.measure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CircularImageView;

public class MeasureOrderConfirmActivity$$ViewBinder<T extends MeasureOrderConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and captures the same target instance whose fields
    // are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed along so that a failed lookup can name the field
    // whose view is missing from the layout.
    view = finder.findRequiredView(source, R.id.measure_tv_name, "field 'mNameTv'");
    // castView takes its result type from the assignment target, so each view is cast to the
    // field's declared type.
    target.mNameTv = finder.castView(view, R.id.measure_tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.measure_tv_phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.measure_tv_phone, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.measure_tv_contact, "field 'mContactTv'");
    // mContactTv is declared as an ImageView in the activity, so this cast yields an ImageView
    // despite the field's name.
    target.mContactTv = finder.castView(view, R.id.measure_tv_contact, "field 'mContactTv'");
    view = finder.findRequiredView(source, R.id.measure_tv_back, "field 'mBackTv'");
    target.mBackTv = finder.castView(view, R.id.measure_tv_back, "field 'mBackTv'");
    view = finder.findRequiredView(source, R.id.measure_tv_revocation, "field 'mRevocationTv'");
    target.mRevocationTv = finder.castView(view, R.id.measure_tv_revocation, "field 'mRevocationTv'");
    view = finder.findRequiredView(source, R.id.measure_titlebar_iv_left, "field 'mTitlebarIvLeft'");
    target.mTitlebarIvLeft = finder.castView(view, R.id.measure_titlebar_iv_left, "field 'mTitlebarIvLeft'");
    view = finder.findRequiredView(source, R.id.measure_iv_avatar, "field 'mAvatarIv'");
    target.mAvatarIv = finder.castView(view, R.id.measure_iv_avatar, "field 'mAvatarIv'");
    view = finder.findRequiredView(source, R.id.act_lt_order_comfirm_mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.act_lt_order_comfirm_mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.measure_tv_appoint, "field 'mAppointTV'");
    target.mAppointTV = finder.castView(view, R.id.measure_tv_appoint, "field 'mAppointTV'");
    // The caller keeps this unbinder and calls unbind on it to release the bound views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity between bind and unbind; the field is null once unbind has completed.
   */
  protected static class InnerUnbinder<T extends MeasureOrderConfirmActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so bindings are cleared at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled is what makes the guard above reject a
      // repeated call.
      target = null;
    }

    /**
     * Nulls exactly the nine fields assigned in bind; a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mNameTv = null;
      target.mPhoneTv = null;
      target.mContactTv = null;
      target.mBackTv = null;
      target.mRevocationTv = null;
      target.mTitlebarIvLeft = null;
      target.mAvatarIv = null;
      target.mMapView = null;
      target.mAppointTV = null;
    }
  }
}
