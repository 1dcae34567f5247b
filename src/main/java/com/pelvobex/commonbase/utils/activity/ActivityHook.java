package com.pelvobex.commonbase.utils.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Works around the Android 8.0 (API 26) check that throws "Only fullscreen opaque activities can
 * request orientation" when a translucent or floating activity asks for a fixed orientation.
 */
public class ActivityHook {

    /**
     * 修复8.0透明Activity设置固定方向时崩溃的问题
     * Call before super.onCreate. On API 26, a translucent or floating activity gets its requested
     * orientation reset to unspecified. Other versions and opaque activities are left alone, and
     * any failure is swallowed.
     */
    public static void hookOrientation(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        try {
            if (!isTranslucentOrFloating(activity)) {
                return;
            }
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule the platform applies: floating, translucent, or swipe-to-dismiss without an
     * explicit translucent value.
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        int[] attrs = new int[]{
                android.R.attr.windowIsFloating,
                android.R.attr.windowIsTranslucent,
                android.R.attr.windowSwipeToDismiss};
        // obtainStyledAttributes expects the attribute ids in ascending order.
        Arrays.sort(attrs);
        int floatingIndex = Arrays.binarySearch(attrs, android.R.attr.windowIsFloating);
        int translucentIndex = Arrays.binarySearch(attrs, android.R.attr.windowIsTranslucent);
        int swipeIndex = Arrays.binarySearch(attrs, android.R.attr.windowSwipeToDismiss);
        TypedArray array = activity.getTheme().obtainStyledAttributes(attrs);
        try {
            boolean isFloating = array.getBoolean(floatingIndex, false);
            boolean isTranslucent = array.getBoolean(translucentIndex, false);
            boolean isSwipeToDismiss = !array.hasValue(translucentIndex)
                    && array.getBoolean(swipeIndex, false);
            return isFloating || isTranslucent || isSwipeToDismiss;
        } finally {
            array.recycle();
        }
    }
}
