// Small stand-in for the WeChat OpenSDK (not the library itself): the app's handle on the WeChat
// app, made by WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Reads a response from intent and gives it to handler; false if the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
