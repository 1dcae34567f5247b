/*
 * Robolectric tests of the main activity's start-up: switching among its four tab fragments, the
 * double back press that exits, and the location check that runs on launch. The location helper
 * sets the permission grants and provider switches before the activity is built, because the check
 * reads them during setup. Depending on these, the activity either shows a dialog that offers the
 * location settings or requests the permissions with code 998.
 */
package com.pelvobex.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

import com.pelvobex.app.R;
import com.pelvobex.app.index.fragment.HomeFragment;
import com.pelvobex.app.index.fragment.VRCityFragment;
import com.pelvobex.app.index.fragment.VRSceneryFragment;
import com.pelvobex.app.mine.index.MineFragment;
import com.pelvobex.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The permissions the location check works with; location grants all three at once, and the
     * denied result echoes them back.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Grants only when asked and never revokes, so a later call with false in the same test keeps
     * earlier grants; the GPS and network providers both follow providerOn.
     */
    private static void location(boolean granted, boolean providerOn) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, providerOn);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, providerOn);
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> shown) {
        // Tags 1 to 4 are the fragments behind the four tabs; a tag with no fragment added yet is
        // skipped.
        for (String tag : new String[]{"1", "2", "3", "4"}) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                // Each added fragment must be hidden exactly when its class differs from the
                // expected one; the tag serves as the failure message.
                assertEquals(tag, fragment.getClass() != shown, fragment.isHidden());
            }
        }
    }

    @Test
    public void tabsShowTheirFragmentAndBackTwiceExits() {
        location(true, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(activity, HomeFragment.class);
        // Visits the other three tabs and then returns to the first, pairing each tab id with the
        // fragment expected at the same position.
        int[] tabs = {R.id.m_tab_2, R.id.m_tab_3, R.id.m_tab_4, R.id.m_tab_1};
        Class<?>[] fragments = {VRSceneryFragment.class, VRCityFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            TestSupport.click(activity.findViewById(tabs[i]));
            assertShown(activity, fragments[i].asSubclass(Fragment.class));
        }

        activity.onBackPressed();
        // The first back press only shows the toast; the activity finishes only on the second.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationOffShowsTheSettingsDialogWhoseConfirmOpensSettings() {
        location(true, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With the permission granted but no provider on, the dialog is already showing when setup
        // returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestSupport.click(dialog.findViewById(com.pelvobex.manager.R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS",
                shadowOf(controller.get()).getNextStartedActivity().getAction());

        // back from the settings with location on: the check goes on without the dialog
        location(true, true);
        // Pausing and resuming runs the check again; the latest dialog being the same object
        // proves that no new dialog appeared once a provider is on.
        controller.pause().resume();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deniedPermissionIsRequestedAndItsResultContinues() {
        location(false, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the grant no dialog is shown yet; the activity requests the permissions instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(998, shadowOf(activity).getLastRequestedPermission().requestCode);

        // A denial for all three, fed back through the result callback, must still lead on to the
        // provider check, which shows the settings dialog because the providers are off.
        activity.onRequestPermissionsResult(998, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no provider: the location-settings dialog", dialog.isShowing());
        TestSupport.click(dialog.findViewById(com.pelvobex.manager.R.id.tv_cancel));
        assertFalse(dialog.isShowing());
    }
}
