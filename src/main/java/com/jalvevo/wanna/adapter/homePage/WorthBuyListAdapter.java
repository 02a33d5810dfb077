/*
 * Lists worth-buy articles. Each row shows a title image sized from the screen width plus praise
 * and comment counts taken from WorthBuyBean.ReturnData. The list passed to the constructor or to
 * setData is held by reference, and setData notifies the view so rows are rebuilt from the new
 * list. Tapping a title image opens ScrollInfoDetailActivity with the item's link, share fields,
 * praise state, comment count, good id and the whole item serialized in a bundle. Rows are
 * recycled through a ViewHolder stored in the view tag.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.ScrollInfoDetailActivity;
import com.jalvevo.wanna.bean.homePage.WorthBuyBean;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;

import java.util.ArrayList;
import java.util.List;

public class WorthBuyListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this initial empty list with its argument, so a null argument makes
     * getCount fail.
     */
    private List<WorthBuyBean.ReturnData> mListData = new ArrayList<>();


    private Context mContext;

    public WorthBuyListAdapter(Context context, ArrayList<WorthBuyBean.ReturnData> data) {
        this.mContext = context;
        this.mListData = data;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    /**
     * The position serves as the row id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so the row root's own layout_ attributes are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_worth_buy, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // keep the title image at a fixed aspect ratio relative to the screen width
        int screenWidth = WannaApp.getInstance().mScreenWidth;
        ViewGroup.LayoutParams params = holder.mTitleImage.getLayoutParams();
        // The height is set on every call, recycled rows included. Multiplying before dividing
        // keeps integer precision: a 1080 px screen gives 1080*175/143 = 189000/143 = 1321 px,
        // taller than wide.
        params.height = screenWidth * 175 / 143;
        holder.mTitleImage.setLayoutParams(params);

        final WorthBuyBean.ReturnData returnData
                = mListData.get(position);
        ImageXUtlsLoader.getInstence(mContext).display(holder.mTitleImage,
                returnData.getImg(),
                R.drawable.icon_image_default, R.drawable.icon_image_default);
        // Appending "" turns the value into text, so an int count is shown as digits rather than
        // taken by setText as a string resource id.
        holder.commentsCounter.setText(returnData.getComment()+"");
        holder.praiseCounter.setText(returnData.getPraise()+"");
        // The listener is rebound on each call so a recycled image opens the row now shown.
        sethref(holder,returnData);
        return convertView;
    }

    /**
     * Swaps the reference without copying, then notifies so getCount and getView read the new
     * list.
     */
    public void setData(List<WorthBuyBean.ReturnData> datas) {
        this.mListData = datas;
        this.notifyDataSetChanged();

    }

    private void sethref(ViewHolder holder, final WorthBuyBean.ReturnData returnData) {
        holder.mTitleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                intent.putExtra("detail_url", returnData.getUrlLink());
                intent.putExtra("title", returnData.getShareTitle());
                intent.putExtra("bannerShareImg", returnData.getShareImageUrl());
                intent.putExtra("bannerContent", returnData.getShareDescription());
                // isPraise is true only for the string "1"; null or any other value gives false.
                intent.putExtra("isPraise", "1".equals(returnData.getIsPraise()));
                intent.putExtra("commentsCount", returnData.getComment());
                intent.putExtra("goodId", returnData.getWorthBuyGoodsId());
                intent.putExtra("desgin", "酷特风尚");
                Bundle mBundle =new Bundle();
                // putSerializable stores the whole ReturnData under cotteLy, which requires the
                // type to be Serializable. putExtras merges this bundle with the extras set above,
                // and from is added afterwards.
                mBundle.putSerializable("cotteLy",returnData);
                intent.putExtras(mBundle);
                intent.putExtra("from", "worthBuy");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Holds the title image and both counters so recycled rows skip lookups. Its constructor binds
     * them through ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.item_worth_buy_title_image)
        ImageView mTitleImage;
        @BindView(R.id.praise_count)
        TextView praiseCounter;
        @BindView(R.id.comments_count)
        TextView commentsCounter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
