/*
 * Holds a design id together with a String-keyed map of ComponentInfo values, set and read through
 * plain accessors.
 */
package com.jalvevo.wanna.bean.creationClothing;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A design with its customizable positions.
 */
public class DesignDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String designId;
    /**
     * Each key is unique, so a second put under the same key replaces the first value. The getter
     * hands back this same map, so caller edits change the bean.
     */
    private HashMap<String, ComponentInfo> customPositions;

    public String getDesignId() {
        return designId;
    }

    public void setDesignId(String designId) {
        this.designId = designId;
    }

    public HashMap<String, ComponentInfo> getCustomPositions() {
        return customPositions;
    }

    public void setCustomPositions(HashMap<String, ComponentInfo> customPositions) {
        this.customPositions = customPositions;
    }
}
