/*
 * Binds DataConfirmActivity's view fields to views in the inflated layout and later releases them.
 * bind looks up each field's id in source through the Finder, casts the view to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds the same target.
 * Calling unbind on that object sets every field bound here back to null and drops the target, so
 * the activity must not touch those views afterwards, and a second unbind fails instead of
 * silently repeating.
 */
package com.jalvevo.wanna.activity.struggler;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.view.TitleBarWithAnim;

/**
 * Implements ViewBinder for DataConfirmActivity or any subclass of it; the type parameter lets a
 * subclass reuse these bindings while keeping its own type for target.
 */
public class DataConfirmActivity$$ViewBinder<T extends DataConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it captures the target up front; if a lookup
    // below throws, nothing is returned and the fields already assigned stay set on the activity.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each pair of lines overwrites it, so it only ever
    // holds the view for the field assigned next.
    View view;
    // findRequiredView fails when the id is not found in source rather than returning null, and
    // the quoted text names the field in that failure; castView then checks the view against the
    // field type, so a layout widget of the wrong class also fails here, with the same text.
    view = finder.findRequiredView(source, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    target.titleBarWithAnim = finder.castView(view, R.id.order_size_titlebar, "field 'titleBarWithAnim'");
    view = finder.findRequiredView(source, R.id.rela_data_expand, "field 'rela_data_expand'");
    target.rela_data_expand = finder.castView(view, R.id.rela_data_expand, "field 'rela_data_expand'");
    view = finder.findRequiredView(source, R.id.ll_measure_data_bottom, "field 'll_measure_data_bottom'");
    target.ll_measure_data_bottom = finder.castView(view, R.id.ll_measure_data_bottom, "field 'll_measure_data_bottom'");
    view = finder.findRequiredView(source, R.id.ll_style_bottom, "field 'll_style_bottom'");
    target.ll_style_bottom = finder.castView(view, R.id.ll_style_bottom, "field 'll_style_bottom'");
    view = finder.findRequiredView(source, R.id.rela_style_expand, "field 'rela_style_expand'");
    target.rela_style_expand = finder.castView(view, R.id.rela_style_expand, "field 'rela_style_expand'");
    view = finder.findRequiredView(source, R.id.img_goods_detail, "field 'img_goods_detail'");
    target.img_goods_detail = finder.castView(view, R.id.img_goods_detail, "field 'img_goods_detail'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.btn_measure_data_confirm, "field 'btn_measure_data_confirm'");
    target.btn_measure_data_confirm = finder.castView(view, R.id.btn_measure_data_confirm, "field 'btn_measure_data_confirm'");
    view = finder.findRequiredView(source, R.id.tv_style_expand, "field 'tv_style_expand'");
    target.tv_style_expand = finder.castView(view, R.id.tv_style_expand, "field 'tv_style_expand'");
    // The layout id is img_style_arrow while the field is img_style_expand; the description string
    // follows the field, so a missing view is reported under the field name.
    view = finder.findRequiredView(source, R.id.img_style_arrow, "field 'img_style_expand'");
    target.img_style_expand = finder.castView(view, R.id.img_style_arrow, "field 'img_style_expand'");
    view = finder.findRequiredView(source, R.id.img_data_arrow, "field 'img_data_arrow'");
    target.img_data_arrow = finder.castView(view, R.id.img_data_arrow, "field 'img_data_arrow'");
    view = finder.findRequiredView(source, R.id.tv_data_expand, "field 'tv_data_expand'");
    target.tv_data_expand = finder.castView(view, R.id.tv_data_expand, "field 'tv_data_expand'");
    // Fields are bound in declaration order, not grouped by id; the radio group and its two
    // buttons are independent lookups, so renaming one id in the layout breaks only its own pair
    // of lines.
    view = finder.findRequiredView(source, R.id.radio_group_data_confirm, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group_data_confirm, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.radio_btn_is_suite, "field 'radio_btn_is_suite'");
    target.radio_btn_is_suite = finder.castView(view, R.id.radio_btn_is_suite, "field 'radio_btn_is_suite'");
    view = finder.findRequiredView(source, R.id.radio_btn_not_suite, "field 'radio_btn_not_suite'");
    target.radio_btn_not_suite = finder.castView(view, R.id.radio_btn_not_suite, "field 'radio_btn_not_suite'");
    view = finder.findRequiredView(source, R.id.tv_style_select, "field 'tv_style_select'");
    target.tv_style_select = finder.castView(view, R.id.tv_style_select, "field 'tv_style_select'");
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tv_default'");
    target.tv_default = finder.castView(view, R.id.tv_default, "field 'tv_default'");
    // The nine style option views, from tv_zcb to tv_fcks, are bound one after another; the
    // activity toggles their selected state as a group, and each is required here.
    view = finder.findRequiredView(source, R.id.tv_zcb, "field 'tv_zcb'");
    target.tv_zcb = finder.castView(view, R.id.tv_zcb, "field 'tv_zcb'");
    view = finder.findRequiredView(source, R.id.tv_zcps, "field 'tv_zcps'");
    target.tv_zcps = finder.castView(view, R.id.tv_zcps, "field 'tv_zcps'");
    view = finder.findRequiredView(source, R.id.tv_xs, "field 'tv_xs'");
    target.tv_xs = finder.castView(view, R.id.tv_xs, "field 'tv_xs'");
    view = finder.findRequiredView(source, R.id.tv_hxs, "field 'tv_hxs'");
    target.tv_hxs = finder.castView(view, R.id.tv_hxs, "field 'tv_hxs'");
    view = finder.findRequiredView(source, R.id.tv_fcxs, "field 'tv_fcxs'");
    target.tv_fcxs = finder.castView(view, R.id.tv_fcxs, "field 'tv_fcxs'");
    view = finder.findRequiredView(source, R.id.tv_zcpf, "field 'tv_zcpf'");
    target.tv_zcpf = finder.castView(view, R.id.tv_zcpf, "field 'tv_zcpf'");
    view = finder.findRequiredView(source, R.id.tv_ks, "field 'tv_ks'");
    target.tv_ks = finder.castView(view, R.id.tv_ks, "field 'tv_ks'");
    view = finder.findRequiredView(source, R.id.tv_hks, "field 'tv_hks'");
    target.tv_hks = finder.castView(view, R.id.tv_hks, "field 'tv_hks'");
    view = finder.findRequiredView(source, R.id.tv_fcks, "field 'tv_fcks'");
    target.tv_fcks = finder.castView(view, R.id.tv_fcks, "field 'tv_fcks'");
    // The twenty measurement views follow; each is required, so a layout that leaves any of them
    // out cannot be bound by this class.
    view = finder.findRequiredView(source, R.id.tv_measure_data_lw, "field 'tv_measure_data_lw'");
    target.tv_measure_data_lw = finder.castView(view, R.id.tv_measure_data_lw, "field 'tv_measure_data_lw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_xw, "field 'tv_measure_data_xw'");
    target.tv_measure_data_xw = finder.castView(view, R.id.tv_measure_data_xw, "field 'tv_measure_data_xw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_fw, "field 'tv_measure_data_fw'");
    target.tv_measure_data_fw = finder.castView(view, R.id.tv_measure_data_fw, "field 'tv_measure_data_fw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_kyw, "field 'tv_measure_data_kyw'");
    target.tv_measure_data_kyw = finder.castView(view, R.id.tv_measure_data_kyw, "field 'tv_measure_data_kyw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_zkc, "field 'tv_measure_data_zkc'");
    target.tv_measure_data_zkc = finder.castView(view, R.id.tv_measure_data_zkc, "field 'tv_measure_data_zkc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_tgw, "field 'tv_measure_data_tgw'");
    target.tv_measure_data_tgw = finder.castView(view, R.id.tv_measure_data_tgw, "field 'tv_measure_data_tgw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_td, "field 'tv_measure_data_td'");
    target.tv_measure_data_td = finder.castView(view, R.id.tv_measure_data_td, "field 'tv_measure_data_td'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_sbw, "field 'tv_measure_data_sbw'");
    target.tv_measure_data_sbw = finder.castView(view, R.id.tv_measure_data_sbw, "field 'tv_measure_data_sbw'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_zsww, "field 'tv_measure_data_zsww'");
    target.tv_measure_data_zsww = finder.castView(view, R.id.tv_measure_data_zsww, "field 'tv_measure_data_zsww'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_ysww, "field 'tv_measure_data_ysww'");
    target.tv_measure_data_ysww = finder.castView(view, R.id.tv_measure_data_ysww, "field 'tv_measure_data_ysww'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_jk, "field 'tv_measure_data_jk'");
    target.tv_measure_data_jk = finder.castView(view, R.id.tv_measure_data_jk, "field 'tv_measure_data_jk'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_yxc, "field 'tv_measure_data_yxc'");
    target.tv_measure_data_yxc = finder.castView(view, R.id.tv_measure_data_yxc, "field 'tv_measure_data_yxc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_zxc, "field 'tv_measure_data_zxc'");
    target.tv_measure_data_zxc = finder.castView(view, R.id.tv_measure_data_zxc, "field 'tv_measure_data_zxc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_qjk, "field 'tv_measure_data_qjk'");
    target.tv_measure_data_qjk = finder.castView(view, R.id.tv_measure_data_qjk, "field 'tv_measure_data_qjk'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_hyjc, "field 'tv_measure_data_hyjc'");
    target.tv_measure_data_hyjc = finder.castView(view, R.id.tv_measure_data_hyjc, "field 'tv_measure_data_hyjc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_hyc, "field 'tv_measure_data_hyc'");
    target.tv_measure_data_hyc = finder.castView(view, R.id.tv_measure_data_hyc, "field 'tv_measure_data_hyc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_qyjc, "field 'tv_measure_data_qyjc'");
    target.tv_measure_data_qyjc = finder.castView(view, R.id.tv_measure_data_qyjc, "field 'tv_measure_data_qyjc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_qyc, "field 'tv_measure_data_qyc'");
    target.tv_measure_data_qyc = finder.castView(view, R.id.tv_measure_data_qyc, "field 'tv_measure_data_qyc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_ykc, "field 'tv_measure_data_ykc'");
    target.tv_measure_data_ykc = finder.castView(view, R.id.tv_measure_data_ykc, "field 'tv_measure_data_ykc'");
    view = finder.findRequiredView(source, R.id.tv_measure_data_hyg, "field 'tv_measure_data_hyg'");
    target.tv_measure_data_hyg = finder.castView(view, R.id.tv_measure_data_hyg, "field 'tv_measure_data_hyg'");
    // The web view and progress bar are bound last; once bind returns without throwing, every
    // field assigned here is non-null.
    view = finder.findRequiredView(source, R.id.data_confirm_data_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.data_confirm_data_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_loading, "field 'mProgressBar'");
    // Returning the unbinder hands the release step to the caller; if it is discarded, the fields
    // stay set for the activity's lifetime.
    return unbinder;
  }

  /**
   * Protected factory hook: a subclass binder can override it to return a subclass of
   * InnerUnbinder that clears extra fields, while bind itself stays unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and undoes the assignments made by bind; the target reference is also
   * the only record of whether clearing has already happened.
   */
  protected static class InnerUnbinder<T extends DataConfirmActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, then null for good.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the check-clear-forget sequence cannot be reordered by a subclass; subclasses
     * extend the protected unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A null target means this unbinder already ran, so a second call throws
      // IllegalStateException rather than running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, because unbind(T) needs the target
      // passed in.
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder object is
      // still held somewhere, and it arms the check above.
      target = null;
    }

    /**
     * Sets to null exactly the fields that bind assigned, in the same order; a subclass override
     * should call super so these are still cleared.
     */
    protected void unbind(T target) {
      target.titleBarWithAnim = null;
      target.rela_data_expand = null;
      target.ll_measure_data_bottom = null;
      target.ll_style_bottom = null;
      target.rela_style_expand = null;
      target.img_goods_detail = null;
      target.tv_goods_name = null;
      target.tv_goods_price = null;
      target.btn_measure_data_confirm = null;
      target.tv_style_expand = null;
      target.img_style_expand = null;
      target.img_data_arrow = null;
      target.tv_data_expand = null;
      target.mRadioGroup = null;
      target.radio_btn_is_suite = null;
      target.radio_btn_not_suite = null;
      target.tv_style_select = null;
      target.tv_default = null;
      target.tv_zcb = null;
      target.tv_zcps = null;
      target.tv_xs = null;
      target.tv_hxs = null;
      target.tv_fcxs = null;
      target.tv_zcpf = null;
      target.tv_ks = null;
      target.tv_hks = null;
      target.tv_fcks = null;
      target.tv_measure_data_lw = null;
      target.tv_measure_data_xw = null;
      target.tv_measure_data_fw = null;
      target.tv_measure_data_kyw = null;
      target.tv_measure_data_zkc = null;
      target.tv_measure_data_tgw = null;
      target.tv_measure_data_td = null;
      target.tv_measure_data_sbw = null;
      target.tv_measure_data_zsww = null;
      target.tv_measure_data_ysww = null;
      target.tv_measure_data_jk = null;
      target.tv_measure_data_yxc = null;
      target.tv_measure_data_zxc = null;
      target.tv_measure_data_qjk = null;
      target.tv_measure_data_hyjc = null;
      target.tv_measure_data_hyc = null;
      target.tv_measure_data_qyjc = null;
      target.tv_measure_data_qyc = null;
      target.tv_measure_data_ykc = null;
      target.tv_measure_data_hyg = null;
      // webView and mProgressBar are only cleared as references here; this method does not stop or
      // destroy the WebView itself.
      target.webView = null;
      target.mProgressBar = null;
    }
  }
}
