/*
 * Holds one process entry as plain strings: a code, an id, a type name, a basic cost and a memo.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

public class ProcessesManual implements Serializable {
    /**
     * Pinning serialVersionUID keeps previously written instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 8658008817198152319L;
    private String ecode;
    private String processesManualId;
    private String typeName;
    /**
     * The cost is kept as text, so any arithmetic needs parsing first, and the caller must handle
     * a null or non-numeric value.
     */
    private String basicCost;
    private String memo;


    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getProcessesManualId() {
        return processesManualId;
    }

    public void setProcessesManualId(String processesManualId) {
        this.processesManualId = processesManualId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBasicCost() {
        return basicCost;
    }

    public void setBasicCost(String basicCost) {
        this.basicCost = basicCost;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
