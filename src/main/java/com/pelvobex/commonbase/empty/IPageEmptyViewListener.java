/*
 * Callback the empty view calls when the user taps its area to reload.
 */
package com.pelvobex.commonbase.empty;

public interface IPageEmptyViewListener {
    /**
     * 错误点击刷新
     */
    void onPageEmptyClickRefresh();
}
