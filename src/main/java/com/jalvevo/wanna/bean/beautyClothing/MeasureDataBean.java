/*
 * Identifies one saved body measurement by id, with a name and a date; the measurement values
 * themselves are not held here.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;

/**
 * A saved body measurement.
 */
public class MeasureDataBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String measureId;
    private String name;
    /**
     * The date is an unparsed string, so sorting or comparing dates needs parsing first.
     */
    private String measureDate;

    public String getMeasureId() {
        return measureId;
    }

    public void setMeasureId(String measureId) {
        this.measureId = measureId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }
}
