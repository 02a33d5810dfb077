/*
 * Models one order as a tree. At the top are order-level ids, status, times and flags, a payment,
 * a delivery address, an invoice and a list of goods; each goods holds a customization, a
 * personalisation and size info with extra size entries. Most nested classes only store values.
 * Two add behaviour: Customization copies a position map before handing it to its parent, and
 * InputDetail.of turns any map of position choices into InputDetail entries. Nested objects and
 * lists are stored by reference, so changing a list returned by a getter changes the order.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.LiningBean;
import com.jalvevo.wanna.bean.MaterialBean;
import com.jalvevo.wanna.bean.PaymentBean;
import com.jalvevo.wanna.bean.PersonaliseBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;

import com.jalvevo.wanna.bean.InvoiceTitleBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An order with its goods, each with customization, personalisation and size.
 */
public class OrderInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderId;
    private String orderNo;
    /**
     * The status is a string; no values are defined or checked here.
     */
    private String orderStatus;
    /**
     * All five times are unparsed strings in whatever format was supplied.
     */
    private String orderCreateTime;
    private String payTime;
    private String receiptTime;
    private String cancelTime;
    private String refundTime;
    /**
     * isRepair and reDo are strings, not booleans, so readers compare text values.
     */
    private String isRepair;
    private String reDo;
    /**
     * Primitive ints, so unset values read as 0 rather than null.
     */
    private int complete;
    /**
     * The order-level count is stored separately; nothing here keeps it equal to goods.size() or
     * to the sum of each Goods goodsCount.
     */
    private int goodsCount;
    /**
     * BigDecimal keeps money exact. The total is stored as given and is not recomputed from the
     * goods prices.
     */
    private BigDecimal totalPrice;
    private PaymentBean payment;
    private Address address;
    private InvoiceTitle invoiceTitle;
    private List<Goods> goods;
    /**
     * Primitive flag, false until setIsOrderChecked(true) is called.
     */
    private boolean isOrderChecked;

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

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getIsRepair() {
        return isRepair;
    }

    public void setIsRepair(String isRepair) {
        this.isRepair = isRepair;
    }

    public String getReDo() {
        return reDo;
    }

    public void setReDo(String reDo) {
        this.reDo = reDo;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public InvoiceTitle getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(InvoiceTitle invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public void setGoods(List<Goods> goods) {
        this.goods = goods;
    }

    public boolean isOrderChecked() {
        return isOrderChecked;
    }

    public void setIsOrderChecked(boolean isOrderChecked) {
        this.isOrderChecked = isOrderChecked;
    }

    /**
     * The delivery address is split into province, city, suburb, detail line and post code, plus
     * the recipient's name and phone, all strings.
     */
    public static class Address implements Serializable {
        private static final long serialVersionUID = 1L;
        private String userName;
        private String userTel;
        private String province;
        private String city;
        private String suburb;
        private String addressDetail;
        /**
         * The post code is a string, so leading zeros survive.
         */
        private String postCode;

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

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }
    }

    /** The order's invoice: the fields of InvoiceTitleBean. */
    public static class InvoiceTitle extends InvoiceTitleBean {
        /**
         * This subclass declares its own serial version, because the one in InvoiceTitleBean
         * applies only to that class.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * One ordered goods line: its identity, type, quantity, price, promotion and discount markers,
     * process state, preview pictures, and the chosen customization, personalisation and size.
     */
    public static class Goods implements Serializable {
        private static final long serialVersionUID = 1L;
        private String goodsId;
        private String goodsName;
        /**
         * goodsType is an int whose values are not defined here, so any int is accepted.
         */
        private int goodsType;
        private int goodsCount;
        /**
         * The price is stored as given; nothing here multiplies it by goodsCount or adds it into
         * the order total.
         */
        private BigDecimal price;
        private String salesPromotionId;
        private String isDiscount;
        private String orderProcess;
        private List<String> preview;
        /**
         * Typed as the nested Customization, so positions set through this object go through that
         * class's copying setPositions.
         */
        private Customization customization;
        private PersonaliseBean personalise;
        /**
         * A SizeInfo rather than a plain string; it holds the size type, size, body shape,
         * measurement id and extra entries.
         */
        private SizeInfo size;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getSalesPromotionId() {
            return salesPromotionId;
        }

        public void setSalesPromotionId(String salesPromotionId) {
            this.salesPromotionId = salesPromotionId;
        }

        public String getIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(String isDiscount) {
            this.isDiscount = isDiscount;
        }

        public String getOrderProcess() {
            return orderProcess;
        }

        public void setOrderProcess(String orderProcess) {
            this.orderProcess = orderProcess;
        }

        public List<String> getPreview() {
            return preview;
        }

        public void setPreview(List<String> preview) {
            this.preview = preview;
        }

        public Customization getCustomization() {
            return customization;
        }

        public void setCustomization(Customization customization) {
            this.customization = customization;
        }

        public PersonaliseBean getPersonalise() {
            return personalise;
        }

        public void setPersonalise(PersonaliseBean personalise) {
            this.personalise = personalise;
        }

        public SizeInfo getSize() {
            return size;
        }

        public void setSize(SizeInfo size) {
            this.size = size;
        }
    }

    /**
     * Adds a setPositions that accepts a map whose values are any CustomizationInputDetail
     * subtype, such as InputDetail.
     */
    public static class Customization extends CustomizationBean {
        /**
         * In Java generics a Map<String, InputDetail> is not a Map<String,
         * CustomizationInputDetail>, so the wildcard accepts both, and copying into a new HashMap
         * hands the parent the exact type. Null passes through as null. Otherwise the parent gets
         * a new map, not the caller's, so later edits to the caller's map are not passed on,
         * though the detail objects inside are shared. For example, a map holding key "collar"
         * yields a new HashMap with the same "collar" entry.
         */
        public void setPositions(Map<String, ? extends CustomizationInputDetail> positions) {
            super.setPositions(positions == null ? null : new HashMap<String, CustomizationInputDetail>(positions));
        }
    }

    /**
     * Adds no members; it has exactly the fields and methods of LiningBean.
     */
    public static class Lining extends LiningBean {
    }

    /**
     * Adds no members; it has exactly the fields and methods of MaterialBean.
     */
    public static class Material extends MaterialBean {
    }

    /**
     * Adds no fields to CustomizationInputDetail; its only addition is the static converter of.
     */
    public static class InputDetail extends CustomizationInputDetail {
        /** Copies stored position choices (for example a saved work's positions) into InputDetail entries. */
        public static HashMap<String, InputDetail> of(Map<String, ? extends CustomizationInputDetail> source) {
            // Always returns a new mutable HashMap and never null, so callers can add to the
            // result.
            HashMap<String, InputDetail> target = new HashMap<String, InputDetail>();
            // A null source gives an empty map rather than null or an exception.
            if (source == null) {
                return target;
            }
            // Keys are kept unchanged and each value becomes a new InputDetail, so the result
            // never shares detail objects with the source.
            for (Map.Entry<String, ? extends CustomizationInputDetail> entry : source.entrySet()) {
                CustomizationInputDetail value = entry.getValue();
                InputDetail detail = new InputDetail();
                // A null value still produces an entry, an InputDetail with every field at its
                // default, so the key set always matches the source.
                if (value != null) {
                    // Copies exactly code, name, position, value and charge, and any other field
                    // of the new entry stays at its default. For example, source entry "collar"
                    // with code "A1" and name "Round" becomes "collar" mapped to a new InputDetail
                    // with code "A1" and name "Round".
                    detail.setCode(value.getCode());
                    detail.setName(value.getName());
                    detail.setPosition(value.getPosition());
                    detail.setValue(value.getValue());
                    detail.setCharge(value.getCharge());
                }
                // Keys of a Map are distinct, so no put here overwrites an earlier entry.
                target.put(entry.getKey(), detail);
            }
            return target;
        }
    }

    /**
     * Size of one goods: a numeric size type, a size name, a body shape, a measurement id and a
     * list of extra entries.
     */
    public static class SizeInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Primitive int, so an unset size type reads as 0; its values are not defined here.
         */
        private int sizeType;
        private String size;
        private String bodyShape;
        /**
         * Refers to a measurement by id only; the measurement itself is not embedded.
         */
        private String measureId;
        /**
         * Extra size entries are SizeDetail id and value pairs in list order, and nothing prevents
         * two entries with the same id.
         */
        private List<SizeDetail> extended;

        public int getSizeType() {
            return sizeType;
        }

        public void setSizeType(int sizeType) {
            this.sizeType = sizeType;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getBodyShape() {
            return bodyShape;
        }

        public void setBodyShape(String bodyShape) {
            this.bodyShape = bodyShape;
        }

        public String getMeasureId() {
            return measureId;
        }

        public void setMeasureId(String measureId) {
            this.measureId = measureId;
        }

        public List<SizeDetail> getExtended() {
            return extended;
        }

        public void setExtended(List<SizeDetail> extended) {
            this.extended = extended;
        }
    }

    /**
     * Has the same shape as GoodsSizeExtendedBean, an id string and a value string, but it is a
     * separate type, so neither is assignable to the other and converting between them needs a
     * field-by-field copy.
     */
    public static class SizeDetail implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String value;

        public SizeDetail() {
        }

        public SizeDetail(String id, String value) {
            this.id = id;
            this.value = value;
        }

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
}
