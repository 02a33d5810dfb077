/*
 * Shows each refunded goods entry as three stacked texts: its name as the title, then the count
 * after a label and the price after a yuan sign.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;

import com.jalvevo.wanna.bean.navigationDrawer.RefundBean;

import java.util.List;

/**
 * 退款详情中的退款商品：名称、数量、金额
 */
public class RefundListAdapter extends TextRowAdapter<RefundBean.Detail> {

    public RefundListAdapter(Context context, List<RefundBean.Detail> list) {
        super(context, list);
    }

    @Override
    protected String[] getTexts(RefundBean.Detail bean) {
        return new String[]{bean.getGoodsName(), "数量：" + bean.getGoodsCount(), "¥" + bean.getPrice()};
    }
}
