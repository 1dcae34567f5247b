/*
 * Contract for a CommonDialog body: supplies a layout id, renders it from data of type I, then
 * handles destruction.
 */
package com.pelvobex.widget.dialog.view;

import com.pelvobex.widget.dialog.CommonDialog;

/**
 * CommonDialog布局监听
 * @param <I> 初始化绘制数据
 */
public interface ICommonDialogView<I>{

    /**
     * 获取自定义布局布局资源id
     */
    int getLayoutId();

    /**
     * 初始化布局数据
     */
    void initRender(I i, CommonDialog dialog);

    void onDestroy();
}
