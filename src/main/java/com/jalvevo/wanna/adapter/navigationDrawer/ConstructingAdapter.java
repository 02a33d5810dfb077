/*
 * Builds one pager page per order. Each page shows the first goods of that order's first
 * order-list entry, with the completion percentage turned into an int. With no orders, a single
 * placeholder page is built instead. getCount and getItem branch on the same emptiness test, so
 * the page count and the pages always agree.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.jalvevo.wanna.activity.navigationDrawer.ConstructingActivity;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.navigationDrawer.CustructingBean;
import com.jalvevo.wanna.fragment.navigationDrawer.ConstructingFragment;

import java.util.List;

/**
 * 造物进度：每个订单一页（取该订单第一件商品），没有订单时显示一页“无订单信息”
 */
public class ConstructingAdapter extends FragmentStatePagerAdapter {

    private List<CustructingBean> mList;
    private ConstructingActivity mActivity;

    public ConstructingAdapter(FragmentManager fm, List<CustructingBean> list, ConstructingActivity activity) {
        super(fm);
        mList = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // Returns 1 for an empty list, so the placeholder page built in getItem is the only page.
        return mList.isEmpty() ? 1 : mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (mList.isEmpty()) {
            return ConstructingFragment.getInstance("无订单信息", 0, "", new GoodsBean(), mActivity, 0, "0");
        }
        CustructingBean.OrderList order = mList.get(position).getOrderList().get(0);
        String percent = order.getCompletePercent();
        int progress = 0;
        // "80%" becomes 80. A null value, or one without a trailing percent sign, leaves progress
        // at 0.
        if (percent != null && percent.endsWith("%")) {
            progress = Integer.parseInt(percent.substring(0, percent.length() - 1));
        }
        GoodsBean goods = order.getGoods().get(0);
        // The flag is "1" only when the order has a suit with a non-empty id; otherwise it is "0".
        String suitFlag = order.getSuit() != null && !TextUtils.isEmpty(order.getSuit().getSuitId()) ? "1" : "0";
        return ConstructingFragment.getInstance(goods.getGoodsName(), progress, "", goods, mActivity, position, suitFlag);
    }
}
