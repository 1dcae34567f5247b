package com.pelvobex.manager.dialog.module.street;

import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;

import java.util.List;

/**
 * Free-street dialog: supplies its streets and hears which one is chosen.
 */
public interface IStreetFreeListener {

    /**
     * 点击某条免费街景
     */
    void onStreetClick(StreetFreeInfoBean.FreeInfo info);

    /**
     * 弹窗展示的街景列表
     */
    List<StreetFreeInfoBean.FreeInfo> setStreetList();

    /**
     * 弹窗关闭
     */
    void onDismiss();
}
