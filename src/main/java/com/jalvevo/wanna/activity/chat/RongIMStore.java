/*
 * Holds chat data in memory for the whole process through one lazily created instance: the friend
 * list, a user lookup by id, the group map and the last unread count. Every friend is also entered
 * in the user lookup, and getUserInfoById falls back to the friend list, so a friend is found
 * either way. Setting the unread count posts an UnreadChangeEvent through the Dispatcher so that
 * listeners can refresh. The nested SynergyMessage carries co-design content and parses its
 * customization JSON with Gson.
 */
package com.jalvevo.wanna.activity.chat;

import com.google.gson.Gson;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * IM data kept in the process: friends, known users, groups and the unread count. Unread changes
 * are posted through the Dispatcher as UnreadChangeEvent.
 */
public class RongIMStore {

    /**
     * Created on the first getInstance call and never replaced after that.
     */
    private static RongIMStore instance;

    /**
     * Replaced as a whole by setFriends and never null, because setFriends turns null into an
     * empty list.
     */
    private ArrayList<UserInfo> friends = new ArrayList<>();
    /**
     * Keyed by user id, so a later UserInfo with the same id overwrites the earlier one.
     */
    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private final Map<String, Group> groupMap = new HashMap<>();
    private int unreadMessageNum;

    /**
     * Synchronized so that two threads calling this first at the same moment cannot create two
     * stores; the other methods are not synchronized.
     */
    public static synchronized RongIMStore getInstance() {
        if (instance == null) {
            instance = new RongIMStore();
        }
        return instance;
    }

    public ArrayList<UserInfo> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<UserInfo> friends) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getFriends.
        this.friends = friends == null ? new ArrayList<UserInfo>() : friends;
        for (UserInfo friend : this.friends) {
            addUserInfo(friend);
        }
    }

    /**
     * Adds or replaces the friend with the same user id.
     */
    public void addFriend(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Removing the old entry first keeps one friend per id; when no friend matches, the lookup
        // returns null and there is nothing to remove.
        friends.remove(getFriendById(userInfo.getUserId()));
        friends.add(userInfo);
        addUserInfo(userInfo);
    }

    public UserInfo getFriendById(String userId) {
        for (UserInfo friend : friends) {
            // This is a linear scan; friends with a null id never match, and a null userId matches
            // no one.
            if (friend.getUserId() != null && friend.getUserId().equals(userId)) {
                return friend;
            }
        }
        return null;
    }

    public void addUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfos.put(userInfo.getUserId(), userInfo);
        }
    }

    public UserInfo getUserInfoById(String userId) {
        UserInfo userInfo = userInfos.get(userId);
        // Falls back to the friend list, which covers friends that sit in that list but never
        // passed through addUserInfo.
        return userInfo != null ? userInfo : getFriendById(userId);
    }

    public Map<String, Group> getGroupMap() {
        // The live map is returned, so callers add and read groups on it directly.
        return groupMap;
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    /**
     * Stores the unread count and tells the registered screens.
     */
    public void setUnreadMessageNum(int totalUnread, int customServiceUnread) {
        // Only the total is kept; the customer-service count travels only in the event.
        unreadMessageNum = totalUnread;
        Dispatcher.get().dispatch(new UnreadChangeEvent(totalUnread, customServiceUnread));
    }

    /**
     * A co-design message: type 1 carries a picture uri or customization, type 0 only marks the
     * discussion as having unread messages.
     */
    public static class SynergyMessage {
        /**
         * Fixed at construction; uri and customization stay null until their setters are called.
         */
        private final int type;
        private String uri;
        private CustomizationBean customization;

        public SynergyMessage(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public CustomizationBean getCustomization() {
            return customization;
        }

        /**
         * Takes the customization as the JSON that SynergyWorkUriMessage carries.
         */
        public void setCustomization(String json) {
            // Each call parses with a new Gson instance; null clears the value, while malformed
            // JSON makes fromJson throw before anything is assigned.
            customization = json == null ? null : new Gson().fromJson(json, CustomizationBean.class);
        }
    }

    /**
     * An immutable snapshot of both counts at the moment setUnreadMessageNum ran.
     */
    public static class UnreadChangeEvent {
        public final int totalUnread;
        public final int customServiceUnread;

        public UnreadChangeEvent(int totalUnread, int customServiceUnread) {
            this.totalUnread = totalUnread;
            this.customServiceUnread = customServiceUnread;
        }
    }
}
