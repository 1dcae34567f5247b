/*
 * Callback from the VIP leave dialog, fired only by its cancel button; VipActivity finishes in
 * response.
 */
package com.pelvobex.vip.dialog;

public interface IVipLeaveListener {
    void onClickCancel();
}
