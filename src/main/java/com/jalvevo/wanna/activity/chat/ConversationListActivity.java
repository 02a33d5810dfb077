/*
 * Lists the user's private and discussion conversations from the RongCloud client. On a tap it
 * sends the user from the USER extra as a card message to that conversation. mConversations and
 * mTitles are parallel lists filled together in the load callback, so one list position picks both
 * the title shown and the conversation sent to. The screen closes only after the send succeeds; a
 * failed send leaves it open for another try.
 */
package com.jalvevo.wanna.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

/**
 * 转发名片：列出会话，点一个就把 "USER" 的名片发过去并返回 1；返回 0 表示取消
 */
public class ConversationListActivity extends TitleBarActivity {

    /**
     * Kept in the same order as mTitles, which backs the adapter.
     */
    private final List<Conversation> mConversations = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        setTitle("选择会话");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
        ListView listView = (ListView) findViewById(R.id.conversation_list);
        listView.setEmptyView(findViewById(R.id.conversation_list_empty));
        // The adapter shows mTitles directly, so refilling that list and calling
        // notifyDataSetChanged is enough to refresh.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTitles);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                sendCard(mConversations.get(position));
            }
        });
        // Without a ready IM client nothing is loaded, and the list keeps its empty view.
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            return;
        }
        RongIM.getInstance().getRongIMClient().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Both lists are cleared and refilled together to keep positions aligned. A null
                // result leaves the list empty.
                mConversations.clear();
                mTitles.clear();
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        mConversations.add(conversation);
                        mTitles.add(titleOf(conversation));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                showToast("获取会话失败");
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.DISCUSSION);
    }

    /**
     * Picks the label in order: the conversation's own title, then the cached user name from
     * RongIMStore for the target id, then the raw target id.
     */
    private String titleOf(Conversation conversation) {
        if (!TextUtils.isEmpty(conversation.getConversationTitle())) {
            return conversation.getConversationTitle();
        }
        UserInfo user = RongIMStore.getInstance().getUserInfoById(conversation.getTargetId());
        return user != null ? user.getName() : conversation.getTargetId();
    }

    private void sendCard(Conversation conversation) {
        // Read at tap time; with no USER the tap just cancels the screen with result 0.
        final UserInfo user = getIntent().getParcelableExtra("USER");
        if (user == null) {
            onBackPressed();
            return;
        }
        // The card carries the user's name, the portrait as a string (empty when there is none)
        // and the user id, which is also set as the extra.
        RichContentMessage content = RichContentMessage.obtain("名片", user.getName(),
                user.getPortraitUri() == null ? "" : user.getPortraitUri().toString(), user.getUserId());
        content.setExtra(user.getUserId());
        RongIM.getInstance().getRongIMClient().sendMessage(conversation.getConversationType(), conversation.getTargetId(),
                content, null, null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onSuccess(Integer messageId) {
                        showToast("已发送");
                        Intent data = new Intent();
                        data.putExtra("USER", user);
                        setResult(1, data);
                        finish();
                    }

                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                        // On failure the screen stays open, so another conversation can be tried.
                        showToast("发送失败");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Every exit that is not a successful send reports result 0, including the title bar's
        // back button.
        setResult(0);
        finish();
    }
}
