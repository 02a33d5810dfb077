/*
 * Shows each logistics entry as two stacked texts, with the context text as the title and its time
 * beneath, through TextRowAdapter.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;

import com.jalvevo.wanna.bean.navigationDrawer.LogisticsBean;

import java.util.List;

/**
 * 物流跟踪：每条物流信息及时间
 */
public class LogisticsAdapter extends TextRowAdapter<LogisticsBean> {

    public LogisticsAdapter(Context context, List<LogisticsBean> list) {
        super(context, list);
    }

    @Override
    protected String[] getTexts(LogisticsBean bean) {
        return new String[]{bean.getContext(), bean.getTime()};
    }
}
