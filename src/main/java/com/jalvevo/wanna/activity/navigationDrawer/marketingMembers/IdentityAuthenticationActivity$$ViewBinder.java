/*
 * Connects every view field of IdentityAuthenticationActivity to the view with the matching layout
 * id, and later sets those same fields back to null. bind looks up each id through the Finder,
 * casts the view to the field's declared type, stores it on the target, and returns an Unbinder
 * that holds the target. Calling unbind on that object clears all the fields once, and a second
 * call throws. bind assigns and unbind clears the same 28 fields in the same order, so a field
 * added to one list must also be added to the other.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.RoundImageView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

/**
 * The binder is generic over any subclass of the activity, so the same code can fill fields that a
 * subclass inherits. The fields have package access, which lets this class in the same package
 * assign them directly.
 */
public class IdentityAuthenticationActivity$$ViewBinder<T extends IdentityAuthenticationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after every lookup succeeds. If
    // a lookup throws, bind exits without handing the unbinder out.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every field. Each lookup result is held only long enough to
    // be cast and assigned.
    View view;
    // If source has no view with this id, findRequiredView fails with an error built from the
    // quoted field description instead of returning null. castView then converts the view to the
    // type of the field being assigned and uses the same description if the types do not match.
    view = finder.findRequiredView(source, R.id.identity_authentication_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.identity_authentication_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process, "field 'mProcessLayout'");
    target.mProcessLayout = finder.castView(view, R.id.identity_authentication_process, "field 'mProcessLayout'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit, "field 'mSubmitLayout'");
    target.mSubmitLayout = finder.castView(view, R.id.identity_authentication_submit, "field 'mSubmitLayout'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_icon, "field 'mProcessIconPic'");
    target.mProcessIconPic = finder.castView(view, R.id.identity_authentication_process_icon, "field 'mProcessIconPic'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_status_tv, "field 'mProcessStatusTv'");
    target.mProcessStatusTv = finder.castView(view, R.id.identity_authentication_process_status_tv, "field 'mProcessStatusTv'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_failed_reason, "field 'mProcessFailedReason'");
    target.mProcessFailedReason = finder.castView(view, R.id.identity_authentication_process_failed_reason, "field 'mProcessFailedReason'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_name, "field 'mRealName'");
    target.mRealName = finder.castView(view, R.id.identity_authentication_process_name, "field 'mRealName'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_sex, "field 'mProcessSex'");
    target.mProcessSex = finder.castView(view, R.id.identity_authentication_process_sex, "field 'mProcessSex'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_phone_number, "field 'mProcessPhoneNumber'");
    target.mProcessPhoneNumber = finder.castView(view, R.id.identity_authentication_process_phone_number, "field 'mProcessPhoneNumber'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_province_city, "field 'mProcessProvinceCity'");
    target.mProcessProvinceCity = finder.castView(view, R.id.identity_authentication_process_province_city, "field 'mProcessProvinceCity'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_card_number, "field 'mIDCardNumber'");
    target.mIDCardNumber = finder.castView(view, R.id.identity_authentication_process_card_number, "field 'mIDCardNumber'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_card_photo, "field 'mIDCardPhoto'");
    target.mIDCardPhoto = finder.castView(view, R.id.identity_authentication_process_card_photo, "field 'mIDCardPhoto'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_bottom_button, "field 'mProcessBottomButton'");
    target.mProcessBottomButton = finder.castView(view, R.id.identity_authentication_process_bottom_button, "field 'mProcessBottomButton'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_failed_layout, "field 'mProcessFailedLayout'");
    target.mProcessFailedLayout = finder.castView(view, R.id.identity_authentication_process_failed_layout, "field 'mProcessFailedLayout'");
    view = finder.findRequiredView(source, R.id.identity_authentication_process_on_the_way_top, "field 'mOntheWayTop'");
    target.mOntheWayTop = finder.castView(view, R.id.identity_authentication_process_on_the_way_top, "field 'mOntheWayTop'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_real_name, "field 'mSubmitRealName'");
    target.mSubmitRealName = finder.castView(view, R.id.identity_authentication_submit_real_name, "field 'mSubmitRealName'");
    // This RadioGroup is cast from the found view like the other fields. The activity later
    // listens on it for checked changes to pick up the sex value.
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_sex_group, "field 'mSubmitSexGroup'");
    target.mSubmitSexGroup = finder.castView(view, R.id.identity_authentication_submit_sex_group, "field 'mSubmitSexGroup'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_phone_number, "field 'mSubmitPhoneNumber'");
    target.mSubmitPhoneNumber = finder.castView(view, R.id.identity_authentication_submit_phone_number, "field 'mSubmitPhoneNumber'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_check_number, "field 'mSubmitCheckNumber'");
    target.mSubmitCheckNumber = finder.castView(view, R.id.identity_authentication_submit_check_number, "field 'mSubmitCheckNumber'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_get_check_number, "field 'mSubmitGetCheckNumber'");
    target.mSubmitGetCheckNumber = finder.castView(view, R.id.identity_authentication_submit_get_check_number, "field 'mSubmitGetCheckNumber'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_select_city, "field 'mSubmitProvinceCity'");
    target.mSubmitProvinceCity = finder.castView(view, R.id.identity_authentication_submit_select_city, "field 'mSubmitProvinceCity'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_id_card_number, "field 'mSubmitIdCardNumber'");
    target.mSubmitIdCardNumber = finder.castView(view, R.id.identity_authentication_submit_id_card_number, "field 'mSubmitIdCardNumber'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_submit_id_card_arrow, "field 'mSubmitIdCardArrow'");
    target.mSubmitIdCardArrow = finder.castView(view, R.id.identity_authentication_submit_submit_id_card_arrow, "field 'mSubmitIdCardArrow'");
    view = finder.findRequiredView(source, R.id.id_card_requirement, "field 'mSubmitIdCardReauirement'");
    target.mSubmitIdCardReauirement = finder.castView(view, R.id.id_card_requirement, "field 'mSubmitIdCardReauirement'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_submit_id_card_require_explanation, "field 'mSubmitIdCardRequireExplanation'");
    target.mSubmitIdCardRequireExplanation = finder.castView(view, R.id.identity_authentication_submit_submit_id_card_require_explanation, "field 'mSubmitIdCardRequireExplanation'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_submit_id_card_image, "field 'mSubmitIdCardChosePhotoImage'");
    target.mSubmitIdCardChosePhotoImage = finder.castView(view, R.id.identity_authentication_submit_submit_id_card_image, "field 'mSubmitIdCardChosePhotoImage'");
    // The submit form has two image views for the card photo. The placeholder bound just above is
    // what the user taps before a photo exists. This RoundImageView is made visible to show the
    // cropped picture in its place.
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_submit_id_card_image_real, "field 'mSubmitIdCardPhoto'");
    target.mSubmitIdCardPhoto = finder.castView(view, R.id.identity_authentication_submit_submit_id_card_image_real, "field 'mSubmitIdCardPhoto'");
    view = finder.findRequiredView(source, R.id.identity_authentication_submit_button, "field 'mSubmitBottomButton'");
    target.mSubmitBottomButton = finder.castView(view, R.id.identity_authentication_submit_button, "field 'mSubmitBottomButton'");
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass binder can return its own InnerUnbinder subtype that
   * clears extra fields. bind always gets its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity until unbind runs. The binder itself has no fields, so
   * this is the only state left behind once bind returns.
   */
  protected static class InnerUnbinder<T extends IdentityAuthenticationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails with
      // IllegalStateException instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared for the check above. It also stops
      // this object from keeping the activity reachable.
      target = null;
    }

    /**
     * This is protected so a subclass unbinder can override it to clear more fields and then call
     * this version. It assumes a non-null target, which the final unbind() guarantees before
     * calling it.
     */
    protected void unbind(T target) {
      // Each assignment drops the activity's reference to one of its views. Code that reads these
      // fields after unbinding gets null.
      target.titleBarWithAnim = null;
      target.mProcessLayout = null;
      target.mSubmitLayout = null;
      target.mProcessIconPic = null;
      target.mProcessStatusTv = null;
      target.mProcessFailedReason = null;
      target.mRealName = null;
      target.mProcessSex = null;
      target.mProcessPhoneNumber = null;
      target.mProcessProvinceCity = null;
      target.mIDCardNumber = null;
      target.mIDCardPhoto = null;
      target.mProcessBottomButton = null;
      target.mProcessFailedLayout = null;
      target.mOntheWayTop = null;
      target.mSubmitRealName = null;
      target.mSubmitSexGroup = null;
      target.mSubmitPhoneNumber = null;
      target.mSubmitCheckNumber = null;
      target.mSubmitGetCheckNumber = null;
      target.mSubmitProvinceCity = null;
      target.mSubmitIdCardNumber = null;
      target.mSubmitIdCardArrow = null;
      target.mSubmitIdCardReauirement = null;
      target.mSubmitIdCardRequireExplanation = null;
      target.mSubmitIdCardChosePhotoImage = null;
      target.mSubmitIdCardPhoto = null;
      target.mSubmitBottomButton = null;
    }
  }
}
