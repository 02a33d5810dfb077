/*
 * Connects the nine view fields of GiftCardActivity to views looked up by resource id, and returns
 * an unbinder that later sets the same fields back to null. bind looks up each view as required
 * and casts it to its field's type. The returned InnerUnbinder holds the target until unbind is
 * called, and unbind may run only once.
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

public class GiftCardActivity$$ViewBinder<T extends GiftCardActivity> implements ViewBinder<T> {
  /**
   * Each lookup gets the field's description so that a missing id can be reported by field name.
   * castView converts the view to the field's declared type, which is inferred from the
   * assignment.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_gift_card_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.activity_gift_card_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.activity_gift_card_split_btn, "field 'mBtnSplit'");
    target.mBtnSplit = finder.castView(view, R.id.activity_gift_card_split_btn, "field 'mBtnSplit'");
    view = finder.findRequiredView(source, R.id.activity_gift_card_rule_tv, "field 'mTvRule'");
    target.mTvRule = finder.castView(view, R.id.activity_gift_card_rule_tv, "field 'mTvRule'");
    view = finder.findRequiredView(source, R.id.activity_gift_card_value_tv, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.activity_gift_card_value_tv, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.activity_gift_card_list_detail, "field 'mListDetail'");
    target.mListDetail = finder.castView(view, R.id.activity_gift_card_list_detail, "field 'mListDetail'");
    view = finder.findRequiredView(source, R.id.activity_gift_card_range_tv, "field 'mTvRangeTime'");
    target.mTvRangeTime = finder.castView(view, R.id.activity_gift_card_range_tv, "field 'mTvRangeTime'");
    view = finder.findRequiredView(source, R.id.confirmButton, "field 'mConfirmBtn'");
    target.mConfirmBtn = finder.castView(view, R.id.confirmButton, "field 'mConfirmBtn'");
    view = finder.findRequiredView(source, R.id.cardPasswordEdit, "field 'mPasswordEdt'");
    target.mPasswordEdt = finder.castView(view, R.id.cardPasswordEdit, "field 'mPasswordEdt'");
    view = finder.findRequiredView(source, R.id.cardNumberEdit, "field 'mCardNumberEdit'");
    target.mCardNumberEdit = finder.castView(view, R.id.cardNumberEdit, "field 'mCardNumberEdit'");
    return unbinder;
  }

  /**
   * Because this method is protected, a subclass binder can return its own InnerUnbinder subtype
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GiftCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first call, target is null, so a second call throws IllegalStateException. The
     * fields are cleared exactly once, and the unbinder stops referencing the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same set of fields that bind assigns, so a field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.mBtnSplit = null;
      target.mTvRule = null;
      target.mTvTotal = null;
      target.mListDetail = null;
      target.mTvRangeTime = null;
      target.mConfirmBtn = null;
      target.mPasswordEdt = null;
      target.mCardNumberEdit = null;
    }
  }
}
