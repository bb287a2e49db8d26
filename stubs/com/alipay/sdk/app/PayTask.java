// Stand-in for the Alipay SDK (com.alipay.sdk), which cannot be had here: no payment service is reachable,
// so every payment answers unpaid (status 4000, payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order. @return the result as "resultStatus={..};memo={..};result={..}":
     * always unpaid here
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={4000};memo={支付服务不可用};result={}";
    }
}
