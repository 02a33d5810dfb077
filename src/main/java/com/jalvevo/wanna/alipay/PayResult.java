/*
 * Splits a payment result string at semicolons and keeps the braced values of the resultStatus,
 * result and memo parts. A null or empty input leaves all three fields null.
 */
package com.jalvevo.wanna.alipay;

import android.text.TextUtils;

/**
 * The result text of PayTask.pay: "resultStatus={...};memo={...};result={...}".
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested before result, because "resultStatus=..." also starts
            // with "result".
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        // A missing prefix makes indexOf return -1, so start falls below the prefix length and ""
        // is returned. For example, "memo={ok}" gives start 6 and end 8, so the value is "ok".
        int start = content.indexOf(prefix) + prefix.length();
        int end = content.lastIndexOf("}");
        return start < prefix.length() || end < start ? "" : content.substring(start, end);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
