/*
 * Shows each question category as a one-line row holding its name. The row itself is built and
 * reused by TextRowAdapter.getView.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;

import com.jalvevo.wanna.bean.navigationDrawer.QuestionMiddleBean;

import java.util.List;

/**
 * 帮助中心：问题分类列表
 */
public class HelpListAdapter extends TextRowAdapter<QuestionMiddleBean> {

    public HelpListAdapter(Context context, List<QuestionMiddleBean> list) {
        super(context, list);
    }

    @Override
    protected String[] getTexts(QuestionMiddleBean bean) {
        return new String[]{bean.getName()};
    }
}
