/*
 * Keeps one-shot and once-per-day flags in SPUtils, keyed by the given type string.
 */
package com.pelvobex.manager.singletag;

import android.text.TextUtils;

import com.pelvobex.commonbase.utils.sp.SPUtils;
import com.pelvobex.commonbase.utils.time.GetTimeUtils;

public class SingleTagManager {

    public static boolean isFirstEventBy(String type) {
        // An unset key reads as "1", so an event counts as first until removeSingleTagBy stores
        // "2".
        String result = String.valueOf(SPUtils.get(type, "1"));
        return !result.equals("2");
    }

    public static void removeSingleTagBy(String type) {
        SPUtils.put(type, "2");
    }

    /**
     * True only when the stored value equals today's getTimeString output. An unset key reads as
     * "", which returns false.
     */
    public static boolean isTodayEventBy(String type) {
        String result = String.valueOf(SPUtils.get(type, ""));
        if (!TextUtils.isEmpty(result)) {
            String todayResult = GetTimeUtils.getTimeString(System.currentTimeMillis());
            return todayResult.equals(result);
        }
        return false;
    }

    /**
     * This records the current time string, which makes isTodayEventBy return true for the same
     * day.
     */
    public static void removeToday(String type) {
        String value = GetTimeUtils.getTimeString(System.currentTimeMillis());
        SPUtils.put(type, value);
    }
}
