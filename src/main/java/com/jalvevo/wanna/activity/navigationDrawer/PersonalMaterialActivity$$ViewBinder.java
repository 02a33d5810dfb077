/*
 * Binds the eight view fields of PersonalMaterialActivity from a view source and returns an
 * Unbinder that clears them again. bind resolves each layout id through the Finder, casts the view
 * to the field's declared type and assigns it. The nested unbinder holds the same target until
 * unbind nulls every field.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class PersonalMaterialActivity$$ViewBinder<T extends PersonalMaterialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Field names and ids are crossed here. The sex field gets the row container R.id.sex_item,
    // while R.id.sex goes to sex_tv, and height, weight and birthday follow the same pattern. The
    // quoted text only names the field in the error raised when a required view is absent.
    view = finder.findRequiredView(source, R.id.sex_item, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex_item, "field 'sex'");
    view = finder.findRequiredView(source, R.id.height_item, "field 'height'");
    target.height = finder.castView(view, R.id.height_item, "field 'height'");
    view = finder.findRequiredView(source, R.id.weight_item, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight_item, "field 'weight'");
    view = finder.findRequiredView(source, R.id.birthday_item, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday_item, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex_tv'");
    target.sex_tv = finder.castView(view, R.id.sex, "field 'sex_tv'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight_tv'");
    target.weight_tv = finder.castView(view, R.id.weight, "field 'weight_tv'");
    view = finder.findRequiredView(source, R.id.height, "field 'height_tv'");
    target.height_tv = finder.castView(view, R.id.height, "field 'height_tv'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday_tv'");
    target.birthday_tv = finder.castView(view, R.id.birthday, "field 'birthday_tv'");
    return unbinder;
  }

  /**
   * Kept as a separate step so that a subclass binder can return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalMaterialActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sex = null;
      target.height = null;
      target.weight = null;
      target.birthday = null;
      target.sex_tv = null;
      target.weight_tv = null;
      target.height_tv = null;
      target.birthday_tv = null;
    }
  }
}
