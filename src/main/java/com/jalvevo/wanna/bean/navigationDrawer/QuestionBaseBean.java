/*
 * Response holder for a list of QuestionMiddleBean topics, each of which holds a list of
 * QuestionBean entries, giving a two-level list. Either level may be null.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Help questions by topic.
 */
public class QuestionBaseBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<QuestionMiddleBean> returnData;

    public List<QuestionMiddleBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<QuestionMiddleBean> returnData) {
        this.returnData = returnData;
    }
}
