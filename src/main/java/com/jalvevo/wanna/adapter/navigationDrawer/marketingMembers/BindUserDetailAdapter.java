/*
 * Shows each bound member as five stacked texts: the name as the title, then the phone number,
 * binding time, remaining time and last transaction. The last three carry a label, so they are
 * never empty and always show.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.content.Context;

import com.jalvevo.wanna.adapter.navigationDrawer.TextRowAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.BindUserBean;

import java.util.List;

/**
 * 描述：绑定用户列表
 */
public class BindUserDetailAdapter extends TextRowAdapter<BindUserBean.BindMemberBean> {

    public BindUserDetailAdapter(Context context, List<BindUserBean.BindMemberBean> list) {
        super(context, list);
    }

    @Override
    protected String[] getTexts(BindUserBean.BindMemberBean bean) {
        return new String[]{bean.getMemberName(), bean.getPhoneNo(), "绑定时间:" + bean.getBindingTime(),
                "剩余时间:" + bean.getSurplusTime(), "最近交易:" + bean.getLastTransaction()};
    }
}
