/*
 * Robolectric tests of the city detail screen against the stub server, which setUp starts and
 * tearDown resets. Each test opens the activity with a city_name extra and waits for the page
 * list. The tests then check the row contents, the rank badges and the link a row opens. They also
 * check the empty view that appears after a failed load or for a city with no pages.
 */
package com.pelvobex.app.city;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.app.R;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.web.vr.VRWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VRCityDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static VRCityDetailActivity open(String city) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VRCityDetailActivity.class).putExtra("city_name", city);
        // setup drives the activity through create, start and resume before the test inspects it.
        return Robolectric.buildActivity(VRCityDetailActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cityRowsWithRanksOpenTheVrPage() {
        VRCityDetailActivity activity = open("北京");
        assertEquals("北京", text(activity.getWindow().getDecorView(), com.pelvobex.commonbase.R.id.middle_text));
        RecyclerView list = activity.findViewById(R.id.rv_city_list);
        TestSupport.waitFor("the pages", () -> list.getAdapter().getItemCount() == 4);
        // Laying the list out at 1080 by 3000 px gives room for all four rows, so getChildAt(0) to
        // getChildAt(3) return bound row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        View first = list.getChildAt(0);
        assertEquals("故宫太和殿", text(first, R.id.city_name));
        assertEquals("作者：街景君", text(first, R.id.city_author));
        assertEquals("12.5万", text(first, R.id.city_hot_num));
        assertEquals("8600", text(list.getChildAt(1), R.id.city_hot_num));
        // Only the first three rows show the city_num rank badge; the fourth must have it as GONE.
        for (int i = 0; i < 4; i++) {
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, list.getChildAt(i).findViewById(R.id.city_num).getVisibility());
        }

        TestSupport.click(list.getChildAt(2));
        // nextStarted gives the intent that the click started; row 2 must carry its page address
        // as detailUrl.
        Intent web = TestSupport.nextStarted();
        assertEquals(VRWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://vr.example/beijing/tiantan.html", web.getStringExtra("detailUrl"));
    }

    private static boolean emptyShown(VRCityDetailActivity activity) {
        View empty = activity.findViewById(com.pelvobex.commonbase.R.id.ep_root_view);
        // The empty view may not be inflated, so null counts as not shown; isShown also requires
        // every ancestor to be visible.
        return empty != null && empty.isShown();
    }

    @Test
    public void aFailureOrNoPagesShowTheEmptyViewAndPullingRefreshes() {
        // With the server down the first load fails, and the empty view must appear with its retry
        // text.
        TestSupport.stopServer();
        VRCityDetailActivity activity = open("北京");
        TestSupport.waitFor("the empty view", () -> emptyShown(activity));
        assertEquals("加载失败，点击重试", text(activity.getWindow().getDecorView(), com.pelvobex.commonbase.R.id.ep_text_view));

        TestSupport.server();
        // After the server restarts, pulling down the refresh layout must load the four pages and
        // hide the empty view again.
        TestSupport.pullDown(activity.findViewById(com.pelvobex.commonbase.R.id.base_smartLayout));
        RecyclerView list = activity.findViewById(R.id.rv_city_list);
        TestSupport.waitFor("the pages", () -> list.getAdapter().getItemCount() == 4 && !emptyShown(activity));

        // The server is up here, so the empty view for this city comes from an answer with no
        // pages, not from a failure.
        VRCityDetailActivity shenzhen = open("深圳");
        TestSupport.waitFor("the empty view", () -> emptyShown(shenzhen));
    }
}
