/*
 * Opens the main screen under Robolectric with the stub server running, then drives two of its
 * tabs through the fragments tagged "2" and "3". The scenery test stops and restarts the server
 * around its steps so the grid goes through its failure, retry and refresh paths. The city test
 * settles the user's city first, then steers the list with its letter side bar. Both tests check
 * results through the intents TestSupport records as started and leave cleanup to
 * TestSupport.reset in tearDown.
 */
package com.pelvobex.app.index.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.app.R;
import com.pelvobex.app.city.VRCityDetailActivity;
import com.pelvobex.app.index.MainActivity;
import com.pelvobex.app.index.localtion.LocationManager;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.web.vr.VRWebActivity;
import com.pelvobex.widget.sidebar.SideBarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two VR tabs of the main screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class VRTabsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Started before the activity is built, so a test that wants a failing first load has to
        // stop it itself, as the scenery test does.
        TestSupport.server();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Clicks a bottom tab, then looks its page up by fragment tag, so the tab id and the tag have
     * to be passed as a matching pair.
     */
    private View tab(int tab, String tag) {
        TestSupport.click(activity.findViewById(tab));
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Waits until the adapter reports exactly the given count, then lays the list out at 1080 by
     * 5000 so its rows become child views that getChildAt and findViewByPosition can reach.
     */
    private static void waitForRows(RecyclerView list, int rows) {
        TestSupport.waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        layout(list, 1080, 5000);
    }

    /**
     * EXACTLY specs plus a layout at the origin give the view a fixed size without a window pass.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** A finger on the side bar at this height, then lifted. */
    private static void touch(View sideBar, int y) {
        // Down and up share x 30 and the given y and are 10 ms apart, so the side bar sees a tap
        // at one height rather than a drag.
        long time = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 30, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 30, y, 0));
    }

    @Test
    public void sceneryGridOpensTheVrPageRefreshesAndRetriesAfterAFailure() {
        // Stopped before the tab opens so the first load fails and the empty view shows its retry
        // text.
        TestSupport.stopServer();
        View page = tab(R.id.m_tab_2, "2");
        RecyclerView grid = page.findViewById(R.id.ar_recycle);
        TestSupport.waitFor("the empty view", () -> page.findViewById(com.pelvobex.commonbase.R.id.ep_root_view) != null
                && page.findViewById(com.pelvobex.commonbase.R.id.ep_root_view).isShown());
        assertEquals("加载失败，点击重试", ((TextView) page.findViewById(com.pelvobex.commonbase.R.id.ep_text_view)).getText().toString());

        // With the server back, a click on the empty view retries the load.
        TestSupport.server();
        TestSupport.click(page.findViewById(com.pelvobex.commonbase.R.id.ep_root_view));
        waitForRows(grid, 6);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Child 1 is the second cell of the three-column grid, the one whose click is checked
        // below.
        assertEquals("长城", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_ar_name)).getText().toString());

        TestSupport.click(grid.getChildAt(1));
        // The click must start VRWebActivity with the cell's name as detailTitle and its page as
        // detailUrl.
        Intent web = TestSupport.nextStarted();
        assertEquals(VRWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("长城", web.getStringExtra("detailTitle"));
        assertEquals("https://vr.example/changcheng.html", web.getStringExtra("detailUrl"));

        // A second failure, this time by pull-to-refresh with rows on screen: the failure text
        // must be set while the empty view stays hidden.
        TestSupport.stopServer();
        TestSupport.pullDown(page.findViewById(com.pelvobex.commonbase.R.id.base_smartLayout));
        TestSupport.waitFor("the refresh to fail", () -> "加载失败，点击重试".equals(
                ((TextView) page.findViewById(com.pelvobex.commonbase.R.id.ep_text_view)).getText().toString())
                && !page.findViewById(com.pelvobex.commonbase.R.id.ep_root_view).isShown());
        TestSupport.server();
    }

    @Test
    public void cityListWithLetterSideBarOpensTheCityDetail() {
        // no fix here, so the user's city is the fallback 北京, which heads the list
        LocationManager.getInstance().stop();
        // Stop, start again and idle the main looper, so whatever the location start posts has run
        // before the tab is opened.
        LocationManager.getInstance().startLocation(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View page = tab(R.id.m_tab_3, "3");
        assertTrue(((TextView) page.findViewById(com.pelvobex.commonbase.R.id.middle_text)).getText().toString().equals("VR城市"));
        RecyclerView list = page.findViewById(R.id.ar_recycle);
        waitForRows(list, 13);
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        // Item 1 spans two columns and item 2 only one, so rows of different kinds share the same
        // grid.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));
        View mine = grid.findViewByPosition(0);
        assertEquals("北京", ((TextView) mine.findViewById(R.id.tv_my_city)).getText().toString());
        // The parent of the city text is clicked, not the text itself; the started intent must
        // carry that city as city_name.
        TestSupport.click((View) mine.findViewById(R.id.tv_my_city).getParent());
        assertEquals("北京", TestSupport.nextStarted().getStringExtra("city_name"));

        // a letter on the side bar brings the first title of that letter to the top
        SideBarLayout sideBar = page.findViewById(R.id.city_sidebar);
        // Twenty-seven rows of 40 px: a touch at index * 40 + 20 lands in the middle of that row,
        // for example row 8 at y = 340.
        layout(sideBar, 60, 27 * 40);
        // Only 150 px high, so few rows fit and a jump shows in findFirstVisibleItemPosition; at
        // 5000 px the first visible row could stay 0.
        layout(list, 1080, 150);
        // Each pair is a side bar row and the adapter position expected at the top after touching
        // it; rows 8 and 1 both give 9.
        for (Object[] letter : new Object[][]{{8, 9}, {1, 9}, {3, 6}, {0, 1}}) {
            touch(sideBar, (int) letter[0] * 40 + 20);
            layout(list, 1080, 150);
            assertEquals(letter[1], grid.findFirstVisibleItemPosition());
        }
        // the list went back to its top by hand, the bar still marks C: a touch on C brings C up
        touch(sideBar, 3 * 40 + 20);
        list.scrollToPosition(0);
        layout(list, 1080, 150);
        assertEquals(0, grid.findFirstVisibleItemPosition());
        // A second touch on the row that is already marked must still scroll, bringing position 6
        // to the top.
        touch(sideBar, 3 * 40 + 20);
        layout(list, 1080, 150);
        assertEquals(6, grid.findFirstVisibleItemPosition());
        // Back at row 8 the list places position 10 on screen, the city cell opened below.
        touch(sideBar, 8 * 40 + 20);
        layout(list, 1080, 150);
        View hangzhou = grid.findViewByPosition(10);
        assertEquals("杭州", ((TextView) hangzhou.findViewById(R.id.tv_ar_name)).getText().toString());
        TestSupport.click(hangzhou);
        // A city cell starts VRCityDetailActivity with its name as city_name.
        Intent detail = TestSupport.nextStarted();
        assertEquals(VRCityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("杭州", detail.getStringExtra("city_name"));
    }
}
