/*
 * Groups an order's detail values (receiver, address, invoice, payment channel, item, goods,
 * material and process codes) as private strings. Each starts as an empty string, so any field not
 * filled in reads as "" rather than null.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * The class declares no accessors, so the fields can be reached only by reflection, such as a JSON
 * mapper writing fields directly.
 */
public class OrderDetailBean implements Serializable{

    private String goodsCustomStr = "";
    private String receiver = "";
    private String remark = "";
    private String actualPay = "";
    private String invoiceNo = "";
    private String addressDetail = "";
    private String invoiceTitle = "";
    private String size3 = "";
    private String size2 = "";
    private String size1 = "";
    private String city = "";
    private String walletBalance = "";
    private String suburb = "";
    private String province = "";
    private String virtualCurrency = "";
    private String itemName = "";
    private String url3 = "";
    private String url4 = "";
    private String manufactureState = "";
    private String invoiceType = "";
    private String postCode = "";
    private String goodsCode = "";
    private String itemId = "";
    private String payChannel = "";
    private String processCode = "";
    private String phoneNo = "";
    private String materialCode = "";

}
