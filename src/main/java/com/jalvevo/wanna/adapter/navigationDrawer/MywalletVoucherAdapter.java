/*
 * Lists vouchers exactly as VoucherListAdapter does, adding no behaviour of its own.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.app.Activity;

import com.jalvevo.wanna.bean.navigationDrawer.VoucherBean;

import java.util.List;

/**
 * 钱包中的代金券列表（与代金券列表页相同）
 */
public class MywalletVoucherAdapter extends VoucherListAdapter {

    public MywalletVoucherAdapter(Activity activity, List<VoucherBean> list) {
        super(activity, list);
    }
}
