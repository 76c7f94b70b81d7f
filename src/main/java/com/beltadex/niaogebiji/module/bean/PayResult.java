/*
 * Copies three entries out of the raw result map into fields at construction time. A null map
 * returns early and leaves all three fields null.
 */
package com.beltadex.niaogebiji.module.bean;

import java.util.Map;

/** 支付宝 PayTask.payV2 的返回：resultStatus（"9000" 为成功）、result、memo。 */
public class PayResult {

    public String resultStatus;
    public String result;
    /**
     * Has no getter; read the public field directly.
     */
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Each key is read on its own, so a missing key leaves only that field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
