/*
 * Configures a TitleBarWithAnim for an activity: the left button cancels and finishes it, a popup
 * menu gets home, chat and drawer entries with addPopupWindowButtomView called between them, and a
 * more button is added last. The chat entry's MySessionTextView is kept in a static field so
 * setUnreadMsg can update the unread count later.
 */
package com.jalvevo.wanna.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import io.rong.imkit.RongIM;

public class TitleBarUtils {
    /**
     * Replaced on every setAnim, so it points at the title bar set up most recently; null until
     * the first setAnim.
     */
    public static MySessionTextView textView;

    public static void setAnim(final TitleBarWithAnim titleBarWithAnim, final Activity activity, String titleName) {
        titleBarWithAnim.setTitle(titleName);
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reports RESULT_CANCELED to any caller that started this activity for a result.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();

            }

        });//返回按钮
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                activity.startActivity(new Intent(activity,NewHomePageActivity.class));
                activity.finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        textView = new MySessionTextView(activity);
        titleBarWithAnim.addPopupWindowView(textView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Does nothing unless the user is logged in and a RongIM instance exists; with no
                // client it first connects with the stored token, without waiting for a result,
                // then opens the conversation list.
                if (CommonMethodUtils.isLogined(activity)) {
                    if (RongIM.getInstance() != null) {
                        if (RongIM.getInstance().getRongIMClient() == null) {
                            RongIM.connect(UserAccountStore.get().getIMToken(), null);
                        }
                        RongIM.getInstance().startConversationList(activity);
                    }
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same as the home entry, but ShowDrawerLayout set to true tells the home activity
                // to show its drawer.
                activity.startActivity(new Intent(activity,NewHomePageActivity.class).putExtra("ShowDrawerLayout",true));
                activity.finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);//增加更多按钮

    }

    /**
     * Throws if setAnim has not run yet, since textView is still null.
     */
    public static void setUnreadMsg(int session) {
        textView.setSessionText(session);
    }
}
