/*
 * Works out the friend-request badge as the number of stored request notifications minus a seen
 * count kept in shared preferences, and resets the unread message count through RongIMStore. Only
 * clearRequestAlert moves the seen count, by copying the current stored total, so requests stored
 * later show up as the difference. Each count reads the database through the application's dbUtils
 * on every call.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.chat.RongIMStore;
import com.jalvevo.wanna.bean.chat.ContactNotificationBean;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * Chat alerts: pending friend requests (the stored request notifications not yet seen in the
 * request list) and the unread message count.
 */
public class ChatMessageStore {

    /**
     * Preference key holding how many stored requests had been seen when the request list was last
     * opened.
     */
    private static final String SEEN_REQUESTS_KEY = "chat_seen_request_count";

    private static ChatMessageStore instance;

    /**
     * Created on first use; synchronized so callers racing on the first call get the same
     * instance.
     */
    public static synchronized ChatMessageStore getInstance() {
        if (instance == null) {
            instance = new ChatMessageStore();
        }
        return instance;
    }

    public int getRequests() {
        // Example: 5 stored and 3 seen gives 2. If rows are later removed so 2 remain, 2 - 3 = -1
        // is clamped to 0.
        return Math.max(0, storedRequests() - SharedPreferenceUtil.getSharedIntData(WannaApp.getInstance(), SEEN_REQUESTS_KEY, 0));
    }

    /**
     * The request list has been opened: every stored request counts as seen.
     */
    public void clearRequestAlert() {
        SharedPreferenceUtil.setSharedIntData(WannaApp.getInstance(), SEEN_REQUESTS_KEY, storedRequests());
    }

    public void clearUnread() {
        RongIMStore.getInstance().setUnreadMessageNum(0, 0);
    }

    private int storedRequests() {
        try {
            // Creating the table first lets findAll run on a database that has never held a
            // request.
            WannaApp.getInstance().dbUtils.createTableIfNotExist(ContactNotificationBean.class);
            List<ContactNotificationBean> requests = WannaApp.getInstance().dbUtils.findAll(ContactNotificationBean.class);
            return requests == null ? 0 : requests.size();
        } catch (DbException e) {
            e.printStackTrace();
            // Any database error counts as no stored requests.
            return 0;
        }
    }
}
