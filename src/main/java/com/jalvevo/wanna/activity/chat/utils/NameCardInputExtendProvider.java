/*
 * Adds a "名片" entry to the chat input panel. Tapping it opens FriendChooser for a result, and the
 * chosen friend comes back as a UserInfo that is sent to the current conversation as a rich
 * content card.
 */
package com.jalvevo.wanna.activity.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvevo.wanna.activity.chat.FriendChooser;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

/**
 * 聊天“+”面板中的“名片”：选择一位好友，把他的名片发到当前会话
 */
public class NameCardInputExtendProvider extends InputProvider.ExtendProvider {

    /**
     * onActivityResult matches this code; the order provider uses 11, so each provider reacts only
     * to its own result.
     */
    private static final int REQUEST_NAME_CARD = 10;

    public NameCardInputExtendProvider(RongContext context) {
        super(context);
    }

    @Override
    public Drawable obtainPluginDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_myplaces);
    }

    @Override
    public CharSequence obtainPluginTitle(Context context) {
        return "名片";
    }

    @Override
    public void onPluginClick(View view) {
        startActivityForResult(new Intent(view.getContext(), FriendChooser.class), REQUEST_NAME_CARD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选好的好友放在 "USER"（UserInfo）里返回；返回 0 表示没有选择
        if (requestCode != REQUEST_NAME_CARD || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        UserInfo user = data.getParcelableExtra("USER");
        if (user != null) {
            // A missing portrait becomes an empty image string, and the user id goes in the last
            // argument and again as the extra.
            RichContentMessage content = RichContentMessage.obtain("名片", user.getName(),
                    user.getPortraitUri() == null ? "" : user.getPortraitUri().toString(), user.getUserId());
            content.setExtra(user.getUserId());
            sendMessage(content);
        }
    }
}
