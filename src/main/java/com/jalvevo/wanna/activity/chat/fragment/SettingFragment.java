/*
 * Holds a single static helper that leaves a discussion and clears its saved id; the class itself
 * has no state and is not a fragment.
 */
package com.jalvevo.wanna.activity.chat.fragment;

import android.content.Context;

import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 会话设置：这里只保留退出讨论组（一起创造群）的公共方法
 */
public class SettingFragment {

    /**
     * 退出讨论组，并清除本地保存的讨论组id
     */
    public static void exitDiscussion(Context context, String discussionId) {
        // The saved id is cleared first, so it is gone even when the IM client is not available
        // and no request is sent.
        SharedPreferenceUtil.setSharedStringData(context, "discussion_id", "");
        RongIM rongIM = RongIM.getInstance();
        if (rongIM == null || rongIM.getRongIMClient() == null) {
            return;
        }
        // The call returns at once, and the outcome reaches only the log, so callers cannot learn
        // whether leaving succeeded.
        rongIM.getRongIMClient().quitDiscussion(discussionId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d("退出讨论组成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.d("退出讨论组失败：" + errorCode);
            }
        });
    }
}
