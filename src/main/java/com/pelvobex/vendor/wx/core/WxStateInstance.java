/*
 * Lazily created, process-wide holder for a WeChat API client and a state string. getWeChatApi
 * returns null until initWxApi has run. The state is read by WXEntryActivity when an authorization
 * callback arrives, so it must be set before then or that callback posts nothing.
 */
package com.pelvobex.vendor.wx.core;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvobex.commonbase.BaseApp;

/**
 * 描述：微信回调状态和API实例
 */
public class WxStateInstance {

    public static WxStateInstance instance;

    private IWXAPI mWeChatApi;

    /**
     * Stays null until setState is called.
     */
    private String state;

    /**
     * 获取单例
     *
     * @return WxStateInstance
     */
    public static WxStateInstance getInstance() {
        // Every call takes the class lock, so concurrent first calls still create only one
        // instance.
        synchronized (WxStateInstance.class) {
            if (instance == null) {
                instance = new WxStateInstance();
            }
        }
        return instance;
    }

    /**
     * api
     */
    public IWXAPI getWeChatApi() {
        return mWeChatApi;
    }

    /**
     * init
     */
    public void initWxApi() {
        // Creates the client on the application context, then registers the app ID with WeChat;
        // both steps run on every call.
        mWeChatApi = WXAPIFactory.createWXAPI(BaseApp.getInstance(), "YOUR_WX_APP_ID", true);
        mWeChatApi.registerApp("YOUR_WX_APP_ID");
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
