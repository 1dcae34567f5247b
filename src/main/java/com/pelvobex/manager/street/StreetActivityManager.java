/*
 * Starts the street view screen through ARouter with the position and view parameters packed into
 * a Bundle. The startBy methods fix extra_type at 0 for a location, 1 for a uid or 2 for a pid.
 * startByLocation always passes isFreeStreet as false.
 */
package com.pelvobex.manager.street;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.manager.user.UserDataManager;

public class StreetActivityManager {

    private static StreetActivityManager instance;

    public static StreetActivityManager getInstance() {
        synchronized (StreetActivityManager.class) {
            if (instance == null) {
                instance = new StreetActivityManager();
            }
        }
        return instance;
    }

    public void startByLocation(double lat, double lnt, String name) {
        startStreetActivity(lat, lnt, name, "", "", 0, "", "",false);
    }

    public void startByUid(double lat, double lnt, String name, String pid, String uid, String pitch, String heading,boolean isFreeStreet) {
        startStreetActivity(lat, lnt, name, pid, uid, 1, pitch, heading,isFreeStreet);
    }

    public void startByPid(double lat, double lnt, String name, String pid, String pitch, String heading,boolean isFreeStreet) {
        startStreetActivity(lat, lnt, name, pid, "", 2, pitch, heading,isFreeStreet);
    }

    public void startStreetActivity(double lat,
                                    double lnt,
                                    String name,
                                    String pid,
                                    String uid,
                                    int type,
                                    String pitch,
                                    String heading,
                                    boolean isFreeStreet) {
        // A non-free request is sent to /vip/index whenever vipStatus() is not 0. A free request
        // goes ahead for any status.
        if(!isFreeStreet&& UserDataManager.getInstance().vipStatus() != 0) {
            //提示没有权限
            ARouter.getInstance().build("/vip/index").navigation();
            return;
        }
        // True exactly when vipStatus() is 0. A free request with status 1 therefore opens the
        // screen with extra_action_type false.
        boolean actionType = !(UserDataManager.getInstance().vipStatus() != 0);
        Bundle bundle = new Bundle();
        bundle.putDouble("extra_lat", lat);
        bundle.putDouble("extra_lnt", lnt);
        bundle.putString("extra_name", name);
        bundle.putString("extra_pid", pid);
        bundle.putString("extra_uid", uid);
        bundle.putInt("extra_type", type);
        bundle.putString("extra_pitch", pitch);
        bundle.putString("extra_heading", heading);
        bundle.putBoolean("extra_action_type", actionType);
        ARouter.getInstance().build("/street/StreetActivity")
                .with(bundle)
                .navigation();
    }
}
