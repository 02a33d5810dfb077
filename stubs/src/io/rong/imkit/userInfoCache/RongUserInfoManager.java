// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the user-info cache. A miss asks the UserInfoProvider given to RongIM.setUserInfoProvider.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager sInstance = new RongUserInfoManager();
    private final Map<String, UserInfo> mCache = new HashMap<String, UserInfo>();

    public static RongUserInfoManager getInstance() {
        return sInstance;
    }

    public synchronized void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            mCache.put(info.getUserId(), info);
        }
    }

    /** The cached user only. */
    public synchronized UserInfo getUserInfoFromCache(String userId) {
        return userId == null ? null : mCache.get(userId);
    }

    /** The cached user, else the provider's answer (cached when RongIM was told to cache). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = getUserInfoFromCache(userId);
        RongIM.UserInfoProvider provider = RongIM.getUserInfoProvider();
        if (info == null && provider != null && userId != null) {
            info = provider.getUserInfo(userId);
            if (RongIM.isCacheUserInfo()) {
                setUserInfo(info);
            }
        }
        return info;
    }
}
