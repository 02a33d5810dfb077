/*
 * One named button category of a garment, holding a list of ButtonDetail choices. Both the
 * category and each choice carry their own chosen flag. The category can be cloned to get a copy
 * with its own category-level chosen state.
 */
package com.jalvevo.wanna.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One button category of a garment with its choices; a choice can be marked chosen.
 */
public class ButtonBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    private String embroidButtonName;
    private boolean chosen;
    private List<ButtonDetail> buttonDetails;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String getEmbroidButtonName() {
        return embroidButtonName;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public List<ButtonDetail> getButtonDetails() {
        return buttonDetails;
    }

    public static class ButtonDetail implements Serializable {
        private static final long serialVersionUID = 1L;
        private String code;
        private String value;
        private String imgUrl;
        private boolean chosen;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isChosen() {
            return chosen;
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }
    }
}
