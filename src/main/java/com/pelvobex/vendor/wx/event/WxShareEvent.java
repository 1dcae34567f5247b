package com.pelvobex.vendor.wx.event;

/**
 * 描述：微信分享事件
 */
public class WxShareEvent {

    /**
     * Posted only on a successful share; it carries no result data.
     */
    public static final String TAG = "WxShareEvent";
}
