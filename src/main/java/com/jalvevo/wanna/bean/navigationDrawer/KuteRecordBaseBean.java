/*
 * Response holder whose payload is a list of KuteBillBean records. The getter returns that same
 * list, or null when none was set.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's coin records.
 */
public class KuteRecordBaseBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<KuteBillBean> returnData;

    public List<KuteBillBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<KuteBillBean> returnData) {
        this.returnData = returnData;
    }
}
