/*
 * Shows the friends held in RongIMStore by copying them into its own list, which the adapter
 * reads. setMultiChoice must be called before the view is created, because onViewCreated chooses
 * the adapter and the bottom bar's visibility from it. The list is reloaded from the store on
 * every resume, and a tap opens DePersonalDetailActivity for that friend.
 */
package com.jalvevo.wanna.activity.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.chat.DePersonalDetailActivity;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.activity.chat.adapter.DeFriendListAdapter;
import com.jalvevo.wanna.activity.chat.adapter.DeFriendMultiChoiceAdapter;

import java.util.ArrayList;

import io.rong.imlib.model.UserInfo;

/**
 * 好友列表（RongIMStore 的好友）；单选时点击打开用户资料，多选（setMultiChoice）时带选择框和底部按钮
 */
public class DeFriendListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Null until onViewCreated runs, and refresh does nothing before then.
     */
    protected DeFriendListAdapter mAdapter;
    /**
     * Shared with the adapter: refresh clears and refills this same list, so the adapter sees the
     * change without being replaced.
     */
    private final ArrayList<UserInfo> mFriends = new ArrayList<>();
    private boolean mMultiChoice;
    /**
     * May be null; the multi-choice adapter then treats it as having no members.
     */
    private ArrayList<String> mMemberIds;
    private ListView mListView;

    /**
     * Only stores the mode; calling it after onViewCreated leaves the current adapter and bottom
     * bar unchanged.
     */
    public void setMultiChoice(boolean multiChoice, ArrayList<String> memberIds) {
        mMultiChoice = multiChoice;
        mMemberIds = memberIds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.de_fr_friend_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.de_friend_list);
        // The empty view takes the list's place while the adapter has no rows.
        mListView.setEmptyView(view.findViewById(R.id.de_friend_empty));
        // The bottom bar exists only for choosing, so it is hidden in the plain list.
        view.findViewById(R.id.de_friend_bottom).setVisibility(mMultiChoice ? View.VISIBLE : View.GONE);
        mFriends.clear();
        mFriends.addAll(RongIMStore.getInstance().getFriends());
        // In multi-choice mode the rows start with mMemberIds already checked; the plain adapter
        // never shows check boxes.
        mAdapter = mMultiChoice ? new DeFriendMultiChoiceAdapter(getActivity(), mFriends, mMemberIds)
                : new DeFriendListAdapter(getActivity(), mFriends, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onViewCreated on first show, so the list is loaded twice then;
        // later resumes pick up friends that changed elsewhere in the store.
        refresh();
    }

    /**
     * 重新读取 RongIMStore 的好友
     */
    protected void refresh() {
        if (mAdapter != null) {
            mFriends.clear();
            mFriends.addAll(RongIMStore.getInstance().getFriends());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // VdsAgent is told about the click before it is handled.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The position indexes mFriends directly because the adapter is built on this same list.
        UserInfo friend = mFriends.get(position);
        Intent intent = new Intent(getActivity(), DePersonalDetailActivity.class);
        // Both the whole UserInfo and its id are passed, whereas the scan screen sends only
        // USERID.
        intent.putExtra("USER", friend);
        intent.putExtra("USERID", friend.getUserId());
        startActivity(intent);
    }
}
