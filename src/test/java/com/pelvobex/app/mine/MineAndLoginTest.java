/*
 * Checks the Mine tab, WeChat login and logout, the About and Settings screens and the login
 * interceptor, all under Robolectric with the stub server. setUp grants location and storage
 * permissions, builds MainActivity through a controller kept for later pause and resume, switches
 * to the fourth tab and keeps that page's root view in mine. Later asserts on mine therefore show
 * how that same page reacts to logins and logouts made on other screens. The test also subscribes
 * itself on the default EventBus and keeps the status of each LoginRefreshEvent in loginEvents.
 */
package com.pelvobex.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.app.R;
import com.pelvobex.app.index.MainActivity;
import com.pelvobex.app.mine.about.AboutActivity;
import com.pelvobex.app.mine.setting.SettingActivity;
import com.pelvobex.login.index.LoginActivity;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.middle.event.LoginRefreshEvent;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.vip.index.VipActivity;
import com.pelvobex.vendor.wx.event.WxLoginEvent;
import com.pelvobex.web.CommonWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import java.util.ArrayList;
import java.util.List;

/** The Mine tab, logging in with WeChat, About and Settings, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MineAndLoginTest {
    /**
     * Statuses in arrival order; the tests expect 1 after a login and 2 after a logout.
     */
    private final List<Integer> loginEvents = new ArrayList<>();
    private ActivityController<MainActivity> main;
    private View mine;

    @Before
    public void setUp() {
        TestSupport.server();
        // Registered before the activity is built so no login event of the run is missed; tearDown
        // unregisters it, since the default bus is shared across tests.
        EventBus.getDefault().register(this);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The controller, not only the activity, is kept so a test can pause and resume it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.click(main.get().findViewById(R.id.m_tab_4));
        mine = main.get().getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TestSupport.reset();
    }

    @Subscribe
    public void onLogin(LoginRefreshEvent event) {
        loginEvents.add(event.getStatus());
    }

    /**
     * Reads a TextView's text from the Mine page kept in setUp.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * Class name of the next started intent that TestSupport reports.
     */
    private static String started() {
        return TestSupport.nextStarted().getComponent().getClassName();
    }

    @Test
    public void loggedOutMineOpensLoginVipAboutAndSettings() {
        // Logged out, the name line shows the login prompt, and a click on the title area starts
        // LoginActivity.
        assertEquals("点击登录", text(R.id.mine_user_name));
        TestSupport.click(mine.findViewById(R.id.mine_title_view));
        assertEquals(LoginActivity.class.getName(), started());

        RecyclerView privileges = mine.findViewById(com.pelvobex.widget.R.id.privilege_recycler);
        // Sized by hand at 1080 by 1000 so the privilege cells exist as children before the first
        // one is clicked.
        privileges.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        privileges.layout(0, 0, 1080, 1000);
        assertEquals(8, privileges.getAdapter().getItemCount());
        TestSupport.click(privileges.getChildAt(0));
        assertEquals(VipActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        // Like a privilege cell, the banner leads to VipActivity while the user is logged out.
        TestSupport.click(mine.findViewById(R.id.mine_banner));
        assertEquals(VipActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        TestSupport.click(mine.findViewById(R.id.mine_item1));
        assertEquals(AboutActivity.class.getName(), started());
        TestSupport.click(mine.findViewById(R.id.mine_item2));
        assertEquals(SettingActivity.class.getName(), started());
    }

    @Test
    public void weChatLoginShowsTheUserAndTheBadgeFollowsTheVipStatus() {
        // logIn returns the token the stub server issued; the status 1 event must already have
        // arrived by then.
        String token = TestSupport.logIn();
        assertEquals(1, (int) loginEvents.get(0));
        assertFalse(token.isEmpty());
        // The name shown is the nickname the server holds for that token, and the VIP badge starts
        // hidden.
        assertEquals(TestSupport.server().user(token).nickName, text(R.id.mine_user_name));
        assertEquals(View.GONE, mine.findViewById(R.id.mine_vip_view).getVisibility());

        // Changing the server's record alone does not touch the page; the badge must show only
        // after pause and resume.
        TestSupport.server().user(token).vipStatus = 0;
        main.pause().resume();
        TestSupport.waitFor("the badge", () -> mine.findViewById(R.id.mine_vip_view).getVisibility() == View.VISIBLE);
        // With the badge shown, a banner click must leave the VIP toast as the latest toast.
        TestSupport.click(mine.findViewById(R.id.mine_banner));
        assertEquals("您已经是VIP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelInWeChatDropsTheLoadingAndStays() {
        // Built on its own, without the main screen, so only the login screen's reaction is
        // observed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.click(login.findViewById(com.pelvobex.login.R.id.login_wx_btn));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Posting the event with an empty string and 2 must close the loading dialog while the
        // screen stays open and the user stays logged out.
        EventBus.getDefault().post(new WxLoginEvent("", 2));
        assertFalse(loading.isShowing());
        assertFalse(login.isFinishing());
        assertFalse(UserDataManager.getInstance().isSystemLogin());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.about_version_txt)).getText().toString());
        // Both agreement links must open CommonWebActivity with an http detailUrl.
        for (int link : new int[]{R.id.about_user_txt, R.id.about_privacy_txt}) {
            TestSupport.click(about.findViewById(link));
            Intent page = TestSupport.nextStarted();
            assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("detailUrl").startsWith("http"));
        }
    }

    @Test
    public void settingsLogoutAsksThenClearsTheUser() {
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) loggedOut.findViewById(R.id.set_version_text)).getText().toString());
        // Logged out, the logout row is INVISIBLE, keeping its space, while the privacy row still
        // opens the web page.
        assertEquals(View.INVISIBLE, loggedOut.findViewById(R.id.set_out_view).getVisibility());
        TestSupport.click(loggedOut.findViewById(R.id.set_privacy_view));
        assertEquals(CommonWebActivity.class.getName(), started());

        // A fresh SettingActivity is built after logIn, because the first one was set up while
        // logged out.
        TestSupport.logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestSupport.click(settings.findViewById(R.id.set_out_view));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录吗？", ((TextView) ask.findViewById(com.pelvobex.manager.R.id.alert_msg)).getText().toString());
        // Cancel on the confirmation dialog keeps the user logged in.
        TestSupport.click(ask.findViewById(com.pelvobex.manager.R.id.alert_cancel_btn));
        assertTrue(UserDataManager.getInstance().isSystemLogin());

        TestSupport.click(settings.findViewById(R.id.set_out_view));
        // Commit logs out, posts status 2, finishes the screen and returns the Mine page to the
        // login prompt.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(com.pelvobex.manager.R.id.alert_commit_btn));
        assertFalse(UserDataManager.getInstance().isSystemLogin());
        assertEquals(2, (int) loginEvents.get(loginEvents.size() - 1));
        assertTrue(settings.isFinishing());
        assertEquals("点击登录", text(R.id.mine_user_name));
    }

    @Test
    public void theLoginInterceptorLetsEveryNavigationThrough() {
        // Runs the same navigation logged out and then logged in; both runs must reach
        // SettingActivity.
        for (boolean loggedIn : new boolean[]{false, true}) {
            if (loggedIn) {
                TestSupport.logIn();
            }
            Postcard postcard = ARouter.getInstance().build("/mine/setting");
            postcard.navigation();
            assertEquals(SettingActivity.class.getName(), started());
            // The test takes a postcard timeout of 2 as the sign that the interceptor handled the
            // navigation.
            assertEquals("the interceptor ran", 2, postcard.getTimeout());
        }
    }
}
