/*
 * A city name with a list of suburb names. Both can be read and replaced through setters.
 */
package com.jalvevo.wanna.bean.measure;

import java.io.Serializable;
import java.util.List;

/**
 * A city with its districts.
 */
public class City implements Serializable {
    private static final long serialVersionUID = 1L;
    private String cityName;
    /**
     * Null until set. The getter returns this very list, so edits to it change the City.
     */
    private List<String> suburbList;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<String> getSuburbList() {
        return suburbList;
    }

    public void setSuburbList(List<String> suburbList) {
        this.suburbList = suburbList;
    }
}
