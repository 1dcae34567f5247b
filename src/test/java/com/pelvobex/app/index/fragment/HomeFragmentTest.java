/*
 * Robolectric tests of the home tab's map: its start-up state, locating and the zoom levels it
 * uses, the zoom and banner buttons, and the map-type dialog with the choices it stores through
 * MapManager. They also cover the search entries, the move to a searched place and the VIP gate on
 * street view. Each test first sets the device's last known fix with deviceAt. Then open builds
 * MainActivity and keeps the home fragment's view and its BaiduMap, which later assertions read
 * through status().
 */
package com.pelvobex.app.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.pelvobex.app.R;
import com.pelvobex.app.index.MainActivity;
import com.pelvobex.app.search.SearchActivity;
import com.pelvobex.app.street.StreetActivity;
import com.pelvobex.manager.street.MapManager;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.manager.user.bean.UserBean;
import com.pelvobex.middle.event.SearchGoEvent;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.vip.index.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The device position that most tests use; it differs from the fallback centre checked after a
     * failed fix.
     */
    private static final double LAT = 31.2400;
    private static final double LNG = 121.4903;
    /**
     * Kept so that a test can pause and resume the activity.
     */
    private ActivityController<MainActivity> controller;
    private View home;
    private BaiduMap map;

    @Before
    public void setUp() {
        TestSupport.server();
        // the location client is kept for the process; each test starts with a new one
        com.pelvobex.app.index.localtion.LocationManager.getInstance().stop();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Turns GPS on and sets its last known fix, stamped with the current time; a null latitude
     * clears the fix, so the next locate fails.
     */
    private void deviceAt(Double lat, Double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = null;
        if (lat != null) {
            location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setTime(System.currentTimeMillis());
        }
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work posted during setup before the views and the map are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Tag 1 is the home fragment, whose view holds the map.
        home = controller.get().getSupportFragmentManager().findFragmentByTag("1").getView();
        map = ((MapView) home.findViewById(R.id.map_view)).getMap();
    }

    private MapStatus status() {
        return map.getMapStatus();
    }

    @Test
    public void mapOpensWithTheStoredTypeMyLocationAndTheStreetEntry() {
        deviceAt(LAT, LNG);
        open();
        // The map opens with type 2 and with the my-location layer on.
        assertEquals(2, map.getMapType());
        assertTrue(map.isMyLocationEnabled());
        // The street-view entry is visible and its image has a drawable.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_street_content).getVisibility());
        assertNotNull(((ImageView) home.findViewById(R.id.iv_street)).getDrawable());
    }

    @Test
    public void firstFixZoomsTo9LaterFixesTo15AndAFailureFallsBackToBeijing() {
        deviceAt(LAT, LNG);
        open();
        // The first fix centres the map on the device at zoom 9 and also feeds the my-location
        // data.
        assertEquals(9f, status().zoom, 0);
        assertEquals(LAT, status().target.latitude, 1e-6);
        assertEquals(LAT, map.getLocationData().latitude, 1e-6);

        TestSupport.click(home.findViewById(R.id.ll_resize));
        // Tapping ll_resize locates again, and a fix after the first one zooms to 15.
        assertEquals(15f, status().zoom, 0);

        deviceAt(null, null);
        TestSupport.click(home.findViewById(R.id.ll_resize));
        // With the fix cleared the next locate fails: a toast asks for the location permission and
        // the map centres on 39.914884, 116.403883.
        assertEquals("定位失败，请开启定位权限", ShadowToast.getTextOfLatestToast());
        assertEquals(39.914884, status().target.latitude, 1e-5);
        assertEquals(116.403883, status().target.longitude, 1e-5);
    }

    @Test
    public void zoomButtonsAndClosingTheBanner() {
        deviceAt(LAT, LNG);
        open();
        // The buttons change the zoom by one level from what the first fix set: +1 and then -2
        // leaves zoom minus one.
        float zoom = status().zoom;
        TestSupport.click(home.findViewById(R.id.iv_control_add));
        assertEquals(zoom + 1, status().zoom, 0);
        TestSupport.click(home.findViewById(R.id.iv_control_reduce));
        TestSupport.click(home.findViewById(R.id.iv_control_reduce));
        assertEquals(zoom - 1, status().zoom, 0);

        TestSupport.click(home.findViewById(R.id.iv_banner_close));
        // Closing the banner hides it as GONE.
        assertEquals(View.GONE, home.findViewById(R.id.ll_banner).getVisibility());
    }

    @Test
    public void mapChangeDialogAppliesAndStoresTypeAndStreetLayer() {
        deviceAt(LAT, LNG);
        open();
        TestSupport.click(home.findViewById(R.id.ll_change_map));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.click(dialog.findViewById(com.pelvobex.manager.R.id.map_normal));
        // Tapping the normal option applies map type 1 to the map and stores it in MapManager in
        // the same step.
        assertEquals(1, map.getMapType());
        assertEquals(1, MapManager.getInstance().getMapType());
        TestSupport.click(dialog.findViewById(com.pelvobex.manager.R.id.iv_street_selected));
        // The street toggle stores false for the street layer and hides the street entry on the
        // home view.
        assertFalse(MapManager.getInstance().getStreetType());
        assertEquals(View.GONE, home.findViewById(R.id.ll_street_content).getVisibility());
        TestSupport.click(dialog.findViewById(com.pelvobex.manager.R.id.iv_close));
        // The close button dismisses the dialog.
        assertFalse(dialog.isShowing());

        // a new dialog starts from the stored layer: one tap turns it back on
        TestSupport.click(home.findViewById(R.id.ll_change_map));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(com.pelvobex.manager.R.id.iv_street_selected));
        assertTrue(MapManager.getInstance().getStreetType());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_street_content).getVisibility());
    }

    @Test
    public void searchEntriesOpenSearchAndTheChosenPlaceMovesTheMapOnResume() {
        deviceAt(LAT, LNG);
        open();
        // Each row pairs a view id with the index extra the search screen must receive: the search
        // box and the banner give 0, the scenic list gives 1.
        int[][] entries = {{R.id.ll_search, 0}, {R.id.ll_banner, 0}, {R.id.ll_scenic_list, 1}};
        for (int[] entry : entries) {
            TestSupport.click(home.findViewById(entry[0]));
            Intent search = TestSupport.nextStarted();
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(entry[1], search.getIntExtra("index", -1));
        }

        SearchGoEvent place = new SearchGoEvent();
        place.setName("广州塔");
        place.setLat(23.1066);
        place.setLnt(113.3245);
        // Posts a SearchGoEvent as a search result would; the map is checked only after the
        // activity has been paused and resumed.
        EventBus.getDefault().post(place);
        controller.pause().resume();
        // One second of looper time lets the move run; the map must then centre on the place at
        // zoom 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(23.1066, status().target.latitude, 1e-6);
        assertEquals(15f, status().zoom, 0);
    }

    @Test
    public void streetViewAtTheCentreIsForVipsOnly() {
        deviceAt(LAT, LNG);
        open();
        TestSupport.click(home.findViewById(R.id.ll_street_detail));
        // Without a login, the street button opens the VIP screen.
        assertEquals(VipActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        // A stored login whose vip_info status is 0 lets the same button open street view.
        UserDataManager.getInstance().loginToSaveData(new Gson().fromJson("{\"token\":\"t\",\"user_info\":"
                + "{\"id\":\"1\",\"nick_name\":\"n\",\"head_img\":\"\"},\"vip_info\":{\"status\":0}}", UserBean.class));
        TestSupport.click(home.findViewById(R.id.ll_street_detail));
        Intent street = TestSupport.nextStarted();
        assertEquals(StreetActivity.class.getName(), street.getComponent().getClassName());
        // Street view receives type 0, the map centre's latitude and extra_action_type true.
        assertEquals(0, street.getIntExtra("extra_type", -1));
        assertEquals(status().target.latitude, street.getDoubleExtra("extra_lat", 0), 1e-9);
        assertTrue(street.getBooleanExtra("extra_action_type", false));
    }
}
