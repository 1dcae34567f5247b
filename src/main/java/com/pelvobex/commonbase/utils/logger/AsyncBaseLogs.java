/*
 * Gives app code one static entry point for business logging. Each makeLog call checks storage
 * write permission, then hands the message to a shared LogSaveStrategy. That strategy queues the
 * message for a background writer, which appends it to a dated file under the business log
 * directory. The singleton also owns a LogDeleteStrategy, so callers can prune old files through
 * removeWeeksLogs. makeAppStartLog and both makeELog overloads take a message but do nothing with
 * it.
 */
package com.pelvobex.commonbase.utils.logger;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.pelvobex.commonbase.BaseApp;

// 日志文件生成路径：SD卡根目录/pelvobex/business/
public class AsyncBaseLogs {

    /**
     * Double-checked locking: volatile makes a fully constructed instance visible to threads that
     * skip the synchronized block.
     */
    private volatile static AsyncBaseLogs instance;
    private LogDeleteStrategy mLogDeleteStrategy;
    private LogSaveStrategy mLogSaveStrategy;
    /**
     * Only a grant is cached. While this is false, each hasPermission call asks the system again,
     * so a later grant takes effect without a restart.
     */
    private boolean isHasPermisson = false;

    /**
     * Both strategies are built here, so the first getInstance call also starts the
     * LogSaveStrategy writer thread.
     */
    private AsyncBaseLogs() {
        // 初始化日志策略
        getLogDeleteStrategy();
        getLogSaveStrategy();
    }

    private LogSaveStrategy getLogSaveStrategy() {
        if (null == mLogSaveStrategy) {
            mLogSaveStrategy = new LogSaveStrategy();
        }
        return mLogSaveStrategy;
    }

    public LogDeleteStrategy getLogDeleteStrategy() {
        if (null == mLogDeleteStrategy) {
            mLogDeleteStrategy = new LogDeleteStrategy();
        }
        return mLogDeleteStrategy;
    }

    public static AsyncBaseLogs getInstance() {
        if (instance == null) {
            synchronized (AsyncBaseLogs.class) {
                if (instance == null) {
                    instance = new AsyncBaseLogs();
                }
            }
        }
        return instance;
    }

    // 删除一周之前的
    public void removeWeeksLogs() {
        getLogDeleteStrategy().delBeForeWeeksLogs(LogBaseInfo.BUSINESS_LOG_PATH);
    }

    /**
     * 判断是否拥有读写文件权限
     *
     * @return true:拥有权限，false:无权限
     */
    private static boolean hasPermission() {
        // Called only from the synchronized makeLog overloads, so the cached flag is read and
        // written under the class lock.
        if (getInstance().isHasPermisson) return true;
        if (ContextCompat.checkSelfPermission(BaseApp.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 有权限
            getInstance().isHasPermisson = true;
            return true;
        }
        return false;
    }

    // 不做任何处理
    public static void makeAppStartLog(String logMsg) {
    }

    // 不做任何处理
    public static void makeELog(String logMsg) {
    }

    /**
     * A null class is logged under the tag "nullclass" instead of failing. Without permission the
     * message is dropped, not buffered for later.
     */
    public synchronized static <T> void makeLog(Class<T> classN, String logMsg) {
        if (hasPermission()) {
            if (null == classN) {
                getInstance().getLogSaveStrategy().saveLog(LogBaseInfo.BUSINESS_LOG_PATH, "business", "nullclass", logMsg, null);
                return;
            }
            getInstance().getLogSaveStrategy().saveLog(LogBaseInfo.BUSINESS_LOG_PATH, "business", classN.getName(), logMsg, null);
        }
    }

    // 不做任何处理
    public static <T> void makeELog(Class<T> classN, String logMsg) {
    }

    /**
     * Same as the two-argument form; LogSaveStrategy appends extra as " P:" plus its value when it
     * is non-empty.
     */
    public synchronized static <T> void makeLog(Class<T> classN, String logMsg, String extra) {
        if (hasPermission()) {
            if (null == classN) {
                getInstance().getLogSaveStrategy().saveLog(LogBaseInfo.BUSINESS_LOG_PATH, "business", "nullclass", logMsg, extra);
                return;
            }
            getInstance().getLogSaveStrategy().saveLog(LogBaseInfo.BUSINESS_LOG_PATH, "business", classN.getName(), logMsg, extra);
        }
    }
}
