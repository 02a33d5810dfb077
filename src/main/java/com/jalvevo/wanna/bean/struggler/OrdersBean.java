/*
 * Holds one order as a Serializable record that xUtils DbUtils can store in a table keyed by
 * orderId, with every amount, time, flag and status kept as a String. Two conversions turn it into
 * other beans. The static ordersBeanToStrugglerOrderCommitBean builds a new ProductOrderCommitBean
 * and relies on the private helpers toNewSuiteInfos and toNewGoodsInfos to copy each item list.
 * toMyOrderBean builds a MyOrdersBean summary from the header fields plus only the first goods
 * item. The nested Status enum maps the two-digit codes held in orderStatus to constants and
 * display labels.
 */
package com.jalvevo.wanna.bean.struggler;

import com.google.gson.Gson;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.bean.navigationDrawer.MyOrdersBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 奋斗页面的订单 （一个有订单数据的 对象）
 */
@Table
public class OrdersBean implements Serializable {

    /**
     * orderId is the database primary key, and with no auto-increment its value must be set
     * before saving.
     */
    @Id
    @NoAutoIncrement
    private String orderId; //订单id
    private String orderNo;//订单编码
    private String orderStatus;//订单状态
    private String payMethod;//支付方式
    /**
     * Both item lists may be null or empty, and the converters below keep that difference: a null
     * list becomes a null list and an empty list becomes an empty one.
     */
    private List<SuiteInfo> suiteInfo;//套装
    private List<GoodsInfo> goodsInfo;//单品
    private String virtualCurrency;//代金券
    private String virtualCurrencyAmount;//代金券面值
    private String myWallet;//钱包
    private String money;//人民币
    private String totalPrice;//总支付金额
    private String orderCreateTime;//订单生产时间
    private String payTime;//付款时间
    private String manufactureTime;//开始生产时间
    private String deliveryTime;//发货时间
    private String receiptTime;//收货时间
    private String cancelTime;//交易取消时间
    private String closeTime;//交易关闭时间
    private String refundTime;//退款时间
    private String userName; //用户姓名
    private String userTel; //用户电话
    private String province; //省
    private String city; //市
    private String suburb; //区
    private String addressDetail;//详细地址
    private String completePercent; //进度
    /**
     * These five fields start at "0", so an order that never sets them reads "0" rather than null.
     * Of the five, only charge is carried into the commit bean by
     * ordersBeanToStrugglerOrderCommitBean, and toMyOrderBean copies none of them.
     */
    private String charge = "0"; //快递费
    private String isRepair = "0"; //是否再次维修，1为订单再次修改，0为普通状态
    private String redPackage = "0"; //红包
    private String vouchers = "0"; //代金券
    private String reDo = "0"; //重做订单
    /**
     * Typed as the commit bean's own InvoiceTitle, so ordersBeanToStrugglerOrderCommitBean can
     * pass it to that bean with no conversion step.
     */
    private ProductOrderCommitBean.InvoiceTitle invoiceTitle;

    /**
     * Reads and writes the reDo field under the spelling Redo, which differs in case from the
     * field name.
     */
    public String getRedo() {
        return reDo;
    }

    public void setRedo(String redo) {
        reDo = redo;
    }

    public ProductOrderCommitBean.InvoiceTitle getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(ProductOrderCommitBean.InvoiceTitle invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getRedPackage() {
        return redPackage;
    }

    public void setRedPackage(String redPackage) {
        this.redPackage = redPackage;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }

    public String getVirtualCurrency() {
        return virtualCurrency;
    }

    public void setVirtualCurrency(String virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }

    public String getVirtualCurrencyAmount() {
        return virtualCurrencyAmount;
    }

    public void setVirtualCurrencyAmount(String virtualCurrencyAmount) {
        this.virtualCurrencyAmount = virtualCurrencyAmount;
    }

    public String getMyWallet() {
        return myWallet;
    }

    public void setMyWallet(String myWallet) {
        this.myWallet = myWallet;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getManufactureTime() {
        return manufactureTime;
    }

    public void setManufactureTime(String manufactureTime) {
        this.manufactureTime = manufactureTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(String completePercent) {
        this.completePercent = completePercent;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public List<SuiteInfo> getSuiteInfo() {
        return suiteInfo;
    }

    public void setSuiteInfo(List<SuiteInfo> suiteInfo) {
        this.suiteInfo = suiteInfo;
    }

    public List<GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfo> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }


    /**
     * 把奋斗订单转化为新的订单
     */
    public static ProductOrderCommitBean ordersBeanToStrugglerOrderCommitBean(OrdersBean order) {
        // Builds the commit bean field by field from order, which must not be null because its
        // getters are called directly. Remarks and postCode are set blank, while vouchers,
        // redPackage, isRepair, reDo, virtualCurrencyAmount, orderStatus and all the timestamps
        // are not carried over. Each item list goes through toNewSuiteInfos or toNewGoodsInfos.
        ProductOrderCommitBean bean = new ProductOrderCommitBean();
        bean.setRemarks("");
        bean.setUserName(order.getUserName());//用户名称
        bean.setUserTel(order.getUserTel());//用户电话
        bean.setProvince(order.getProvince());//省
        bean.setCity(order.getCity());//市
        bean.setSuburb(order.getSuburb());//区
        bean.setAddressDetail(order.getAddressDetail());//详细地址
        bean.setPostCode("");//邮政编码
        bean.setTotalPrice(order.getTotalPrice());//商品总金额
        bean.setVirtualCurrency(order.getVirtualCurrency());//代金券
        bean.setMyWallet(order.getMyWallet());//钱包
        bean.setMoney(order.getMoney());//人民币
        bean.setPayMethod(order.getPayMethod());//支付方式
        bean.setInvoiceTitle(order.getInvoiceTitle());
        bean.setSuiteInfo(order.toNewSuiteInfos());//套装信息
        bean.setGoodsInfo(order.toNewGoodsInfos());//单品信息
        bean.setCharge(order.getCharge());
        return bean;
    }


    /**
     * 转换套装
     */
    private List<ProductOrderCommitBean.SuiteInfo> toNewSuiteInfos() {
        // Starts with an empty list, so an order with zero suites yields an empty list, but a null
        // suiteInfo switches the result to null, and callers must handle both. Each source suite,
        // in order, fills one new commit SuiteInfo with orderType left blank and the source's
        // remark moved into remarks; two suites in give a two-element list in the same order.
        List<ProductOrderCommitBean.SuiteInfo> suiteInfos = new ArrayList<>();
        if (getSuiteInfo() == null) {
            suiteInfos = null;
        } else {
            int length = getSuiteInfo().size();
            for (int i = 0; i < length; i++) {
                ProductOrderCommitBean.SuiteInfo to = new ProductOrderCommitBean.SuiteInfo();
                SuiteInfo from = getSuiteInfo().get(i);

                to.setOrderType("");//订单类型
                to.setSuiteId(from.getSuiteId());//套装id
                to.setSuiteName(from.getSuiteName());//套装名称
                to.setSuitePrice(from.getSuitePrice());//套装价格
                to.setSuiteCount(from.getSuiteCount());//套装数量
                to.setPicUrl1(from.getPicUrl1());//套装照片1
                to.setPicUrl2(from.getPicUrl2());
                to.setPicUrl3(from.getPicUrl3());
                to.setPicUrl4(from.getPicUrl4());
                to.setRemarks(from.getRemark());//备注
                suiteInfos.add(to);
            }

        }

        return suiteInfos;
    }


    /**
     * 转换单品
     */
    private List<ProductOrderCommitBean.GoodsInfo> toNewGoodsInfos() {
        // Same shape as toNewSuiteInfos: a null goodsInfo gives null, an empty list gives an empty
        // list, and otherwise there is one commit GoodsInfo per source item in the same order.
        // processCode is blanked and bodyShapeID is set to "A" whatever the source holds.
        List<ProductOrderCommitBean.GoodsInfo> goodsInfos = new ArrayList<>();
        if (getGoodsInfo() == null) {
            goodsInfos = null;
        } else {
            int length = getGoodsInfo().size();
            for (int i = 0; i < length; i++) {
                ProductOrderCommitBean.GoodsInfo to = new ProductOrderCommitBean.GoodsInfo();
                GoodsInfo from = getGoodsInfo().get(i);

                to.setOrderType(from.getOrderType());//订单分类,1，单品，2.链接
                to.setSuiteId(from.getSuiteId());//套装id
                to.setRemarks(from.getRemark());//商品备注
                to.setGoodsCode(from.getGoodsCode());//商品编码
                to.setGoodsTypeId(from.getGoodsTypeId());//商品分类id
                to.setGoodsName(from.getGoodsName());//商品商品名称
                to.setGoodsCount(from.getGoodsCount());//商品数量
                to.setMaterialCategoryId(from.getMaterialCategoryId());//面料id
                to.setMaterialCategoryName(from.getMaterialCategoryName());//面料名称
                to.setBodyMeasurementPersonId("");//测量id
                to.setPicUrl1(from.getPicUrl1());//照片1
                to.setPicUrl2(from.getPicUrl2());//照片2
                to.setPicUrl3(from.getPicUrl3());//照片3
                to.setPicUrl4(from.getPicUrl4());//照片4
                to.setProcessCode("");
                to.setVersionStyle(from.getVersionStyle());
                to.setSize(from.getSize());
                to.setBodyShapeID("A");
                to.setSize1(from.getSize1());
                to.setSize1Name(from.getSize1Name());
                to.setSize2(from.getSize2());
                to.setSize2Name(from.getSize2Name());
                // This copy of the source's measurement id replaces the blank set earlier for the
                // same item, so the result carries the source value, null included.
                to.setBodyMeasurementPersonId(from.getBodyMeasurementPersonId());
                // The source keeps customization as a JSON string, which Gson parses into the
                // commit bean's Customization object. A null or empty string yields null.
                // Malformed JSON throws JsonSyntaxException, and since nothing here catches it,
                // the whole conversion is aborted.
                ProductOrderCommitBean.Customization customization =
                        new Gson().fromJson(from.getCustomization(), ProductOrderCommitBean.Customization.class);
                to.setCustomization(customization);
                goodsInfos.add(to);
            }

        }
        return goodsInfos;
    }

    /**
     * 转MyOrders Bean
     */
    public MyOrdersBean toMyOrderBean() {
        // Copies the header, payment, address and time fields straight across, but for item
        // details reads only the first entry of goodsInfo. An order with goods [A, B] shows A's
        // name, picture, price, count, fabric and sizes, and suites are not consulted at all. When
        // goodsInfo is null or empty, those item fields keep whatever a new MyOrdersBean holds,
        // and customization is always set blank.
        MyOrdersBean bean = new MyOrdersBean();
        bean.setOrderId(getOrderId()); //订单id
        bean.setOrderNo(getOrderNo());//订单编码
        bean.setOrderStatus(getOrderStatus());//订单状态
        bean.setPayMethod(getPayMethod());//支付方式

        List<GoodsInfo> products = getGoodsInfo();
        if (products != null && products.size() != 0) {
            GoodsInfo goodsInfo = products.get(0);
            bean.setGoodsName(goodsInfo.getGoodsName());//商品名称
            bean.setPicUrl1(goodsInfo.getPicUrl1());//套装/商品主图
            bean.setPrice(goodsInfo.getPrice());//商品单价
            bean.setGoodsCount(goodsInfo.getGoodsCount());//商品数量
            bean.setMaterialCategoryName(goodsInfo.getMaterialCategoryName());//面料名称
            bean.setSize(goodsInfo.getSize()); //身高体重
            bean.setSize1(goodsInfo.getSize1());//维度
            bean.setSize1Name(goodsInfo.getSize1Name());//维度文字
            bean.setSize2(goodsInfo.getSize2());//尺码
            bean.setSize2Name(goodsInfo.getSize2Name());//尺码文字
            bean.setMaterialCategoryId(goodsInfo.getMaterialCategoryId());//面料id
            bean.setGoodsTypeId(goodsInfo.getGoodsTypeId());//商品分类id
        }

        bean.setVirtualCurrency(getVirtualCurrency());//代金券
        bean.setVirtualCurrencyAmount(getVirtualCurrencyAmount());//代金券面值
        bean.setMyWallet(getMyWallet());//钱包
        bean.setMoney(getMoney());//人民币
        bean.setTotalPrice(getTotalPrice());//总支付金额
        bean.setOrderCreateTime(getOrderCreateTime());//订单生产时间
        bean.setPayTime(getPayTime());//付款时间
        bean.setManufactureTime(getManufactureTime());//开始生产时间
        bean.setDeliveryTime(getDeliveryTime());//发货时间
        bean.setReceiptTime(getReceiptTime());//收货时间
        bean.setCancelTime(getCancelTime());//交易取消时间
        bean.setCloseTime(getCloseTime());//交易关闭时间
        bean.setRefundTime(getRefundTime());//退款时间
        bean.setUserName(getUserName());//用户姓名
        bean.setUserTel(getUserTel());//用户电话
        bean.setProvince(getProvince());//省
        bean.setCity(getCity());//市
        bean.setSuburb(getSuburb());//区
        bean.setAddressDetail(getAddressDetail());//详细地址
        bean.setCompletePercent(getCompletePercent());//进度
        bean.setCustomization("");
        return bean;
    }


    /**
     * 订单状态
     */
    public enum Status {

        /**
         * Each constant pairs the two-digit code held in orderStatus with its display label.
         * setValue matches against these code strings, so changing a code changes which
         * orderStatus values map to that constant.
         */
        CANCELED("01", "已取消"),/* 已取消 */
        REFUNDED("02", "已退款"),/* 已退款*/
        DELETED("05", "已删除"),/* 已删除*/
        WAIT_PAY("11", "待付款"),/*待付款*/
        WAIT_PRODUCED("21", "待生产"),/* 待生产*/
        PRODUCING("25", "生产中"),/* 生产中*/
        DELIVERING("31", "待收货"),/* 待收货*/
        DEALED("51", "已成交"),/*已成交*/
        UNKNOWN("00", "未知状态"); //未知状态

        /**
         * The initial "-1" and "" are always replaced by the constructor, because every constant
         * passes both arguments.
         */
        private String value = "-1";
        private String name = "";

        Status(String value, String name) {
            this.value = value;
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans the constants in declaration order, returns the first whose code equals val, and
         * falls back to UNKNOWN. For example, "25" gives PRODUCING, while "99", "" and null all
         * give UNKNOWN, as does "00", which is UNKNOWN's own code.
         */
        public static Status setValue(String val) {
            Status status = UNKNOWN;
            for (Status typeStatus : values()) {
                if (typeStatus.getValue().equals(val)) {
                    status = typeStatus;
                    break;
                }
            }
            return status;
        }
    }
}
