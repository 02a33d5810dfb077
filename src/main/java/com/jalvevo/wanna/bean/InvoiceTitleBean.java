/*
 * Carries an order's invoice details as eight independent string fields with getters and setters.
 * Nothing here links or checks them, so any may be null or empty. OrderInfoBean.InvoiceTitle
 * extends this class, so a field added here appears there too.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;

/**
 * Invoice details of an order.
 */
public class InvoiceTitleBean implements Serializable {
    /**
     * A fixed serial version keeps the serialized form readable across rebuilds as long as the
     * fields stay compatible; change it only when old streams must be rejected.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A free string; the code defines and checks no allowed values.
     */
    private String invoiceType;
    private String companyName;
    private String taxerName;
    private String taxerIdNo;
    private String address;
    private String phoneNo;
    private String accountBank;
    private String accountNo;

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaxerName() {
        return taxerName;
    }

    public void setTaxerName(String taxerName) {
        this.taxerName = taxerName;
    }

    public String getTaxerIdNo() {
        return taxerIdNo;
    }

    public void setTaxerIdNo(String taxerIdNo) {
        this.taxerIdNo = taxerIdNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
