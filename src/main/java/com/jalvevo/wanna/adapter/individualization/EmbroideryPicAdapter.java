/*
 * Backs a grid of embroidery design pictures and tracks one chosen index, with -1 meaning none.
 * Selections are passed to subclasses through the abstract choosePicture. getView reuses rows
 * through a ViewHolder, shows the chosen overlay only at chosenPosition, loads the URL-encoded
 * design image and marks the item as shown. A tap on the picture frame or on the title picks a new
 * index, logs the action, calls choosePicture and refreshes the grid. setChosenPosition sets the
 * choice from code and reports an out-of-range index as an empty choice.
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

public abstract class EmbroideryPicAdapter extends BaseAdapter {

    private List<EmbroideryBean.ThirdData> list;
    private Context context;
    /**
     * Index of the highlighted design, compared against each row's position during binding; -1
     * highlights nothing.
     */
    private int chosenPosition = -1;
    private int detailPosition = -1;

    private int picturePosition = -1;

    private int colorPositon = -1;

    private boolean hasSaved = false;

    public EmbroideryPicAdapter(Context context, List<EmbroideryBean.ThirdData> list) {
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
    public View getView(final int position, View convertView,final ViewGroup parent) {
        // A new inflater is taken from the context on each call. Only rows with no recycled view
        // inflate a layout.
        LayoutInflater inflater = LayoutInflater.from(context);
        final ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_individual_gridview, null);
            holder = new ViewHolder();
            holder.img_chosen = (RelativeLayout) convertView.findViewById(R.id.img_chosen);
            holder.img_position = (ImageView) convertView.findViewById(R.id.img_position);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_position);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.frame_position);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every call binds the row, since the view may be recycled from another position.
        if (chosenPosition == position){
            holder.img_chosen.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the overlay from layout entirely, not just from sight.
            holder.img_chosen.setVisibility(View.GONE);
        }
        // The picture loads every time an item is bound; the item's isShown flag is still set.

        try {
            ImageDownloader.getInstance(context).displayImage(URLEncoder.encode(list.get(position).getDesignImage(), "utf-8").replaceAll("%3A", ":").replaceAll("%2F", "/"), holder.img_position, WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, only the stack trace is printed and the row keeps whatever image
            // it had.
            e.printStackTrace();
        }
        list.get(position).setIsShown(true);
        // The frame and title listeners do the same thing. Tapping the index that is already
        // chosen does nothing, so choosePicture is not called twice for the same item.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (chosenPosition != position){
                    chosenPosition = position;
                    // The action label is the fixed prefix followed by the index, such as the
                    // prefix plus "3" for position 3.
                    APPUserActionsCountUtil.get().addAction(view, "选择图片 " + position, list.get(position).getDesignName());
                    // The raw design image value is passed on, not the encoded URL used for
                    // display.
                    choosePicture(list.get(position).getDesignImage(), list.get(position).getDesignName(), position);
                    // Rebinding every row moves the overlay from the old chosen row to the new
                    // one.
                    notifyDataSetChanged();
                }
            }
        });
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (chosenPosition != position){
                    chosenPosition = position;
                    APPUserActionsCountUtil.get().addAction(view, "选择图片 " + position, list.get(position).getDesignName());
                    choosePicture(list.get(position).getDesignImage(), list.get(position).getDesignName(), position);
                    notifyDataSetChanged();
                }
            }
        });
        holder.tv_title.setText(list.get(position).getDesignName());


        return convertView;
    }

    static class ViewHolder{
        private ImageView img_position;
        private RelativeLayout img_chosen;
        private TextView tv_title;
        private FrameLayout frameLayout;
    }

    /**
     * Receives the design image, name and index of the new choice. Empty strings with -1 mean the
     * choice was cleared.
     */
    public abstract void choosePicture(String pictureId, String name, int position);

    /**
     * Unlike a tap, this reports the choice even when the index is unchanged. An index outside 0
     * to size minus 1, such as -1 or list.size(), is stored as given, so no row shows the overlay,
     * and it is reported as ("", "", -1).
     */
    public void setChosenPosition(int position) {
        chosenPosition = position;
        if(position >= 0  && position <list.size()) {
            choosePicture(list.get(position).getDesignImage(), list.get(position).getDesignName(), position);
        }else {
            choosePicture("", "", -1);
        }
        notifyDataSetChanged();
    }
}
