/*
 * Robolectric tests of main-screen flows that depend on server answers. They cover the free-street
 * dialog followed by the search-street dialog, the logout when a request carries an expired token,
 * and the toasts for a refused request and an unreachable server. setUp starts the stub server,
 * grants the location permissions and gives GPS a last known fix with the provider on. This keeps
 * the location check from raising its own dialog, so ShadowDialog.getLatestDialog returns only the
 * dialogs under test.
 */
package com.pelvobex.app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvobex.app.R;
import com.pelvobex.app.search.SearchActivity;
import com.pelvobex.app.street.StreetActivity;
import com.pelvobex.manager.singletag.SingleTagManager;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.manager.user.bean.UserBean;
import com.pelvobex.middle.event.LoginRefreshEvent;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.vip.core.VipStatusData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main screen's flows against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MainServerFlowsTest {
    /**
     * Statuses of the LoginRefreshEvent posts in arrival order; it fills only while this object is
     * registered, which only expiredTokenLogsOut does.
     */
    private final List<Integer> loginEvents = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.foreground(MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() {
        // Unregisters so that a subscriber from one test never receives events posted in the next.
        EventBus.getDefault().unregister(this);
        TestSupport.reset();
    }

    @Subscribe
    public void onLogin(LoginRefreshEvent event) {
        loginEvents.add(event.getStatus());
    }

    @Test
    public void freeStreetsShowOnceThenTheSearchDialogOncePerDay() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor("the free-street dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog free = ShadowDialog.getLatestDialog();
        ViewGroup list = free.findViewById(com.pelvobex.manager.R.id.street_free_list);
        // The stub's free list holds three streets, each shown as one child of the dialog's list,
        // with the first titled as asserted.
        assertEquals(3, list.getChildCount());
        assertEquals("天安门广场", ((TextView) list.getChildAt(0)).getText().toString());
        // Showing the dialog uses up the first-time flag k_show_free_street, which the same-day
        // relaunch below relies on.
        assertFalse(SingleTagManager.isFirstEventBy("k_show_free_street"));

        TestSupport.click(list.getChildAt(1));
        assertFalse(free.isShowing());
        // a free street opens street view even for a user who is not VIP
        Intent street = TestSupport.nextStarted();
        assertEquals(StreetActivity.class.getName(), street.getComponent().getClassName());
        // Tapping the second street closes the dialog and starts street view with that street's
        // uid and type 1.
        assertEquals("U0004", street.getStringExtra("extra_uid"));
        assertEquals(1, street.getIntExtra("extra_type", -1));
        // closing it schedules the search-street dialog 10 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search != free && search.isShowing());
        TestSupport.click(search.findViewById(com.pelvobex.manager.R.id.street_search_btn));
        assertFalse(search.isShowing());
        Intent searching = TestSupport.nextStarted();
        assertEquals(SearchActivity.class.getName(), searching.getComponent().getClassName());
        // The search dialog's button starts the search screen with index 0.
        assertEquals(0, searching.getIntExtra("index", -1));

        // the next launch the same day shows neither
        Robolectric.buildActivity(MainActivity.class).setup();
        // Eleven seconds covers the 10 s delay; the latest dialog is still the search dialog, so
        // neither dialog was shown again on that day.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(search, ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredTokenLogsOut() {
        // Stores a login whose token the stub server rejects, so the next authorised request
        // fails.
        UserDataManager.getInstance().loginToSaveData(new Gson().fromJson(
                "{\"token\":\"stale\",\"user_info\":{\"id\":\"7\",\"nick_name\":\"n\",\"head_img\":\"\"}}", UserBean.class));
        EventBus.getDefault().register(this);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the VR tab's list request carries the stale token
        TestSupport.click(activity.findViewById(R.id.m_tab_2));
        TestSupport.waitFor("the logout", () -> !UserDataManager.getInstance().isSystemLogin());
        // The logout posts a LoginRefreshEvent with status 2 and clears the stored token.
        assertEquals(2, (int) loginEvents.get(0));
        assertEquals("", UserDataManager.getInstance().token());
    }

    @Test
    public void unreachableServerAndRefusedRequestToast() {
        // logged out, the VIP status needs a user: the server's refusal is toasted
        VipStatusData.getInstance().requestUpdateVipStatus();
        // No user is logged in, so the server refuses the VIP status request and the toast shows
        // its refusal text.
        TestSupport.waitFor("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        TestSupport.stopServer();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // With the server stopped, the network error toast names the loopback address the
            // client was calling, and no dialog may appear.
            TestSupport.waitFor("the network error", () -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // The finally block starts the server again even when an assertion fails, so tearDown
            // resets a running server.
            assertNotNull(TestSupport.server());
        }
    }
}
