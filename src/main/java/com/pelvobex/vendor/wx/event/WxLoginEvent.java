/*
 * Immutable authorization result; LoginActivity reads code only when status is 1.
 */
package com.pelvobex.vendor.wx.event;

/**
 * 描述：微信登录授权结果
 */
public class WxLoginEvent {
    private final String code;
    /**
     * 1 授权成功, 2 用户取消, 3 拒绝授权
     */
    private final int status;

    public WxLoginEvent(String code, int status) {
        this.code = code;
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }
}
