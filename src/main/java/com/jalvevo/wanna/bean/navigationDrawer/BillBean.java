/*
 * Serializable bill or transaction record: dates split into year, month, day and full-date
 * strings, money and bank details as text, and goods or suite details with sizes and a list of
 * customization entries. Most string fields start as "", so their getters return an empty string
 * rather than null before they are set; the two list fields and the four suite fields start as
 * null. Nothing is parsed or computed here; each value is stored and returned as given.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.CustomizationBean;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable {

    /**
     * Null until set, unlike the string fields, so callers iterating it must check for null first;
     * the getter returns the stored list itself, so changes made through it affect this bean.
     */
    private List<CustomizationBean> customization;
    private String recordId = "";
    private String bankUrl = "";
    private String tradeType = "";
    private String sourceType = "";
    /**
     * The only field with a non-empty default, the text 完成, so a bill that never sets it reports
     * that state rather than an empty one.
     */
    private String withdrawState = "完成";
    private String recordMonth = "";
    private String consumeType = "";
    private String remark = "";
    private String recordYear = "";
    private String categoryType = "";
    private String bankName = "";
    private String operator = "";
    private String bankNo = "";
    private String recordDay = "";
    private String tradeNumber = "";
    private String recordDate = "";
    /**
     * The amount is a String, so any arithmetic needs the caller to parse it; parsing the default
     * "" with Double.parseDouble throws NumberFormatException.
     */
    private String recordMoney = "";
    private String bankUserName = "";
    //商品名
    private String goodsName = "";
    //商品图片
    private String goodsUrl1 = "";
    private String materialCategoryName = "";
    //尺寸
    private List<String> size;
    /**
     * Two label/value pairs: size1Name labels size1 and size2Name labels size2, and all four
     * default to "".
     */
    private String size1Name = "";
    private String size1 = "";
    private String size2Name = "";
    private String size2 = "";
    /**
     * isSuite is a String flag, not a boolean, and like the suite name, image and price it
     * defaults to null; calling isSuite.equals(...) throws NullPointerException when it is unset,
     * so compare from the literal side.
     */
    private String isSuite;
    private String suiteName;
    private String suiteUrl1;
    /**
     * The price is held as text and is null when unset, unlike recordMoney, which defaults to "".
     */
    private String suitePrice;

    public List<CustomizationBean> getCustomization() {
        return customization;
    }

    public void setCustomization(List<CustomizationBean> customization) {
        this.customization = customization;
    }

    public String getIsSuite() {
        return isSuite;
    }

    public void setIsSuite(String isSuite) {
        this.isSuite = isSuite;
    }

    public String getSuiteName() {
        return suiteName;
    }

    public void setSuiteName(String suiteName) {
        this.suiteName = suiteName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getWithdrawState() {
        return withdrawState;
    }

    public void setWithdrawState(String withdrawState) {
        this.withdrawState = withdrawState;
    }

    public String getRecordMonth() {
        return recordMonth;
    }

    public void setRecordMonth(String recordMonth) {
        this.recordMonth = recordMonth;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRecordYear() {
        return recordYear;
    }

    public void setRecordYear(String recordYear) {
        this.recordYear = recordYear;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(String recordDay) {
        this.recordDay = recordDay;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getRecordMoney() {
        return recordMoney;
    }

    public void setRecordMoney(String recordMoney) {
        this.recordMoney = recordMoney;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUrl1() {
        return goodsUrl1;
    }

    public void setGoodsUrl1(String goodsUrl1) {
        this.goodsUrl1 = goodsUrl1;
    }

    public String getMaterialCategoryName() {
        return materialCategoryName;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    /**
     * Returns the stored list itself, or null if setSize was never called.
     */
    public List<String> getSize() {
        return size;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }

    public String getSize1Name() {
        return size1Name;
    }

    public void setSize1Name(String size1Name) {
        this.size1Name = size1Name;
    }

    public String getSize1() {
        return size1;
    }

    public void setSize1(String size1) {
        this.size1 = size1;
    }

    public String getSize2Name() {
        return size2Name;
    }

    public void setSize2Name(String size2Name) {
        this.size2Name = size2Name;
    }

    public String getSize2() {
        return size2;
    }

    public void setSize2(String size2) {
        this.size2 = size2;
    }

    public String getSuiteUrl1() {
        return suiteUrl1;
    }

    public void setSuiteUrl1(String suiteUrl1) {
        this.suiteUrl1 = suiteUrl1;
    }

    public String getSuitePrice() {
        return suitePrice;
    }

    public void setSuitePrice(String suitePrice) {
        this.suitePrice = suitePrice;
    }


}
