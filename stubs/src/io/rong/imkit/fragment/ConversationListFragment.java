// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the signed-in user's conversations, newest first, with title, last message and unread count.
// A tap asks the ConversationListBehaviorListener, else opens the conversation; a long press offers removal.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;

public class ConversationListFragment extends Fragment {
    private final List<Conversation> mConversations = new ArrayList<Conversation>();
    private BaseAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        mAdapter = new ConversationAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation c = mConversations.get(position);
                String title = titleOf(c);
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                if (l != null && l.onConversationClick(getActivity(), view, UIConversation.obtain(c, title))) return;
                RongIM.getInstance().startConversation(getActivity(), c.getConversationType(), c.getTargetId(), title);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final Conversation c = mConversations.get(position);
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                if (l != null && l.onConversationLongClick(getActivity(), view, UIConversation.obtain(c, titleOf(c)))) {
                    return true;
                }
                new AlertDialog.Builder(getActivity()).setItems(new CharSequence[]{"删除会话"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RongIMClient client = RongIM.getInstance().getRongIMClient();
                                if (client != null) client.removeConversation(c.getConversationType(), c.getTargetId());
                                onEventMainThread(new Event.ConversationRemoveEvent(c.getConversationType(), c.getTargetId()));
                            }
                        }).show();
                return true;
            }
        });
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (RongContext.getInstance() != null && !RongContext.getInstance().getEventBus().isRegistered(this)) {
            RongContext.getInstance().getEventBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (RongContext.getInstance() != null) {
            RongContext.getInstance().getEventBus().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        RongIMClient client = RongIM.getInstance() == null ? null : RongIM.getInstance().getRongIMClient();
        if (client == null) {
            return;
        }
        client.getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                mConversations.clear();
                mConversations.addAll(conversations);
                changed();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private void changed() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(Event.ConversationRemoveEvent event) {
        for (Iterator<Conversation> it = mConversations.iterator(); it.hasNext(); ) {
            Conversation c = it.next();
            if (c.getConversationType() == event.getType() && c.getTargetId().equals(event.getTargetId())) {
                it.remove();
            }
        }
        changed();
    }

    public void onEventMainThread(Discussion discussion) {
        for (Conversation c : mConversations) {
            if (c.getConversationType() == Conversation.ConversationType.DISCUSSION
                    && c.getTargetId().equals(discussion.getId())) {
                c.setConversationTitle(discussion.getName());
            }
        }
        changed();
    }

    public void onEventMainThread(Event.MessageStoredEvent event) {
        if (isResumed()) {
            reload();
        }
    }

    private static String titleOf(Conversation c) {
        switch (c.getConversationType()) {
            case PRIVATE:
                return MessageRows.nameOf(c.getTargetId());
            case GROUP:
                Group g = RongIM.getGroupInfoProvider() == null ? null : RongIM.getGroupInfoProvider().getGroupInfo(c.getTargetId());
                return g != null ? g.getName() : c.getTargetId();
            default:
                return TextUtils.isEmpty(c.getConversationTitle()) ? c.getTargetId() : c.getConversationTitle();
        }
    }

    private class ConversationAdapter extends BaseAdapter {
        public int getCount() {
            return mConversations.size();
        }

        public Object getItem(int position) {
            return mConversations.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Conversation c = mConversations.get(position);
            int pad = Math.round(context.getResources().getDisplayMetrics().density * 10);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.addView(MessageRows.portrait(context, c.getConversationType() == Conversation.ConversationType.PRIVATE
                    ? RongUserInfoManager.getInstance().getUserInfo(c.getTargetId()) : null, 48));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, pad, 0);
            TextView title = new TextView(context);
            title.setText(titleOf(c));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            texts.addView(title);
            TextView last = new TextView(context);
            last.setSingleLine(true);
            last.setText(TextUtils.isEmpty(c.getDraft()) ? MessageRows.summary(c.getLatestMessageContent()) : c.getDraft());
            texts.addView(last);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (c.getUnreadMessageCount() > 0) {
                TextView unread = new TextView(context);
                unread.setText(String.valueOf(c.getUnreadMessageCount()));
                unread.setTextColor(0xffffffff);
                unread.setBackgroundColor(0xffe53935);
                unread.setPadding(pad / 2, 0, pad / 2, 0);
                row.addView(unread);
            }
            return row;
        }
    }
}
