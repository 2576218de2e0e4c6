package com.belvalix.bean.alipay;

import java.util.Map;

/**
 * The Alipay client's answer to payV2, read from its "resultStatus" and "result" entries.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
