// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): what the kit's screens share: the conversation an activity was opened for, message
// summaries, and portrait views.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;

import com.sea_monster.resource.Resource;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

final class MessageRows {
    private MessageRows() {
    }

    /** The conversation of rong://<package>/conversation/<type>?targetId=..&title=.. in the activity's intent. */
    static Conversation conversationOf(Activity activity) {
        Uri uri = activity == null ? null : activity.getIntent().getData();
        if (uri == null || uri.getLastPathSegment() == null || uri.getQueryParameter("targetId") == null) {
            return null;
        }
        try {
            return new Conversation(Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase()),
                    uri.getQueryParameter("targetId"), uri.getQueryParameter("title"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static CharSequence summary(MessageContent c) {
        if (c == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider p = RongIM.getMessageTemplate(c.getClass());
        CharSequence s = p == null ? null : p.getContentSummary(c);
        if (s != null) return s;
        if (c instanceof TextMessage) return ((TextMessage) c).getContent();
        if (c instanceof RichContentMessage) return "[图文] " + ((RichContentMessage) c).getTitle();
        if (c instanceof ImageMessage) return "[图片]";
        if (c instanceof LocationMessage) return "[位置] " + ((LocationMessage) c).getPoi();
        if (c instanceof InformationNotificationMessage) return ((InformationNotificationMessage) c).getMessage();
        if (c instanceof ContactNotificationMessage) return ((ContactNotificationMessage) c).getMessage();
        if (c instanceof DiscussionNotificationMessage) return ((DiscussionNotificationMessage) c).getExtension();
        return "";
    }

    static boolean isNotification(MessageContent c) {
        return c instanceof InformationNotificationMessage || c instanceof DiscussionNotificationMessage
                || c instanceof ContactNotificationMessage;
    }

    static String nameOf(String userId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
        return info != null && info.getName() != null ? info.getName() : userId;
    }

    static AsyncImageView portrait(Context context, UserInfo info, int dp) {
        AsyncImageView view = new AsyncImageView(context);
        int size = Math.round(context.getResources().getDisplayMetrics().density * dp);
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        view.setImageResource(android.R.drawable.sym_def_app_icon);
        if (info != null && info.getPortraitUri() != null) {
            view.setResource(new Resource(info.getPortraitUri()));
        }
        return view;
    }
}
