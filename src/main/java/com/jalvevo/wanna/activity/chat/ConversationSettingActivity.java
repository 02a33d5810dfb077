/*
 * Opens the chat settings screen and reads which conversation it is for from the launching
 * Intent's data URI: the targetId and targetIds query parameters, and a conversation type taken
 * from the last path segment. The title-bar back button and the home action both close the screen.
 */
package com.jalvevo.wanna.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.utils.LogUtil;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

@Instrumented
public class ConversationSettingActivity extends TitleBarActivity {


    public Uri uri;
    public String targetId = "";
    public String targetIds = "";
    public Conversation.ConversationType type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.de_ac_setting);

        setTitle("聊天设置");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setResult(0);
                finish();
            }
        });

        uri = getIntent().getData();
        targetIds = uri.getQueryParameter("targetIds");
        targetId = uri.getQueryParameter("targetId");

        // The segment is uppercased with Locale.US so it matches an enum constant name whatever
        // the device language. valueOf throws IllegalArgumentException for a segment that names no
        // ConversationType, and a missing data URI already fails at getQueryParameter.
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        LogUtil.d("conversation setting uri = " + getIntent().getData());

    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The superclass still gets the event after home closes the screen, and its result is both
        // reported to VdsAgent and returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
