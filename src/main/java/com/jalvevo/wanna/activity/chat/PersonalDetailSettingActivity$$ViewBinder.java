/*
 * Looks up three views by resource id in the given source and assigns them to the activity's
 * send-card, remark and delete fields. It returns an unbinder that later sets those same fields
 * back to null. The unbinder holds the target only until its first unbind call.
 */
package com.jalvevo.wanna.activity.chat;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class PersonalDetailSettingActivity$$ViewBinder<T extends PersonalDetailSettingActivity> implements ViewBinder<T> {
  /**
   * Each view is fetched as required, so a layout lacking one of these ids fails here with the
   * quoted field name in the message rather than leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.send_to_others, "field 'sendNameCard'");
    target.sendNameCard = finder.castView(view, R.id.send_to_others, "field 'sendNameCard'");
    view = finder.findRequiredView(source, R.id.remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.delete_friend, "field 'deleteFriend'");
    target.deleteFriend = finder.castView(view, R.id.delete_friend, "field 'deleteFriend'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PersonalDetailSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the subclass hook means a second call hits the null check and throws
     * instead of nulling the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sendNameCard = null;
      target.editRemark = null;
      target.deleteFriend = null;
    }
  }
}
