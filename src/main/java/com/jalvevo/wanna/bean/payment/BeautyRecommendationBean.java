/*
 * Response holder for a list of RecommendBean entries taken from the beautyClothing package. The
 * getter returns the stored list itself, or null when none was set.
 */
package com.jalvevo.wanna.bean.payment;

import com.jalvevo.wanna.bean.beautyClothing.RecommendBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods recommended after an order.
 */
public class BeautyRecommendationBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<RecommendBean> returnData;

    public List<RecommendBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<RecommendBean> returnData) {
        this.returnData = returnData;
    }
}
