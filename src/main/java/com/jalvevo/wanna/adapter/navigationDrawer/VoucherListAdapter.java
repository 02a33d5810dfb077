/*
 * Shows each voucher as two stacked texts: its value after a yuan sign as the title, and its
 * validity after a label beneath.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.app.Activity;

import com.jalvevo.wanna.bean.navigationDrawer.VoucherBean;

import java.util.List;

/**
 * 代金券列表：面额和有效期
 */
public class VoucherListAdapter extends TextRowAdapter<VoucherBean> {

    public VoucherListAdapter(Activity activity, List<VoucherBean> list) {
        super(activity, list);
    }

    @Override
    protected String[] getTexts(VoucherBean bean) {
        return new String[]{"¥" + bean.getValue(), "有效期：" + bean.getValid()};
    }
}
