/*
 * Models an order still in progress as a master order with brand, totals, a run of status
 * timestamps, payment, invoice, address and a list of sub-orders. The outer class carries the
 * order-wide values. Each OrderList entry holds one sub-order's IDs, repair and redo flags,
 * progress values, an optional Suit and a goods list. Size, GoodsSizeExtended, Material and
 * Address are further nested value types. Every member is a plain field with a getter and setter
 * and no logic or validation, so money, counts and times stay Strings that the caller must parse.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.PaymentBean;

import java.util.List;

/**
 * 在建好订单
 */
public class CustructingBean {
    private String masterOrderId;          //主订单id
    private String masterOrderNo;          //主订单号
    private String brandId;                //品牌编号
    private String brandName;              //品牌名称
    /**
     * Count and price are Strings rather than numbers, so a caller that sums or compares them must
     * parse them first and decide what null or an empty string means.
     */
    private String goodsSum;               //商品总数
    private String goodsTotalPrice;        //商品总价
    /**
     * This field and the other timestamp fields down to refundTime are Strings with no format
     * enforced here, and any of them stays null until its setter is called.
     */
    private String createTime;             //主订单创建时间
    private String walletBalance;          //钱包余额
    private String giftCard;               //礼品卡
    private String orderStatus;            //订单状态
    private String redPackageAmount;       //红包金额
    private String discountCard;           //折扣卡
    private String totalPrice;             //订单总价
    private String payTime;                //支付时间
    private String manufactureTime;        //生产时间
    private String deliveryTime;           //配送时间
    private String receiptTime;            //收货时间
    private String cancelTime;             //取消时间
    private String closeTime;              //关闭时间
    private String refundTime;             //退款时间
    /**
     * Kept as a String, so what counts as on or off depends on the values the caller stores;
     * nothing here converts it to a boolean.
     */
    private String payLater;               //先试后付
    private PaymentBean payment;                 //支付方式
    /**
     * Invoice declares no fields, so this reference can only show whether an invoice object is
     * present, not any invoice details.
     */
    private Invoice invoice;                     //发票
    private Address address;                     //地址
    /**
     * The getter returns this same list reference, so adding or removing entries through it
     * changes the sub-orders held by this bean.
     */
    private List<OrderList> orderList;           //订单列表


    public class Invoice {

    }


    public class Preview {

    }


    /**
     * Like the other nested types, OrderList is a non-static inner class, so it is created as
     * orderBean.new OrderList() and keeps a hidden reference to that enclosing CustructingBean.
     */
    public class OrderList {
        private String salesId;              //订单id
        private String salesNo;              //订单号
        /**
         * Both flags are Strings, so the caller chooses how yes and no are encoded.
         */
        private String isRepair;             //是否为返修订单
        private String reDo;                 //是否为返制订单
		/**
		 * Progress is stored twice, as this String and as the int complete below. The two setters
		 * are independent, so a caller must set each one it later reads.
		 */
		private String completePercent;    //定制完成百分比
		/**
		 * An int defaults to 0, so an OrderList whose complete was never set reads as 0 and cannot
		 * be told apart from one explicitly set to 0.
		 */
		private int complete;
        public void setCompletePercent(String completePercent) {
            this.completePercent = completePercent;
        }

        public String getCompletePercent() {
            return completePercent;
        }


        /**
         * getSuit returns null until setSuit is called, so reading suit details needs a null check
         * first.
         */
        private Suit suit;                   //套装
        /**
         * Held by reference like orderList, so changes made through getGoods alter this
         * sub-order's goods.
         */
        private List<GoodsBean> goods;            //商品信息

        public void setSuit(Suit suit) {
            this.suit = suit;
        }

        public Suit getSuit() {
            return suit;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setSalesId(String salesId) {
            this.salesId = salesId;
        }

        public String getSalesId() {
            return salesId;
        }

        public void setSalesNo(String salesNo) {
            this.salesNo = salesNo;
        }

        public String getSalesNo() {
            return salesNo;
        }

        public void setIsRepair(String isRepair) {
            this.isRepair = isRepair;
        }

        public String getIsRepair() {
            return isRepair;
        }

        public void setReDo(String reDo) {
            this.reDo = reDo;
        }

        public String getReDo() {
            return reDo;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public int getComplete() {
            return complete;
        }
    }


    public class Suit {
        private String suitId;           //套装ID
        private String suitNameCn;       //套装中文名
        private String suitNameEn;       //套装英文名
        /**
         * suitCount and suitPrice are ints, unlike the String prices in the outer class. They read
         * as 0 when unset, and a price stored here cannot hold a fractional part.
         */
        private int suitCount;         //套装件数
		private int suitPrice;      //套装价格
		private String suitPicUrl;     //套装图片
        public void setSuitId(String suitId) {
            this.suitId = suitId;
        }

        public String getSuitId() {
            return suitId;
        }

        public void setSuitNameCn(String suitNameCn) {
            this.suitNameCn = suitNameCn;
        }

        public String getSuitNameCn() {
            return suitNameCn;
        }

        public void setSuitNameEn(String suitNameEn) {
            this.suitNameEn = suitNameEn;
        }

        public String getSuitNameEn() {
            return suitNameEn;
        }

        public void setSuitCount(int suitCount) {
            this.suitCount = suitCount;
        }

        public int getSuitCount() {
            return suitCount;
        }

        public void setSuitPicUrl(String suitPicUrl) {
            this.suitPicUrl = suitPicUrl;
        }

        public String getSuitPicUrl() {
            return suitPicUrl;
        }

        public void setSuitPrice(int suitPrice) {
            this.suitPrice = suitPrice;
        }

        public int getSuitPrice() {
            return suitPrice;
        }
    }


    /**
     * A plain id and value pair; Size keeps a list of these next to its fixed size fields.
     */
    public class GoodsSizeExtended {
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public class Size {
        /**
         * sizeType is an int that defaults to 0, while the other size values are Strings that
         * default to null, so an unfilled Size reads as type 0 with no size data.
         */
        private int sizeType;       //商品尺寸类型
        private String tailoringSizeId;      //尺寸标准ID
        private String size;       //尺寸数值
        private String bodyShape;  //体型
        private String measureId;  //量体ID
        /**
         * Stored and returned by reference, so entries added through the getter become part of
         * this Size.
         */
        private List<GoodsSizeExtended> goodsSizeExtended;         //商品个性尺寸数据

        public void setSizeType(int sizeType) {
            this.sizeType = sizeType;
        }

        public int getSizeType() {
            return sizeType;
        }

        public void setTailoringSizeId(String tailoringSizeId) {
            this.tailoringSizeId = tailoringSizeId;
        }

        public String getTailoringSizeId() {
            return tailoringSizeId;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setBodyShape(String bodyShape) {
            this.bodyShape = bodyShape;
        }

        public String getBodyShape() {
            return bodyShape;
        }

        public void setMeasureId(String measureId) {
            this.measureId = measureId;
        }

        public String getMeasureId() {
            return measureId;
        }

        public void setGoodsSizeExtended(List<GoodsSizeExtended> goodsSizeExtended) {
            this.goodsSizeExtended = goodsSizeExtended;
        }

        public List<GoodsSizeExtended> getGoodsSizeExtended() {
            return goodsSizeExtended;
        }
    }

    /**
     * Groups an ID, a name and a code as Strings; none of them is checked or derived from the
     * others.
     */
    public class Material {
        private String materialId;
        private String materialName;
        private String materialCode;


        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getMaterialCode() {
            return materialCode;
        }
    }


    /**
     * The contact and location parts are separate Strings and nothing here joins them, so a caller
     * building a one-line address chooses the order, for example province, city, suburb, then
     * addressDetail.
     */
    public class Address {
        private String userName;         //用户名称
        private String userTel;          //用户电话
        private String province;         //省份
        private String city;             //城市
        private String suburb;           //城区
        private String addressDetail;    //详细地址
        private String postCode;         //邮编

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

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getPostCode() {
            return postCode;
        }
    }

    /**
     * Each outer-class setter from here on overwrites the previous value with no change tracking,
     * so the last call wins.
     */
    public void setMasterOrderId(String masterOrderId) {
        this.masterOrderId = masterOrderId;
    }

    public String getMasterOrderId() {
        return masterOrderId;
    }

    public void setMasterOrderNo(String masterOrderNo) {
        this.masterOrderNo = masterOrderNo;
    }

    public String getMasterOrderNo() {
        return masterOrderNo;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setGoodsSum(String goodsSum) {
        this.goodsSum = goodsSum;
    }

    public String getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setGiftCard(String giftCard) {
        this.giftCard = giftCard;
    }

    public String getGiftCard() {
        return giftCard;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setRedPackageAmount(String redPackageAmount) {
        this.redPackageAmount = redPackageAmount;
    }

    public String getRedPackageAmount() {
        return redPackageAmount;
    }

    public void setDiscountCard(String discountCard) {
        this.discountCard = discountCard;
    }

    public String getDiscountCard() {
        return discountCard;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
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

    public void setPayLater(String payLater) {
        this.payLater = payLater;
    }

    public String getPayLater() {
        return payLater;
    }

    /**
     * PaymentBean, Invoice and Address are stored by reference, so after the set the caller and
     * this bean share the same nested objects.
     */
    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }

    public void setOrderList(List<OrderList> orderList) {
        this.orderList = orderList;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }
}
