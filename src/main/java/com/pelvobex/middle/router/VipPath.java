package com.pelvobex.middle.router;

/**
 * Result routes are split per payment channel: zfb and wx.
 */
public class VipPath {

    public static final String VIP_INDEX_PATH = "/vip/index";

    public static final String VIP_ZFB_RESULT_PATH = "/vip/zfbresult";

    public static final String VIP_WX_RESULT_PATH = "/vip/wxresult";
}
