/*
 * Binds the five form views of the address edit screen to fields of an EditAddressActivity and
 * clears them again. bind looks up each required view by id through the Finder and casts it to its
 * field's type: four EditTexts for name, phone, postal code and detail, plus the TextView that
 * shows the selected region. It returns an InnerUnbinder that holds the target. Calling unbind
 * nulls all five fields and then drops the target, so the binding can be released only once.
 */
package com.jalvevo.wanna.activity.manageAddress;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.address_name, "field 'name'");
    target.name = (EditText) finder.castView(view, R.id.address_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'phone'");
    target.phone = (EditText) finder.castView(view, R.id.address_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address_zip, "field 'zip'");
    target.zip = (EditText) finder.castView(view, R.id.address_zip, "field 'zip'");
    view = finder.findRequiredView(source, R.id.address_address, "field 'addressInfo'");
    // The region view is bound as a TextView rather than an EditText because the activity fills it
    // from the province popup.
    target.addressInfo = (TextView) finder.castView(view, R.id.address_address, "field 'addressInfo'");
    view = finder.findRequiredView(source, R.id.address_detail, "field 'detail'");
    target.detail = (EditText) finder.castView(view, R.id.address_detail, "field 'detail'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditAddressActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind: the first call nulls the target, so any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.name = null;
      target.phone = null;
      target.zip = null;
      target.addressInfo = null;
      target.detail = null;
    }
  }
}
