/*
 * Immutable event carrying the authorization code of a successful bind.
 */
package com.pelvobex.vendor.wx.event;

/**
 * 描述：微信绑定授权成功
 */
public class WxBindEvent {
    private final String code;

    public WxBindEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
