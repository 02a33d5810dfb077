/*
 * Shows each string of the list as a single-text row. An empty string yields a row whose text is
 * hidden.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.content.Context;

import com.jalvevo.wanna.adapter.navigationDrawer.TextRowAdapter;

import java.util.List;

/**
 * 描述：选择年份/月份的文字列表
 */
public class MarketingChooseDateAdapter extends TextRowAdapter<String> {

    public MarketingChooseDateAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String[] getTexts(String bean) {
        return new String[]{bean};
    }
}
