/*
 * Supplies cells for a list of embroidery fonts, each an image with a tag shown on the chosen one.
 * getView binds the image, the tag and a click handler on the image. On a new choice, that handler
 * stores the index, logs it, calls chooseFont and redraws. The redraw runs the tag's scale
 * animation again in the chosen cell. setChosenPosition sets the choice from outside, without a
 * range check, and also calls chooseFont.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.individualization.MicroFontBean;
import com.jalvevo.wanna.utils.APPUserActionsCountUtil;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

public abstract class MicroIndividualFontAdapter extends BaseAdapter {
    private Context context;

    private List<MicroFontBean> list;

    /**
     * Selected index, -1 when none.
     */
    private int chosenPosition = -1;

    public MicroIndividualFontAdapter(Context context, List<MicroFontBean> list) {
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
            convertView = inflater.inflate(R.layout.item_micro_individual_font, null);
            // The holder's constructor binds both views through Butter Knife before the listener
            // is added.
            holder = new ViewHolder(convertView);
            // The listener's methods are empty, so bitmaps are not cleared on detach; it is added
            // once, when the view is inflated.
            holder.mFontImg.addOnAttachStateChangeListener(
                    new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {

                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    }
            );
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The chosen cell runs the animation each time it is bound, including on every redraw and
        // on scrolling back into view.
        if (chosenPosition == position) {
            holder.mFontChosenTag.setVisibility(View.VISIBLE);
            scaleAnim(holder.mFontChosenTag);
        } else {
            // INVISIBLE keeps the tag's space, so cells stay the same size whether chosen or not.
            holder.mFontChosenTag.setVisibility(View.INVISIBLE);
        }
        // The font image is fetched on every bind, so a recycled row shows the current item; the
        // item's shown flag is still set.
        ImageDownloader.getInstance(context).displayImage(list.get(position).getDesignImage(), holder.mFontImg,
                WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        list.get(position).setShown(true);
        // The handler is on the image only, not the whole cell, and is replaced on each bind to
        // match the current position.
        holder.mFontImg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Taps on the already chosen font are ignored.
                        if (chosenPosition != position) {
                            chosenPosition = position;
                            APPUserActionsCountUtil.get().addAction(v, "微定制选择刺绣字体", list.get(position).getDesignName());
                            chooseFont(position);
                            notifyDataSetChanged();
                        }
                    }
                }
        );
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter; fields are package-private for the
     * generated binder.
     */
    static class ViewHolder {
        @BindView(R.id.microIndividualFontImg)
        ImageView mFontImg;

        @BindView(R.id.microIndividualFontChosenTag)
        View mFontChosenTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stretches the view horizontally from 1x to 30x over 200 ms; scaleX is not reset afterwards,
     * so the view stays at 30x until its next animation restarts from 1.
     */
    private void scaleAnim(View tag) {
        ObjectAnimator colorAnim = ObjectAnimator.ofFloat(tag, "scaleX", 1f, 30f);
        colorAnim.setDuration(200);
        colorAnim.start();
    }

    public abstract void chooseFont(int position);

    /**
     * No bounds check: any index, such as -1, is passed to chooseFont, and an out-of-range value
     * shows no tag.
     */
    public void setChosenPosition(int position) {
        chosenPosition = position;
        chooseFont(position);
        notifyDataSetChanged();
    }
}
