/*
 * Same shape as HotItemsBeanBase, but its returnData list holds LargeBeautifyBean entries. The
 * list is stored as passed and is null until set.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.LargeBeautifyBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.util.List;

public class NewItemsBeanBase extends RequestBaseBean {


    private List<LargeBeautifyBean> returnData;


    public List<LargeBeautifyBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<LargeBeautifyBean> result) {
        this.returnData = result;
    }

}
