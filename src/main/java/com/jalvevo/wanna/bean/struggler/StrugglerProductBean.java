/*
 * Wraps a product-list response: the fields inherited from RequestBaseBean plus returnData, a list
 * of BeautifyNormalBean goods.
 */
package com.jalvevo.wanna.bean.struggler;

import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.util.List;

/***
 * 产品列表Bean 产品列表  产品细节
 *
 ****************************************
 */
public class StrugglerProductBean extends RequestBaseBean {

    /**
     * 商品列表
     */
    private List<BeautifyNormalBean> returnData;

    /**
     * Returns null when no list was set, so callers should check before iterating.
     */
    public List<BeautifyNormalBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<BeautifyNormalBean> returnData) {
        this.returnData = returnData;
    }
}
