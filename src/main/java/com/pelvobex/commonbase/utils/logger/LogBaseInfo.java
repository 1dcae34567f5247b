/*
 * Lazily caches the app and device details that LogSaveStrategy puts in front of each log line.
 * Also holds the business log subdirectory shared by the save and delete strategies.
 */
package com.pelvobex.commonbase.utils.logger;

import android.os.Build;
import android.text.TextUtils;

import com.pelvobex.commonbase.BaseApp;

public class LogBaseInfo {

   private static LogBaseInfo instance;

    private String versionName;
    private String systemVersion;
    private String models;

   public static LogBaseInfo getInstance() {
       if (instance == null) {
           synchronized (LogBaseInfo.class) {
               if (instance == null) {
                   instance = new LogBaseInfo();
               }
           }
       }
       return instance;
   }

   public static final String BUSINESS_LOG_PATH = "/business";

    public static final int MAX_BYTES = 5*1024*1024; //5M

    public String getVersionName() {
        // Fetched again on every call while the cached value is empty, so an empty version name is
        // never kept.
        if (TextUtils.isEmpty(versionName)) versionName = BaseApp.getInstance().getAppVersionName();
        return versionName;
    }

    public String getSystemVersion() {
        if (TextUtils.isEmpty(systemVersion)) systemVersion = BaseApp.getSystemVersion();
        return systemVersion;
    }

    public String getModels() {
        // Only the manufacturer is used here, not the device model.
        if (TextUtils.isEmpty(models)) models = Build.MANUFACTURER;
        return models;
    }
}
