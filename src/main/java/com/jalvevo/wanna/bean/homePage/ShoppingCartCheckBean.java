/*
 * Wraps the reply of a cart check. Its ReturnData lists the ids that were checked out and a list
 * of PreferentialBean entries. Both lists are stored as given and stay null until set.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartCheckBean extends RequestBaseBean implements Serializable {

    private ReturnData returnData;


    public ShoppingCartCheckBean.ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ShoppingCartCheckBean.ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        /**
         * Held as strings in the order given. Duplicates are neither removed nor checked here.
         */
        private List<String> checkoutedIds;

        private List<PreferentialBean> preferentialdata;

        public List<PreferentialBean> getPreferentialdata() {
            return preferentialdata;
        }

        public void setPreferentialdata(List<PreferentialBean> preferentialdata) {
            this.preferentialdata = preferentialdata;
        }

        public List<String> getCheckoutedIds() {
            return checkoutedIds;
        }

        public void setCheckoutedIds(List<String> checkoutedIds) {
            this.checkoutedIds = checkoutedIds;
        }
    }

}
