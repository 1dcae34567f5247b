/*
 * Receives the WeChat SDK's payment callback, forwards the result code to listeners as a
 * WxPayEvent, and then finishes. The IWXAPI is created once in onCreate. onNewIntent reuses that
 * same instance, so it relies on onCreate having run first.
 */
package com.pelvobex.street.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvobex.commonbase.utils.activity.ActivityHook;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.vendor.R;
import com.pelvobex.vendor.wx.event.WxPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // For a pay response, the event type is the raw errCode. Only 0, -1 and -2 are posted; for
        // example, errCode -3 sets the type but sends no event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayEvent wxPayEvent = new WxPayEvent();
            wxPayEvent.setType(resp.errCode);
            if (resp.errCode == 0) {
                EventBus.getDefault().post(wxPayEvent);
            } else if (resp.errCode == -1) {
                EventBus.getDefault().post(wxPayEvent);
            } else if (resp.errCode == -2) {
                EventBus.getDefault().post(wxPayEvent);
            }

        } else {
            // A non-pay response is reported as a failure, type -1, and an unfinished-payment
            // toast is shown.
            WxPayEvent wxPayEvent = new WxPayEvent();
            wxPayEvent.setType(-1);
            EventBus.getDefault().post(wxPayEvent);
            ToastUtil.showToast("未完成支付");
        }
        finish();
    }
}
