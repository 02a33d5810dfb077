/*
 * Shows each bank card as three stacked texts: the bank name, a masked number and the holder after
 * a label.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.app.Activity;

import com.jalvevo.wanna.bean.navigationDrawer.BankCardBean;

import java.util.List;

/**
 * 我的银行卡：银行名称、卡号（只显示后四位）、持卡人
 */
public class MyBankCardAdapter extends TextRowAdapter<BankCardBean> {

    public MyBankCardAdapter(Activity activity, List<BankCardBean> list) {
        super(activity, list);
    }

    @Override
    protected String[] getTexts(BankCardBean bean) {
        String no = bean.getBankCardNo() == null ? "" : bean.getBankCardNo();
        // "6222000011112222" gives "2222". A number of four characters or fewer is shown whole,
        // and a null number leaves an empty tail.
        String tail = no.length() > 4 ? no.substring(no.length() - 4) : no;
        return new String[]{bean.getBankName(), "**** **** **** " + tail, "持卡人：" + bean.getOwnerName()};
    }
}
