/*
 * Response holder for a list of measurement records. Each ReturnData pairs strings kept as
 * received with a local isSelected flag that callers can toggle. The flag tracks which record is
 * chosen, separately from the isDefault value that arrived with the data.
 */
package com.jalvevo.wanna.bean.navigationDrawer;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's body measurements; one is the default.
 */
public class NewMeasureListBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReturnData> returnData;

    public List<ReturnData> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnData> returnData) {
        this.returnData = returnData;
    }

    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String measureId;
        private String measurerName;
        private String measureDate;
        /**
         * isDefault is a String, so tests must compare text rather than treat it as a boolean. It
         * is null when absent, and a null never equals any expected marker text.
         */
        private String isDefault;
        /**
         * Starts false on every new instance. It is not transient, so it is written along with the
         * other fields when the record is serialized.
         */
        private boolean isSelected;

        public String getMeasureId() {
            return measureId;
        }

        public void setMeasureId(String measureId) {
            this.measureId = measureId;
        }

        public String getMeasurerName() {
            return measurerName;
        }

        public void setMeasurerName(String measurerName) {
            this.measurerName = measurerName;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public void setMeasureDate(String measureDate) {
            this.measureDate = measureDate;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
