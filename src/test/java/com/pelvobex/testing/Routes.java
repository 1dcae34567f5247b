package com.pelvobex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

/** ARouter as the app sets it up, seen from a test. */
public final class Routes {
    private Routes() {
    }

    /** The next activity started through the application, once ARouter's pool has posted it. */
    public static Intent nextStarted() {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** ARouter's state is static and outlives each test's Application. */
    public static void reset() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
