/*
 * Binds the zoom screen's photo view and loading spinner from a view source into the activity's
 * fields, and returns an unbinder that later clears the same fields. bind must run before the
 * activity reads either field, and unbind can run only once.
 */
package com.jalvevo.wanna.activity.creationClothing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.CreationClothing.PhotoView;

public class PictureZoomActivity$$ViewBinder<T extends PictureZoomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, so the field is never left
    // silently null. The quoted field name appears in that error. castView converts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.depth_customization_zoom_photoview, "field 'mZoomPhotoView'");
    target.mZoomPhotoView = finder.castView(view, R.id.depth_customization_zoom_photoview, "field 'mZoomPhotoView'");
    view = finder.findRequiredView(source, R.id.picture_zoom_loading_progress, "field 'mPicLoading'");
    target.mPicLoading = finder.castView(view, R.id.picture_zoom_loading_progress, "field 'mPicLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PictureZoomActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call is detected here and throws
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set. Keep the two methods in step when a binding is
     * added or removed.
     */
    protected void unbind(T target) {
      target.mZoomPhotoView = null;
      target.mPicLoading = null;
    }
  }
}
