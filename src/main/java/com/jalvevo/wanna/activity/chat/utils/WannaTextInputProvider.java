/*
 * Extends Rong's text input provider to block sending in private chats with anyone who is not a
 * friend. A click on the button1 view is checked against RongIMStore. For a non-friend, a local
 * notice message is inserted instead of passing the click on.
 */
package com.jalvevo.wanna.activity.chat.utils;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.stores.UserAccountStore;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.MessageInputFragment;
import io.rong.imkit.widget.InputView;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;

@Instrumented
public class WannaTextInputProvider extends TextInputProvider{


    private Context mContext;

    /**
     * 构造函数。
     *
     * @param context 融云SDK上下文。
     */
    public WannaTextInputProvider(RongContext context) {
        super(context);
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Other views, and any conversation type other than PRIVATE, go straight to the default
        // handling.
        if (view.getId() == android.R.id.button1) {
            Conversation mConversation = getCurrentConversation();
            if (mConversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                String id = mConversation.getTargetId();
                // 非好友时插入提示消息，不发送
                if (RongIMStore.getInstance().getFriendById(id) == null){
                    RongIM.getInstance().getRongIMClient().
                            insertMessage(Conversation.ConversationType.PRIVATE,id,UserAccountStore.get().getMemberId(),
                                    InformationNotificationMessage.obtain("你们不是好友关系，无法聊天"),null);

                    return;
                }
            }

        }
        super.onClick(view);
    }

    @Override
    public void onAttached(MessageInputFragment fragment, InputView inputView) {
        super.onAttached(fragment,inputView);
        // The activity is captured on attach, so mContext stays null until onAttached runs.
        mContext = fragment.getActivity();
    }
}
