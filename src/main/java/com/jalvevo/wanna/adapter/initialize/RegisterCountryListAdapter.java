/*
 * Shows a country list where tapping a row highlights it and hands that country's name and code to
 * the subclass's selectCountry. The selection is held only as a row index in this adapter. A tap
 * records that index, calls selectCountry, and then asks the list to redraw. The redraw makes
 * getView give the chosen row the selected background and every other row the default one.
 */
package com.jalvevo.wanna.adapter.initialize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.initialize.CountryCodeBean;

import java.util.List;

/**
 * 注册页面选择国家列表的Adapter
 */
public abstract class RegisterCountryListAdapter extends BaseAdapter {
    private List<CountryCodeBean> list;

    //上下文
    private Context context = null;

    /**
     * Index of the highlighted row; -1 means no row is chosen yet, so at first every row gets the
     * default background.
     */
    private int chosenPosition = -1;

    public RegisterCountryListAdapter(List<CountryCodeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Rows are recycled, so a new row layout is inflated only when none is passed in;
        // otherwise the holder stored as the tag is reused.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_register_country_list, null);
            viewHolder.mLlCountry = (LinearLayout) view.findViewById(R.id.ll_item_country);
            viewHolder.mTvCountryName = (TextView) view.findViewById(R.id.tv_item_country_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches set a background, because a recycled row may still show the highlight from
        // the row it last displayed.
        if(chosenPosition == position ) {
            viewHolder.mLlCountry.setBackgroundResource(R.color.register_select_gray);
        } else {
            viewHolder.mLlCountry.setBackgroundResource(R.color.main_backgroud_search);
        }

        viewHolder.mTvCountryName.setText(list.get(position).getAreaName());

        // The listener is attached again on every bind so that it captures this call's position
        // rather than the recycled row's old one.
        viewHolder.mLlCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The index is stored before notifyDataSetChanged, so the redraw that follows
                // already highlights the tapped row.
                chosenPosition = position;
                selectCountry(list.get(position).getAreaName(),list.get(position).getIdcode());
                RegisterCountryListAdapter.this.notifyDataSetChanged();
            }
        });
        return view;
    }

    static class ViewHolder {
        private LinearLayout mLlCountry;
        private TextView mTvCountryName;
    }

    //子类实现该方法
    public abstract void selectCountry(String countryName,String code);
}
