/*
 * Groups the choices of one handwork category: a category name and a list of Selection entries.
 * Each Selection has its own code, name, image, charge, manufactory code, colour code and isShown
 * flag. The category has getters only. Within a Selection, the code, charge, manufactory code,
 * colour code and flag can be changed.
 */
package com.jalvevo.wanna.bean.individualization;

import java.io.Serializable;
import java.util.List;

/**
 * A handwork category with its choices.
 */
public class HandworkBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String hwName;
    /**
     * Null until filled. The getter returns this very list, so changes to it change the bean.
     */
    private List<Selection> selections;

    public String getHwName() {
        return hwName;
    }

    public List<Selection> getSelections() {
        return selections;
    }

    public static class Selection implements Serializable {
        private static final long serialVersionUID = 1L;
        private String hwCode;
        /**
         * Selection's hwName is a separate field from the category's hwName, and this code never
         * links the two.
         */
        private String hwName;
        private String hwImage;
        /**
         * charge is text, so any sum or comparison needs parsing first.
         */
        private String charge;
        private String manufactoryCode;
        private String appointColorCode;
        /**
         * Starts false and changes only through setIsShown.
         */
        private boolean isShown;

        public String getHwCode() {
            return hwCode;
        }

        public void setHwCode(String hwCode) {
            this.hwCode = hwCode;
        }

        public String getHwName() {
            return hwName;
        }

        public String getHwImage() {
            return hwImage;
        }

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public String getManufactoryCode() {
            return manufactoryCode;
        }

        public void setManufactoryCode(String manufactoryCode) {
            this.manufactoryCode = manufactoryCode;
        }

        public String getAppointColorCode() {
            return appointColorCode;
        }

        public void setAppointColorCode(String appointColorCode) {
            this.appointColorCode = appointColorCode;
        }

        public boolean isShown() {
            return isShown;
        }

        public void setIsShown(boolean isShown) {
            this.isShown = isShown;
        }
    }
}
