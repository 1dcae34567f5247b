// Plain stand-in for the Umeng analytics SDK (not the library itself): starts nothing and sends
// nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
