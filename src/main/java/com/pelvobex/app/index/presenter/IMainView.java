/*
 * View callbacks driven by MainPresenter: the outcome of the permission and provider check, and
 * the free street info.
 */
package com.pelvobex.app.index.presenter;

import com.pelvobex.commonbase.presenter.IBaseView;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;

/**
 * Main接口
 */
public interface IMainView extends IBaseView {

    void checkPermissionSuccess();

    void showLocationSetting();

    void showFreeStreet(StreetFreeInfoBean data);


}
