package com.pelvobex.commonbase.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 沉浸式状态栏
     * Makes the status bar transparent and lays the content out behind it. With darkFont the bar
     * icons turn dark: through the light-status-bar flag on API 23+, and through the ROM's own
     * flag on MIUI and Flyme below that.
     */
    public static void setImmersiveStatusBar(Activity activity, boolean darkFont) {
        Window window = getWindow(activity);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFont) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (OSUtils.isMiui()) {
            setMiuiDarkFont(window, darkFont);
        } else if (OSUtils.isFlyme()) {
            setFlymeDarkFont(window, darkFont);
        }
        decorView.setSystemUiVisibility(visibility);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = getWindow(activity);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private static Window getWindow(Activity activity) {
        return activity == null ? null : activity.getWindow();
    }

    /**
     * MIUI (before Android 6.0) switches dark icons through Window.setExtraFlags.
     */
    private static void setMiuiDarkFont(Window window, boolean darkFont) {
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, darkFont ? darkModeFlag : 0, darkModeFlag);
        } catch (Throwable e) {
            // Not a MIUI build that supports it.
        }
    }

    /**
     * Flyme (before Android 6.0) switches dark icons through a bit in LayoutParams.meizuFlags.
     */
    private static void setFlymeDarkFont(Window window, boolean darkFont) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = darkFont ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Throwable e) {
            // Not a Flyme build that supports it.
        }
    }
}
