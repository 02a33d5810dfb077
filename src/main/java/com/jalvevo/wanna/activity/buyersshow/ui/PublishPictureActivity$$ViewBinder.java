/*
 * Binds seven fields of PublishPictureActivity to views found by resource id, and returns an
 * unbinder that later clears those same fields. Each field is filled in two steps: the view must
 * exist under that id, and it is then cast to the field's type. The unbinder keeps the target
 * until unbind is called once.
 */
package com.jalvevo.wanna.activity.buyersshow.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalvevo.wanna.R;

public class PublishPictureActivity$$ViewBinder<T extends PublishPictureActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails if the id is absent from source; the quoted text names the field
		// in that failure message, and the same text is passed to the cast.
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.iv_show_big_picture, "field 'iv_show_big_picture'");
		target.iv_show_big_picture = finder.castView(view, R.id.iv_show_big_picture, "field 'iv_show_big_picture'");
		view = finder.findRequiredView(source, R.id.titlebar_calcel_tv, "field 'tv_close'");
		target.tv_close = finder.castView(view, R.id.titlebar_calcel_tv, "field 'tv_close'");
		view = finder.findRequiredView(source, R.id.titlebar_ok_tv, "field 'tvRelease'");
		target.tvRelease = finder.castView(view, R.id.titlebar_ok_tv, "field 'tvRelease'");
		view = finder.findRequiredView(source, R.id.edit_comment, "field 'editComment'");
		target.editComment = finder.castView(view, R.id.edit_comment, "field 'editComment'");
		view = finder.findRequiredView(source, R.id.tv_input_text, "field 'tvInputNum'");
		target.tvInputNum = finder.castView(view, R.id.tv_input_text, "field 'tvInputNum'");
		view = finder.findRequiredView(source, R.id.buyer_show_scl, "field 'buyer_show_scl'");
		target.buyer_show_scl = finder.castView(view, R.id.buyer_show_scl, "field 'buyer_show_scl'");
		return unbinder;
	}

	/**
	 * Protected, so a subclass binder can return its own InnerUnbinder subclass that clears extra
	 * fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends PublishPictureActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// Clearing works only once: a second call finds target already null and throws instead
			// of doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			// Dropping the reference marks this unbinder as used and stops it from holding the
			// activity.
			target = null;
		}

		/**
		 * Clears exactly the fields that bind assigns, so any field added to bind must also be
		 * cleared here.
		 */
		protected void unbind(T target) {
			target.recyclerView = null;
			target.iv_show_big_picture = null;
			target.tv_close = null;
			target.tvRelease = null;
			target.editComment = null;
			target.tvInputNum = null;
			target.buyer_show_scl = null;
		}
	}
}
