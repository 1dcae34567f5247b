/*
 * Reads this app's version name and version code from the PackageManager, plus the Android release
 * string.
 */
package com.pelvobex.commonbase.utils.other;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.pelvobex.commonbase.BaseApp;

public class AppInfoUtils {

    public static String getAppVersionName() {
        // 当前应用的版本名称
        String versionName = "";
        try {
            PackageInfo info = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            versionName = info.versionName;
            // A missing or empty name becomes "", and a failed lookup also leaves "", so callers
            // never get null.
            if (null == versionName || versionName.length() <= 0) versionName = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取当前手机系统版本号
     *
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // 当前应用的版本号
    public static int getAppVersionCode() {
        try {
            PackageInfo info = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the package lookup throws, a fixed code is returned instead of an error.
        return 115;
    }
}
