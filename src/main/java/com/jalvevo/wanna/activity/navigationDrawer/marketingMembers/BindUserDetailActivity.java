/*
 * Shows a user's detail screen: avatar, name, signature and a start-chat button under the shared
 * animated title bar. onCreate sets the layout, builds the title bar menu and then attaches this
 * activity as the button's click listener. onUnreadChanged keeps the chat menu entry's text view
 * in step with the unread count.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

public class BindUserDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bind_user_detail_title)
    TitleBarWithAnim titleBarWithAnim;
    /**
     * Not layout-bound: initTitle builds it and places it inside the chat popup entry, so it must
     * exist before onUnreadChanged updates it.
     */
    private MySessionTextView mTextView;
    @BindView(R.id.bind_user_detail_avatar_iv)
    CustomizationCircleImageView mIvHead;
    @BindView(R.id.bind_user_detail_user_name)
    TextView mTvUserName;
    @BindView(R.id.bind_user_detail_signature)
    TextView mTvUserSign;
    @BindView(R.id.bind_user_detail_start_chat)
    Button mBtnStartChat;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_detail);
        initTitle();
        initContent();
    }

    private void initContent() {
        // The activity itself is the listener, so button taps arrive in onClick below and are
        // matched by view id.
        mBtnStartChat.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bind_user_detail_start_chat:
                break;

        }
    }
    private void initTitle() {
        // Left arrow closes the screen. The popup entries, separated by addPopupWindowButtomView,
        // return to NewHomePageActivity, open the chat list only when CommonMethodUtils.isLogined
        // passes, or reopen the home page with ShowDrawerLayout set to true. The home and drawer
        // entries also finish this activity.
        titleBarWithAnim.setTitle("详细资料");
        titleBarWithAnim.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }
    @Override
    protected boolean onUnreadChanged(int recentUnread, int unreadServiceNum) {
        // Forwards recentUnread to the chat entry's text view and returns the superclass result
        // unchanged; unreadServiceNum is only passed on to the superclass.
        mTextView.setSessionText(recentUnread);
        return super.onUnreadChanged(recentUnread, unreadServiceNum);
    }

}
