/*
 * Backs a grid of embroidery positions and tracks one chosen index. The chosen row shows its
 * overlay and every other row hides it with INVISIBLE. A tap on a row's container picks a new
 * index, logs it, passes the position's code, name and size to the abstract choosePosition, and
 * refreshes the grid. Each newly inflated image view is collected in imgList, which getImgList
 * exposes. setChosenPosition reports a choice from code but does not refresh the grid, so the
 * overlay moves only on the next bind.
 */
package com.jalvevo.wanna.adapter.individualization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class EmbroideryPositionAdapter extends BaseAdapter {

    private List<EmbroideryBean.PositionData> list;
    private Context context;
    private int chosenPosition = -1;

    /**
     * Holds one entry per inflated row, not per item. Recycled rows are not added again, so the
     * order follows row creation, not list position.
     */
    public  List<ImageView> imgList = new ArrayList<ImageView>();

    public EmbroideryPositionAdapter(Context context, List<EmbroideryBean.PositionData> list) {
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
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_emboridery_gridview, null);
            holder = new ViewHolder();
            holder.img_chosen = (ImageView) convertView.findViewById(R.id.img_chosen);
            holder.img_position = (ImageView) convertView.findViewById(R.id.img_item_embroidery_gridview);
            holder.tv_position_name = (TextView) convertView.findViewById(R.id.tv_position_name);
            holder.rela_chosen = (RelativeLayout) convertView.findViewById(R.id.rela_chosen);
            // Only newly created rows reach this line, so no image view is added twice.
            imgList.add(holder.img_position);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is loaded on every bind, so a recycled view shows the current item.
        ImageDownloader.getInstance(context)
                .displayImage(list.get(position).getPositionImage(), holder.img_position,
                        WannaApp.getInstance().initOptions(R.drawable.icon_image_default, R.drawable.icon_image_default));
        LogUtil.d("EmbroideryPositionAdapter   imgUrl ===========" + list.get(position).getPositionImage() + "position = = =" + position);
        // The item is flagged as shown after its image load has been started.
        list.get(position).setIsShown(true);
        if (chosenPosition == position){
            holder.img_chosen.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the overlay's space in the layout, unlike the GONE used in
            // EmbroideryPicAdapter.
            holder.img_chosen.setVisibility(View.INVISIBLE);
        }
        holder.rela_chosen.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Tapping the already chosen index does nothing, so choosePosition is not repeated
                // for the same item.
                if (chosenPosition != position){
                    chosenPosition = position;
                    // The label is the fixed prefix followed by the index, together with the
                    // position's code and name.
                    APPUserActionsCountUtil.get().addAction(view, "选择刺绣位置 " + position,
                            list.get(position).getPositionCode(), list.get(position).getPositionName());
                    choosePosition(list.get(position).getPositionCode(),list.get(position).getPositionName(),list.get(position).getSize(), position);
                    LogUtil.d("positionId======" + list.get(position).getPositionId());
                    LogUtil.d("positionCode======" + list.get(position).getPositionCode());
                    LogUtil.d("positionName======" + list.get(position).getPositionName());
                    // Rebinding all rows moves the overlay to the newly chosen row.
                    notifyDataSetChanged();
                }
            }
        });
        holder.tv_position_name.setText(list.get(position).getPositionName());
        return convertView;
    }
    
        /**
         * Returns the field itself, so the caller sees rows added later.
         */
        public List<ImageView>  getImgList(){
		return imgList;
	    }

    static class ViewHolder{
        private ImageView img_position;
        private ImageView img_chosen;
        private TextView tv_position_name;
        private RelativeLayout rela_chosen;
    }

    /**
     * Receives the chosen position's code, name, size and its index in the list.
     */
    public abstract void choosePosition(String positionCode, String name, String size, int position);

    /**
     * A negative index only clears the stored choice, without a callback. A non-negative index
     * must be below list.size(), or list.get throws. The grid is not refreshed here, so the caller
     * must call notifyDataSetChanged for the overlay to move.
     */
    public void setChosenPosition(int chosenPosition) {
        this.chosenPosition = chosenPosition;
        if(chosenPosition >= 0 ) {
            choosePosition(list.get(chosenPosition).getPositionCode(),list.get(chosenPosition).getPositionName(),
                    list.get(chosenPosition).getSize(),  chosenPosition);
        }
    }
}
