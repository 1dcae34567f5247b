package com.pelvobex.commonbase.utils.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 系统ROM识别
 */
public class OSUtils {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_DISPLAY_ID = "ro.build.display.id";

    /**
     * 是否小米MIUI系统
     * MIUI sets its version name property; plain Android leaves it empty.
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    /**
     * 是否魅族Flyme系统
     * Flyme names itself in the build display id; older Meizu builds also add Build.hasSmartBar().
     */
    public static boolean isFlyme() {
        if (containsFlyme(Build.DISPLAY) || containsFlyme(getSystemProperty(KEY_DISPLAY_ID))) {
            return true;
        }
        try {
            Build.class.getMethod("hasSmartBar");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean containsFlyme(String value) {
        return value != null && value.toLowerCase(Locale.ROOT).contains("flyme");
    }

    /**
     * Reads a system property through android.os.SystemProperties; "" when unreadable.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
