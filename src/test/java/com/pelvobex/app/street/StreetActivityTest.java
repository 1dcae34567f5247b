/*
 * Drives StreetActivity under Robolectric with the stub server, starting it through open with the
 * same set of extras each time and varying only the type, coordinates, pid, uid and VIP flag. The
 * tests read results from the title text, the Baidu map's centre, the album view and toasts.
 * dragWalkTurnAndClose sends synthetic touch sequences to the map and panorama views to move the
 * centre, walk to another panorama and turn the compass marker. Each call to open replaces
 * activity, so later asserts in a test read the newest screen.
 */
package com.pelvobex.app.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.pelvobex.app.R;
import com.pelvobex.testing.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The street view screen, opened with the extras StreetActivityManager gives it. */
@RunWith(RobolectricTestRunner.class)
public class StreetActivityTest {
    /**
     * The screen from the latest open; title and map read from it.
     */
    private StreetActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private void open(int type, double lat, double lng, String pid, String uid, boolean vip) {
        // Pitch and heading are passed as strings, and the VIP flag is sent as extra_action_type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreetActivity.class)
                .putExtra("extra_lat", lat).putExtra("extra_lnt", lng).putExtra("extra_name", "")
                .putExtra("extra_pid", pid).putExtra("extra_uid", uid).putExtra("extra_type", type)
                .putExtra("extra_pitch", "0").putExtra("extra_heading", "0").putExtra("extra_action_type", vip);
        activity = Robolectric.buildActivity(StreetActivity.class, intent).setup().get();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_street_title)).getText().toString();
    }

    private BaiduMap map() {
        return ((MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // One down, ten moves along a straight line, and one up at +120 ms; going from 400 to 700
        // in y, step 5 sits at 400 + 300 * 5 / 10 = 550. Equal start and end points make a tap
        // with no movement.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void byLocationTheNearestPanoramaLoadsAndCentresTheMap() {
        // Type 0 looks up by location; the map must centre on the panorama found, 31.2400, not on
        // the requested 31.2405.
        open(0, 31.2405, 121.4900, "", "", true);
        assertEquals("外滩", title());
        assertEquals(31.2400, map().getMapStatus().target.latitude, 1e-4);

        // Where the server has no panorama, a toast asks the user to move.
        open(0, 45.0, 80.0, "", "", true);
        assertEquals("没有街景数据,请移动位置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void byUidAnIndoorAlbumListsItsEntriesAndSwitchesThePanorama() {
        // By uid with an album: the album lists three entries, and choosing entry 1 changes the
        // address text.
        open(1, 39.9163, 116.3972, "P0002", "U0002", false);
        assertEquals("故宫博物院", title());
        TextView address = activity.findViewById(R.id.page_pano_album_address);
        assertNotNull("the album shows", address);
        View album = activity.findViewById(R.id.page_pano_album_view);
        TestSupport.waitFor("the album's entries", () -> ((android.view.ViewGroup) album).getChildCount() == 3);
        TestSupport.click(((android.view.ViewGroup) album).getChildAt(1));
        assertEquals("乾清宫", address.getText().toString());

        // with no pid extra, the album starts from the uid look-up's panorama
        open(1, 39.9163, 116.3972, "", "U0002", false);
        View fromUid = activity.findViewById(R.id.page_pano_album_view);
        TestSupport.waitFor("the album's entries", () -> ((android.view.ViewGroup) fromUid).getChildCount() == 3);

        // without an album, the panorama by pid; an unknown uid falls back to the extra's pid
        open(1, 0, 0, "P0004", "U0004", false);
        assertEquals("外滩", title());
        // With an unknown uid the pid extra is used; the title is then empty and no album view is
        // present.
        open(1, 0, 0, "P0005", "NOPE", false);
        assertEquals("", title());
        assertTrue(activity.findViewById(R.id.page_pano_album_view) == null);
    }

    @Test
    public void dragWalkTurnAndClose() {
        open(2, 39.9055, 116.3976, "P0001", "", true);
        TestSupport.waitFor("the panorama", () -> true);
        // a drag on the map as a VIP looks up the panorama at the new centre
        MapView mapView = activity.findViewById(R.id.map_view);
        // Laid out by hand so the map has a size and the drag's points fall inside it; the drag
        // runs 300 px down from the centre.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1080, 800);
        drag(mapView, 540, 400, 540, 700);
        TestSupport.waitFor("the panorama at the new centre", () -> !title().isEmpty());

        // a tap on the panorama walks to the nearest other one, and the map follows
        PanoramaView panorama = activity.findViewById(R.id.panorama_view);
        double before = map().getMapStatus().target.latitude;
        // A tap at one point; the map must move off its previous latitude.
        drag(panorama, 500, 500, 500, 500);
        TestSupport.waitFor("the walk", () -> map().getMapStatus().target.latitude != before);

        // turning the panorama turns the compass marker
        drag(panorama, 500, 500, 300, 500);
        // The marker's rotation must equal the panorama heading cut to an int, and must not be 0
        // after a 200 px swipe.
        View marker = activity.findViewById(R.id.iv_pano);
        TestSupport.waitFor("the marker", () -> marker.getRotation() == (int) panorama.getPanoramaHeading());
        assertTrue(marker.getRotation() != 0);

        // The close button finishes the screen.
        TestSupport.click(activity.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());
    }
}
