/*
 * Fills a hot-recommendation list from BeautifyNormalBean items, reusing item views through a
 * tagged ViewHolder that ButterKnife binds. For each item it builds the image URL from the goods
 * uid and the first material's category id. It writes getGoodsNameEn as the name and getGoodsName
 * as the description. The shown price comes from the first material's price and process cost,
 * combined with the item's quantity and ratio.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.GoodsMaterial;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.List;

public class HotRecommondAdapter extends BaseAdapter {

    private Context mContext;
    private List<BeautifyNormalBean> mListData;

    public HotRecommondAdapter(Context mContext, List<BeautifyNormalBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_hot_recommend, null);
            viewHolder = new ViewHolder();
            // Views are looked up only when a new item is inflated; a recycled view takes the
            // holder from its tag.
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BeautifyNormalBean bean = mListData.get(position);
        //设置图片
        if (bean.getGoodsMaterial() != null && bean.getGoodsMaterial().size() > 0) {
            // The URL is base + uid + "/" + materialCategoryId + "/F.jpg", with a thumbnail width
            // of half the screen; for example, 1080 px gives thumbnail/540. The default icon
            // serves as the loading option.
            String url = InterfaceConstants.IMAGE_BASE_URL + bean.getGoodsUid() + '/' + (bean.getGoodsMaterial().get(0)).getMaterialCategoryId() + '/' + "F.jpg" + "?imageMogr2/thumbnail/" + (WannaApp.getInstance().mScreenWidth / 2);
            ImageDownloader.getInstance(mContext).displayImage(url, viewHolder.mImageView, WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
        } else {
            // Items without materials get the default icon directly, which also replaces any image
            // a recycled view still shows.
            viewHolder.mImageView.setImageResource(R.drawable.icon_image_default);
        }
        //设置名称
        viewHolder.mTvName.setText(bean.getGoodsNameEn());
        //设置描述;
        viewHolder.mTvDescription.setText(bean.getGoodsName());
        //设置材料费用
        String stuffPrice = "0";
        // Both prices default to "0", so an item without materials still gets a price computed
        // from zeros.
        String prosPrice = "0";
        if (bean.getGoodsMaterial() != null && bean.getGoodsMaterial().size() > 0) {
            stuffPrice = (bean.getGoodsMaterial().get(0)).getMaterialPrice();
            prosPrice = (bean.getGoodsMaterial().get(0)).getProcessCost();
        }

        // The string returned by getGoodsPrice is shown after a yuan sign.
        viewHolder.mTvPrice.setText("￥" + CommonMethodUtils.getGoodsPrice(stuffPrice, bean.getMaterialQuantity(), bean.getPriceRatio(), prosPrice));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_main_hot_recommend_image)
        ImageView mImageView;
        @BindView(R.id.item_main_hot_recommend_name)
        TextView mTvName;
        @BindView(R.id.item_main_hot_recommend_price)
        TextView mTvPrice;
        @BindView(R.id.item_main_hot_recommend_description)
        TextView mTvDescription;
    }
}
