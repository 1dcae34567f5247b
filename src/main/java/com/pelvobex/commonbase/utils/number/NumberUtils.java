/*
 * Formats an amount for display, switching to 万 or 亿 units with two decimals once it passes 9999.
 */
package com.pelvobex.commonbase.utils.number;

import java.text.DecimalFormat;

public class NumberUtils {

    // 金额超过9999时转换为万或亿，保留2位小数
    public static String getMoney(double moneyDouble) {
        if (moneyDouble > 9999999) {
            return new DecimalFormat("0.00").format((moneyDouble/100000000))+ "亿";
        } else if(moneyDouble > 9999 && moneyDouble<=9999999) {
            // 12345 → 1.2345 → "1.23万"; DecimalFormat rounds half-even by default.
            return new DecimalFormat("0.00").format((moneyDouble/10000))+ "万";
        } else {
            // At or below 9999 the plain double text is returned, e.g. 500 → "500.0".
            return String.valueOf(moneyDouble);
        }
    }
}
