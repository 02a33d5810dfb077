/*
 * Wraps a shopping cart reply. Its ReturnData holds an item count and the list of ShopItemBean
 * entries. The nested class is static, so it can be created on its own.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.ShopItemBean;
import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean extends RequestBaseBean implements Serializable {

    private ReturnData returnData;
    private static final long serialVersionUID = 2306998015239190697L;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 903722528922259823L;
        /**
         * The count is text, not an int, and is stored apart from the list. Nothing here keeps it
         * equal to shoppingCartItems.size(), so a caller that needs the real size should count the
         * list.
         */
        private String noOfItems;
        private List<ShopItemBean> shoppingCartItems;


        public String getNoOfItems() {
            return noOfItems;
        }

        public void setNoOfItems(String noOfItems) {
            this.noOfItems = noOfItems;
        }

        public List<ShopItemBean> getShoppingCartItems() {
            return shoppingCartItems;
        }

        public void setShoppingCartItems(List<ShopItemBean> shoppingCartItems) {
            this.shoppingCartItems = shoppingCartItems;
        }
    }

}
