package com.baidu.lbsapi;

import android.content.Context;

/**
 * Plain stand-in for the Baidu SDK's manager (not the real SDK). There is no key to check:
 * init reports permission state 0 (granted) at once and returns true.
 */
public class BMapManager {

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            listener.onGetPermissionState(0);
        }
        return true;
    }
}
