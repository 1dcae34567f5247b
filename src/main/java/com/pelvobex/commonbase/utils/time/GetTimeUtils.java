/*
 * Formats a millisecond timestamp as yyyy-MM-dd using SimpleDateFormat's default time zone, so the
 * same instant can give different days on different devices.
 */
package com.pelvobex.commonbase.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间的工具类
 */

public class GetTimeUtils {

    /**
     * 获取年月日
     *
     * @param millISeconds
     * @return
     */
    public static String getTimeString(long millISeconds) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(millISeconds);
        String str = format.format(curDate);

        return str;
    }

}
