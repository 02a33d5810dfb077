/*
 * Stores an order submission as a tree of plain properties. The top level holds buyer, address and
 * payment strings, an optional InvoiceTitle, and lists of SuiteInfo and GoodsInfo. Each GoodsInfo
 * may hold a Customization, which may in turn hold Embroidery entries. SuiteInfo, GoodsInfo and
 * InvoiceTitle are static nested classes, while Customization and Embroidery are inner classes
 * bound to an enclosing order instance. The class only keeps values; it computes, checks and
 * converts nothing, so totals and formats come from whoever fills it.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import com.jalvevo.wanna.bean.InvoiceTitleBean;

import java.io.Serializable;
import java.util.List;

/**
 * Order as submitted: address, payment, suites and goods with their customization.
 */
public class ProductOrderCommitBean implements Serializable {
    /**
     * Fixed at 1L, so Java serialization compares this number rather than one derived from the
     * class layout; raise it by hand if a field change should make earlier serialized forms
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * No format is imposed on the name or the phone number; any string, including empty or null,
     * is stored as given.
     */
    private String userName;
    private String userTel;
    /**
     * The address is split across province, city, suburb, addressDetail and postCode, and nothing
     * here joins them, so a caller that needs one line concatenates them in its own order.
     */
    private String province;
    private String city;
    private String suburb;
    private String addressDetail;
    private String postCode;
    /**
     * payMethod is an opaque string; this class does not map its values to payment channels.
     */
    private String payMethod;
    /**
     * charge, money, myWallet, virtualCurrency and totalPrice are amounts held as strings, unlike
     * the BigDecimal charges in creationClothing. Parse them before any arithmetic, e.g. new
     * BigDecimal("12.50"); text that is not a number throws NumberFormatException, and null throws
     * NullPointerException.
     */
    private String charge;
    private String money;
    private String myWallet;
    private String virtualCurrency;
    /**
     * totalPrice is not derived from the other amounts, and nothing keeps it equal to their sum,
     * so whoever fills the order must set it consistently.
     */
    private String totalPrice;
    private String remarks;
    /**
     * Defaults to null and is never replaced by an empty invoice, so readers check it before use.
     */
    private InvoiceTitle invoiceTitle;
    /**
     * Both lists default to null, not to empty lists, so code that iterates them checks for null
     * first.
     */
    private List<SuiteInfo> suiteInfo;
    private List<GoodsInfo> goodsInfo;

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

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMyWallet() {
        return myWallet;
    }

    public void setMyWallet(String myWallet) {
        this.myWallet = myWallet;
    }

    public String getVirtualCurrency() {
        return virtualCurrency;
    }

    public void setVirtualCurrency(String virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public InvoiceTitle getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(InvoiceTitle invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    /**
     * Returns the stored list itself, so once a list is set, callers can add suites to it in
     * place.
     */
    public List<SuiteInfo> getSuiteInfo() {
        return suiteInfo;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getSuiteInfo, and changes made through the getter reach the caller.
     */
    public void setSuiteInfo(List<SuiteInfo> suiteInfo) {
        this.suiteInfo = suiteInfo;
    }

    public List<GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Keeps the given list reference in the same way as setSuiteInfo; passing null clears the
     * goods.
     */
    public void setGoodsInfo(List<GoodsInfo> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /** The order's invoice: the fields of InvoiceTitleBean. */
    public static class InvoiceTitle extends InvoiceTitleBean {
        /**
         * Declares no fields or methods of its own, so all invoice data lives in the fields
         * inherited from InvoiceTitleBean.
         */
        private static final long serialVersionUID = 1L;
    }

    /**
     * One suite line, with id, name, price and count as strings, up to four picture URLs, and
     * remarks. A line total such as "99.00" × "2" = 198.00 needs both strings parsed first; this
     * class does no arithmetic.
     */
    public static class SuiteInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * orderType and suiteId are also declared on GoodsInfo, but nothing here links a GoodsInfo
         * to the SuiteInfo with the same suiteId or keeps the two values equal.
         */
        private String orderType;
        private String suiteId;
        private String suiteName;
        private String suitePrice;
        private String suiteCount;
        /**
         * There are four fixed picture slots rather than a list. Unused slots stay null, so
         * readers collect the non-null ones; for example, setting only picUrl1 and picUrl2 gives
         * two pictures.
         */
        private String picUrl1;
        private String picUrl2;
        private String picUrl3;
        private String picUrl4;
        private String remarks;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getSuiteId() {
            return suiteId;
        }

        public void setSuiteId(String suiteId) {
            this.suiteId = suiteId;
        }

        public String getSuiteName() {
            return suiteName;
        }

        public void setSuiteName(String suiteName) {
            this.suiteName = suiteName;
        }

        public String getSuitePrice() {
            return suitePrice;
        }

        public void setSuitePrice(String suitePrice) {
            this.suitePrice = suitePrice;
        }

        public String getSuiteCount() {
            return suiteCount;
        }

        public void setSuiteCount(String suiteCount) {
            this.suiteCount = suiteCount;
        }

        public String getPicUrl1() {
            return picUrl1;
        }

        public void setPicUrl1(String picUrl1) {
            this.picUrl1 = picUrl1;
        }

        public String getPicUrl2() {
            return picUrl2;
        }

        public void setPicUrl2(String picUrl2) {
            this.picUrl2 = picUrl2;
        }

        public String getPicUrl3() {
            return picUrl3;
        }

        public void setPicUrl3(String picUrl3) {
            this.picUrl3 = picUrl3;
        }

        public String getPicUrl4() {
            return picUrl4;
        }

        public void setPicUrl4(String picUrl4) {
            this.picUrl4 = picUrl4;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * One goods line with its sizing, measurement references, pictures and an optional
     * Customization. Every scalar value is a string, including goodsCount and onSale, so readers
     * compare or parse them as text.
     */
    public static class GoodsInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String orderType;
        private String suiteId;
        private String remarks;
        private String goodsCode;
        private String goodsTypeId;
        private String goodsName;
        /**
         * Integer.parseInt("3") gives 3, but an empty count throws NumberFormatException on
         * parsing, so callers handle that case.
         */
        private String goodsCount;
        private String goodsDescription;
        /**
         * onSale is a string flag with no boolean conversion here, so compare it as text.
         */
        private String onSale;
        private String materialCategoryId;
        private String materialCategoryName;
        /**
         * bodyMeasurementPersonId and bodyShapeID are ids only; nothing in this class resolves
         * them to records.
         */
        private String bodyMeasurementPersonId;
        private String bodyShapeID;
        /**
         * processCode is separate from Customization.orderProcess and interliningType, and nothing
         * keeps them in step.
         */
        private String processCode;
        private String versionStyle;
        /**
         * size holds a single value, while size1/size1Name and size2/size2Name each pair a value
         * with a name. Each field is set on its own, so a name can be present without its value.
         */
        private String size;
        private String size1;
        private String size1Name;
        private String size2;
        private String size2Name;
        private String picUrl1;
        private String picUrl2;
        private String picUrl3;
        private String picUrl4;
        /**
         * A single string, not a parsed map; any structure inside it is read by the caller.
         */
        private String stitchworkPositionMap;
        /**
         * Defaults to null. Because Customization is an inner class, a non-null value is created
         * through an order instance, e.g. order.new Customization().
         */
        private Customization customization;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getSuiteId() {
            return suiteId;
        }

        public void setSuiteId(String suiteId) {
            this.suiteId = suiteId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsTypeId() {
            return goodsTypeId;
        }

        public void setGoodsTypeId(String goodsTypeId) {
            this.goodsTypeId = goodsTypeId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getGoodsDescription() {
            return goodsDescription;
        }

        public void setGoodsDescription(String goodsDescription) {
            this.goodsDescription = goodsDescription;
        }

        public String getOnSale() {
            return onSale;
        }

        public void setOnSale(String onSale) {
            this.onSale = onSale;
        }

        public String getMaterialCategoryId() {
            return materialCategoryId;
        }

        public void setMaterialCategoryId(String materialCategoryId) {
            this.materialCategoryId = materialCategoryId;
        }

        public String getMaterialCategoryName() {
            return materialCategoryName;
        }

        public void setMaterialCategoryName(String materialCategoryName) {
            this.materialCategoryName = materialCategoryName;
        }

        public String getBodyMeasurementPersonId() {
            return bodyMeasurementPersonId;
        }

        public void setBodyMeasurementPersonId(String bodyMeasurementPersonId) {
            this.bodyMeasurementPersonId = bodyMeasurementPersonId;
        }

        public String getBodyShapeID() {
            return bodyShapeID;
        }

        public void setBodyShapeID(String bodyShapeID) {
            this.bodyShapeID = bodyShapeID;
        }

        public String getProcessCode() {
            return processCode;
        }

        public void setProcessCode(String processCode) {
            this.processCode = processCode;
        }

        public String getVersionStyle() {
            return versionStyle;
        }

        public void setVersionStyle(String versionStyle) {
            this.versionStyle = versionStyle;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize1() {
            return size1;
        }

        public void setSize1(String size1) {
            this.size1 = size1;
        }

        public String getSize1Name() {
            return size1Name;
        }

        public void setSize1Name(String size1Name) {
            this.size1Name = size1Name;
        }

        public String getSize2() {
            return size2;
        }

        public void setSize2(String size2) {
            this.size2 = size2;
        }

        public String getSize2Name() {
            return size2Name;
        }

        public void setSize2Name(String size2Name) {
            this.size2Name = size2Name;
        }

        public String getPicUrl1() {
            return picUrl1;
        }

        public void setPicUrl1(String picUrl1) {
            this.picUrl1 = picUrl1;
        }

        public String getPicUrl2() {
            return picUrl2;
        }

        public void setPicUrl2(String picUrl2) {
            this.picUrl2 = picUrl2;
        }

        public String getPicUrl3() {
            return picUrl3;
        }

        public void setPicUrl3(String picUrl3) {
            this.picUrl3 = picUrl3;
        }

        public String getPicUrl4() {
            return picUrl4;
        }

        public void setPicUrl4(String picUrl4) {
            this.picUrl4 = picUrl4;
        }

        public String getStitchworkPositionMap() {
            return stitchworkPositionMap;
        }

        public void setStitchworkPositionMap(String stitchworkPositionMap) {
            this.stitchworkPositionMap = stitchworkPositionMap;
        }

        /**
         * Returns null until setCustomization has been called.
         */
        public Customization getCustomization() {
            return customization;
        }

        public void setCustomization(Customization customization) {
            this.customization = customization;
        }
    }

    /**
     * Per-goods tailoring choices: categories, kind, price, measurement info, process,
     * interlining, a name tag with colour and font ids, and a list of Embroidery. As a non-static
     * inner class, each instance keeps a hidden reference to the ProductOrderCommitBean it was
     * created from.
     */
    public class Customization implements Serializable {
        private static final long serialVersionUID = 1L;
        private String categories;
        private String kind;
        /**
         * price is another string amount, separate from the BigDecimal charge of ComponentInfo, so
         * parse it before adding it to a total.
         */
        private String price;
        /**
         * measureInfo is one opaque string, and this class does not parse any structure in it.
         */
        private String measureInfo;
        private String orderProcess;
        private String interliningType;
        /**
         * nameTag, tagColorID and tagFontID are independent strings; a tag text may be set without
         * colour or font ids, and none is checked against the others.
         */
        private String nameTag;
        private String tagColorID;
        private String tagFontID;
        /**
         * Defaults to null. Embroidery is also an inner class, so entries are built with order.new
         * Embroidery() before they are added to this list.
         */
        private List<Embroidery> embroidery;

        public String getCategories() {
            return categories;
        }

        public void setCategories(String categories) {
            this.categories = categories;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMeasureInfo() {
            return measureInfo;
        }

        public void setMeasureInfo(String measureInfo) {
            this.measureInfo = measureInfo;
        }

        public String getOrderProcess() {
            return orderProcess;
        }

        public void setOrderProcess(String orderProcess) {
            this.orderProcess = orderProcess;
        }

        public String getInterliningType() {
            return interliningType;
        }

        public void setInterliningType(String interliningType) {
            this.interliningType = interliningType;
        }

        public String getNameTag() {
            return nameTag;
        }

        public void setNameTag(String nameTag) {
            this.nameTag = nameTag;
        }

        public String getTagColorID() {
            return tagColorID;
        }

        public void setTagColorID(String tagColorID) {
            this.tagColorID = tagColorID;
        }

        public String getTagFontID() {
            return tagFontID;
        }

        public void setTagFontID(String tagFontID) {
            this.tagFontID = tagFontID;
        }

        public List<Embroidery> getEmbroidery() {
            return embroidery;
        }

        /**
         * Keeps the caller's list reference, so the caller and this customization share one list.
         */
        public void setEmbroidery(List<Embroidery> embroidery) {
            this.embroidery = embroidery;
        }
    }

    /**
     * One embroidered item: position, font, colour and icon ids plus input text, all as strings.
     * The ids are references only; nothing validates them or checks the position id against
     * GoodsInfo.stitchworkPositionMap.
     */
    public class Embroidery implements Serializable {
        private static final long serialVersionUID = 1L;
        private String stitchworkPositionID;
        private String stitchworkFontID;
        private String stitchworkColorID;
        private String stitchworkIconID;
        /**
         * Free text is stored exactly as given; no length or character limit is applied here.
         */
        private String stitchworkInput;

        public String getStitchworkPositionID() {
            return stitchworkPositionID;
        }

        public void setStitchworkPositionID(String stitchworkPositionID) {
            this.stitchworkPositionID = stitchworkPositionID;
        }

        public String getStitchworkFontID() {
            return stitchworkFontID;
        }

        public void setStitchworkFontID(String stitchworkFontID) {
            this.stitchworkFontID = stitchworkFontID;
        }

        public String getStitchworkColorID() {
            return stitchworkColorID;
        }

        public void setStitchworkColorID(String stitchworkColorID) {
            this.stitchworkColorID = stitchworkColorID;
        }

        public String getStitchworkIconID() {
            return stitchworkIconID;
        }

        public void setStitchworkIconID(String stitchworkIconID) {
            this.stitchworkIconID = stitchworkIconID;
        }

        public String getStitchworkInput() {
            return stitchworkInput;
        }

        public void setStitchworkInput(String stitchworkInput) {
            this.stitchworkInput = stitchworkInput;
        }
    }
}
