/*
 * A bank card with an id, card number, bank name, owner name and id number. Every field can be
 * read and set, and none is checked or reformatted here.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * A bank card of the member (also stored on the device; id is the server's bankCardId).
 */
public class BankCardBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * id is a String set only through setId; it is not derived from bankCardNo.
     */
    private String id;
    /**
     * bankCardNo and idNo are Strings, so leading zeros and separators are kept exactly as given.
     */
    private String bankCardNo;
    private String bankName;
    private String ownerName;
    private String idNo;

    /**
     * The explicit no-argument constructor lets tools create an empty card and fill it through the
     * setters.
     */
    public BankCardBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
