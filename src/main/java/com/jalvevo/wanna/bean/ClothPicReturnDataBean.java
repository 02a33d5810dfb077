/*
 * Response bean whose returnData wraps a list of picture-name strings on top of RequestBaseBean's
 * shared fields. The names are read through getReturnData().getList(), so both returnData and the
 * list need a null check before use.
 */
package com.jalvevo.wanna.bean;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Names of the layered pictures of a designed garment (without extension).
 */
public class ClothPicReturnDataBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
