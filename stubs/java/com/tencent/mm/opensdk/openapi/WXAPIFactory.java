// Small stand-in for the WeChat OpenSDK (not the library itself): makes the IWXAPI handle.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context);
    }

    /** checkSignature has no meaning here: there is no WeChat app whose signature to check. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context);
    }
}
