/*
 * Binds each category search-result row to one list item by filling its English name, Chinese name
 * and sell price as text and loading the row's image URL into the picture view through the
 * BaseQuickAdapter view holder.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.CategoryList;

import java.util.List;

public class BottomAdapter extends BaseQuickAdapter<CategoryList.ReturnDataEntity.RowsEntity> {
    /**
     * The caller supplies the layout resource, so that layout must contain all four view ids
     * written in convert.
     */
    public BottomAdapter(Context context, int layoutResId, List<CategoryList.ReturnDataEntity.RowsEntity> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryList.ReturnDataEntity.RowsEntity rowsEntity) {
        baseViewHolder.setText(R.id.item_search_result_name_eng, rowsEntity.getGoodsNameEn());
        baseViewHolder.setImageUrl(R.id.item_search_result_pic, rowsEntity.getGoodsImage());
        baseViewHolder.setText(R.id.item_search_result_name_chn, rowsEntity.getGoodsName());
        baseViewHolder.setText(R.id.item_search_result_price,rowsEntity.getGoodsSellPrice());
    }
}
