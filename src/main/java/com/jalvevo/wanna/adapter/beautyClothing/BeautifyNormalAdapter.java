/*
 * Binds a list of BeautifyNormalBean items into rows that show one product image, two names, a
 * price and, for VIP users, a struck-through price above a discounted one. getView inflates
 * item_beautify_normal only when there is no recycled view to reuse. It fills a ViewHolder through
 * xUtils injection, fixes the row height to half the screen, and keeps the last image URL in the
 * holder so the image loader runs only when that URL changes. The price is the bean's sell price
 * or, when that is empty, a value computed from the first material's price, process cost and ratio
 * and the material quantity.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;

/**
 * 美衣 常规系列条目适配器
 */
public class BeautifyNormalAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<BeautifyNormalBean> mListData;

    /**
     * The list reference is kept as given, so getCount and getView read whatever the caller's list
     * holds at the time Android asks for rows.
     */
    public BeautifyNormalAdapter(Context context, ArrayList<BeautifyNormalBean> listData) {
        mContext = context;
        mListData = listData;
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
        // Half the screen width after subtracting 15dp, in whole pixels; if dip2px gives 45 px, a
        // 1080 px screen yields (1080 - 45) / 2 = 517. It is sent as the width parameter of the
        // image request, not applied to the ImageView.
        final int imageWidth = (WannaApp.getInstance().mScreenWidth - DisplayUtil.dip2px(15,
                WannaApp.getInstance().mScreenDensity)) / 2;

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_beautify_normal, null);
            holder = new ViewHolder();
            ViewUtils.inject(holder, convertView);
            // Row height is half the screen height minus 24dp, set as AbsListView.LayoutParams on
            // the parent layout, so every row has the same height whatever its content.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    WannaApp.getInstance().mScreenHeight / 2
                    - DisplayUtil.dip2px(24, WannaApp.getInstance().mScreenDensity));
            holder.mLyParent.setLayoutParams(layoutParams);
            convertView.setTag(holder);

            // The listener is added once, when the view is inflated, so a recycled ImageView keeps
            // a single listener.
            holder.mImageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ((ImageView) v).setImageBitmap(null);
                }
            });

            // A fresh holder starts with an empty mUrl, so the first bind with any non-empty URL
            // triggers a load.
            holder.mUrl = "";
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BeautifyNormalBean bean = mListData.get(position);
        // getGoodsMaterial().get(0) is read here only when the item has materials. This URL is
        // built but never displayed.
        String goodsFileUrl = "";
        if (bean.getGoodsMaterial() != null && !bean.getGoodsMaterial().isEmpty()) {
            goodsFileUrl = "http://7xjold.com1.z0.glb.clouddn.com/image/goodsFile/"
                    + bean.getGoodsUid() + "/"
                    + bean.getGoodsMaterial().get(0).getMaterialCategoryId() + "/F.jpg?imageView2/2/w/"
                    + imageWidth;
        }
        String url = "";
        // Only the first goods image is used, with the same width parameter appended; with no
        // images url stays empty and matches a fresh holder's mUrl.
        if (bean.getGoodsImages() != null && !bean.getGoodsImages().isEmpty()) {
            url = bean.getGoodsImages().get(0) + "?imageView2/2/w/" + imageWidth;
        }

        LogUtil.d("image_url = " + url);
        // The image reloads only when the row's URL changes, so a recycled row that shows the same
        // item keeps its bitmap. The detach listener can clear that bitmap while mUrl still
        // matches.
        if (!url.equals(holder.mUrl)) {
            ImageXUtlsLoader.getInstence(mContext).display(holder.mImageView, url,
                    R.drawable.icon_image_default, R.drawable.icon_image_default);
            holder.mUrl = url;
        }

        holder.mTvName.setText(bean.getGoodsNameEn()); // 商品名字

        holder.mTvDescription.setText(bean.getGoodsName());// 商品描述

        // 原价
        String materialPrice = "0";
        // These defaults apply when the item has no materials: zero material price, zero process
        // cost and a ratio of 1.
        String processesCost = "0";
        String priceRatio = "1";
        if (bean.getGoodsMaterial() != null && bean.getGoodsMaterial().size() > 0) {
            materialPrice = bean.getGoodsMaterial().get(0).getMaterialPrice();
            processesCost = bean.getGoodsMaterial().get(0).getProcessCost();
            priceRatio = bean.getGoodsMaterial().get(0).getPriceRatio();
        }

        String price = bean.getGoodsSellPric(); // 美衣售价
        // The computed price is used only when the bean carries no sell price; whichever price is
        // chosen is also the base for the VIP discount below.
        if (CommonMethodUtils.isEmpty(price)) {
            price = "" + CommonMethodUtils.getGoodsPrice(materialPrice, bean
                    .getMaterialQuantity(), priceRatio, processesCost);
        }

        holder.mTvPrice.setText("¥" + price);

        // vip专用
        if (CommonMethodUtils.isVip()) {
            // setFlags replaces the paint's existing flags with the strike-through flag alone.
            holder.mTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            holder.mTvPrice.setTextColor(mContext.getResources().getColor(R.color.light_gray));

            holder.mTvDiscoutPrice.setVisibility(View.VISIBLE);
            // The discounted price is derived from the same price string shown struck through
            // above.
            holder.mTvDiscoutPrice.setText("¥"
                    + CommonMethodUtils.calculateDiscountPrice(mContext, price));
        } else {
            // GONE rather than INVISIBLE, so rows for non-VIP users leave no empty space for the
            // discount line.
            holder.mTvDiscoutPrice.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class ViewHolder {
        private String mUrl; // 图片地址
        @ViewInject(R.id.item_beautify_normal_parent_layout)
        private LinearLayout mLyParent;
        @ViewInject(R.id.item_beautify_normal_image)
        private ImageView mImageView;
        @ViewInject(R.id.item_beautify_normal_name)
        private TextView mTvName;
        @ViewInject(R.id.item_beautify_normal_description)
        private TextView mTvDescription;
        @ViewInject(R.id.item_beautify_normal_price)
        private TextView mTvPrice;
        @ViewInject(R.id.item_beautify_normal_discount_price)
        private TextView mTvDiscoutPrice;
    }
}
