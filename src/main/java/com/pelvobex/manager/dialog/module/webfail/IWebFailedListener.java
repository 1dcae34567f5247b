package com.pelvobex.manager.dialog.module.webfail;

/**
 * Web page failed to load: retry it or leave.
 */
public interface IWebFailedListener {

    /**
     * 点击重试
     */
    void onClickRetry();

    /**
     * 点击关闭
     */
    void onClickClose();
}
