/*
 * Shows a full comment list in a RecyclerView under a title bar, filled with six
 * default-constructed CommentData entries.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.beautyClothing.AllCommentListAdapter;
import com.jalvevo.wanna.bean.beautyClothing.CommentData;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;

public class CommentListActivity extends BaseActivity {
    private ArrayList<CommentData> mComments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        initView();
    }

    private void initView() {
        TitleBarWithAnim mTitleBar =
                (TitleBarWithAnim) findViewById(R.id.activity_comment_list_titlebar);
        RecyclerView mListView = (RecyclerView) findViewById(R.id.activity_comment_list_listview);
        // The null checks skip the title and list setup if the layout lacks either view.
        if (mTitleBar != null)
            mTitleBar.commonTitleBarInit("全部评价", new MySessionTextView(this));
        // The data is filled before the list is handed to the adapter, so six items are present
        // when the adapter is created.
        initCommentData();
        if (mListView != null) {
            mListView.setLayoutManager(new LinearLayoutManager(this));
            mListView.setAdapter(new AllCommentListAdapter(this, mComments));
        }
    }

    /**
     * Appends six entries on each call, so calling it twice would leave twelve.
     */
    private void initCommentData() {
        for (int i = 0; i < 6; i++) {
            mComments.add(new CommentData());
        }
    }
}
