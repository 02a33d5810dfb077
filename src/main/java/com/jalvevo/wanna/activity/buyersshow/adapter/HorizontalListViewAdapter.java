/*
 * Shows the avatars of members who praised an item, taken from a PraiseListBean and capped at six
 * cells. setPraiseListBean replaces the data and refreshes the view. It must be called before the
 * view first asks for a count, since getCount reads the bean without a null check. Each cell loads
 * its member icon through ImageDownloader.
 */
package com.jalvevo.wanna.activity.buyersshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.bean.PraiseListBean;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

public class HorizontalListViewAdapter extends BaseAdapter {
    private Context context;
    private PraiseListBean praiseListBean;

    public void setPraiseListBean(PraiseListBean praiseListBean) {
        this.praiseListBean = praiseListBean;
        notifyDataSetChanged();
    }

    public HorizontalListViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Caps the count at six: a list of 4 shows 4, and a list of 10 shows only its first 6, so
        // getView never sees a position above 5.
        return praiseListBean.getReturnData().size() <= 6 ? praiseListBean.getReturnData().size() : 6;
    }

    @Override
    public Object getItem(int position) {
        return praiseListBean.getReturnData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // Inflates a cell and stores its holder only when no recycled view is offered; otherwise
        // it reuses the holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_list_view_layout, parent, false);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Logs the icon URL on every bind, before the image load is requested.
        LogUtil.e("===========>" + praiseListBean.getReturnData().get(position).getMemberIcon());
        ImageDownloader.getInstance(context).displayImage(praiseListBean.getReturnData().get(position).getMemberIcon(), myViewHolder.circleImageView);
        return convertView;
    }

    class MyViewHolder {
        CustomizationCircleImageView circleImageView;

        public MyViewHolder(View itemView) {
            circleImageView = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_praise_iv);
        }
    }
}
