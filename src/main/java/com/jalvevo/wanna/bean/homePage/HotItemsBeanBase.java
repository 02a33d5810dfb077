/*
 * Adds a returnData list of BeautifyNormalBean entries to RequestBaseBean. The list is stored and
 * returned as given, and stays null until setReturnData runs.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.util.List;

public class HotItemsBeanBase extends RequestBaseBean {


    private List<BeautifyNormalBean> returnData;


    public List<BeautifyNormalBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<BeautifyNormalBean> result) {
        this.returnData = result;
    }

}
