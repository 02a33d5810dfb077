/*
 * Feeds a list of ColorBean items into an AdapterView, showing each color's image and marking at
 * most one chosen row. The chosen index lives in chosenPosition. A tap on a row's frame, or a call
 * to setChosenPosition, updates that index and reports the chosen item's code, content code and
 * name through the abstract chooseColor, which a subclass implements. A tap also shows the item's
 * name as a toast, logs a user action and calls notifyDataSetChanged, so the rows are rebound and
 * only the chosen row shows its marker.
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
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.individualization.ColorBean;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

public abstract class IndividualColorAdapter extends BaseAdapter {
    private List<ColorBean> list;
    private Context context;
    /**
     * A value of -1 means nothing is chosen, because no row position ever equals it.
     */
    private int chosenPosition = -1;

    public IndividualColorAdapter(Context context, List<ColorBean> list) {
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
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // New rows are inflated and their views looked up once, and the holder is stored in the
        // tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_individual_listview, null);
            holder = new ViewHolder();
            holder.img_color = (ImageView) convertView.findViewById(R.id.img_color);
            holder.tag_chosen = (RelativeLayout) convertView.findViewById(R.id.rela_chosen);
            holder.frame_color = (FrameLayout) convertView.findViewById(R.id.frame_color);
            // When the image view leaves the window its bitmap is cleared, so an off-screen row
            // drops its reference to the loaded image.
            holder.img_color.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ((ImageView) v).setImageBitmap(null);
                }
            });
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Every call binds the row, since the view may be recycled from another position.
        // The image loads every time an item is bound; the item's isShown flag is still set.
        ImageDownloader.getInstance(context).displayImage(list.get(position).getUrl(), holder.img_color,
                WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        list.get(position).setIsShown(true);
        // Both branches set visibility because a recycled row may still show the marker from the
        // position it held before.
        if (chosenPosition == position) {
            holder.tag_chosen.setVisibility(View.VISIBLE);
        } else {
            holder.tag_chosen.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that the captured position matches the row's
        // current item.
        holder.frame_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Toast.makeText(context, list.get(position).getCnName(), Toast.LENGTH_SHORT).show();
                // A repeat tap on the already chosen row only shows the toast; there is no action
                // log, chooseColor call or redraw.
                if (chosenPosition != position) {
                    chosenPosition = position;
                    //用户行为统计
                    APPUserActionsCountUtil.get().addAction(v, "选择颜色", list.get(position).getCode(), list.get(position).getContentCode(), list.get(position).getCnName());
                    chooseColor(list.get(position).getCode(), list.get(position).getContentCode(),
                            list.get(position).getCnName(), position);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public abstract void chooseColor(String code, String contentId, String cnName, int chosenPosition);

    private class ViewHolder {
        private ImageView img_color;
        private RelativeLayout tag_chosen;
        private FrameLayout frame_color;
    }

    /**
     * The new index is stored without a redraw, so the caller must call notifyDataSetChanged to
     * move the marker. An index outside the list, such as -1 or list.size(), reports empty strings
     * instead of item data. Unlike the tap path, chooseColor runs even when the index is
     * unchanged.
     */
    public void setChosenPosition(int position) {
        this.chosenPosition = position;
        if (position < 0 || position >= list.size()) {
            chooseColor("", "", "", position);
        } else {
            chooseColor(list.get(position).getCode(),
                    list.get(position).getContentCode(),
                    list.get(position).getCnName(), position);
        }
    }

    /**
     * The incoming items are copied into the list object held since construction, so the list the
     * caller passed to the constructor changes too. No notifyDataSetChanged follows here.
     */
    public void setDataList(List<ColorBean> list){
        this.list.clear();
        this.list.addAll(list);
    }
}
