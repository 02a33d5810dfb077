package com.jalvevo.wanna.bean.payment;

import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods recommended after an order.
 */
public class BeautyRecommendationBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<BeautifyNormalBean> returnData;

    public List<BeautifyNormalBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<BeautifyNormalBean> returnData) {
        this.returnData = returnData;
    }
}
