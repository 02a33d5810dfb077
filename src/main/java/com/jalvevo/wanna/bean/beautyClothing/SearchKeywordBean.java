/*
 * Adds to the inherited status fields a list of ReturnData entries, each wrapping one keyword
 * string.
 */
package com.jalvevo.wanna.bean.beautyClothing;

import java.io.Serializable;
import java.util.List;

/**
 * Hot search keywords.
 */
public class SearchKeywordBean extends RequestBaseBean implements Serializable {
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
        /**
         * keyword stays null unless it is written by reflection or deserialization, because no
         * setter or constructor assigns it.
         */
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
