/*
 * Shows the withdrawal agreement page that BalanceActivity opens from its agreement link; the code
 * here only configures the title bar. onCreate sets the layout and then calls initTitle, which
 * adds the back action and a popup menu with home, chat and drawer entries. onUnreadChanged writes
 * the unread session count into the chat entry's text view.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

@Instrumented
public class BalanceProtocolActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.balance_protocol_title_layout)
    TitleBarWithAnim titleBarWithAnim;
    /**
     * Created in initTitle; onUnreadChanged depends on it already existing when that callback
     * arrives.
     */
    private MySessionTextView mTextView;//显示对话未读数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initTitle, because initTitle works on titleBarWithAnim, a view
        // of this layout.
        setContentView(R.layout.activity_balance_protocol);
        initTitle();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setTitle("提现协议");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the actionbar_layout_left id closes the screen; taps on any other view are ignored.
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化 标题栏
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("提现协议");
        // Back reports RESULT_CANCELED and closes the screen.
        titleBarWithAnim.setOnLeftClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Menu entries are added in order with separators between them; the home and drawer
        // entries both finish this page after starting NewHomePageActivity.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage,
                20, "返 回 首 页", new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView,
                20, "对 话 聊 天", new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        // Opens the chat list only for a logged-in user; otherwise the tap has no
                        // effect here.
                        if (CommonMethodUtils.isLogined(mContext)) {
                            startChatList();
                        }
                    }
                });

        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer,
                20, "抽 屉 导 航", new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        // The "ShowDrawerLayout" flag tells the home page which entry the user
                        // chose, since both entries start the same activity.
                        startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int unreadSessionCount, int unreadMessageCount) {
        // Updates the chat entry's count and then still lets the base class handle the change.
        mTextView.setSessionText(unreadSessionCount);
        return super.onUnreadChanged(unreadSessionCount, unreadMessageCount);
    }
}
