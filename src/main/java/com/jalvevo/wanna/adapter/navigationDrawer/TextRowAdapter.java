/*
 * Base class for list adapters whose rows are a vertical stack of plain texts. A subclass supplies
 * only getTexts for an item. getView then builds or reuses a LinearLayout with one TextView per
 * text, fills the views in order and hides the empty ones. The number of texts a subclass returns
 * fixes the shape of each row.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 文字列表行的公共部分：每行竖排若干行文字（第一行为标题），空的文字不显示
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public TextRowAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 一行要显示的文字，依次自上而下
     */
    protected abstract String[] getTexts(T bean);

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String[] texts = getTexts(mList.get(position));
        LinearLayout layout = (LinearLayout) convertView;
        // A recycled row is reused only when it has as many TextViews as this item has texts;
        // otherwise a fresh layout is built.
        if (layout == null || layout.getChildCount() != texts.length) {
            layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Converts 12 dp to pixels: at density 2.0 this gives 24 px on every side.
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            layout.setPadding(pad, pad, pad, pad);
            for (int i = 0; i < texts.length; i++) {
                TextView tv = new TextView(mContext);
                // The first text is the title, with size 15 and its own colour; every later text
                // gets size 13 and a second colour.
                tv.setTextSize(i == 0 ? 15 : 13);
                tv.setTextColor(i == 0 ? 0xff333333 : 0xff999999);
                layout.addView(tv);
            }
        }
        for (int i = 0; i < texts.length; i++) {
            TextView tv = (TextView) layout.getChildAt(i);
            tv.setText(texts[i]);
            // Null or empty texts are set GONE so they take no space, and are made VISIBLE again
            // when a reused row gets non-empty text.
            tv.setVisibility(TextUtils.isEmpty(texts[i]) ? View.GONE : View.VISIBLE);
        }
        return layout;
    }
}
