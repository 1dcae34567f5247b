/*
 * Presenter for the settings screen; it adds nothing to the base presenter.
 */
package com.pelvobex.app.mine.setting.presenter;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.presenter.IBaseView;

public class SettingPresenter extends BasePresenter<IBaseView> {

}
