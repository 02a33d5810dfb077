// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the kit's context (the application's), its event bus and the current user.
// The bus is EventBus.getDefault(); the kit posts Event.OnReceiveMessageEvent and Event.MessageStoredEvent on it.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import de.greenrobot.event.EventBus;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class RongContext extends ContextWrapper {
    private static RongContext sContext;
    private UserInfo mCurrentUserInfo;
    private boolean mUserInfoAttached;

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = new RongContext(app != null ? app : context);
    }

    public static RongContext getInstance() {
        return sContext;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** The cached user, else the registered UserInfoProvider's answer (as the kit fills its cache on a miss). */
    public UserInfo getUserInfoFromCache(String userId) {
        return RongUserInfoManager.getInstance().getUserInfo(userId);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        mCurrentUserInfo = userInfo;
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return mCurrentUserInfo;
    }

    public boolean getUserInfoAttachedState() {
        return mUserInfoAttached;
    }

    public void setUserInfoAttachedState(boolean state) {
        mUserInfoAttached = state;
    }
}
