// Stand-in for the Umeng push SDK (service not served here): no push server, so the device never
// registers. enable() records that push is on but never calls back; getRegistrationId() answers ""
// (as the SDK does before registration); tags are kept in the process.
package com.umeng.message;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushAgent {

    private static PushAgent instance;
    private boolean enabled;
    private UmengMessageHandler messageHandler;
    private final TagManager tagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void enable(IUmengRegisterCallback callback) {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistered() {
        return false;
    }

    public String getRegistrationId() {
        return "";
    }

    /** Kept for the messages a push server would deliver; this stand-in has none to deliver. */
    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public static class TagManager {

        private final List<String> tags = new ArrayList<String>();

        public synchronized Result reset() throws Exception {
            tags.clear();
            return new Result(0);
        }

        public synchronized List<String> list() throws Exception {
            return new ArrayList<String>(tags);
        }

        /**
         * Tags already held are skipped, so adding "a" twice keeps one. Nothing is sent to a
         * server, unlike the SDK's TagManager, which sends the tags to Umeng.
         */
        public synchronized Result add(String... newTags) throws Exception {
            for (String tag : newTags) {
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
            return new Result(tags.size());
        }

        public static class Result {

            public String status = "ok";
            public int remain;

            Result(int count) {
                remain = 64 - count;
            }

            @Override
            public String toString() {
                return "status:" + status + ", remain:" + remain;
            }
        }
    }
}
