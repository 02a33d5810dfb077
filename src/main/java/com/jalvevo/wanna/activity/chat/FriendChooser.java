/*
 * Screen titled "发送名片" that uses the activity_friend_list layout. Both the title-bar back button
 * and the system back key set result 0 and finish, so the caller sees the same result on either
 * path.
 */
package com.jalvevo.wanna.activity.chat;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;

public class FriendChooser extends TitleBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);

        getFragmentManager().findFragmentById(R.id.list);
        setTitle("发送名片");

        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                FriendChooser.this.setResult(0);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called here; the override sets result 0 and then finishes, matching the
        // left button.
        FriendChooser.this.setResult(0);
        finish();
    }
}
