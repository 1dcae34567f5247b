/*
 * Drives the manager helpers straight from their entry points. Each test builds what it needs: a
 * plain resumed Activity, the Robolectric shadows for speech, permissions, toasts and dialogs, or
 * ARouter postcards. It then asserts on what the helper leaves behind: spoken text, countdown
 * values, callback labels or started intents. tearDown shuts the TtsManager engine before
 * resetting the shared statics, so no speech engine survives into the next test.
 */
package com.pelvobex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.login.index.LoginActivity;
import com.pelvobex.manager.dialog.DialogManager;
import com.pelvobex.manager.dialog.api.DialogHttpService;
import com.pelvobex.manager.dialog.module.webfail.IWebFailedListener;
import com.pelvobex.manager.intercept.login.LoginNavigationCallbackImpl;
import com.pelvobex.manager.permisson.PermissionManager;
import com.pelvobex.manager.permisson.PermissonCallBack;
import com.pelvobex.manager.tts.TtsManager;
import com.pelvobex.manager.verify.VerifyManager;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.widget.defaultpage.DefaultPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Manager parts that no screen calls yet, each from its public call. */
@RunWith(RobolectricTestRunner.class)
public class ManagerPartsTest {

    @After
    public void tearDown() {
        // The engine is shut before reset, so the singleton releases it while the current
        // Application still exists.
        TtsManager.getInstance().onDestroySpeech();
        TestSupport.reset();
    }

    private static Activity activity() {
        // setup() runs create, start and resume, so the activity can host dialogs and request
        // permissions.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void speechSpeaksChineseOrSaysTheDeviceCannot() {
        TtsManager.getInstance().speechText(RuntimeEnvironment.getApplication(), "前方路口左转");
        // The newest shadow belongs to the engine speechText just created. The test fires onInit
        // with SUCCESS itself, since speaking waits for it.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // No language was registered with the shadow, so Chinese counts as unavailable and a toast
        // reports it instead of speech.
        assertEquals("该设备不支持语音播报", ShadowToast.getTextOfLatestToast());
        TtsManager.getInstance().onDestroySpeech();
        assertTrue(engine.isShutdown());

        // After Simplified Chinese is made available, the same call must speak the text.
        ShadowTextToSpeech.addLanguageAvailability(Locale.SIMPLIFIED_CHINESE);
        TtsManager.getInstance().speechText(RuntimeEnvironment.getApplication(), "前方路口左转");
        engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("前方路口左转", engine.getLastSpokenText());
        TtsManager.getInstance().stopSpeech();
        assertTrue(engine.isStopped());

        // speech after a stop comes from a fresh engine
        TtsManager.getInstance().speechText(RuntimeEnvironment.getApplication(), "请直行");
        // The old shadow belongs to the stopped engine. The new one needs its own onInit before
        // anything is spoken.
        ShadowTextToSpeech again = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        again.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("请直行", again.getLastSpokenText());
    }

    @Test
    public void countdownTicksOncePerSecondOnTheMainThreadUntilCancelled() throws InterruptedException {
        List<Integer> ticks = new ArrayList<>();
        VerifyManager verify = new VerifyManager();
        verify.setVerifyManagerListener(time -> {
            // Each tick must arrive on the main looper, not on the timer's thread.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            ticks.add(time);
        });
        // A second start while the countdown runs returns false, so only one task is active at a
        // time.
        assertTrue(verify.startVerifyTask());
        assertEquals(false, verify.startVerifyTask());
        // waitFor idles the main looper between sleeps so posted ticks are delivered. The first
        // three values show a count down by one from 60.
        TestSupport.waitFor("two ticks", () -> ticks.size() >= 3);
        assertEquals(List.of(60, 59, 58), ticks.subList(0, 3));
        verify.cancelTask();
        int seen = ticks.size();
        // Sleeping past one tick period and then draining the main looper would bring out any tick
        // still scheduled or queued. The count must not change.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, ticks.size());
    }

    @Test
    public void storageCheckReachesEachCallback() {
        List<String> heard = new ArrayList<>();
        PermissonCallBack callBack = new PermissonCallBack() {
            public void hasPermisson() {
                heard.add("granted");
            }

            public void noHasPermisson() {
                heard.add("denied");
            }

            public void noHasPermissionAndReject() {
                heard.add("denied for good");
            }
        };
        Activity activity = activity();
        PermissionManager.checkStorage(activity, callBack);
        // The first check has no grant and no rationale. A request with code 1212 goes out and the
        // callback hears "denied for good".
        assertEquals(1212, shadowOf(activity).getLastRequestedPermission().requestCode);
        // With the rationale flag set, the same check reports a plain denial instead.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        PermissionManager.checkStorage(activity, callBack);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionManager.checkStorage(activity, callBack);
        // One label per call, in order: no rationale, then rationale, then granted.
        assertEquals(List.of("denied for good", "denied", "granted"), heard);
    }

    @Test
    public void webFailedDialogReportsItsButtons() {
        List<String> heard = new ArrayList<>();
        IWebFailedListener listener = new IWebFailedListener() {
            public void onClickRetry() {
                heard.add("retry");
            }

            public void onClickClose() {
                heard.add("close");
            }
        };
        Activity activity = activity();
        // A fresh dialog is shown for each button. The commit button must report retry and the
        // cancel button close, and each must dismiss its dialog.
        for (int button : new int[]{R.id.alert_commit_btn, R.id.alert_cancel_btn}) {
            DialogManager.getInstance().showWebFailedDialog(activity, listener);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("网页提示", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
            // TestSupport.click idles the main looper, so a dismissal posted by the click has run
            // before isShowing is read.
            TestSupport.click(dialog.findViewById(button));
            assertTrue(!dialog.isShowing());
        }
        assertEquals(List.of("retry", "close"), heard);
    }

    @Test
    public void navigationCallbacksOpenLoginForABlockedRouteAndTheDefaultPageForALostOne() {
        Bundle extras = new Bundle();
        extras.putInt("index", 1);
        LoginNavigationCallbackImpl callback = new LoginNavigationCallbackImpl();
        // A blocked route is expected to open the login screen, with the route passed as refPath
        // and the postcard's extras copied over.
        callback.onInterrupt(ARouter.getInstance().build("/search/SearchActivity").with(extras));
        // The start is awaited rather than read at once, because ARouter posts it from its pool.
        Intent login = TestSupport.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("/search/SearchActivity", login.getStringExtra("refPath"));
        assertEquals(1, login.getIntExtra("index", 0));

        // No page is registered for this path, so navigation reports it lost to the callback,
        // which must open the default page with the path as refPath.
        ARouter.getInstance().build("/nowhere/page").navigation(RuntimeEnvironment.getApplication(), callback);
        Intent lost = TestSupport.nextStarted();
        assertEquals(DefaultPageActivity.class.getName(), lost.getComponent().getClassName());
        assertEquals("/nowhere/page", lost.getStringExtra("refPath"));
    }

    @Test
    public void dialogServiceIsBuiltOnTheAppsRetrofit() {
        // This only proves the service can be built from the app's Retrofit without throwing.
        assertNotNull(DialogHttpService.getInstance());
    }
}
