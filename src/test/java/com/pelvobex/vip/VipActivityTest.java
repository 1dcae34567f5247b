/*
 * Runs VipActivity against the stub server. The outer list holds three rows when packages fail
 * (title, privileges, error row) and four once they load, with the fourth nesting the price and
 * channel lists. Helpers measure and lay out at 1080 by 4000 pixels before children are read, and
 * the nested lists are fetched again after each click because rebinding can replace their views.
 * Other tests cover logging in through TestSupport, the orders the stub server records, the dialog
 * shown on leaving, and the VIP gates of the street and VR screens.
 */
package com.pelvobex.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvobex.login.index.LoginActivity;
import com.pelvobex.manager.street.StreetActivityManager;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.manager.user.bean.UserBean;
import com.pelvobex.middle.event.LoginRefreshEvent;
import com.pelvobex.street.wxapi.WXPayEntryActivity;
import com.pelvobex.app.street.StreetActivity;
import com.pelvobex.testing.TestSupport;
import com.pelvobex.vip.core.VipStatusData;
import com.pelvobex.vip.index.VipActivity;
import com.pelvobex.vip.result.WxPayResultActivity;
import com.pelvobex.vip.result.ZfbPayResultActivity;
import com.pelvobex.web.vr.VRWebActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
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

/** The VIP page, paying (unpaid here) and the result screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    /**
     * Set by open(); each test must call open() before using either field.
     */
    private VipActivity vip;
    private RecyclerView rows;

    @Before
    public void setUp() {
        // Each test starts with the server up; tests that need a failure stop it themselves.
        TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private void open() {
        vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        rows = vip.findViewById(R.id.vip_recycler);
    }

    private void layout(View view) {
        // EXACTLY specs force a fixed size whatever the content, tall enough for all four rows to
        // be bound and reachable by getChildAt.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private void waitForPackages() {
        // A fourth row means the packages reply has arrived.
        TestSupport.waitFor("the packages", () -> rows.getAdapter().getItemCount() == 4);
        layout(rows);
    }

    private RecyclerView prices() {
        layout(rows);
        // Laid out first so the fourth row is bound before its nested list is read.
        return rows.getChildAt(3).findViewById(R.id.vip_p_recycler);
    }

    private RecyclerView channels() {
        layout(rows);
        return rows.getChildAt(3).findViewById(R.id.vip_t_recycler);
    }

    private static boolean selected(RecyclerView prices, int i) {
        // Selection is read from the drawable the row's background was made from: selected only
        // when it is vip_price_sel_bg.
        return shadowOf(prices.getChildAt(i).findViewById(R.id.vip_price_root).getBackground())
                .getCreatedFromResId() == R.drawable.vip_price_sel_bg;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void privilegesPackagesAndChannelsWithRetryAfterAFailureAndSelection() {
        // Stopped before open(), so the page's package request fails.
        TestSupport.stopServer();
        open();
        // Three rows means the error row replaced the packages row.
        TestSupport.waitFor("the error row", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals(80, ((Banner) vip.findViewById(R.id.vip_banner)).getRealCount());
        layout(rows);
        assertEquals("享8大特权", text(rows.getChildAt(0), R.id.vip_c_title));
        assertEquals(8, ((RecyclerView) rows.getChildAt(1).findViewById(com.pelvobex.widget.R.id.privilege_recycler)).getAdapter().getItemCount());
        View error = rows.getChildAt(2).findViewById(com.pelvobex.commonbase.R.id.ep_root_view);
        assertEquals("加载失败，点击重试", text(rows.getChildAt(2), com.pelvobex.commonbase.R.id.ep_text_view));

        // The server is restarted, then a tap on the error row must load the packages.
        TestSupport.server();
        TestSupport.click(error);
        waitForPackages();
        assertEquals("套餐推荐", text(rows.getChildAt(2), R.id.vip_c_title));
        RecyclerView prices = prices();
        layout(prices);
        assertEquals(3, prices.getAdapter().getItemCount());
        assertEquals("年度会员", text(prices.getChildAt(1), R.id.vip_p_title));
        // The tip badge is shown only on the chosen price. The others stay INVISIBLE, so they keep
        // their space.
        assertTrue("the dearest is chosen", selected(prices, 1));
        assertEquals(View.VISIBLE, prices.getChildAt(1).findViewById(R.id.vip_p_tip).getVisibility());
        assertEquals(View.INVISIBLE, prices.getChildAt(0).findViewById(R.id.vip_p_tip).getVisibility());

        // Selection moves to the tapped price. The lists are fetched again because the old
        // children may have been rebound.
        TestSupport.click(prices.getChildAt(0));
        prices = prices();
        layout(prices);
        assertTrue(selected(prices, 0));
        assertFalse(selected(prices, 1));
        RecyclerView channels = channels();
        layout(channels);
        assertEquals("支付宝支付", text(channels.getChildAt(0), R.id.vip_s_title));
        // The tapped second channel must show the select icon.
        TestSupport.click(channels.getChildAt(1));
        channels = channels();
        layout(channels);
        assertEquals(R.mipmap.icon_pay_select, shadowOf(((android.widget.ImageView) channels.getChildAt(1)
                .findViewById(R.id.vip_s_sel)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void commitAsksAGuestToLogInAndNeedsAChannel() {
        TestSupport.stopServer();
        open();
        // A guest's commit goes to the login screen even with the server down.
        TestSupport.click(vip.findViewById(R.id.vip_commit_btn));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        TestSupport.server();
        TestSupport.logIn();
        // The packages failed while the server was down, so no channel is chosen and commit asks
        // for one.
        TestSupport.waitFor("the error row", () -> rows.getAdapter().getItemCount() == 3);
        TestSupport.click(vip.findViewById(R.id.vip_commit_btn));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayAnswersUnpaidAndItsResultScreenSaysSo() {
        // Logged in before open(), so the page loads as that user.
        String token = TestSupport.logIn();
        open();
        waitForPackages();
        // With no tap on a channel, the first one is used and leads to ZfbPayResultActivity.
        TestSupport.click(vip.findViewById(R.id.vip_commit_btn));
        Intent result = TestSupport.nextStarted();
        assertEquals(ZfbPayResultActivity.class.getName(), result.getComponent().getClassName());
        // The stub server must have recorded exactly one order for this user's token.
        assertEquals(1, TestSupport.server().user(token).orders.size());
        assertFalse(vip.isFinishing());

        // The stub answers unpaid, so the result screen built from the started intent shows the
        // cancelled text.
        ZfbPayResultActivity screen = Robolectric.buildActivity(ZfbPayResultActivity.class, result).setup().get();
        assertEquals("已取消支付", text(screen.getWindow().getDecorView(), R.id.pay_r_result));
        TestSupport.click(screen.findViewById(R.id.pay_r_btn));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weChatPayAnswersUnpaidThroughItsEntryActivity() {
        TestSupport.logIn();
        open();
        waitForPackages();
        RecyclerView channels = channels();
        layout(channels);
        // Choosing the second channel sends payment through WXPayEntryActivity and then
        // WxPayResultActivity.
        TestSupport.click(channels.getChildAt(1));
        TestSupport.click(vip.findViewById(R.id.vip_commit_btn));
        Intent wechat = TestSupport.nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Building the entry activity with the started intent lets it handle the answer and start
        // the result screen.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        Intent result = TestSupport.nextStarted();
        assertEquals(WxPayResultActivity.class.getName(), result.getComponent().getClassName());

        WxPayResultActivity screen = Robolectric.buildActivity(WxPayResultActivity.class, result).setup().get();
        assertEquals("已取消支付", text(screen.getWindow().getDecorView(), R.id.wx_pay_r_result));
        TestSupport.click(screen.findViewById(R.id.wx_pay_r_btn));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingAsksFirstWithSixPrivileges() {
        open();
        // Back shows the leave dialog instead of finishing at once.
        vip.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals(6, ((RecyclerView) leave.findViewById(R.id.vip_d_recycler)).getAdapter().getItemCount());
        // The commit button closes the dialog and keeps the page open; only the cancel button
        // leaves.
        TestSupport.click(leave.findViewById(R.id.vip_d_commit_btn));
        assertFalse(leave.isShowing());
        assertFalse(vip.isFinishing());

        // The left button must bring up the same dialog as back.
        TestSupport.click(vip.findViewById(R.id.vip_left_btn));
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.vip_d_cancel_btn));
        assertTrue(vip.isFinishing());
    }

    @Test
    public void aUserWhoLogsInAlreadyVipLeavesThePage() {
        open();
        // Saves a user directly with VIP status 0, the value these tests give a paying user. The
        // event then tells the page to check again.
        UserDataManager.getInstance().loginToSaveData(new Gson().fromJson("{\"token\":\"t\",\"user_info\":"
                + "{\"id\":\"1\",\"nick_name\":\"n\",\"head_img\":\"\"},\"vip_info\":{\"status\":0}}", UserBean.class));
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        assertEquals("您已经是VIP", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isFinishing());
    }

    @Test
    public void aPaidUserPassesTheStreetViewAndVrGates() {
        String token = TestSupport.logIn();
        // The status changes on the stub server first, then a refresh is requested, and the test
        // waits until it is stored locally.
        TestSupport.server().user(token).vipStatus = 0;
        VipStatusData.getInstance().requestUpdateVipStatus();
        TestSupport.waitFor("the VIP status", () -> UserDataManager.getInstance().vipStatus() == 0);

        // For a VIP, a start by location must open the street screen.
        StreetActivityManager.getInstance().startByLocation(39.9, 116.4, "");
        assertEquals(StreetActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        Intent page = new Intent(RuntimeEnvironment.getApplication(), VRWebActivity.class).putExtra("detailUrl", "https://vr.example/xihu.html");
        VRWebActivity vr = Robolectric.buildActivity(VRWebActivity.class, page).setup().get();
        // The page-finished callback is fired by hand. Moving the main looper's clock 11 seconds
        // then runs any task due by then, and the page must still be open.
        shadowOf(vr.getWebView()).getWebViewClient().onPageFinished(vr.getWebView(), "https://vr.example/xihu.html");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(vr.isFinishing());
    }
}
