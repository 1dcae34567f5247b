/*
 * Text helpers: one turns an HTML fragment into plain text, the other shortens large counts using
 * the 万 unit.
 */
package com.pelvobex.commonbase.utils.string;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 去掉HTML的标签
     *
     * @param s
     * @return
     */
    public static String getHTMLStr(String s) {
        // <br/> becomes a newline first, because the tag pattern below would otherwise delete it;
        // a plain <br> is removed without a newline.
        Pattern newLine = Pattern.compile("<br/>", Pattern.CASE_INSENSITIVE);
        Matcher m_newLine = newLine.matcher(s);
        s = m_newLine.replaceAll("\n");

        Pattern tag = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        Matcher m_tag = tag.matcher(s);
        s = m_tag.replaceAll("");

        return s;
    }

    public static String getCityPV(int cityPV) {

        // For example 123456 gives 12.3万 through 123456 / 10000.0 and the "#.0" pattern, while
        // 100000 itself is returned as "100000".
        if (cityPV > 100000) {
            DecimalFormat format = new DecimalFormat("#.0");
            return format.format(cityPV / 10000.0) + "万";
        } else {
            return cityPV + "";
        }

    }

}
