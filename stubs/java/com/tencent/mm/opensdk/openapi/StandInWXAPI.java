// Small stand-in for the WeChat OpenSDK (not the library itself). The WeChat app is absent, so
// this plays its part: a sign-in request is answered at once with success and a fresh random code,
// and a payment request with "user cancelled" (nothing is ever paid). As the WeChat app would, it
// delivers the answer by starting the app's own <package>.wxapi.WXEntryActivity or
// WXPayEntryActivity with the response in the extras; handleIntent reads it back there.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

final class StandInWXAPI implements IWXAPI {

    private static final String EXTRA_COMMAND = "wx_standin.command";
    private static final String EXTRA_ERR_CODE = "wx_standin.err_code";
    private static final String EXTRA_AUTH_CODE = "wx_standin.auth_code";
    private static final String EXTRA_AUTH_STATE = "wx_standin.auth_state";

    private final Context mContext;

    StandInWXAPI(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    @Override
    public boolean registerApp(String appId) {
        return !TextUtils.isEmpty(appId);
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req instanceof SendAuth.Req) {
            Intent answer = answer("WXEntryActivity", ConstantsAPI.COMMAND_SENDAUTH, BaseResp.ErrCode.ERR_OK);
            answer.putExtra(EXTRA_AUTH_CODE, UUID.randomUUID().toString().replace("-", ""));
            answer.putExtra(EXTRA_AUTH_STATE, ((SendAuth.Req) req).state);
            mContext.startActivity(answer);
            return true;
        }
        if (req instanceof PayReq) {
            mContext.startActivity(answer("WXPayEntryActivity", ConstantsAPI.COMMAND_PAY_BY_WX, BaseResp.ErrCode.ERR_USER_CANCEL));
            return true;
        }
        return false;
    }

    private Intent answer(String activity, int command, int errCode) {
        String pkg = mContext.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, pkg + ".wxapi." + activity));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_COMMAND, command);
        intent.putExtra(EXTRA_ERR_CODE, errCode);
        return intent;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_COMMAND)) {
            return false;
        }
        BaseResp resp;
        switch (intent.getIntExtra(EXTRA_COMMAND, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                auth.state = intent.getStringExtra(EXTRA_AUTH_STATE);
                resp = auth;
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            default:
                return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
        handler.onResp(resp);
        return true;
    }
}
