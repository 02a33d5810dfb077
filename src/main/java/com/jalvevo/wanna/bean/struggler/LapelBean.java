/*
 * Serializable lapel category with a list of eye choices. Names, ids, prices and icons have no
 * setters here, so they keep whatever values the object was built or deserialized with. Only the
 * chosen flags and the eye's manufactory code can be changed by callers.
 */
package com.jalvevo.wanna.bean.struggler;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A lapel eye category with its choices.
 */
public class LapelBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String lapelName;
    /**
     * This category-level flag is separate from each eye's own chosen flag, and nothing here keeps
     * the two consistent or clears the other eyes when one is chosen.
     */
    private boolean chosen;
    private List<LapelEyeBean> lapelEyelist;

    public String getLapelName() {
        return lapelName;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    /**
     * Returns the stored list itself, so changing an eye's chosen flag through it changes this
     * bean. The result is null if the list was never filled.
     */
    public List<LapelEyeBean> getLapelEyelist() {
        return lapelEyelist;
    }

    public static class LapelEyeBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String lapelEyeId;
        private String lapelEyeName;
        /**
         * A BigDecimal, unlike the String prices in GoodsInfo and SuiteInfo, so exact decimal
         * arithmetic applies.
         */
        private BigDecimal lapelEyePrice;
        private String lapelEyeIcon;
        private String manufactoryCode;
        private boolean chosen;

        public String getLapelEyeId() {
            return lapelEyeId;
        }

        public String getLapelEyeName() {
            return lapelEyeName;
        }

        public BigDecimal getLapelEyePrice() {
            return lapelEyePrice;
        }

        public String getLapelEyeIcon() {
            return lapelEyeIcon;
        }

        public String getManufactoryCode() {
            return manufactoryCode;
        }

        public void setManufactoryCode(String manufactoryCode) {
            this.manufactoryCode = manufactoryCode;
        }

        public boolean isChosen() {
            return chosen;
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }
    }
}
