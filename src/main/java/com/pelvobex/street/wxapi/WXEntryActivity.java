/*
 * Receives WeChat SDK callbacks for authorization and sharing, turns each response into an
 * EventBus event or a toast, then closes itself. Both onCreate and onNewIntent build an IWXAPI and
 * pass it the current intent, and the SDK answers by calling onResp on this activity. For a
 * successful authorization, the shared state string in WxStateInstance decides whether a login
 * event or a bind event is posted. That state must therefore be set before the callback arrives.
 */
package com.pelvobex.street.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvobex.commonbase.utils.activity.ActivityHook;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.vendor.R;
import com.pelvobex.vendor.wx.core.WxEventState;
import com.pelvobex.vendor.wx.core.WxStateInstance;
import com.pelvobex.vendor.wx.event.WxBindEvent;
import com.pelvobex.vendor.wx.event.WxLoginEvent;
import com.pelvobex.vendor.wx.event.WxShareEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * The activity itself; it is used only to look up the share toast strings.
     */
    private Context mContext = WXEntryActivity.this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        try {
            // A NullPointerException during creation or handling is only printed, so onResp may
            // never run and nothing here finishes the activity.
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            api.handleIntent(getIntent(), this);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /*login result：0 成功展示用户，-2用户取消，-4用户拒绝授权*/
    @Override
    public void onResp(BaseResp resp) {
        // A null response returns before finish(), so the activity stays open.
        if (resp == null) {
            return;
        }
        // A response of any type other than 1 or 2 posts nothing but still reaches finish().
        if (resp.getType() == 1) {//登录回调
            wxLoginCallBack(resp);
        } else if (resp.getType() == 2) {//分享回调
            wxShareCallBack(resp);
        }
        finish();
    }

    /**
     * Maps errCode to a login status: denied gives 3, cancel gives 2, success gives 1 with the
     * auth code. On success it can instead give a bind event. Any other code posts nothing.
     */
    private void wxLoginCallBack(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                EventBus.getDefault().post(new WxLoginEvent("", 3));
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new WxLoginEvent("", 2));
                return;
            case BaseResp.ErrCode.ERR_OK:
                try {
                    // If the response is not a SendAuth.Resp, the cast throws and the catch
                    // finishes without posting. onResp then calls finish() a second time.
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                    if (sendAuthResp != null) {
                        String code = sendAuthResp.code;
                        // If no state was ever set, getState() returns null and equals throws; the
                        // catch finishes with no event. A state that is neither login nor bind
                        // also posts nothing.
                        if (WxStateInstance.getInstance().getState().equals(WxEventState.WX_LOGIN)) {//登陆
                            EventBus.getDefault().post(new WxLoginEvent(code, 1));
                        } else if (WxStateInstance.getInstance().getState().equals(WxEventState.WX_BIND)) {//绑定
                            EventBus.getDefault().post(new WxBindEvent(code));
                        }
                    }
                } catch (Exception e) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Listeners hear only about a successful share. Cancel and denial show a toast only, and any
     * other code does nothing.
     */
    private void wxShareCallBack(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new WxShareEvent());
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showToast(mContext.getString(R.string.share_cancel));
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showToast(mContext.getString(R.string.share_error));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(WXEntryActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent() below returns the new intent; otherwise the old
        // launch intent would be handled again.
        setIntent(intent);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }
}
