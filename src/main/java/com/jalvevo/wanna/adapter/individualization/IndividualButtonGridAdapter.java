/*
 * Backs a grid of button choices in which the selection is stored on each ButtonDetail's chosen
 * flag, not only as an index. Rows are held by a ButterKnife-bound ViewHolder. Each bind loads the
 * button image and shows the overlay according to the item's flag. Tapping a row calls
 * setChosenPosition, which clears every flag and sets one, and then calls the optional listener.
 * The grid is not refreshed in that path, so overlays follow the flags only when rows are bound
 * again.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.ButtonBean;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

public class IndividualButtonGridAdapter extends BaseAdapter {

    private List<ButtonBean.ButtonDetail> list;
    private Context context;
    /**
     * Written by setChosenPosition, but the overlay is driven by the items' chosen flags.
     */
    private int chosenPosition = -1;
    private ChooseOneButtonListener mChooseOneButtonListener;

    public IndividualButtonGridAdapter(Context context, List<ButtonBean.ButtonDetail> list, ChooseOneButtonListener chooseOneButtonListener) {
        this.context = context;
        this.list = list;
        mChooseOneButtonListener = chooseOneButtonListener;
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
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_individual_button_grid, null);
            // The constructor runs ButterKnife.bind, which fills the three annotated fields
            // through the generated binder.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is fetched on every bind, so a recycled view shows the current item's image.
        ImageDownloader.getInstance(context).displayImage(list.get(position).getImgUrl(), holder.mButtonImg, WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        // The flag is read from the item, so whatever setChosen wrote to the list decides the
        // overlay.
        if (list.get(position).isChosen()){
            holder.mImgChosen.setVisibility(View.VISIBLE);
        }else{
            holder.mImgChosen.setVisibility(View.GONE);
        }
        holder.mFramePosition.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Flags are updated before the listener runs, so the listener sees the new choice
                // already stored.
                setChosenPosition(position);
                // The listener is optional; a null listener just skips the callback.
                if (mChooseOneButtonListener != null) {
                    mChooseOneButtonListener.choose(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.buttonImg)
        ImageView mButtonImg;
        @BindView(R.id.img_chosen)
        RelativeLayout mImgChosen;
        @BindView(R.id.frame_position)
        FrameLayout mFramePosition;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * All flags are cleared first, then one is set. For three items and position 1, the flags
     * become false, true, false. The position must be below list.size(); otherwise list.get throws
     * after the flags have already been cleared.
     */
    public void setChosenPosition(int position) {
        for (int i = 0; i <list.size() ; i++) {
            list.get(i).setChosen(false);
        }
        list.get(position).setChosen(true);
        this.chosenPosition = position;
        chooseButton(position);
    }

    private void chooseButton(int position) {

    }

    /**
     * Package-private callback that receives the index of the button the user tapped.
     */
    interface ChooseOneButtonListener {
        public void choose(int position);
    }
}
