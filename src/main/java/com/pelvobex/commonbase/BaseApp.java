package com.pelvobex.commonbase;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.commonbase.utils.other.AppInfoUtils;

import java.lang.reflect.Method;

public class BaseApp extends Application {
    private static final String ROUTE_PACKAGE = "com.alibaba.android.arouter.routes.";
    /**
     * The generated route tables. ARouter finds them by scanning the dex or through its Gradle
     * plugin; neither runs in this build, so the app registers them itself, as the plugin would.
     */
    private static final String[] ROUTE_TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi", "ARouter$$Root$$widget",
            "ARouter$$Root$$web", "ARouter$$Root$$app", "ARouter$$Root$$login",
            "ARouter$$Root$$vip",
            "ARouter$$Interceptors$$manager"};

    private static BaseApp instance;
    /**
     * The server's time, in the unit the server sends, from the latest response that carried one.
     */
    private long timestamp;

    public static BaseApp getInstance() {
        return instance;
    }

    public String getAppVersionName() {
        return AppInfoUtils.getAppVersionName();
    }

    public static String getSystemVersion() {
        return AppInfoUtils.getSystemVersion();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ForeAndBackObserve.get());
        registerRouteTables();
        ARouter.init(this);
    }

    private static void registerRouteTables() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, ROUTE_PACKAGE + table);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
