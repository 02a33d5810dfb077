/*
 * Adds a list of DesignerBean entries, kept in returnData, to what RequestBaseBean carries.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The designers.
 */
public class DesignerListBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until set, and the getter returns the stored list itself, not a copy.
     */
    private List<DesignerBean> returnData;

    public List<DesignerBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<DesignerBean> returnData) {
        this.returnData = returnData;
    }
}
