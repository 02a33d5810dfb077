/*
 * Backs a list of handwork options from HandworkBean.Selection items, showing each option's image
 * and name and marking one chosen row. getView binds the image, the name and the chosen mark, and
 * it sets the item's isShown flag. A click on an unchosen row, or a call to setChosenPosition,
 * stores the position, passes the Selection object itself to the subclass through chooseHandwork,
 * and refreshes the list. The adapter keeps the caller's list reference, and it changes those
 * beans when it sets isShown.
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
import com.jalvevo.wanna.bean.individualization.HandworkBean;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.List;

/**
 * 工艺选择
 */
public abstract class IndividualHandworkAdapter extends BaseAdapter {
    private Context context;
    private List<HandworkBean.Selection> selections;
    /**
     * -1 means no row is chosen, so getView hides the mark on every row.
     */
    private int chosenPosition = -1;

    public IndividualHandworkAdapter(Context context, List<HandworkBean.Selection> selections) {
        this.selections = selections;
        this.context = context;
    }

    @Override
    public int getCount() {
        return selections.size();
    }

    @Override
    public Object getItem(int position) {
        return selections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
            convertView = inflater.inflate(R.layout.item_individual_handwork, null);
            viewHolder.img_chosen = (RelativeLayout) convertView.findViewById(R.id.img_chosen);
            viewHolder.img_position = (ImageView) convertView.findViewById(R.id.img_position);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_position);
            viewHolder.frameLayout = (FrameLayout) convertView.findViewById(R.id.frame_position);
            // Added once, when the view is inflated, and clears the bitmap on detach; the next bind
            // loads the image again.
            viewHolder.img_position.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ImageView imageView = (ImageView) v;
                    imageView.setImageBitmap(null);
                }
            });
            // The holder is stored in the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every call binds the row, since the view may be recycled from another position.
        if (chosenPosition == position) {
            viewHolder.img_chosen.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_chosen.setVisibility(View.GONE);
        }
        // The image loads every time an item is bound; the item's isShown flag is still set.

        ImageDownloader.getInstance(context).displayImage(selections.get(position).getHwImage(),
                viewHolder.img_position,
                WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        // Logs the image URL on every bind, so it logs once for each time a row scrolls into view.
        LogUtil.d("Handwork   imgUrl ===========" + selections.get(position).getHwImage());
        // Marks the bean as shown; later binds still load the image.
        selections.get(position).setIsShown(true);

        // The listener is replaced on each bind so that it captures the current position.
        viewHolder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clicking the row that is already chosen does nothing.
                if (chosenPosition != position) {
                    chosenPosition = position;
                    // Passes the whole Selection object rather than separate fields, so the
                    // subclass can read any of its values.
                    chooseHandwork(selections.get(position), position);
                    notifyDataSetChanged();
                }
            }
        });
        // The name is set on every bind, so a recycled row does not keep the text of its previous
        // item.
        viewHolder.tv_title.setText(selections.get(position).getHwName());

        return convertView;
    }

    /**
     * This always calls chooseHandwork, even when the position is unchanged. For an index outside
     * the list it passes null together with that index; for example, with an empty list,
     * setChosenPosition(0) calls chooseHandwork(null, 0). The subclass must therefore handle a
     * null selection.
     */
    public void setChosenPosition(int chosenPosition) {
        this.chosenPosition = chosenPosition;
        if (chosenPosition >= 0 && chosenPosition < selections.size()) {
            chooseHandwork(selections.get(chosenPosition), chosenPosition);
        } else {
            chooseHandwork(null, chosenPosition);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's four child views; img_chosen is the overlay that marks the chosen row.
     */
    static class ViewHolder {
        private RelativeLayout img_chosen;
        private ImageView img_position;
        private TextView tv_title;
        private FrameLayout frameLayout;
    }

    /**
     * Receives null for selection when position is not a valid index.
     */
    public abstract void chooseHandwork(HandworkBean.Selection selection, int position);
}
