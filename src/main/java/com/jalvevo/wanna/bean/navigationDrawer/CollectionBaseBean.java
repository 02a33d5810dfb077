/*
 * Response wrapper that adds a ReturnData payload to RequestBaseBean: two lists of
 * StrugglerCollectBean, one for suits and one for goods, each with its own count kept as a String.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;
import com.jalvevo.wanna.bean.struggler.StrugglerCollectBean;

import java.io.Serializable;
import java.util.List;

public class CollectionBaseBean extends RequestBaseBean implements Serializable {
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested, so it holds no reference to an outer bean and can be created or deserialized
     * on its own.
     */
    public static class ReturnData
            implements Serializable {
        private String total;
        private List<StrugglerCollectBean> suitsList;
        private String goodsTotal;
        private List<StrugglerCollectBean> goodsList;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * The accessors say suitList while the field is suitsList, so accessor-based mappers see a
         * property named suitList and field-based ones see suitsList.
         */
        public List<StrugglerCollectBean> getSuitList() {
            return suitsList;
        }

        public void setSuitList(List<StrugglerCollectBean> suitsList) {
            this.suitsList = suitsList;
        }

        public String getGoodsTotal() {
            return goodsTotal;
        }

        public void setGoodsTotal(String goodsTotal) {
            this.goodsTotal = goodsTotal;
        }

        public List<StrugglerCollectBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<StrugglerCollectBean> goodsList) {
            this.goodsList = goodsList;
        }

    }

}
