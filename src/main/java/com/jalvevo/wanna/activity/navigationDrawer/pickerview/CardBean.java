/*
 * Holds an int id and the text shown for it on the picker wheel. getPickerViewText supplies the
 * text that OptionsPickerView.setPicker displays, while the id is left for callers to read back.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview;

import com.jalvevo.wanna.activity.navigationDrawer.pickerview.model.IPickerViewData;

/**
 * One row of the order-category picker: an id and the text shown on the wheel.
 */
public class CardBean implements IPickerViewData {
    private int id;
    private String cardNo;

    public CardBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return cardNo;
    }
}
