package com.baidu.mapapi;

import android.content.Context;

/**
 * Plain stand-in for the Baidu SDK's initializer (not the real SDK). The stand-in map needs no
 * set-up and converts no coordinates, so both calls only accept their arguments.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
