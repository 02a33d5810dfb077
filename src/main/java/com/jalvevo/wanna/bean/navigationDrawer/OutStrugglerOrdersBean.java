/*
 * Response holder for a list of CustructingBean entries. Unlike its sibling holders, it declares
 * neither Serializable nor a serialVersionUID of its own.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.util.List;

/**
 * Orders in production.
 */
public class OutStrugglerOrdersBean extends RequestBaseBean {
    private List<CustructingBean> returnData;

    public List<CustructingBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<CustructingBean> returnData) {
        this.returnData = returnData;
    }
}
