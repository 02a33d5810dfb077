/*
 * Shows LapelBean.LapelEyeBean items in a grid, with an icon, a name and a price for each item.
 * The chosen mark comes from each bean's own chosen flag, not from chosenPosition. A click calls
 * setChosenPosition, which clears the flag on every bean and sets it on the clicked one, and then
 * notifies the optional ChooseOneLapelListener. setChosenPosition changes only the beans; getView
 * reads their flags the next time the cells are bound.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.struggler.LapelBean;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

public class IndividualLapelGridAdapter extends BaseAdapter {
    private Context context;

    private List<LapelBean.LapelEyeBean> list;
    private int chosenPosition = -1;
    /**
     * May be null; the click handler checks it before calling.
     */
    private ChooseOneLapelListener mChooseOneLapelListener;


    public IndividualLapelGridAdapter(Context context, List<LapelBean.LapelEyeBean> list, ChooseOneLapelListener chooseOneLapelListener) {
        this.context = context;
        this.list = list;
        mChooseOneLapelListener = chooseOneLapelListener;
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
        final ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            // Inflated with no parent; the ViewHolder constructor binds its fields to views inside
            // this layout.
            convertView = inflater.inflate(R.layout.item_individual_lapel_grid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Loaded on every bind, so a recycled cell shows the icon of the item it now holds.
        ImageDownloader.getInstance(context).displayImage(list.get(position).getLapelEyeIcon(),
                viewHolder.mLapelImg,
                WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));

        viewHolder.mLapelNameTv.setText(list.get(position).getLapelEyeName());
        // The price is appended after a yuan sign as it is, so a price of 30 shows as "￥30".
        viewHolder.mLapelPriceTv.setText("￥" + list.get(position).getLapelEyePrice());
        // The mark follows the bean's flag, so it stays with the item even if the list is
        // reordered.
        if (list.get(position).isChosen()) {
            viewHolder.mImgChosen.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mImgChosen.setVisibility(View.GONE);
        }


        viewHolder.mFramePosition.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flags are updated before the listener runs, so the listener already sees the
                // new choice in the beans.
                setChosenPosition(position);
                if (mChooseOneLapelListener != null) {
                    mChooseOneLapelListener.choose(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Clears every flag first, then sets one, so at most one bean is chosen; with 4 items,
     * setChosenPosition(2) leaves the flags as false, false, true, false. chosenPosition must be a
     * valid index; otherwise list.get throws after all the flags have already been cleared, which
     * leaves no bean chosen.
     */
    public void setChosenPosition(int chosenPosition) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChosen(false);
        }
        list.get(chosenPosition).setChosen(true);
        this.chosenPosition = chosenPosition;
        chooseLapel(chosenPosition);

    }

    private void chooseLapel(int position) {

    }


    /**
     * The fields are package-private so that the binder class in the same package can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.lapelImg)
        ImageView mLapelImg;
        @BindView(R.id.img_chosen)
        RelativeLayout mImgChosen;
        @BindView(R.id.frame_position)
        FrameLayout mFramePosition;
        @BindView(R.id.lapelNameTv)
        TextView mLapelNameTv;
        @BindView(R.id.lapelPriceTv)
        TextView mLapelPriceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface ChooseOneLapelListener {
        void choose(int position);
    }
}
