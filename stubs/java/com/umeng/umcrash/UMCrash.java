// Plain stand-in for the Umeng crash SDK (not the library itself): reports no crash anywhere, so
// the registered callback is never asked.
package com.umeng.umcrash;

public final class UMCrash {

    private UMCrash() {
    }

    public static void registerUMCrashCallback(UMCrashCallback callback) {
    }
}
