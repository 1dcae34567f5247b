package com.pelvobex.commonbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 前后台监听
 * Counts the app's started activities; the app is in the background while none is started.
 * Register it once with Application.registerActivityLifecycleCallbacks(ForeAndBackObserve.get()).
 */
public class ForeAndBackObserve implements Application.ActivityLifecycleCallbacks {

    private static final ForeAndBackObserve INSTANCE = new ForeAndBackObserve();

    /**
     * Written on the main thread, read from any thread (for example the log writer).
     */
    private volatile int startedCount = 0;

    private ForeAndBackObserve() {
    }

    public static ForeAndBackObserve get() {
        return INSTANCE;
    }

    /**
     * 是否处于后台
     */
    public boolean isBackground() {
        return startedCount <= 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
