/*
 * Renders SynergyWorkUriMessage items in a conversation as a titled design image and opens
 * PhotoActivity on tap. newView builds the bubble once in code, and bindView fills it for each
 * message by loading the image URL carried in the message content. onItemClick decodes the
 * attached customization JSON for the detail screen.
 */
package com.jalvevo.wanna.activity.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevo.wanna.activity.chat.PhotoActivity;
import com.jalvevo.wanna.activity.chat.message.SynergyWorkUriMessage;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.utils.ImageDownloader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 一起创造群中的协同设计消息：显示设计图，点击查看大图和定制信息
 */
@ProviderTag(messageContent = SynergyWorkUriMessage.class)
public class SynergyMessageProvider extends IContainerItemProvider.MessageProvider<SynergyWorkUriMessage> {

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Sizes are in dp scaled by density, so at density 2.0 the padding is 16 px and the image
        // is 300 by 300 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding((int) (8 * density), (int) (8 * density), (int) (8 * density), (int) (8 * density));
        TextView title = new TextView(context);
        title.setText("协同设计");
        layout.addView(title);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image must stay the second child, because bindView fetches it with getChildAt(1).
        layout.addView(image, new LinearLayout.LayoutParams((int) (150 * density), (int) (150 * density)));
        return layout;
    }

    @Override
    public void bindView(View view, int position, SynergyWorkUriMessage content, UIMessage message) {
        ImageView image = (ImageView) ((LinearLayout) view).getChildAt(1);
        ImageDownloader.getInstance(view.getContext()).getImageLoader().displayImage(content.getContent(), image);
    }

    @Override
    public Spannable getContentSummary(SynergyWorkUriMessage data) {
        // Fixed summary text for this message type, whatever the message carries.
        return new SpannableString("[协同设计]");
    }

    @Override
    public void onItemClick(View view, int position, SynergyWorkUriMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), PhotoActivity.class);
        // An empty content gives a null photo extra rather than an empty Uri.
        intent.putExtra("photo", TextUtils.isEmpty(content.getContent()) ? null : Uri.parse(content.getContent()));
        // The customization is parsed from JSON into a CustomizationBean only when present;
        // otherwise the extra is absent.
        if (!TextUtils.isEmpty(content.getCustomization())) {
            intent.putExtra("customization", new Gson().fromJson(content.getCustomization(), CustomizationBean.class));
        }
        intent.putExtra("source", "chat");
        view.getContext().startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, SynergyWorkUriMessage content, UIMessage message) {
    }
}
