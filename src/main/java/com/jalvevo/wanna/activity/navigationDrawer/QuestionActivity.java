/*
 * Shows a list of questions passed in through the launching Intent and opens a detail screen for
 * the tapped one. onCreate sets the layout, and initView reads the title and a QuestionMiddleBean
 * extra into title and mBeans and attaches the list adapter. Only after that does initTitle build
 * the title bar, so the title shown is whatever initView settled on. The title bar's popup menu
 * offers going home, opening chats when logged in, and reopening home with its drawer.
 * onUnreadChanged feeds the unread total into the chat entry's badge view.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.QuestionListAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.QuestionBean;
import com.jalvevo.wanna.bean.navigationDrawer.QuestionMiddleBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * QA 问题列表页
 */
@Instrumented
public class QuestionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.setting_question_title_layout)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.list_question)
    ListView mListView;
    private QuestionListAdapter mAdapter;
    /**
     * Defaults to empty so setTitle gets a non-null string when neither extra is supplied.
     */
    private String title = "";
    /**
     * Backing list shared by the adapter and the item click handler; ListView positions index
     * straight into it.
     */
    private List<QuestionBean> mBeans = new ArrayList<>();
    /**
     * Created in initTitle and updated by onUnreadChanged, so badge updates depend on initTitle
     * having run.
     */
    private MySessionTextView mTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // initView must run before initTitle because initView is what fills in title.
        initView();
        initTitle();
    }

    private void initTitle() {

        titleBarWithAnim.setTitle(title);
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Each popup entry gets an icon (a drawable id or a view), a size of 20, a label and a
        // handler; this one starts the home activity and closes this screen.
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
                // The chat list opens only when CommonMethodUtils reports a logged-in user;
                // otherwise the tap does nothing here.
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
                // Same as the home entry, but with the ShowDrawerLayout extra set to true.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    private void initView() {
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        // When a middleBean extra is present, its name overrides any title extra, even if that
        // name is null.
        if (getIntent().hasExtra("middleBean")) {
            QuestionMiddleBean middleBean = (QuestionMiddleBean) getIntent().getSerializableExtra("middleBean");

            if (middleBean != null) {
                // Questions are appended only when the list is non-null, so a missing list leaves
                // the screen empty rather than failing.
                if (middleBean.getQuestions() != null) {
                    mBeans.addAll(middleBean.getQuestions());
                }
                title = middleBean.getName();
            }
        }
        mAdapter = new QuestionListAdapter(this, mBeans);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent mIntent = new Intent();
                mIntent.setClass(QuestionActivity.this, QuestionDetailActivity.class);
                Bundle bundle = new Bundle();
                // The tapped bean is passed under the key "bean", which QuestionDetailActivity
                // reads back with getSerializableExtra.
                bundle.putSerializable("bean", (Serializable) mBeans.get(position));
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the left action-bar button is handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    @Override
    protected boolean onUnreadChanged(int unreadCount, int customCount) {
        // The badge shows the sum of both counts, e.g. 3 unread plus 2 custom gives 5; the base
        // class's return value is passed through unchanged.
        int count = unreadCount + customCount;
        mTextView.setSessionText(count);
        return super.onUnreadChanged(unreadCount, customCount);
    }
}
