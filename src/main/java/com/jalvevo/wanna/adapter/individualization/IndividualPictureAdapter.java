/*
 * Supplies grid cells for a list of embroidery design pictures, each showing an image, a name and
 * a selection marker. getView inflates or reuses a cell and binds it to the item at that position.
 * It also sets a click handler that records a new choice in chosenPosition, reports it through
 * choosePicture, redraws the grid and then opens the picture detail screen for a result.
 * setChosenPosition lets the hosting screen set or clear the choice from outside. Both paths share
 * chosenPosition, which is -1 when nothing is chosen.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.content.Intent;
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
import com.jalvevo.wanna.activity.individualization.NewIndividualizationActivity;
import com.jalvevo.wanna.activity.individualization.PictureEmbroideryDetailActivity;
import com.jalvevo.wanna.bean.individualization.EmbroideryBean;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public abstract class IndividualPictureAdapter extends BaseAdapter {

    private List<EmbroideryBean.ThirdData> list;
    /**
     * Typed as the concrete activity because the click handler calls its startActivityForResult,
     * so the detail screen's result returns to that activity.
     */
    private NewIndividualizationActivity context;

    /**
     * Index of the selected item, or -1 for none; each bind compares it with the cell's position
     * to show or hide img_chosen.
     */
    private int chosenPosition = -1;
    private int detailPosition = -1;
    private int picturePosition = -1;
    private int colorPositon = -1;
    private boolean hasSaved = false;

    public IndividualPictureAdapter(NewIndividualizationActivity context, List<EmbroideryBean.ThirdData> list) {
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
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            // Inflated with a null parent, so the row root's layout params are not resolved
            // against the grid.
            convertView = inflater.inflate(R.layout.item_individual_gridview, null);
            holder = new ViewHolder();

            holder.img_chosen = (RelativeLayout) convertView
                    .findViewById(R.id.img_chosen);

            holder.img_position = (ImageView) convertView
                    .findViewById(R.id.img_position);
            holder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_position);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.frame_position);

            // A single listener is added when the view is inflated; it clears the bitmap on detach.
            holder.img_position.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ((ImageView) v).setImageBitmap(null);
                }
            });
            // The holder is kept in the tag so a reused cell skips the findViewById lookups.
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
                    URLEncoder.encode(list.get(position).getDesignImage(), "utf-8").replaceAll("%3A", ":").replaceAll("%2F", "/"), holder.img_position,
                    WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            e.printStackTrace();
        }

        list.get(position).setIsShown(true);

        // A new listener replaces the previous one on each bind, so the captured position matches
        // the item the cell now shows.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only a change of selection is logged, reported and redrawn; tapping the already
                // chosen picture goes straight to opening the detail screen.
                if (chosenPosition != position) {
                    chosenPosition = position;
                    // Logs the tap, with its position and the design name, to the user action
                    // counter.
                    APPUserActionsCountUtil.get().addAction(view, "选择图片 " + position, list.get(position).getDesignName());

                    choosePicture(list.get(position).getDesignImage(), list.get(position).getDesignName(), position);
                    // The redraw moves the marker from the old cell to the new one.
                    notifyDataSetChanged();
                }
                Intent mIntent = new Intent();
                mIntent.setClass(context, PictureEmbroideryDetailActivity.class);
                // The item goes in as a Serializable extra, so EmbroideryBean.ThirdData must
                // implement Serializable or this cast throws.
                mIntent.putExtra("picture_data", (Serializable) list.get(position));
                // Request code 9898 identifies this launch when the result comes back to the
                // activity's onActivityResult.
                context.startActivityForResult(mIntent, 9898);
            }
        });
        holder.tv_title.setText(list.get(position).getDesignName());
        return convertView;
    }

    /**
     * Called when the selection changes, from a tap or from setChosenPosition with an in-range
     * index, before the grid is redrawn.
     */
    public abstract void choosePicture(String designImage, String designName, int position);

    static class ViewHolder {

        private RelativeLayout img_chosen;
        private ImageView img_position;
        private TextView tv_title;
        private FrameLayout frameLayout;
    }

    /**
     * The index is stored even when out of range; a value outside 0..size-1, such as -1, clears
     * the marker without calling choosePicture, while a valid index notifies the subclass first.
     */
    public void setChosenPosition(int position) {
        chosenPosition = position;
        if (position >= 0 && position < list.size()) {
            choosePicture(list.get(position).getDesignImage(), list.get(position).getDesignName(), position);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }

    }
}
