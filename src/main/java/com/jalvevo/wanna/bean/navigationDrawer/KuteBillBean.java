/*
 * Plain serializable record of one entry. It holds a numeric id beside a string recordId, and
 * keeps its amount and time as strings that this class never parses.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import java.io.Serializable;

/**
 * A coin record (also stored on the device).
 */
public class KuteBillBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String recordId;
    /**
     * recordType and amount have getters but no setters, so only direct field filling such as
     * deserialization gives them values.
     */
    private String recordType;
    private String amount;
    private String createTime;
    private String description;

    /**
     * Java would supply a no-argument constructor anyway while no other constructor exists.
     * Declaring it keeps one available if another constructor is added later.
     */
    public KuteBillBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
