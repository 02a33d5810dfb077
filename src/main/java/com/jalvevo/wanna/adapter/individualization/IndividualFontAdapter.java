/*
 * Backs a list of font choices built from EmbroideryBean.ThirdData items, showing each item's
 * design image and marking at most one chosen row. getView binds each row and installs a click
 * listener. A click on an unchosen row, or a call to setChosenPosition, updates chosenPosition,
 * passes the item's manufactory code, design name and position to the subclass through chooseFont,
 * and calls notifyDataSetChanged so every visible row redraws its mark. The adapter keeps the
 * caller's list reference, so the caller's changes to that list appear at the next refresh.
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

import java.util.List;

public abstract class IndividualFontAdapter extends BaseAdapter {
    private Context context;
    private List<EmbroideryBean.ThirdData> list;
    /**
     * -1 means no row is chosen; positions start at 0, so no row matches it in getView.
     */
    private int chosenPosition = -1;

    public IndividualFontAdapter(Context context, List<EmbroideryBean.ThirdData> list) {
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
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the layout_ attributes on the XML root are not applied
            // to the row.
            convertView = inflater.inflate(R.layout.item_individual_font, null);
            viewHolder.img_chosen = (RelativeLayout) convertView.findViewById(R.id.img_chosen);
            viewHolder.img_position = (ImageView) convertView.findViewById(R.id.img_position);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_position);
            viewHolder.frameLayout = (FrameLayout) convertView.findViewById(R.id.frame_position);
            // Registered once, when the view is inflated, so a recycled ImageView keeps a single
            // listener. It clears the bitmap on detach.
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
        // The image is requested on every bind, so a recycled row shows the current item's image.
        ImageDownloader.getInstance(context).displayImage(list.get(position).getDesignImage(),
                viewHolder.img_position,
                WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));

        // Both branches are needed, because a recycled row may still show the mark from the
        // position it held before.
        if (chosenPosition == position) {
            viewHolder.img_chosen.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_chosen.setVisibility(View.GONE);
        }


        // A new listener replaces the old one on each bind, so it always captures the position the
        // row now shows.
        viewHolder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clicking the row that is already chosen does nothing: no analytics action, no
                // chooseFont call and no refresh.
                if (chosenPosition!=position){
                    chosenPosition=position;
                    // The action is recorded with a fixed label and the design name before the
                    // subclass is told of the choice.
                    APPUserActionsCountUtil.get().addAction(v,"选择字体",list.get(position).getDesignName());
                    chooseFont(list.get(position).getManufactoryCode(),list.get(position).getDesignName(),position);
                    notifyDataSetChanged();
                }
            }
        });
        // The title view is hidden on every bind; only the image and the chosen mark are shown.
        viewHolder.tv_title.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Unlike a click, this always calls chooseFont, even when the position is unchanged. An index
     * outside the list clears the mark and passes empty strings; for example, with 3 items,
     * setChosenPosition(5) stores 5, marks no row and calls chooseFont("", "", 5). Passing -1
     * clears the choice in the same way.
     */
    public void setChosenPosition(int chosenPosition) {
        this.chosenPosition=chosenPosition;
        if (chosenPosition>=0&&chosenPosition<list.size()) {
            chooseFont(list.get(chosenPosition).getManufactoryCode(), list.get(chosenPosition).getDesignName(), chosenPosition);
        }else{
            chooseFont("","",chosenPosition);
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
     * Called from both a row click and setChosenPosition; code and name are empty strings when
     * position is not a valid index.
     */
    public abstract void chooseFont(String code,String name,int position);
}
