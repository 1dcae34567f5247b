package com.pelvobex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.login.index.LoginActivity;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.street.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests share: the stub server, ARouter as the app sets it up, taps and waits. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * The stub server the app is pointed at (surefire sets pelvobex.api.url to its port), started
     * once for the run.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(Integer.getInteger("stub.port"), "stubs/server/data.json");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Stops the stub server, as if it could not be reached; server() starts it again. */
    public static synchronized void stopServer() {
        server().stop();
        server = null;
    }

    /** The system reports this activity at the top of the app's task. */
    public static void foreground(Class<? extends Activity> activity) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** Runs the main looper until the condition holds, while the app's requests come back. */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * The next screen started, once ARouter's pool has posted it to the main looper; the system's
     * permission prompts are passed over.
     */
    public static Intent nextStarted() {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction());
        });
        return started[0];
    }

    /**
     * A tap, then the main looper runs: ButterKnife's click debouncing is re-armed by a post to
     * it, and a later tap is dropped until then.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulls the view down and lets go, as for pull-to-refresh. */
    public static void pullDown(View view) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 640; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, x, 640, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in as a new user through the login screen's WeChat button, WeChat's answer to the
     * app's entry activity and the stub server; returns the user's token.
     */
    public static String logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(com.pelvobex.login.R.id.login_wx_btn));
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup();
        waitFor("the login", login::isFinishing);
        return UserDataManager.getInstance().token();
    }

    /**
     * ARouter's state, the logged-in user and the event bus with its subscribers are static and
     * outlive each test's Application: the next test starts as a new process would.
     */
    public static void reset() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        UserDataManager.getInstance().loginOutToClear();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
