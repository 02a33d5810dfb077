/*
 * Lists the user's private and discussion conversations and sends the profile card of a user,
 * passed in the hosting activity's intent, to whichever conversation is tapped. On view creation
 * the fragment asks the Rong IM client for conversations, and mCallback swaps the returned list
 * into the adapter. The adapter draws each row from that list, using discussion data or cached
 * user info for the icon and title. A tap builds a rich-content message from the intent's "USER"
 * extra, sends it, shows a toast, and then finishes the activity with result code 2.
 */
package com.jalvevo.wanna.activity.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.utils.ImageDownloader;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ConversationListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Set in onCreateView; onViewCreated and mCallback rely on it being non-null by then.
     */
    private ListView mList;
    private ConversationListAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before any view, so onViewCreated can attach it at once; it starts
        // with an empty list that mCallback later replaces.
        mAdapter = new ConversationListAdapter(new ArrayList<Conversation>());

    }

    /**
     * Receives the conversation query from initFragment; errors are ignored, so the list keeps
     * whatever it held.
     */
    RongIMClient.ResultCallback<List<Conversation>> mCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
        @Override
        public void onSuccess(List<Conversation> conversations) {
            if (mAdapter != null && mAdapter.getCount() != 0) {
                // clear() empties the adapter's current list object in place before any
                // replacement, so old rows vanish even if no new list is set.
                mAdapter.clear();
            }
            if (conversations != null && conversations.size() != 0) {
                // The new list is only installed when the ListView already has an adapter;
                // otherwise the rows stay cleared.
                if (mList != null && mList.getAdapter() != null) {
                    mAdapter.setList(conversations);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {

        }
    };

    protected void initFragment() {
        Conversation.ConversationType[] conversationType = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.DISCUSSION};
        // The list comes back asynchronously through mCallback.
        RongIM.getInstance().getRongIMClient().getConversationList(mCallback, conversationType);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversationlist, null);
        mList = (ListView) view.findViewById(R.id.rc_list);
        TextView mEmptyView = (TextView) view.findViewById(android.R.id.empty);
        // The empty TextView shows whenever the adapter reports zero rows.
        mList.setEmptyView(mEmptyView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The request is sent before setAdapter runs; the adapter check in mCallback depends on
        // which finishes first.
        initFragment();
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        // The position indexes the adapter's current list, matching what getView drew.
        Conversation conversation = mAdapter.getItem(position);

        Conversation.ConversationType conversationType = conversation.getConversationType();

        // A null extra skips sending and only shows a retry toast.
        UserInfo user = getActivity().getIntent().getParcelableExtra("USER");

        if (user != null) {
            // The card carries the user's name, portrait URI as a string, and user id; the id is
            // also stored as the message extra.
            RichContentMessage content = RichContentMessage.obtain("名片", user.getName(), user.getPortraitUri().toString(), user.getUserId());
            content.setExtra(user.getUserId());
            RongIM.getInstance().getRongIMClient().sendMessage(conversationType, conversation.getTargetId(), content, "您有一条新消息", "", new RongIMClient.SendMessageCallback() {
                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    Toast toast = Toast.makeText(mContext, "名片发送失败，请检查网络后重试", Toast.LENGTH_LONG);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    // Failure and success both set result 2 and finish, so the caller gets the
                    // same code either way.
                    getActivity().setResult(2);
                    getActivity().finish();
                }

                @Override
                public void onSuccess(Integer integer) {
                    Toast toast = Toast.makeText(mContext, "好友的信息已分享", Toast.LENGTH_LONG);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    getActivity().setResult(2);
                    getActivity().finish();
                }
            });
        } else {
            Toast toast = Toast.makeText(getActivity(), "无法获取名片信息，请返回重试", Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    class ConversationListAdapter extends BaseAdapter {
        /**
         * Inside the adapter, mList means this list, not the fragment's ListView.
         */
        List<Conversation> mList;

        public ConversationListAdapter(List<Conversation> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Conversation getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so they are not stable when setList swaps in a new list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout layout;

            if (convertView != null) {
                layout = (LinearLayout) convertView.getTag();
            } else {
                layout = new LinearLayout(getActivity());
                // With attachToRoot true, inflate returns layout itself, so the tag points back to
                // that same LinearLayout and a recycled convertView yields it again.
                convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_conversationlist, layout, true);
                convertView.setTag(layout);
            }


            Conversation conversation = mList.get(position);
            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            if (conversation.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
                icon.setBackgroundResource(R.drawable.rc_default_discussion_portrait);
                if (!TextUtils.isEmpty(conversation.getDraft())) {
                    // For a discussion, a non-empty draft string is loaded as an image over the
                    // default portrait background.
                    ImageDownloader.getInstance(getActivity()).displayImage(conversation.getDraft(), icon);
                }
                title.setText(conversation.getConversationTitle());
            } else if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                icon.setBackgroundResource(R.drawable.rc_ic_def_msg_portrait);
                String targetId = conversation.getTargetId();
                // Only the cache is read; a miss gives the fixed placeholder title and leaves the
                // default icon.
                UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);
                if (userInfo != null) {
                    ImageDownloader.getInstance(getActivity()).displayImage(userInfo.getPortraitUri().toString(), icon);
                    title.setText(userInfo.getName());
                } else {
                    title.setText("未命名的聊天");
                }

            }

            // This is the same object as convertView, holding the inflated row.
            return layout;
        }

        public void clear() {
            mList.clear();
        }

        public void setList(List<Conversation> list) {
            // The list is stored by reference, so a later clear() empties the caller's list too.
            mList = list;
        }

        public List<Conversation> getList() {
            return mList;
        }
    }


}
