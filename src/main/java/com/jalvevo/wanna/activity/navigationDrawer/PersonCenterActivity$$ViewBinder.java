/*
 * Finds four required views in the activity's layout by resource id, casts each one and stores it
 * in the matching package-visible field of the activity. The Unbinder it returns holds the
 * activity and sets the same four fields back to null on its first unbind() call.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class PersonCenterActivity$$ViewBinder<T extends PersonCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder takes the target before any lookup, so the caller gets it back only after all
    // four fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // 我的姓名布局
    view = finder.findRequiredView(source, R.id.rela_person_name, "field 'mPersonNameRl'");
    // The field description passed to both calls is only text for the failure message, naming
    // which field could not be found or cast.
    target.mPersonNameRl = finder.castView(view, R.id.rela_person_name,
        "field 'mPersonNameRl'");
    // 姓名
    view = finder.findRequiredView(source, R.id.person_center_name_tv, "field 'mPersonNameTv'");
    target.mPersonNameTv = finder.castView(view, R.id.person_center_name_tv,
        "field 'mPersonNameTv'");
    // 个性签名
    view = finder.findRequiredView(source, R.id.tv_individual_signature, "field 'mIndividualSignatureTv'");
    target.mIndividualSignatureTv = finder.castView(view, R.id.tv_individual_signature,
        "field 'mIndividualSignatureTv'");
    // 标题栏
    view = finder.findRequiredView(source, R.id.select_fabric_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.select_fabric_titlebar,
        "field 'titleBarWithAnim'");
    return unbinder;
  }

  /**
   * This is a protected factory rather than a direct constructor call, so a subclass binder can
   * return its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonCenterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field also works as a flag: it is null after the first unbind, so a second call
      // throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This clears exactly the four fields that bind() assigns, so a field added to bind() needs a
     * matching line here.
     */
    protected void unbind(T target) {
      // 我的姓名布局
      target.mPersonNameRl = null;
      // 姓名
      target.mPersonNameTv = null;
      // 个性签名
      target.mIndividualSignatureTv = null;
      // 标题栏
      target.titleBarWithAnim = null;
    }
  }
}
