/*
 * Supplies cells for a list of embroidery positions, each with an image, a name and a selection
 * marker. getView binds a cell to its item and sets a click handler. On a new choice, that handler
 * stores the index in chosenPosition, logs it, reports the position code and name through
 * choosePosition and redraws. setChosenPosition does the same from outside. Clicks here open no
 * other screen, and an out-of-range selection is still reported, with an empty code and name.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.individualization.EmbroideryBean;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public abstract class IndividualPositionAdapter extends BaseAdapter {

    private List<EmbroideryBean.PositionData> list;
    private Context context;
    /**
     * Selected index, -1 when none; compared with each bound position to show or hide img_chosen.
     */
    private int chosenPosition = -1;

    public IndividualPositionAdapter(Context context, List<EmbroideryBean.PositionData> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            // A null parent means the row root's layout params are not resolved against the list.
            convertView = inflater.inflate(R.layout.item_individual_position, null);
            holder = new ViewHolder();

            holder.img_chosen = (RelativeLayout) convertView
                    .findViewById(R.id.img_chosen);

            holder.img_position = (ImageView) convertView
                    .findViewById(R.id.img_position);
            holder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_position);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.frame_position);

            // Caching the holder in the tag lets reused rows skip the view lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every call binds the row, since the view may be recycled from another position.

        if (chosenPosition == position) {

            holder.img_chosen.setVisibility(View.VISIBLE);
        } else {
            holder.img_chosen.setVisibility(View.GONE);
        }
        // The image loads every time an item is bound; the item's isShown flag is still set.
        try {
            ImageDownloader.getInstance(context).displayImage(
                    URLEncoder.encode(list.get(position).getPositionImage(), "utf-8").replaceAll("%3A", ":").replaceAll("%2F", "/"), holder.img_position,
                    WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        list.get(position).setIsShown(true);

        // Replaced on every bind, so a tap acts on the position the reused cell now shows.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Repeated taps on the chosen cell do nothing.
                if (chosenPosition != position) {
                    chosenPosition = position;
                    // Logs the position index, code and name to the user action counter.
                    APPUserActionsCountUtil.get().addAction(view, "选择位置 " + position, list.get(position).getPositionCode(), list.get(position).getPositionName());
                    choosePosition(list.get(position).getPositionCode(), list.get(position).getPositionName(), position);
                    notifyDataSetChanged();
                }
            }
        });
        holder.tv_title.setText(list.get(position).getPositionName());

        return convertView;
    }

    /**
     * Receives the item's code and name; when setChosenPosition is given an out-of-range index,
     * both strings are empty and the raw index, for example -1, is passed on.
     */
    public abstract void choosePosition(String positionCode, String positionName, int position);

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    private class ViewHolder {

        private RelativeLayout img_chosen;
        private ImageView img_position;
        private TextView tv_title;
        private FrameLayout frameLayout;

    }

    /**
     * A valid index reports that item, while any other index, such as -1 to clear, reports ("",
     * "", -1); the list is redrawn in both cases.
     */
    public void setChosenPosition(int position) {
        chosenPosition = position;
        if (position >= 0 && position < list.size()) {
            choosePosition(list.get(position).getPositionCode(), list.get(position).getPositionName(), position);
        } else {
            choosePosition("", "", position);
        }
        notifyDataSetChanged();
    }
}
