/*
 * Helpers built on the application context for screen size, status bar height, dp/px conversion,
 * clipboard copy and a share chooser.
 */
package com.pelvobex.commonbase.utils.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.commonbase.utils.toast.ToastUtil;

public class ScreenUtils {
    /**
     * 获取分辨率宽度
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics on the default display can leave out system decorations such as the
        // navigation bar, so the size may be smaller than the physical panel.
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取分辨率高度
     */
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(){
        // Reads the framework's status_bar_height dimension. If the identifier lookup returns 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
        return statusBarHeight;
    }

    public static int dp2px(float dpValue) {
        final float scale = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10dp at
        // density 2.75 → 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxVal) {
        final float scale = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        // 100px at density 3 → 33.33 + 0.5 → 33dp.
        return (int) (pxVal / scale + 0.5f);
    }

    public static void copy(String str) {
        // Shows the confirmation toast by default.
        copy(str, true);
    }

    /**
     * The clip label is fixed; isShowTips controls only the toast.
     */
    public static void copy(String str,boolean isShowTips) {
        ClipboardManager cm = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", str);
        cm.setPrimaryClip(clipData);
        if (isShowTips) ToastUtil.showToast("复制成功");

    }

    public static void shareMsg(Context context,  String msgText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        // NEW_TASK on the chooser lets it start from a non-Activity context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }


}
