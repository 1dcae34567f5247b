package com.pelvobex.commonbase.utils.other;

import android.content.Context;
import android.content.res.Resources;

/**
 * 设备信息工具
 */
public class DeviceUtils {

    /**
     * 获取状态栏高度
     * Reads android:dimen/status_bar_height through the given context (the system resources when
     * it is null). Returns 0 when the dimen is absent instead of throwing.
     */
    public static int getStatusBarHeight(Context context) {
        try {
            Resources res = context != null ? context.getResources() : Resources.getSystem();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
