/*
 * Covers SearchActivity under Robolectric with the stub server: its two street tabs, the place
 * suggestions with their empty and error states, and the search history that MapManager keeps. The
 * test subscribes to SearchGoEvent on the default EventBus, so the place a screen hands back can
 * be checked in posted. Helpers open the screen on a given page, find a tab's street list by
 * fragment class, gather the pager's title views and read the empty view inside ll_search. Lists
 * are laid out by hand at 1080 by 3000 so their rows exist as child views before they are read.
 */
package com.pelvobex.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvobex.app.R;
import com.pelvobex.app.search.fragment.StreetHometownFragment;
import com.pelvobex.app.search.fragment.StreetHotFragment;
import com.pelvobex.app.search.weigth.SearchPagerTitleView;
import com.pelvobex.manager.street.MapManager;
import com.pelvobex.middle.event.SearchGoEvent;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.vip.index.VipActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Every SearchGoEvent received, in order; the first one is the place that was chosen.
     */
    private final List<SearchGoEvent> posted = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TestSupport.reset();
    }

    @Subscribe
    public void onPlace(SearchGoEvent event) {
        posted.add(event);
    }

    /**
     * The index extra picks the pager's starting page, as the tab test checks with index 1.
     */
    private static SearchActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 3000);
    }

    /**
     * Scans the fragments currently held by the manager for one of the given class and returns its
     * street list, failing the test with an AssertionError when none matches.
     */
    private static RecyclerView list(SearchActivity activity, Class<?> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.rv_street_list);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Depth-first with children in index order, so the titles come out in tree order: the asserts
     * read the hometown title at 0 and the hot title at 1.
     */
    private static void collectTitles(View view, List<SearchPagerTitleView> titles) {
        if (view instanceof SearchPagerTitleView) {
            titles.add((SearchPagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    private static String name(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * True only when the empty view's container is VISIBLE and its text equals the message
     * exactly, so a different message does not count.
     */
    private static boolean emptyShows(SearchActivity activity, String message) {
        TextView text = activity.findViewById(R.id.ll_search).findViewById(com.pelvobex.commonbase.R.id.ep_text_view);
        return ((View) text.getParent()).getVisibility() == View.VISIBLE && message.equals(text.getText().toString());
    }

    @Test
    public void twoTabsOfStreetsFollowTitlesAndPages() {
        SearchActivity activity = open(1);
        ViewPager pager = activity.findViewById(R.id.search_pager);
        // Opened with index 1, the hot page is the current one.
        assertEquals(1, pager.getCurrentItem());
        List<SearchPagerTitleView> titles = new ArrayList<>();
        collectTitles(activity.findViewById(R.id.search_tab), titles);
        assertEquals("网友老家街景", titles.get(0).getText().toString());
        assertEquals("热门街景推荐", titles.get(1).getText().toString());

        RecyclerView hot = list(activity, StreetHotFragment.class);
        // Waits for the four hot streets; clicking the first one must start VipActivity.
        TestSupport.waitFor("the hot streets", () -> hot.getAdapter().getItemCount() == 4);
        layout(hot);
        assertEquals("故宫博物院", name(hot, 0, R.id.tv_street_name));
        TestSupport.click(hot.getChildAt(0));
        assertEquals(VipActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        // Clicking the first title switches the pager to page 0, whose list loads its own four
        // streets.
        TestSupport.click(titles.get(0));
        assertEquals(0, pager.getCurrentItem());
        RecyclerView hometown = list(activity, StreetHometownFragment.class);
        TestSupport.waitFor("the hometown streets", () -> hometown.getAdapter().getItemCount() == 4);
        layout(hometown);
        assertEquals("宽窄巷子", name(hometown, 0, R.id.tv_street_name));
    }

    @Test
    public void suggestionsNoneErrorsAndChoosingOne() {
        SearchActivity activity = open(0);
        EditText input = activity.findViewById(R.id.search_input);
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        // Setting the text alone starts a search, with no search action needed; this query gives
        // three places.
        input.setText("北京");
        TestSupport.waitFor("three places", () -> results.getAdapter().getItemCount() == 3);
        layout(results);
        assertEquals("天安门广场", name(results, 0, R.id.tv_result_name));
        assertEquals("北京市东城区东长安街", name(results, 0, R.id.tv_result_address));

        // A query with no match shows the no-result message and leaves no rows.
        input.setText("火星");
        TestSupport.waitFor("no place", () -> emptyShows(activity, "没有搜索到内容哦！"));
        layout(results);
        assertEquals(0, results.getChildCount());

        // With the server down, the IME search action produces the error message instead.
        TestSupport.stopServer();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("the error", () -> emptyShows(activity, "搜索出错，请重新搜索"));
        TestSupport.server();
        // With the input emptied, a click on the empty view to retry only asks for input by toast.
        input.setText("");
        TestSupport.click(activity.findViewById(R.id.ll_search).findViewById(com.pelvobex.commonbase.R.id.ep_root_view));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        input.setText("外滩");
        // Also waits for the error message to clear, so the single row comes from the new search
        // and not from earlier state.
        TestSupport.waitFor("the place", () -> results.getAdapter().getItemCount() == 1 && !emptyShows(activity, "搜索出错，请重新搜索"));
        layout(results);
        // Choosing a result posts it as a SearchGoEvent with its latitude, puts it first in the
        // history and finishes the screen.
        TestSupport.click(results.getChildAt(0));
        assertEquals("外滩", posted.get(0).getName());
        assertEquals(31.24, posted.get(0).getLat(), 1e-6);
        assertEquals("外滩", MapManager.getInstance().getSearchHistory().get(0).getName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a history entry; every entry shares lat 30 and lng 120, so only the name tells them
     * apart.
     */
    private static SearchGoEvent place(String name) {
        SearchGoEvent event = new SearchGoEvent();
        event.setName(name);
        event.setLat(30);
        event.setLnt(120);
        return event;
    }

    @Test
    public void historyKeepsTheNewestTenFirstAndIsClearedOrChosen() {
        // Eleven entries, one over the limit: the newest, 地点11, comes first, and the oldest, 地点1,
        // is dropped, leaving 地点2 last.
        for (int i = 1; i <= 11; i++) {
            MapManager.getInstance().addSearchHistory(place("地点" + i));
        }
        List<SearchGoEvent> history = MapManager.getInstance().getSearchHistory();
        assertEquals(10, history.size());
        assertEquals("地点11", history.get(0).getName());
        assertEquals("地点2", history.get(9).getName());

        SearchActivity activity = open(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_history).getVisibility());
        TagFlowLayout tags = activity.findViewById(R.id.flow_view);
        // One tag per stored entry; tags 0 to 3 hold 11, 10, 9 and 8, so tag 3 is 地点8.
        assertEquals(10, tags.getChildCount());
        TestSupport.click(tags.getChildAt(3));
        assertEquals("地点8", posted.get(0).getName());
        // Choosing an old entry moves it to the front and finishes the screen, as choosing a
        // search result does.
        assertEquals("地点8", MapManager.getInstance().getSearchHistory().get(0).getName());
        assertTrue(activity.isFinishing());

        SearchActivity again = open(0);
        // Clearing hides the history and empties MapManager's list but keeps the screen open; only
        // close finishes it.
        TestSupport.click(again.findViewById(R.id.tv_clear));
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
        assertEquals(0, MapManager.getInstance().getSearchHistory().size());
        assertFalse(again.isFinishing());
        TestSupport.click(again.findViewById(R.id.search_close));
        assertTrue(again.isFinishing());
    }
}
