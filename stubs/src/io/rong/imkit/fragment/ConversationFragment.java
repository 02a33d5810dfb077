// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the chat screen for the activity's rong://<package>/conversation/<type>?targetId=.. intent:
// the stored messages (drawn by the registered MessageProviders, else as text) and the input bar.
// It reloads when a message is stored, and clears the conversation's unread count.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sea_monster.resource.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

public class ConversationFragment extends Fragment {
    private Conversation mConversation;
    private final List<Message> mMessages = new ArrayList<Message>();
    private BaseAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mConversation = MessageRows.conversationOf(getActivity());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout input = new FrameLayout(context);
        input.setId(android.R.id.inputArea);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mAdapter = new MessageAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message m = mMessages.get(position);
                RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
                if (l != null && l.onMessageClick(getActivity(), view, m)) return;
                IContainerItemProvider.MessageProvider p = template(m);
                if (p != null) p.onItemClick(view, position, m.getContent(), UIMessage.obtain(m));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Message m = mMessages.get(position);
                RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
                if (l != null && l.onMessageLongClick(getActivity(), view, m)) return true;
                IContainerItemProvider.MessageProvider p = template(m);
                if (p != null) p.onItemLongClick(view, position, m.getContent(), UIMessage.obtain(m));
                return true;
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getChildFragmentManager().findFragmentById(android.R.id.inputArea) == null) {
            getChildFragmentManager().beginTransaction().add(android.R.id.inputArea, new MessageInputFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RongContext.getInstance() != null && !RongContext.getInstance().getEventBus().isRegistered(this)) {
            RongContext.getInstance().getEventBus().register(this);
        }
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (RongContext.getInstance() != null) {
            RongContext.getInstance().getEventBus().unregister(this);
        }
    }

    public void onEventMainThread(Event.MessageStoredEvent event) {
        Message m = event.getMessage();
        if (mConversation != null && m.getConversationType() == mConversation.getConversationType()
                && mConversation.getTargetId().equals(m.getTargetId())) {
            reload();
        }
    }

    private void reload() {
        RongIMClient client = RongIM.getInstance() == null ? null : RongIM.getInstance().getRongIMClient();
        if (client == null || mConversation == null) {
            return;
        }
        // Only the newest 200 messages are shown, and older history is never fetched. The kit's
        // conversation screen, by contrast, loads earlier messages as the list is pulled down.
        client.getLatestMessages(mConversation.getConversationType(), mConversation.getTargetId(), 200,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        mMessages.clear();
                        mMessages.addAll(messages);
                        Collections.reverse(mMessages);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        client.clearMessagesUnreadStatus(mConversation.getConversationType(), mConversation.getTargetId(), null);
    }

    private static IContainerItemProvider.MessageProvider template(Message m) {
        return m.getContent() == null ? null : RongIM.getMessageTemplate(m.getContent().getClass());
    }

    private class MessageAdapter extends BaseAdapter {
        public int getCount() {
            return mMessages.size();
        }

        public Object getItem(int position) {
            return mMessages.get(position);
        }

        public long getItemId(int position) {
            return mMessages.get(position).getMessageId();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message m = mMessages.get(position);
            MessageContent content = m.getContent();
            int pad = Math.round(context.getResources().getDisplayMetrics().density * 8);
            LinearLayout row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            if (MessageRows.isNotification(content)) {
                TextView text = new TextView(context);
                text.setText(MessageRows.summary(content));
                text.setTextColor(0xff999999);
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                row.addView(text);
                return row;
            }
            View body = body(context, position, m);
            final UserInfo user = content != null && content.getUserInfo() != null ? content.getUserInfo()
                    : RongUserInfoManager.getInstance().getUserInfo(m.getSenderUserId());
            AsyncImageView portrait = MessageRows.portrait(context, user, 40);
            // Only portrait clicks reach the ConversationBehaviorListener. Unlike the kit, this
            // screen never calls onUserPortraitLongClick or onMessageLinkClick.
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener l = RongIM.getConversationBehaviorListener();
                    if (l != null && user != null) l.onUserPortraitClick(context, m.getConversationType(), user);
                }
            });
            boolean mine = m.getMessageDirection() == Message.MessageDirection.SEND;
            row.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
            body.setPadding(pad, 0, pad, 0);
            row.addView(mine ? body : portrait);
            row.addView(mine ? portrait : body);
            return row;
        }

        @SuppressWarnings("unchecked")
        private View body(Context context, int position, Message m) {
            IContainerItemProvider.MessageProvider p = template(m);
            if (p != null) {
                View view = p.newView(context, null);
                p.bindView(view, position, UIMessage.obtain(m));
                return view;
            }
            if (m.getContent() instanceof ImageMessage) {
                ImageMessage image = (ImageMessage) m.getContent();
                AsyncImageView view = new AsyncImageView(context);
                view.setAdjustViewBounds(true);
                view.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
                view.setMaxHeight(context.getResources().getDisplayMetrics().widthPixels / 2);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setResource(new Resource(image.getLocalUri()));
                return view;
            }
            TextView text = new TextView(context);
            text.setText(MessageRows.summary(m.getContent()));
            return text;
        }
    }
}
