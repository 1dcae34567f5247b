package com.baidu.platform.comapi.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Plain stand-in for the Baidu map SDK's worker pool (not the real SDK): one background thread.
 */
public class i {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "map-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static Executor b() {
        return WORKER;
    }
}
