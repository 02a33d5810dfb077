/*
 * Binds recommended products to list rows. Each row shows an image loaded from the product's URL,
 * a content text and a price text, using the fixed layout passed to the superclass in the
 * constructor.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.homePage.HomePageRecommendProductBean;

import java.util.List;

public class MainFragmentBehindPagerAdapter extends BaseQuickAdapter<HomePageRecommendProductBean> {

    public MainFragmentBehindPagerAdapter(Context context, List<HomePageRecommendProductBean> data) {
        super(context, R.layout.fragment_main_tab_create_body_behind_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomePageRecommendProductBean homePageRecommendProductBean) {
        // Image, content and price are written on every bind, replacing whatever a recycled row
        // showed before.
        baseViewHolder.setImageUrl(R.id.item_fragment_main_tab_create_body_behind_list_img, homePageRecommendProductBean.getUrl());
        baseViewHolder.setText(R.id.item_fragment_main_tab_create_body_behind_list_text, homePageRecommendProductBean.getContent());
        baseViewHolder.setText(R.id.item_fragment_main_tab_create_body_behind_list_price, homePageRecommendProductBean.getPrice());
    }
}
