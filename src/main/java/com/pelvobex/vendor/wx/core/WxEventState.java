/*
 * Source-retained annotation whose string constants tag which WeChat operation a callback belongs
 * to. WXEntryActivity compares only WX_LOGIN and WX_BIND.
 */
package com.pelvobex.vendor.wx.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：微信EventBus 状态  WxBindEvent 和  WxLoginEvent共用
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WxEventState {

    String WX_LOGIN = "wx_login";

    String WX_BIND = "wx_bind";

    String WX_SHARE = "wx_share";

    String WX_PAY = "wx_pay";

}
