package com.pelvobex.manager.dialog.module.common;

/**
 * Supplies the alert's texts and receives button clicks after dismissal.
 */
public interface IAlertDialogListener {

    /**
     * 点击确认
     */
    void onClickCommit();
    /**
     * 点击取消
     */
    void onClickCancel();

    /**
     * 标题
     * @return 返回标题内容
     */
    String title();

    /**
     * 消息提示
     * @return 返回
     */
    String msg();
}
