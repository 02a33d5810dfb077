/*
 * Response holder that carries a total string next to a list of GiftCardRecord entries, each with
 * a value, a receiver name and a creation time. total is stored separately, and nothing here ties
 * it to the list's size or to the sum of the values.
 */
package com.jalvevo.wanna.bean.navigationDrawer.marketingMember;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Gift cards given by the member.
 */
public class GiftCardRecordBase extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String total;
    private List<GiftCardRecord> returnData;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GiftCardRecord> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<GiftCardRecord> returnData) {
        this.returnData = returnData;
    }

    public static class GiftCardRecord implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * giftCardValue and createTime are strings. receiverName has only a getter, so it is
         * filled only by direct field filling such as deserialization.
         */
        private String giftCardValue;
        private String receiverName;
        private String createTime;

        public String getGiftCardValue() {
            return giftCardValue;
        }

        public void setGiftCardValue(String giftCardValue) {
            this.giftCardValue = giftCardValue;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
