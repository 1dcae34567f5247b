/*
 * Exercises the app's web pages under Robolectric, where the WebView loads nothing, so each test
 * builds an activity from an intent carrying detailUrl and optional detailTitle and isFree extras,
 * then fires the WebView client callbacks by hand through the shadows. The tests check the loaded
 * URL, the title in the header and that back finishes the page. The VR tests also move the main
 * looper's clock to check the ten-second send-off to VipActivity. TestSupport.reset runs after
 * each test, since one test logs a user in through the UserDataManager singleton.
 */
package com.pelvobex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.manager.user.bean.UserBean;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.vip.index.VipActivity;
import com.pelvobex.web.street.StreetWebActivity;
import com.pelvobex.web.vr.VRWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebActivitiesTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Reads the header TextView from the commonbase resources, which every test compares against
     * either the detailTitle extra or a title the page reported.
     */
    private static String title(CommonWebActivity activity) {
        return ((TextView) activity.findViewById(com.pelvobex.commonbase.R.id.middle_text)).getText().toString();
    }

    /**
     * Fires onPageFinished itself because nothing really loads, so any work the activity ties to a
     * finished page happens only through this call.
     */
    private static VRWebActivity vrPage(boolean free) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VRWebActivity.class)
                .putExtra("detailTitle", "长城").putExtra("detailUrl", "https://vr.example/changcheng.html")
                .putExtra("isFree", free);
        VRWebActivity activity = Robolectric.buildActivity(VRWebActivity.class, intent).setup().get();
        WebView web = activity.getWebView();
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://vr.example/changcheng.html");
        return activity;
    }

    @Test
    public void commonPageLoadsTheUrlTitleFollowsThePageAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("detailUrl", "http://street.example/ysxy.html");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        WebView web = activity.getWebView();
        assertEquals("http://street.example/ysxy.html", shadowOf(web).getLastLoadedUrl());
        // Simulates the page reporting its own title; the common page copies it into the header.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私政策");
        assertEquals("隐私政策", title(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void streetPageLoadsHidesTheLogoWhenAPageFinishesAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreetWebActivity.class)
                .putExtra("detailUrl", "https://street.example/pano.html").putExtra("detailTitle", "街景");
        StreetWebActivity activity = Robolectric.buildActivity(StreetWebActivity.class, intent).setup().get();
        WebView web = activity.getWebView();
        assertEquals("https://street.example/pano.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://street.example/pano.html");
        // Once the page finishes, the street page's last load is a javascript: URL naming the
        // "pano-logo street" element, which is how the logo gets hidden.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:") && shadowOf(web).getLastLoadedUrl().contains("pano-logo street"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vrPageKeepsItsTitleAndSendsNonVipsToTheVipPageAfter10Seconds() {
        VRWebActivity activity = vrPage(false);
        // The VR page ignores a title reported by the page and keeps the detailTitle extra.
        shadowOf(activity.getWebView()).getWebChromeClient().onReceivedTitle(activity.getWebView(), "other");
        assertEquals("长城", title(activity));
        // Idling 9 s and then 1 s more brackets the delay: at 9 s the page is still open, and at
        // 10 s VipActivity has been started and the page is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(VipActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vipsAndFreePagesStay() {
        VRWebActivity free = vrPage(true);
        // Logs in the user from this JSON, which is the VIP case; the free page was built before
        // the login, so it stays only because isFree is true.
        UserDataManager.getInstance().loginToSaveData(new Gson().fromJson("{\"token\":\"t\",\"user_info\":"
                + "{\"id\":\"1\",\"nick_name\":\"n\",\"head_img\":\"\"},\"vip_info\":{\"status\":0}}", UserBean.class));
        VRWebActivity vip = vrPage(false);
        // Eleven seconds passes the ten-second mark, yet neither page finishes and no toast was
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(free.isFinishing());
        assertFalse(vip.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
