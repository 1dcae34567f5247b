// Small stand-in for the Alipay SDK (not the library itself). The Alipay app and its billing
// service are absent, so nothing is ever paid: every payment answers "user cancelled" (6001),
// in the result map shape the app reads (resultStatus, result, memo).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String USER_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Meant for a worker thread, as with a real payment that waits for the user. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", USER_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
