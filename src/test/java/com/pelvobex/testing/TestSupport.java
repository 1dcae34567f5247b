package com.pelvobex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: ARouter as the app sets it up, and taps. */
public final class TestSupport {
    private TestSupport() {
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

    /**
     * A tap, then the main looper runs: ButterKnife's click debouncing is re-armed by a post to
     * it, and a later tap is dropped until then.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ARouter's state is static and outlives each test's Application. */
    public static void reset() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
