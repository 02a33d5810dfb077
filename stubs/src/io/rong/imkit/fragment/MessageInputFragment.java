// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the input bar of a conversation. It attaches RongIM's main input provider and the
// extension providers of the conversation type, and routes activity results back to the provider that asked.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.InputView;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;

public class MessageInputFragment extends Fragment {
    private final List<InputProvider> mProviders = new ArrayList<InputProvider>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        InputView inputView = new InputView(context);
        Conversation conversation = MessageRows.conversationOf(getActivity());
        attach(RongIM.getPrimaryInputProvider(), conversation, inputView);
        if (conversation != null) {
            for (final InputProvider.ExtendProvider provider
                    : RongIM.getInputExtensionProviders(conversation.getConversationType())) {
                attach(provider, conversation, inputView);
                Button button = new Button(context);
                button.setText(provider.obtainPluginTitle(context));
                button.setCompoundDrawablesWithIntrinsicBounds(null, provider.obtainPluginDrawable(context), null, null);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        provider.onPluginClick(v);
                    }
                });
                inputView.addExtendView(button);
            }
        }
        return inputView;
    }

    private void attach(InputProvider provider, Conversation conversation, InputView inputView) {
        mProviders.add(provider);
        provider.setCurrentConversation(conversation);
        provider.onAttached(this, inputView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (InputProvider provider : mProviders) {
            provider.onDetached();
        }
        mProviders.clear();
    }

    /** Called by InputProvider.startActivityForResult. */
    public void startActivityFromProvider(InputProvider provider, Intent intent, int requestCode) {
        startActivityForResult(intent, (mProviders.indexOf(provider) + 1) * 256 + (requestCode & 0xff));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode / 256 - 1;
        if (index >= 0 && index < mProviders.size()) {
            mProviders.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
