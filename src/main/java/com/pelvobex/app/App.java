/*
 * Application entry point that sets up third-party SDKs only once the privacy-agreement check
 * allows it. On create, the base app starts first. The SDK setup runs only when the
 * "k_agree_protocol" first-event check returns false. initSDKByPrivateAgree is public and static,
 * so it can also be run later from elsewhere. It initializes analytics and crash reporting, then
 * the Baidu map SDK, then the panorama manager held in a static field.
 */
package com.pelvobex.app;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.Toast;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;
import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.manager.singletag.SingleTagManager;
import com.pelvobex.manager.user.UserDataManager;

public class App extends BaseApp {
    /**
     * Static and created lazily, so one manager is shared for the whole process.
     */
    private static BMapManager bMapManager;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!SingleTagManager.isFirstEventBy("k_agree_protocol")) {//用户选择隐私协议后
            initSDKByPrivateAgree();
        }
    }

    /**
     * The manager is created only once, but init runs on every call; a false result shows a long
     * Toast. The permission callback only logs the error code.
     */
    private static void initBMapManager(Context context) {
        if (bMapManager == null) {
            bMapManager = new BMapManager(context);
        }
        if (!bMapManager.init(new MKGeneralListener() {
            @Override
            public void onGetPermissionState(int error) {
                AsyncBaseLogs.makeELog("初始化全景地图：" + error);
            }
        })) {
            Toast.makeText(App.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Finds this process by pid and treats it as the main process when its name equals the package
     * name; if no entry matches, the result is false.
     */
    private boolean isMainProcess() {
        boolean result = false;
        int myPid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : manager.getRunningAppProcesses()) {
            if (appProcess.pid == myPid) {
                result = getApplicationInfo().packageName.equals(appProcess.processName);
                break;
            }
        }
        return result;
    }

    public BMapManager getBMapManager() {
        return bMapManager;
    }

    public static void initSDKByPrivateAgree() {
        // Steps run in order inside one try, so an exception in any step skips the rest and is
        // only printed.
        try {
            //初始化友盟
            UMConfigure.init(App.getInstance(), "YOUR_UMENG_APP_KEY", "android", UMConfigure.DEVICE_TYPE_PHONE, null);
            //收集异常 上报 userId
            UMCrash.registerUMCrashCallback(new UMCrashCallback() {
                @Override
                public String onCallback() {
                    return UserDataManager.getInstance().userId();
                }
            });
            //百度全景图
            SDKInitializer.initialize(App.getInstance());
            // Sets the coordinate type after initialize, so the map SDK uses BD09LL
            // latitude/longitude.
            SDKInitializer.setCoordType(CoordType.BD09LL);
            initBMapManager(App.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
