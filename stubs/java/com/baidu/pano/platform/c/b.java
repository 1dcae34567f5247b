package com.baidu.pano.platform.c;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Plain stand-in for the Baidu panorama SDK's package check (not the real SDK): whether an app
 * with this package name is installed.
 */
public class b {

    public static boolean a(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
