/*
 * Connects IndividualNameBrandColorAdapter.ViewHolder to its row view. bind looks up the color
 * image, the chosen overlay and the clickable frame by id, and it casts each one into its holder
 * field. It returns a one-shot Unbinder that sets the three fields back to null.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

@SuppressWarnings("unchecked")
public class IndividualNameBrandColorAdapter$ViewHolder$$ViewBinder<T extends IndividualNameBrandColorAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing, and the string names the field in the error
   * message; castView converts each view to the type of its field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_color, "field 'mImgColor'");
    target.mImgColor = finder.castView(view, R.id.img_color, "field 'mImgColor'");
    view = finder.findRequiredView(source, R.id.rela_chosen, "field 'mRelaChosen'");
    target.mRelaChosen = finder.castView(view, R.id.rela_chosen, "field 'mRelaChosen'");
    view = finder.findRequiredView(source, R.id.frame_color, "field 'mFrameColor'");
    target.mFrameColor = finder.castView(view, R.id.frame_color, "field 'mFrameColor'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass can override it to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndividualNameBrandColorAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null after the first call.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the holder's references to all three views.
     */
    protected void unbind(T target) {
      target.mImgColor = null;
      target.mRelaChosen = null;
      target.mFrameColor = null;
    }
  }
}
