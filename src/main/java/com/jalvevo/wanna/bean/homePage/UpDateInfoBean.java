/*
 * Holds the answer about the newest app version: what RequestBaseBean adds, plus one nested
 * ReturnData with the version, the download link, a release note and two flags. Fields stay null
 * until they are set or filled.
 */
package com.jalvevo.wanna.bean.homePage;

import com.jalvevo.wanna.bean.beautyClothing.RequestBaseBean;

import java.io.Serializable;

/**
 * The newest app version.
 */
public class UpDateInfoBean extends RequestBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    /**
     * ReturnData has getters only, so its values can be read through this class but not changed.
     */
    public static class ReturnData implements Serializable {
        private static final long serialVersionUID = 1L;
        private String newVersion;
        private String apkUrl;
        /**
         * isIgnore and isForceUpdate are Strings rather than booleans, so callers compare their
         * text, and a missing flag reads as null, not false.
         */
        private String isIgnore;
        private String isForceUpdate;
        private String releaseNote;

        public String getNewVersion() {
            return newVersion;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public String getIsIgnore() {
            return isIgnore;
        }

        public String getIsForceUpdate() {
            return isForceUpdate;
        }

        public String getReleaseNote() {
            return releaseNote;
        }
    }
}
