package com.baidu.pano.platform.c;

import android.content.Context;

/**
 * Plain stand-in for the Baidu panorama SDK's common query parameters (not the real SDK):
 * toString() gives "pkg=<the app's package name>" for the end of a look-up URL.
 */
public class h {
    private final String packageName;

    private h(String packageName) {
        this.packageName = packageName;
    }

    public static h a(Context context) {
        return new h(context.getPackageName());
    }

    @Override
    public String toString() {
        return "pkg=" + packageName;
    }
}
