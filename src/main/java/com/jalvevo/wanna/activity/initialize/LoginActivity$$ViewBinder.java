/*
 * Binds eight view fields of a LoginActivity to views looked up by id in a source, and returns an
 * unbinder that sets the same eight fields back to null. bind looks up each id as a required view,
 * casts it to the field's declared type, and assigns it to the field. The quoted text passed with
 * each lookup names the field in any failure message. The unbinder keeps the target until unbind
 * is called once; after that the target is gone and a further call throws.
 */
package com.jalvevo.wanna.activity.initialize;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built through the protected factory so a subclass can return its own InnerUnbinder; at this
    // point it only holds the target and touches no views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // view is not of the field's type; each pair below repeats this for one field.
    view = (View) finder.findRequiredView(source, R.id.login_reset_pass_word_tv, "field 'reset_pass_word_tv'");
    target.reset_pass_word_tv = (TextView) finder.castView(view, R.id.login_reset_pass_word_tv, "field 'reset_pass_word_tv'");
    view = (View) finder.findRequiredView(source, R.id.login_back_to_wanna, "field 'login_back_to_wanna'");
    target.login_back_to_wanna = (Button) finder.castView(view, R.id.login_back_to_wanna, "field 'login_back_to_wanna'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_layout_left, "field 'actionbar_layout_left'");
    target.actionbar_layout_left = (LinearLayout) finder.castView(view, R.id.actionbar_layout_left, "field 'actionbar_layout_left'");
    view = (View) finder.findRequiredView(source, R.id.login_to_register_tv, "field 'mTvRegister'");
    target.mTvRegister = (TextView) finder.castView(view, R.id.login_to_register_tv, "field 'mTvRegister'");
    view = (View) finder.findRequiredView(source, R.id.login_title_iv_close, "field 'mIvClose'");
    target.mIvClose = (ImageView) finder.castView(view, R.id.login_title_iv_close, "field 'mIvClose'");
    view = (View) finder.findRequiredView(source, R.id.login_qq, "field 'mIvQQLogin'");
    target.mIvQQLogin = (ImageView) finder.castView(view, R.id.login_qq, "field 'mIvQQLogin'");
    view = (View) finder.findRequiredView(source, R.id.login_weixin, "field 'mIvWeiXinLogin'");
    target.mIvWeiXinLogin = (ImageView) finder.castView(view, R.id.login_weixin, "field 'mIvWeiXinLogin'");
    view = (View) finder.findRequiredView(source, R.id.login_weibo, "field 'mIvWeiBoLogin'");
    target.mIvWeiBoLogin = (ImageView) finder.castView(view, R.id.login_weibo, "field 'mIvWeiBoLogin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the fields are cleared, so a second unbind reaches this check
      // and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same fields that bind assigns; a field assigned in bind but left out here
     * stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.reset_pass_word_tv = null;
      target.login_back_to_wanna = null;
      target.actionbar_layout_left = null;
      target.mTvRegister = null;
      target.mIvClose = null;
      target.mIvQQLogin = null;
      target.mIvWeiXinLogin = null;
      target.mIvWeiBoLogin = null;
    }
  }
}
