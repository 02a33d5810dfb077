/*
 * Displays one question and its answer, taken from the QuestionBean that QuestionActivity puts
 * under the "bean" extra. onCreate sets the layout and fills the two text views in initView. It
 * then builds the same title-bar popup menu as the list screen, but with a fixed title.
 * onUnreadChanged keeps the chat entry's badge in step with the unread counts.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.navigationDrawer.QuestionBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

/**
 * 问题详情页
 */
@Instrumented
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.question_detail_title_layout)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.tv_question_detail_content)
    TextView tv_content;
    @BindView(R.id.tv_question_detail_title)
    TextView tv_title;
    private QuestionBean mBean;

    /**
     * Assigned in initTitle; onUnreadChanged writes to it.
     */
    MySessionTextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        initView();
        initTitle();
    }

    private void initTitle() {
        titleBarWithAnim.setTitle("问题详情");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    private void initView() {
        // Turns on the base class's back-gesture setting for this screen.
        setNeedBackGesture(true);
        // Reads the bean stored by QuestionActivity's item click handler.
        mBean = (QuestionBean) getIntent().getSerializableExtra("bean");
        // The answer is rendered through Html.fromHtml so markup in it shows as styled text, while
        // the question line is set as plain text.
        tv_content.setText(Html.fromHtml(mBean.getSolutions()));
        tv_title.setText(mBean.getQuestions());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    @Override
    protected boolean onUnreadChanged(int unreadCount, int customCount) {
        // The total of both counts drives the badge, e.g. 1 and 4 shows 5.
        int count = unreadCount + customCount;
        mTextView.setSessionText(count);
        return super.onUnreadChanged(unreadCount, customCount);
    }
}
