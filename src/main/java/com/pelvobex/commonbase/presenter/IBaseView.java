/*
 * Contract a presenter's view implements: page and commit loading indicators, an empty-page state
 * and a Context. BasePresenter hides both indicators after requests and resets the empty state on
 * success.
 */
package com.pelvobex.commonbase.presenter;

import android.content.Context;

import com.pelvobex.commonbase.empty.PageEmptyView;

/**
 * Description 基类接口
 */

public interface IBaseView {
    /**
     * 显示页面加载 进度框
     */
    void showPageLoading(boolean topTip);

    /**
     * 隐藏加载对话框
     */
    void hiddenPageLoading();

    /**
     * 显示提交加载 进度框
     */
    void showCommitLoading(String tip);

    /**
     * 隐藏提交加载对话框
     */
    void hiddenCommitLoading();

    /**
     * Sets the empty-page state, such as PAGE_EMPTY_DEFAULT, with a message.
     */
    PageEmptyView refreshEmptyStateAndMsg(int state, String msg);

    PageEmptyView refreshEmptyTopOffset(int topOffset);

    /**
     * 获取对应界面的上下文
     */
    Context context();

}
