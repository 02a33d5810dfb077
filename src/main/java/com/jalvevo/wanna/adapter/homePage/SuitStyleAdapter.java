/*
 * Feeds an adapter view with suit-style goods. Each row, inflated from item_suit_style_grid, shows
 * a cover image, Chinese and English names and a ¥-prefixed sell price taken from the
 * SuitStyleBean.Rows at that position. The caller's list is stored as given and returned by
 * getDatas, so changes the caller makes to it show once the adapter is notified. Rows are recycled
 * through a ViewHolder kept in the view tag. Tapping a row opens MicroCustomizationActivity for
 * that good and records an analytics event.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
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
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.bean.beautyClothing.SuitStyleBean;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.util.List;

public class SuitStyleAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference. getCount, getItem and getView all index into it, so it
     * must not be null.
     */
    private List<SuitStyleBean.Rows> datas;

    private Context mContext;

    public SuitStyleAdapter(Context context, List<SuitStyleBean.Rows> datas) {
        this.datas = datas;
        mContext = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    /**
     * The row position doubles as its id, so ids do not follow an item when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<SuitStyleBean.Rows> getDatas() {
        return datas;
    }

    /**
     * position is final because the click listener below captures it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false lets the row take layout params
            // suited to the parent, while leaving it to the adapter view to add the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_suit_style_grid, parent, false);
            holder = new ViewHolder(convertView);
            holder.mItemSearchResultPic = (ImageView) convertView.findViewById(R.id.item_search_result_pic);
            holder.mItemSearchResultNameChn = (TextView) convertView.findViewById(R.id.item_search_result_name_chn);
            holder.mItemSearchResultNameEng = (TextView) convertView.findViewById(R.id.item_search_result_name_eng);
            holder.mItemSearchResultPrice = (TextView) convertView.findViewById(R.id.item_search_result_price);
            // The holder is stored in the tag so the else branch can reuse it when the view comes
            // back for recycling.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new listener is set on every call. It replaces the one from the row this view showed
        // before recycling, so a tap opens the row now displayed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                // The good's uid and suite flag are passed as the extras goodId and suitFlag.
                intent.putExtra("goodId", datas.get(position).getGoodsUid());
                intent.putExtra("suitFlag", datas.get(position).getGoodsSuiteFlag());
                mContext.startActivity(intent);
                // The analytics call runs after startActivity and passes a fixed label string.
                ZhuGeIOAdapterUtil.markEnterProductDetail("西装风格");
            }
        });

        // the first entry of the comma-separated image list is the cover
        ImageXUtlsLoader.getInstence(mContext).display(holder.mItemSearchResultPic,
                datas.get(position).getGoodsImage().split(",")[0],
                R.drawable.icon_image_default, R.drawable.icon_image_default);
        // The image call above splits goodsImage on commas, so "a.jpg,b.jpg" loads only "a.jpg".
        // Every text field below is set on each call, so a recycled row never keeps the previous
        // row's values.
        holder.mItemSearchResultNameChn.setText(datas.get(position).getGoodsName());
        holder.mItemSearchResultNameEng.setText(datas.get(position).getGoodsNameEn());
        // For example, a sell price of 1999 is shown as "¥1999".
        holder.mItemSearchResultPrice.setText("¥" + datas.get(position).getGoodsSellPrice());

        return convertView;
    }

    /**
     * Holds the four row views so recycled rows skip lookups. Its constructor binds the annotated
     * fields through ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.item_search_result_pic)
        ImageView mItemSearchResultPic;
        @BindView(R.id.item_search_result_name_eng)
        TextView mItemSearchResultNameEng;
        @BindView(R.id.item_search_result_name_chn)
        TextView mItemSearchResultNameChn;
        @BindView(R.id.item_search_result_price)
        TextView mItemSearchResultPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
