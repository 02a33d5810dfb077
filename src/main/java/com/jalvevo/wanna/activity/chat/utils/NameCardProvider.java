/*
 * Renders RichContentMessage items in the Rong chat list. newView inflates the item layout, and
 * bindView fills its title, content and image from the message. getContentSummary supplies the
 * fixed text shown in conversation previews. A click is only logged, and a long click does
 * nothing.
 */
package com.jalvevo.wanna.activity.chat.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.RichContentMessage;

/**
 * The ProviderTag ties this provider to RichContentMessage, so every message of that content type
 * is drawn with this layout.
 */
@ProviderTag(messageContent = RichContentMessage. class )
public class NameCardProvider extends IContainerItemProvider.MessageProvider<RichContentMessage> {
	@Override
	public View newView(Context context, ViewGroup viewGroup) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout rl = new RelativeLayout(context) ;
		// Inflating with attachToRoot true returns the RelativeLayout wrapper itself, so bindView
		// later looks up its child views inside that wrapper.
		View view = mInflater.inflate(R.layout. rc_item_richcontentmsg2, rl, true);// 添加视图
		return view;
	}
	@Override
	public void bindView(View view, int position, RichContentMessage imageMessagemessage, UIMessage uiMessage) {
		TextView title = (TextView) view.findViewById(R.id. rc_title);
		TextView content = (TextView) view.findViewById(R. id.rc_content);
		AsyncImageView asyncImageView = (AsyncImageView) view. findViewById(R.id. rc_img);
		title.setText(imageMessagemessage.getTitle ());
		content.setText(imageMessagemessage.getContent ());

		// The image loads through the shared ImageDownloader built on the application instance,
		// not on the item's context, keyed by the message's image URL.
		ImageDownloader.getInstance(WannaApp.getInstance()).displayImage(imageMessagemessage.getImgUrl(),asyncImageView);
	}
	/** 消息的文本摘要 */
	@Override
	public Spannable getContentSummary(RichContentMessage imageMessage) {
		return new SpannableString("名片");

	}
	@Override
	public void onItemClick(View view, int position, RichContentMessage data, final UIMessage msg) {
		LogUtil.d("Click namecard message");


	}

	@Override
	public void onItemLongClick(View view, int position, RichContentMessage data, UIMessage msg) {
	}
}
