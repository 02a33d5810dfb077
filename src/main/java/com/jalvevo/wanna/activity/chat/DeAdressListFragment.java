/*
 * Shows the friend list with a server refresh. Creation registers with the Dispatcher and asks for
 * the member's contacts, and the matching action later triggers a refresh of the list.
 */
package com.jalvevo.wanna.activity.chat;

import android.os.Bundle;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.UserAccountAction;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.chat.fragment.DeFriendListFragment;
import com.jalvevo.wanna.dispatcher.Dispatcher;

/**
 * 聊天里的通讯录页：当前会员的好友（进入时向服务器取一次好友列表），点击打开用户资料
 */
public class DeAdressListFragment extends DeFriendListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and matched by the unregister in onDestroy,
        // so no action reaches it after destruction.
        Dispatcher.get().register(this);
        UserAccountActionsCreator.get().getMemberContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }

    /**
     * 好友列表取回（GET_MEMBER_CONTACTS_ACTION）后，等 UserAccountStore 存进 RongIMStore 再刷新
     */
    public void onEvent(UserAccountAction action) {
        // Other action types are ignored, as is this one once the view is gone. The refresh is
        // posted to the view rather than run inline.
        if (action.getType() == ActionsConst.GET_MEMBER_CONTACTS_ACTION && getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }
}
