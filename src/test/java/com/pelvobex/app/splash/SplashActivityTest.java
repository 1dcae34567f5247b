/*
 * Checks the launch screen's agreement flow under Robolectric. A first launch shows the privacy
 * dialog and holds back the map manager until the user agrees, while a launch after agreement goes
 * straight to MainActivity. App keeps bMapManager in a static field, so setUp clears it by
 * reflection before each test, and a non-null value can then only come from work done within that
 * test. Started activities are read from TestSupport or from the splash activity's shadow.
 */
package com.pelvobex.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelvobex.app.App;
import com.pelvobex.app.index.MainActivity;
import com.pelvobex.manager.R;
import com.pelvobex.manager.dialog.module.privacy.PrivacyTipView;
import com.pelvobex.manager.singletag.SingleTagManager;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.web.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A launcher intent, as a cold start from the home screen delivers.
     */
    private static final Intent LAUNCH = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Before
    public void setUp() throws Exception {
        // the map manager is static: start each test without one
        Field field = App.class.getDeclaredField("bMapManager");
        field.setAccessible(true);
        // With a null target, Field.set writes the static field.
        field.set(null, null);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstLaunchAsksForTheAgreementThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, LAUNCH).setup().get();
        assertNull("SDKs wait for the agreement", app().getBMapManager());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // both texts carry the two links, each opening its page
        for (int id : new int[]{R.id.privacy_text_1, R.id.privacy_text_2}) {
            TextView text = dialog.findViewById(id);
            // Gathers the ClickableSpans over the whole text; each one is clicked directly rather
            // than by touch.
            ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
            assertEquals(2, links.length);
            for (ClickableSpan link : links) {
                link.onClick(text);
                Intent page = TestSupport.nextStarted();
                assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
                // Each link must open one of the two agreement pages on the test host.
                assertTrue(page.getStringExtra("detailUrl").matches("http://street.example/(yhxy|ysxy).html"));
            }
        }

        PrivacyTipView tip = dialog.findViewById(R.id.privacy_tip_view);
        assertFalse(tip.isShow);
        // Cancel shows the tip view but keeps the dialog up, so the user is asked again instead of
        // passing through.
        TestSupport.click(dialog.findViewById(R.id.privacy_cancel_btn));
        assertTrue(tip.isShow);
        assertTrue(dialog.isShowing());

        // Agreeing closes the dialog, creates the map manager, clears the agreement key's
        // first-event state and asks for permissions with request code 999, fine location first.
        TestSupport.click(dialog.findViewById(R.id.privacy_commit_btn));
        assertFalse(dialog.isShowing());
        assertNotNull(app().getBMapManager());
        assertFalse(SingleTagManager.isFirstEventBy("k_agree_protocol"));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(999, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // refused or not, the main screen opens
        splash.onRequestPermissionsResult(999, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With all three permissions denied, the next start is still MainActivity and the splash
        // screen finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchStartsTheSdksAndGoesStraightToMain() {
        // Sets up the agreement key for a later launch and reruns App.onCreate, which must now
        // create the map manager itself.
        SingleTagManager.removeSingleTagBy("k_agree_protocol");
        app().onCreate();
        assertNotNull(app().getBMapManager());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, LAUNCH).setup().get();
        // This time there is no dialog at all, and MainActivity starts directly.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
