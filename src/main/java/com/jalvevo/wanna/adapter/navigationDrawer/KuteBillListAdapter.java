/*
 * Shows each bill entry as three stacked texts: the description as the title, then the amount and
 * the creation time. Empty ones are hidden by TextRowAdapter.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;

import com.jalvevo.wanna.bean.navigationDrawer.KuteBillBean;

import java.util.List;

/**
 * 酷特币账单：说明、金额、时间
 */
public class KuteBillListAdapter extends TextRowAdapter<KuteBillBean> {

    public KuteBillListAdapter(Context context, List<KuteBillBean> list) {
        super(context, list);
    }

    @Override
    protected String[] getTexts(KuteBillBean bean) {
        return new String[]{bean.getDescription(), bean.getAmount(), bean.getCreateTime()};
    }
}
