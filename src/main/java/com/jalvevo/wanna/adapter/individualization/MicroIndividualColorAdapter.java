/*
 * Supplies swatch cells for a list of colors, each with an image and a selection marker. getView
 * binds the swatch and a click handler. That handler shows the item's getCnName text in a short
 * toast and, on a new choice, stores the index, logs it, calls chooseColor and redraws. Row views
 * are found through Butter Knife when the holder is built. setChosenPosition sets the choice from
 * outside and calls chooseColor with no range check, so the subclass receives any index, including
 * -1.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.individualization.MicroColorBean;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

public abstract class MicroIndividualColorAdapter extends BaseAdapter {

    private Context context;
    private List<MicroColorBean> list;

    /**
     * Selected index, -1 for none.
     */
    private int chosenPosition = -1;

    public MicroIndividualColorAdapter(Context context, List<MicroColorBean> list) {
        this.context = context;
        this.list = list;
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
            convertView = inflater.inflate(R.layout.item_individual_listview, null);
            // The holder's constructor binds the views, so its fields are set before it goes into
            // the tag.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The swatch image is loaded for every position, so a recycled view shows the current item.
        ImageDownloader.getInstance(context).displayImage(list.get(position).getUrl(), holder.mImgColor,
                WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));

        // Selection and click handling are bound for every position.

        if (!list.get(position).isShown()) {

        }
        // Only the chosen swatch shows the marker; GONE hides it and frees its space.
        if (chosenPosition == position) {

            holder.mRelaChosen.setVisibility(View.VISIBLE);
        } else {
            holder.mRelaChosen.setVisibility(View.GONE);
        }
        // Replaced on each bind, so the handler uses the position the reused view now shows.
        holder.mFrameColor.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The toast shows on every tap, including on the swatch that is already
                        // chosen.
                        Toast toast = Toast.makeText(context, list.get(position).getCnName(), Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                        // Only a change of selection is logged, reported and redrawn.
                        if (chosenPosition != position) {
                            chosenPosition = position;
                            // Logs the color's code, content code and name to the user action
                            // counter.
                            APPUserActionsCountUtil.get().addAction(v, "选择颜色", list.get(position).getCode(), list.get(position).getContentCode(), list.get(position).getCnName());
                            chooseColor(position);
                            notifyDataSetChanged();
                        }
                    }
                });

        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; fields are package-private because the
     * generated binder assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.img_color)
        ImageView mImgColor;
        @BindView(R.id.rela_chosen)
        RelativeLayout mRelaChosen;
        @BindView(R.id.frame_color)
        FrameLayout mFrameColor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives only the index; the subclass looks up the item itself.
     */
    public abstract void chooseColor(int position);

    /**
     * No bounds check: the index goes straight to chooseColor and the redraw, and an out-of-range
     * value marks no swatch.
     */
    public void setChosenPosition(int position) {
        chosenPosition = position;
        chooseColor(position);
        notifyDataSetChanged();
    }

}
