/*
 * Binds a list of CommentData to rows inflated from the all-comment item layout through
 * BaseQuickAdapter. The constructor only passes the context, layout and list on to the base class.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.beautyClothing.CommentData;

import java.util.List;

public class AllCommentListAdapter extends BaseQuickAdapter<CommentData> {

    public AllCommentListAdapter(Context context, List<CommentData> data) {
        super(context, R.layout.all_comment_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentData commentData) {

    }
}
