/*
 * Renders the buyer-show home list from a BuyersShowHomeBean. Each row shows the entry's flag as
 * its title, its description and the first picture from a comma-separated URL string. Rows 0 to 3
 * also get a fixed badge icon chosen by position. Tapping a row opens a screen chosen by its
 * position: rows 0 and 1 open the recycler list activity with type "new" or "hot", while rows 2
 * and 3 open the week or month ranking screens only when CommonMethodUtils.isLogined is true.
 * setBuyersData must run before the list first asks for a count, since getCount reads the bean
 * directly.
 */
package com.jalvevo.wanna.activity.buyersshow.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowHomeBean;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyerShowFunctionModelRecylceViewActivity;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyerShowMonthActivity;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyerShowWeekActivity;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CreationClothing.CustomizationCircleImageView;

public class BuyersShowListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setBuyersData is called. getCount, getItem and getView all read it without a null
     * check.
     */
    private BuyersShowHomeBean reBuyersShowHomeBean;

    /**
     * Swaps the bean but does not call notifyDataSetChanged, so the caller must refresh the list
     * for visible rows to change.
     */
    public void setBuyersData(BuyersShowHomeBean reBuyersShowHomeBean) {
        this.reBuyersShowHomeBean = reBuyersShowHomeBean;
    }

    public BuyersShowListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return reBuyersShowHomeBean.getReturnData().size();
    }

    @Override
    public Object getItem(int position) {
        return reBuyersShowHomeBean.getReturnData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // Inflates a row and attaches a new holder only when no recycled view is offered. A
        // recycled row brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buyers_show_list_layout, parent, false);
            myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // Only positions 0 to 3 set a badge. A recycled row bound at position 4 or later keeps
        // whatever badge its earlier position set.
        if (position == 0) {
            myViewHolder.buyers_show_person_center_avatar_iv.setImageResource(R.drawable.icon_new);
        }
        if (position == 1) {
            myViewHolder.buyers_show_person_center_avatar_iv.setImageResource(R.drawable.icon_hot);
        }
        if (position == 2) {
            myViewHolder.buyers_show_person_center_avatar_iv.setImageResource(R.drawable.icon_week);
        }
        if (position == 3) {
            myViewHolder.buyers_show_person_center_avatar_iv.setImageResource(R.drawable.icon_month);
        }
        // The flag is shown as the row title, and for row 2 it also decides between the month and
        // week screens.
        String type = reBuyersShowHomeBean.getReturnData().get(position).getFlag();
        myViewHolder.buyers_show_name.setText(type);
        myViewHolder.buyers_show_describe.setText(reBuyersShowHomeBean.getReturnData().get(position).getShowDesc());// 达人说明
        // Only url[0] is used. For "a.jpg,b.jpg" it is "a.jpg", and a string with no comma comes
        // back whole as url[0].
        String[] url = reBuyersShowHomeBean.getReturnData().get(position).getShowPicurl().split(",");//达人秀图片地址
        LogUtil.e("------->" + position + url[0]);
        ImageDownloader.getInstance(context).displayImage(url[0], myViewHolder.buyers_show_iv);
        //------条目点击

        myViewHolder.ll_buyer_show_home.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                // Positions above 3 match no case, so tapping those rows does nothing.
                switch (position) {
                    case 0:
                        intent.putExtra("type", "new");
                        intent.putExtra("title", "最新");
                        intent.setClass(context, BuyerShowFunctionModelRecylceViewActivity.class);
                        context.startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("type", "hot");
                        intent.putExtra("title", "最热");
                        intent.setClass(context, BuyerShowFunctionModelRecylceViewActivity.class);
                        context.startActivity(intent);
                        break;
                    case 2:
                        // When the user is not logged in, the tap is ignored here without any
                        // message.
                        if (CommonMethodUtils.isLogined(context)) {
                            // Row 2 opens the month screen when its flag equals the month label,
                            // and the week screen otherwise. Row 3 always opens the month screen.
                            if (reBuyersShowHomeBean.getReturnData().get(position).getFlag().equals("月榜")) {
                                intent.putExtra("type", "month");
                                intent.putExtra("title", "月榜");
                                intent.setClass(context, BuyerShowMonthActivity.class);
                                context.startActivity(intent);
                            } else {
                                intent.putExtra("title", "周榜");
                                intent.putExtra("type", "week");
                                intent.setClass(context, BuyerShowWeekActivity.class);
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case 3:
                        if (CommonMethodUtils.isLogined(context)) {
                            intent.putExtra("type", "month");
                            intent.putExtra("title", "月榜");
                            intent.setClass(context, BuyerShowMonthActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated, so rebinding avoids
     * repeated findViewById calls.
     */
    class MyViewHolder {
        CustomizationCircleImageView buyers_show_person_center_avatar_iv;
        TextView buyers_show_name;
        ImageView buyers_show_more_iv;
        TextView buyers_show_describe;
        ImageView buyers_show_iv;
        RelativeLayout rl_type;
        LinearLayout ll_buyer_show_home;

        public MyViewHolder(View itemView) {
            buyers_show_person_center_avatar_iv = (CustomizationCircleImageView) itemView.findViewById(R.id.buyers_show_person_center_avatar_iv);
            buyers_show_name = (TextView) itemView.findViewById(R.id.buyers_show_name);
            buyers_show_more_iv = (ImageView) itemView.findViewById(R.id.buyers_show_more_iv);
            buyers_show_describe = (TextView) itemView.findViewById(R.id.buyers_show_describe);
            buyers_show_iv = (ImageView) itemView.findViewById(R.id.buyers_show_iv);
            rl_type = (RelativeLayout) itemView.findViewById(R.id.rl_type);
            ll_buyer_show_home = (LinearLayout) itemView.findViewById(R.id.ll_buyer_show_home);
        }
    }
}
