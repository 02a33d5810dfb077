/*
 * Fills one row of the nested price list inside an expanded custom-made category panel, writing
 * the range's price and description as text into the row layout fixed in the constructor.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.homePage.CustomCategoryBean;

import java.util.List;

public class CustomMadeListPriceAdapter extends BaseQuickAdapter<CustomCategoryBean.ReturnDataBean.PriceRangeBean> {

    public CustomMadeListPriceAdapter(Context context, List<CustomCategoryBean.ReturnDataBean.PriceRangeBean> data) {
        super(context, R.layout.fragment_main_tab_custom_made_list_price_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomCategoryBean.ReturnDataBean.PriceRangeBean priceRangeBean) {
        // Both values are written as returned; no formatting happens here.
        baseViewHolder.setText(R.id.item_fragment_main_tab_custom_made_list_price_num, priceRangeBean.getPrice());
        baseViewHolder.setText(R.id.item_fragment_main_tab_custom_made_list_price_content, priceRangeBean.getDesc());
    }
}
