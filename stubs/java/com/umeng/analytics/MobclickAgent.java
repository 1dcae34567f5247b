// Plain stand-in for the Umeng analytics SDK (not the library itself): records no profile and
// sends nothing anywhere.
package com.umeng.analytics;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
