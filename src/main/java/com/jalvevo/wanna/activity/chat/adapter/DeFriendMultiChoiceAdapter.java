/*
 * Turns the friend list into a picker for adding people to a group: existing members start checked
 * and stay checked, while other friends toggle on each click. The selection is a set of user ids
 * that the rows read through isChecked. Each toggle reports the set's size, members included,
 * through the callback, and getChoiceUserInfos returns only the newly picked friends.
 */
package com.jalvevo.wanna.activity.chat.adapter;

import android.content.Context;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imlib.model.UserInfo;

/**
 * 多选好友：已在群里的成员默认选中且不能取消；每次选择变化回调当前选中人数（含已有成员）
 */
public class DeFriendMultiChoiceAdapter extends DeFriendListAdapter {

    public interface MutilChoiceCallback {
        void callback(int currentNum);
    }

    private List<String> mMemberIds;
    /**
     * Holds the member ids plus the newly picked ids.
     */
    private Set<String> mChecked = new HashSet<>();
    private MutilChoiceCallback mCallback;

    public DeFriendMultiChoiceAdapter(Context context, List<UserInfo> friends, List<String> memberIds) {
        super(context, friends, true);
        // A null member list is treated as empty, so later contains checks never meet null.
        mMemberIds = memberIds == null ? new ArrayList<String>() : memberIds;
        mChecked.addAll(mMemberIds);
    }

    public void setCallback(MutilChoiceCallback callback) {
        mCallback = callback;
    }

    @Override
    protected boolean isChecked(String userId) {
        return mChecked.contains(userId);
    }

    @Override
    public void onItemClick(String userId, CheckBox choice) {
        // A click on an existing member changes nothing and fires no callback.
        if (mMemberIds.contains(userId)) {
            return;
        }
        // remove returns false when the id was not selected, so this one call either unchecks a
        // selected id or leads to adding an unselected one.
        if (!mChecked.remove(userId)) {
            mChecked.add(userId);
        }
        choice.setChecked(mChecked.contains(userId));
        if (mCallback != null) {
            // The count includes members, so 3 members plus 2 picked friends report 5.
            mCallback.callback(mChecked.size());
        }
    }

    /**
     * 本次新选中的好友（不含已有成员）
     */
    public ArrayList<UserInfo> getChoiceUserInfos() {
        ArrayList<UserInfo> result = new ArrayList<>();
        for (UserInfo friend : mFriends) {
            // Walks mFriends rather than the set, so the result follows list order and holds only
            // ids that are still in the list.
            if (mChecked.contains(friend.getUserId()) && !mMemberIds.contains(friend.getUserId())) {
                result.add(friend);
            }
        }
        return result;
    }
}
