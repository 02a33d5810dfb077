// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): an input provider of a conversation. The main provider fills the input bar; extension
// providers are buttons on the "+" board. MessageInputFragment attaches them and routes activity results.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.MessageInputFragment;
import io.rong.imkit.widget.InputView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public abstract class InputProvider {
    private final RongContext mContext;
    private Conversation mCurrentConversation;
    private MessageInputFragment mFragment;

    public InputProvider(RongContext context) {
        mContext = context;
    }

    public RongContext getContext() {
        return mContext;
    }

    public Conversation getCurrentConversation() {
        return mCurrentConversation;
    }

    public void setCurrentConversation(Conversation conversation) {
        mCurrentConversation = conversation;
    }

    public void onAttached(MessageInputFragment fragment, InputView inputView) {
        mFragment = fragment;
    }

    public void onDetached() {
        mFragment = null;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityFromProvider(this, intent, requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Sends content to the current conversation through the connected client. */
    protected void sendMessage(MessageContent content) {
        RongIM im = RongIM.getInstance();
        Conversation c = mCurrentConversation;
        if (im != null && im.getRongIMClient() != null && c != null) {
            im.getRongIMClient().sendMessage(c.getConversationType(), c.getTargetId(), content, null, null, null);
        }
    }

    public static abstract class MainInputProvider extends InputProvider {
        public MainInputProvider(RongContext context) {
            super(context);
        }
    }

    public static abstract class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }

        public abstract Drawable obtainPluginDrawable(Context context);

        public abstract CharSequence obtainPluginTitle(Context context);

        public abstract void onPluginClick(View view);
    }
}
