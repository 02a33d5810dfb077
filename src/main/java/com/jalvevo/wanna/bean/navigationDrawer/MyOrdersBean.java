/*
 * Holds one order record with every value kept as a String, and maps it to a database table
 * through xUtils' annotations, with orderId as the primary key. The static converter turns a
 * stored order into a fresh OrderCommitBean. It copies the address, payment-source, goods and size
 * fields, and rebuilds the customization object from its JSON text. No field is parsed or
 * validated here, so prices, counts, percentages and timestamps stay in whatever string form the
 * setter received.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.google.gson.Gson;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table
public class MyOrdersBean implements Serializable {
    /**
     * 订单ID
     */
    @Id
    @NoAutoIncrement
    private String orderId;
    /**
     *  订单编号
     */
    private String orderNo;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     *  支付方式
     */
    private String payMethod;
    /**
     *  商品名称
     */
    private String goodsName;
    /**
     *  商品图片
     */
    private String picUrl1;
    /**
     *  价格
     */
    private String price;
    /**
     *  数量
     */
    private String goodsCount;
    /**
     *  面料
     */
    private String materialCategoryName;
    /**
     *  尺码
     */
    private String size;
    /**
     *  值1
     */
    private String size1;
    /**
     *  名称1
     */
    private String size1Name;
    /**
     *  值2
     */
    private String size2;
    /**
     *  名称2
     */
    private String size2Name;
    /**
     *  虚拟币
     */
    private String virtualCurrency;
    /**
     *  虚拟币数量
     */
    private String virtualCurrencyAmount;
    /**
     *  我的钱包
     */
    private String myWallet;
    /**
     *  现金
     */
    private String money;
    /**
     *  实际总支付金额
     */
    private String totalPrice;
    /**
     *  下单时间
     */
    private String orderCreateTime;
    /**
     *  付款时间
     */
    private String payTime;
    /**
     *  制作完成时间
     */
    private String manufactureTime;
    /**
     *  配送时间
     */
    private String deliveryTime;
    /**
     *  收货时间
     */
    private String receiptTime;
    /**
     *  取消订单部分退款时间
     */
    private String cancelTime;
    /**
     *  订单关闭时间
     */
    private String closeTime;
    /**
     *  完全退款时间
     */
    private String refundTime;
    /**
     *  收货人姓名
     */
    private String userName;
    /**
     *  收货人电话
     */
    private String userTel;
    /**
     *  省
     */
    private String province;
    /**
     *  市
     */
    private String city;
    /**
     *  县
     */
    private String suburb;
    /**
     *  具体地址
     */
    private String addressDetail;
    /**
     *  定制项
     */
    private String customization;
    /**
     *  面料ID
     */
    private String materialCategoryId;
    /**
     *  商品ID
     */
    private String goodsTypeId;
    /**
     * 完成进度
     */
    private String completePercent;

    /**
     * Because the key is not generated, the row is identified only by the value passed here, so
     * set it before the bean is saved.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setPicUrl1(String picUrl1) {
        this.picUrl1 = picUrl1;
    }

    public String getPicUrl1() {
        return picUrl1;
    }

    /**
     * Price, counts and amounts are kept as raw strings. Callers that do arithmetic must parse
     * them themselves, and nothing here rejects a non-numeric value.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    public String getMaterialCategoryName() {
        return materialCategoryName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setSize1(String size1) {
        this.size1 = size1;
    }

    public String getSize1() {
        return size1;
    }

    public void setSize1Name(String size1Name) {
        this.size1Name = size1Name;
    }

    public String getSize1Name() {
        return size1Name;
    }

    public void setSize2(String size2) {
        this.size2 = size2;
    }

    public String getSize2() {
        return size2;
    }

    public void setSize2Name(String size2Name) {
        this.size2Name = size2Name;
    }

    public String getSize2Name() {
        return size2Name;
    }

    public void setVirtualCurrency(String virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }

    public String getVirtualCurrency() {
        return virtualCurrency;
    }

    public void setVirtualCurrencyAmount(String virtualCurrencyAmount) {
        this.virtualCurrencyAmount = virtualCurrencyAmount;
    }

    public String getVirtualCurrencyAmount() {
        return virtualCurrencyAmount;
    }

    public void setMyWallet(String myWallet) {
        this.myWallet = myWallet;
    }

    public String getMyWallet() {
        return myWallet;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * All time fields are unparsed strings, so their format is whatever the setter received, and
     * no ordering between them is checked.
     */
    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setManufactureTime(String manufactureTime) {
        this.manufactureTime = manufactureTime;
    }

    public String getManufactureTime() {
        return manufactureTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * Holds the customization as JSON text. myOrdersBeanToOrderCommitBean parses it back into
     * OrderCommitBean.Customization, so text stored here must fit that class.
     */
    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public String getCustomization() {
        return customization;
    }

    public void setMaterialCategoryId(String materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public String getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setCompletePercent(String completePercent) {
        this.completePercent = completePercent;
    }

    public String getCompletePercent() {
        return completePercent;
    }

    /**
     * Builds a new OrderCommitBean from the given order and throws NullPointerException at the
     * first getter if the argument is null. The order ID and number, status, price, money,
     * totalPrice, virtualCurrencyAmount, materialCategoryName, completePercent and every timestamp
     * are not copied, so they keep whatever values a new OrderCommitBean starts with.
     */
    public static OrderCommitBean myOrdersBeanToOrderCommitBean(MyOrdersBean myOrdersBean) {
        OrderCommitBean orderCommitBean = new OrderCommitBean();
        orderCommitBean.setUserName(myOrdersBean.getUserName());
        orderCommitBean.setUserTel(myOrdersBean.getUserTel());
        orderCommitBean.setProvince(myOrdersBean.getProvince());
        orderCommitBean.setCity(myOrdersBean.getCity());
        orderCommitBean.setSuburb(myOrdersBean.getSuburb());
        orderCommitBean.setAddressDetail(myOrdersBean.getAddressDetail());
        // The payment sources virtualCurrency and myWallet carry over, but their amounts
        // (virtualCurrencyAmount, money, totalPrice) do not.
        orderCommitBean.setVirtualCurrency(myOrdersBean.getVirtualCurrency());
        orderCommitBean.setMyWallet(myOrdersBean.getMyWallet());
        // The count is fixed rather than copied: a source order with goodsCount "3" still yields a
        // commit bean with goodsCount "1".
        orderCommitBean.setGoodsCount("1");
        orderCommitBean.setGoodsName(myOrdersBean.getGoodsName());
        orderCommitBean.setPicUrl1(myOrdersBean.getPicUrl1());
        // This bean has a single image URL, so picUrl1 fills all four picture slots; a null
        // picUrl1 leaves all four null.
        orderCommitBean.setPicUrl2(myOrdersBean.getPicUrl1());
        orderCommitBean.setPicUrl3(myOrdersBean.getPicUrl1());
        orderCommitBean.setPicUrl4(myOrdersBean.getPicUrl1());
        // Size values and their names are copied as pairs. The commit bean receives the material
        // only as materialCategoryId, not by name.
        orderCommitBean.setSize(myOrdersBean.getSize());
        orderCommitBean.setSize1(myOrdersBean.getSize1());
        orderCommitBean.setSize1Name(myOrdersBean.getSize1Name());
        orderCommitBean.setSize2(myOrdersBean.getSize2());
        orderCommitBean.setSize2Name(myOrdersBean.getSize2Name());
        orderCommitBean.setMaterialCategoryId(myOrdersBean.getMaterialCategoryId());
        orderCommitBean.setGoodsTypeId(myOrdersBean.getGoodsTypeId());
        // A new Gson parses the stored JSON on each call. Gson returns null for a null or empty
        // string, which leaves the customization null. Malformed JSON throws JsonSyntaxException
        // out of this method before anything is returned.
        OrderCommitBean.Customization customization = new Gson().fromJson(myOrdersBean.getCustomization(), OrderCommitBean.Customization.class);
        orderCommitBean.setCustomization(customization);
        // The result shares only immutable String references with the source, so later setter
        // calls on either bean do not affect the other.
        return orderCommitBean;
    }
}
