/*
 * Feeds WXEntryActivity hand-built share responses and checks each outcome. Success must post a
 * WxShareEvent on the default EventBus and finish the activity. A cancel or a denial must each
 * show its own toast. The test object itself subscribes to collect events, so tearDown unregisters
 * it before the bus is reset.
 */
package com.pelvobex.street.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvobex.testing.TestSupport;
import com.pelvobex.vendor.wx.event.WxShareEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Filled by onShare while this test is registered.
     */
    private final List<WxShareEvent> shared = new ArrayList<>();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TestSupport.reset();
    }

    @Subscribe
    public void onShare(WxShareEvent event) {
        shared.add(event);
    }

    /** WeChat's answer to a share request. */
    private static BaseResp share(int errCode) {
        // Only the type and errCode are set; every other response field keeps its default.
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return 2;
            }
        };
        // This code alone decides which of the three outcomes the activity shows.
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void shareSuccessPostsTheEventAndCancelOrErrorToast() {
        EventBus.getDefault().register(this);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(share(BaseResp.ErrCode.ERR_OK));
        assertEquals(1, shared.size());
        assertTrue(entry.isFinishing());
        // Each later response uses a fresh activity, since the first one finished after success.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(share(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(share(BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
