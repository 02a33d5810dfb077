/*
 * Binds the comment-details activity's nine view fields to views looked up by id in the given
 * source, casting each to its field's type. It hands back an unbinder that later clears the same
 * nine fields on the activity.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class BuyersShowCommentDetailsActivity$$ViewBinder<T extends BuyersShowCommentDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target when bind returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the source. The quoted description names the
    // field in that error. castView uses the same text when the view found is not of the field's
    // type.
    view = finder.findRequiredView(source, R.id.buyers_show_comment_titlebar, "field 'buyers_show_comment_titlebar'");
    target.buyers_show_comment_titlebar = (TitleBarWithAnim) finder.castView(view, R.id.buyers_show_comment_titlebar, "field 'buyers_show_comment_titlebar'");
    view = finder.findRequiredView(source, R.id.xlv_buyers_show_comment, "field 'xlv_buyers_show_comment'");
    target.xlv_buyers_show_comment = (ListView) finder.castView(view, R.id.xlv_buyers_show_comment, "field 'xlv_buyers_show_comment'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_send_comment, "field 'btn_send_comment'");
    target.btn_send_comment = (Button) finder.castView(view, R.id.btn_send_comment, "field 'btn_send_comment'");
    view = finder.findRequiredView(source, R.id.edit_comment, "field 'edit_comment'");
    target.edit_comment = (EditText) finder.castView(view, R.id.edit_comment, "field 'edit_comment'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'll_reply'");
    target.ll_reply = (LinearLayout) finder.castView(view, R.id.ll_reply, "field 'll_reply'");
    view = finder.findRequiredView(source, R.id.edit_reply, "field 'edit_reply'");
    target.edit_reply = (EditText) finder.castView(view, R.id.edit_reply, "field 'edit_reply'");
    view = finder.findRequiredView(source, R.id.btn_send_reply, "field 'btn_send_reply'");
    target.btn_send_reply = (Button) finder.castView(view, R.id.btn_send_reply, "field 'btn_send_reply'");
    view = finder.findRequiredView(source, R.id.ll_comment_send, "field 'll_comment_send'");
    target.ll_comment_send = (LinearLayout) finder.castView(view, R.id.ll_comment_send, "field 'll_comment_send'");
    return unbinder;
  }

  /**
   * This is a protected hook. A subclass of this binder can override it to return an InnerUnbinder
   * subclass whose unbind(T) also clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity until unbind is called. That reference is the only
   * state it carries.
   */
  protected static class InnerUnbinder<T extends BuyersShowCommentDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every view field that bind assigned back to null, so the activity no longer refers to
     * those views.
     */
    protected void unbind(T target) {
      target.buyers_show_comment_titlebar = null;
      target.xlv_buyers_show_comment = null;
      target.refreshLayout = null;
      target.btn_send_comment = null;
      target.edit_comment = null;
      target.ll_reply = null;
      target.edit_reply = null;
      target.btn_send_reply = null;
      target.ll_comment_send = null;
    }
  }
}
