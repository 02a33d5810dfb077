/*
 * Holds one process-manual entry as plain String fields. It is marked with xUtils @Table so
 * DbUtils can map it to a table, and it is Serializable so it can be written with Java
 * serialization.
 */
package com.jalvevo.wanna.bean.struggler;

import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table
public class ProcessesManual implements Serializable {
    private String processesManualId;
    private String typeName;
    /**
     * basicCost is a String like every other field here, so callers must parse it before doing any
     * arithmetic, and an unset value reads null.
     */
    private String basicCost;
    private String memo;
    private String ecode;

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

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }
}
