package com.pelvobex.manager.dialog.module.location;

/**
 * Callbacks from LocationSettingDialogView, each called after the dialog is dismissed.
 */
public interface ILocationSettingListener {

    /**
     * 点击取消关闭
     */
    void onDismiss();

    /**
     * 跳转定位设置界面
     */
    void onSetting();
}
