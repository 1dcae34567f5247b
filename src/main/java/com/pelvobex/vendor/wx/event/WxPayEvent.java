/*
 * Mutable; type starts at 0, which reads as success until setType runs.
 */
package com.pelvobex.vendor.wx.event;

/**
 * 描述：微信支付结果，type 为微信的 errCode（0 成功）
 */
public class WxPayEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
