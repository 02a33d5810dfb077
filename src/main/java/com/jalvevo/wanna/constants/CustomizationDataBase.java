/*
 * Process-wide singleton that holds the customization resources in memory. Callers set the
 * isInitialized flag separately from the data, and the data is null until setData is called.
 */
package com.jalvevo.wanna.constants;

import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;

/**
 * In-memory holder of the customization resources read from the preferences.
 */
public class CustomizationDataBase {

    private static CustomizationDataBase instance;

    private boolean isInitialized;
    private CustomizationAllResource data;

    /**
     * Synchronized lazy creation, so concurrent first calls get the same instance. The fields
     * themselves are read and written without synchronization.
     */
    public static synchronized CustomizationDataBase getInstance() {
        if (instance == null) {
            instance = new CustomizationDataBase();
        }
        return instance;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setIsInitialized(boolean isInitialized) {
        this.isInitialized = isInitialized;
    }

    public CustomizationAllResource getData() {
        return data;
    }

    public void setData(CustomizationAllResource data) {
        this.data = data;
    }
}
