/*
 * Presents a fixed list of twelve constellations, built in the constructor, each a map holding a
 * display name and the name of a drawable. getView reuses a row through a ViewHolder kept in the
 * view's tag, resolves the drawable by name at run time and marks the row at mLastSelectedPosition
 * as selected. A tap on a row passes its name to the abstract setConstellation, which a subclass
 * must implement. It then moves the selection and redraws the list if the tapped row differs.
 * setmLastSelectedPosition lets the caller set the selection from outside.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设计自己 选星座
 */

public abstract class DesginConstellationAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Filled once by getConstellations in the constructor; every entry has the keys "name" and
     * "image".
     */
    private List<Map<String, String>> mListData = new ArrayList<Map<String, String>>();
    /**
     * Defaults to 0, so the first entry shows as selected until a tap or setmLastSelectedPosition
     * changes it.
     */
    private int mLastSelectedPosition;

    public DesginConstellationAdapter(Context context) {
        mContext = context;
        getConstellations();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Also redraws the list so the new selection shows; a value outside 0..11 leaves no row
     * selected.
     */
    public void setmLastSelectedPosition(int position) {
        mLastSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated and bound only when there is no view to reuse; a reused view brings
        // back its ViewHolder from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_design_constellation, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Map<String, String> map = mListData.get(position);
        //根据数据对item进行绘制
        int imageId = mContext.getResources().getIdentifier(map.get("image")
                .toString(), "drawable", mContext.getPackageName());
        viewHolder.mIvColor.setImageResource(imageId);
        viewHolder.mTvName.setText(map.get("name").toString());
        // Both branches are needed, since a reused row may carry the selected state of the row it
        // showed before.
        if (mLastSelectedPosition == position) {//点击item呈现出选中状态
            viewHolder.mIvColor.setSelected(true);
            viewHolder.mTvName.setSelected(true);
        } else {
            viewHolder.mIvColor.setSelected(false);
            viewHolder.mTvName.setSelected(false);
        }
        // The listener is set again on every bind so that it captures this row's position, not the
        // one the reused view had.
        onClick(position, viewHolder);
        return convertView;
    }

    private void onClick(final int position, ViewHolder mViewHolder) {
        mViewHolder.mLyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setConstellation is called on every tap, including a tap on the row already
                // selected; only the redraw is skipped then.
                setConstellation(mListData.get(position).get("name"));
                if(position != mLastSelectedPosition){
                    mLastSelectedPosition = position;
                    DesginConstellationAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Entries are added in the order of their drawable names from aries to pisces, so positions 0
     * to 11 follow that order and any position passed to setmLastSelectedPosition must match it.
     */
    private void getConstellations() {
        Map<String, String> itemMap1 = new HashMap<String, String>();
        itemMap1.put("name", "白羊");
        itemMap1.put("image", "constellation_aries_selector");
        mListData.add(itemMap1);

        Map<String, String> itemMap2 = new HashMap<String, String>();
        itemMap2.put("name", "金牛");
        itemMap2.put("image", "constellation_taurus_selector");
        mListData.add(itemMap2);

        Map<String, String> itemMap3 = new HashMap<String, String>();
        itemMap3.put("name", "双子");
        itemMap3.put("image", "constellation_gemini_selector");
        mListData.add(itemMap3);

        Map<String, String> itemMap4 = new HashMap<String, String>();
        itemMap4.put("name", "巨蟹");
        itemMap4.put("image", "constellation_cancer_selector");
        mListData.add(itemMap4);

        Map<String, String> itemMap5 = new HashMap<String, String>();
        itemMap5.put("name", "狮子");
        itemMap5.put("image", "constellation_leo_selector");
        mListData.add(itemMap5);

        Map<String, String> itemMap6 = new HashMap<String, String>();
        itemMap6.put("name", "处女");
        itemMap6.put("image", "constellation_virgo_selector");
        mListData.add(itemMap6);

        Map<String, String> itemMap7 = new HashMap<String, String>();
        itemMap7.put("name", "天秤");
        itemMap7.put("image", "constellation_libra_selector");
        mListData.add(itemMap7);

        Map<String, String> itemMap8 = new HashMap<String, String>();
        itemMap8.put("name", "天蝎");
        itemMap8.put("image", "constellation_scorpio_selector");
        mListData.add(itemMap8);

        Map<String, String> itemMap9 = new HashMap<String, String>();
        itemMap9.put("name", "射手");
        itemMap9.put("image", "constellation_sagittarius_selector");
        mListData.add(itemMap9);

        Map<String, String> itemMap10 = new HashMap<String, String>();
        itemMap10.put("name", "摩羯");
        itemMap10.put("image", "constellation_capricorn_selector");
        mListData.add(itemMap10);

        Map<String, String> itemMap11 = new HashMap<String, String>();
        itemMap11.put("name", "水瓶");
        itemMap11.put("image", "constellation_aquarius_selector");
        mListData.add(itemMap11);

        Map<String, String> itemMap12 = new HashMap<String, String>();
        itemMap12.put("name", "双鱼");
        itemMap12.put("image", "constellation_pisces_selector");
        mListData.add(itemMap12);
    }

    /**
     * Fields are package-private so that the binder in this package can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.item_desgin_constellation_image)
        ImageView mIvColor;
        @BindView(R.id.item_design_constllation_name)
        TextView mTvName;
        @BindView(R.id.item_desgin_constellation_layout)
        LinearLayout mLyItem;
    }

    /**
     * Receives the name text of the tapped entry; it is called again when the already selected row
     * is tapped, so implementations cannot treat each call as a change.
     */
    public abstract void setConstellation(String name);
}
