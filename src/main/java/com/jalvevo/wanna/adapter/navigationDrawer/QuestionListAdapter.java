/*
 * Shows each question as a one-line row. String.valueOf turns the questions value into text,
 * whatever its type.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.app.Activity;

import com.jalvevo.wanna.bean.navigationDrawer.QuestionBean;

import java.util.List;

/**
 * 某一分类下的问题列表（点击进入问题详情）
 */
public class QuestionListAdapter extends TextRowAdapter<QuestionBean> {

    public QuestionListAdapter(Activity activity, List<QuestionBean> list) {
        super(activity, list);
    }

    @Override
    protected String[] getTexts(QuestionBean bean) {
        return new String[]{String.valueOf(bean.getQuestions())};
    }
}
