/*
 * Decimal and date helpers that take numbers as strings and compute with BigDecimal. Each catches
 * its own exceptions and returns a fallback value instead of throwing.
 */
package com.pelvobex.commonbase.utils.other;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    public static int compareTo(String s1, String s2) {
        try {
            BigDecimal b1 = new BigDecimal(s1);
            BigDecimal b0 = new BigDecimal(s2);
            // BigDecimal.compareTo ignores scale, so "1.0" and "1" compare as 0. Null or
            // unparsable input gives -1.
            return b1.compareTo(b0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String subZeroAndDot(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                // Only strings with a dot after the first character are trimmed: "12.500" →
                // "12.5", and "3.000" → "3." → "3". "100" keeps its zeros.
                if (s.indexOf(".") > 0) {
                    s = s.replaceAll("0+?$", "");//去掉多余的0
                    s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
                }
            }
            return s;
        } catch (Exception e) {
            return "0";
        }
    }

    public static int compareCurDate(String dateStart) {
        try {
            // Parsed in the default time zone. Only a time strictly in the future gives 1; past,
            // equal or unparsable input gives -1.
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date dt1=sdf.parse(dateStart);
            Date dt2 = new Date();
            if (dt1.getTime() > dt2.getTime()) {  //dt1在当前时间2之后
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {  //dt1在当前时间2之前
                return -1;
            } else {  //dt1等于当前时间2
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 提供（相对）精确的乘法运算，超出精度的部分直接舍去。
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示需要精确到小数点以后几位，-1 表示不处理精度。
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2, int scale) {
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            String ret = b1.multiply(b2).toPlainString();
            if (-1 == scale) {
                return ret;
            }
            // ROUND_DOWN truncates toward zero: "1.239" × "1" at scale 2 → "1.23", and "-1.239" →
            // "-1.23".
            return new BigDecimal(ret).setScale(scale, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 除法，超出精度的部分直接舍去
     *
     * @param value1 被除数
     * @param value2 除数
     * @param scale  精确位数
     */
    public static String divide(String value1, String value2, int scale) {
        try {
            BigDecimal b1 = new BigDecimal(value1);
            BigDecimal b2 = new BigDecimal(value2);
            // Truncates toward zero at scale digits: "10" / "3" at scale 2 → "3.33". A zero
            // divisor or bad input is caught and yields "0".
            return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
}
