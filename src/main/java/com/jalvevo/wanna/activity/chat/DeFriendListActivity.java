/*
 * Hosts the friend-selection list used to start a group chat; it only sets the layout, the title
 * and a back button that closes the page.
 */
package com.jalvevo.wanna.activity.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;

/**
 * 选择好友发起群聊：宿主页，列表（DeFriendMultiChoiceFragment）在布局里，它读本页的 "TITLE"/"FROM"
 */
public class DeFriendListActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        String title = getIntent().getStringExtra("TITLE");
        // Falls back to 选择联系人 when TITLE is missing or empty.
        setTitle(TextUtils.isEmpty(title) ? "选择联系人" : title);
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }
}
