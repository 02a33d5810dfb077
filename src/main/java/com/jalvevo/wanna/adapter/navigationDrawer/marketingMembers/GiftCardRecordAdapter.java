/*
 * Shows each gift card record as three stacked texts: the receiver after a label, the card value
 * after a yuan sign, and the creation time. The creation time is hidden by TextRowAdapter when
 * empty.
 */
package com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers;

import android.content.Context;

import com.jalvevo.wanna.adapter.navigationDrawer.TextRowAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.GiftCardRecordBase;

import java.util.List;

/**
 * 描述：礼品卡赠送记录
 */
public class GiftCardRecordAdapter extends TextRowAdapter<GiftCardRecordBase.GiftCardRecord> {

    public GiftCardRecordAdapter(Context context, List<GiftCardRecordBase.GiftCardRecord> list) {
        super(context, list);
    }

    @Override
    protected String[] getTexts(GiftCardRecordBase.GiftCardRecord bean) {
        return new String[]{"赠送给：" + bean.getReceiverName(), "¥" + bean.getGiftCardValue(), bean.getCreateTime()};
    }
}
