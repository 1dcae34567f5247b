/*
 * Callbacks through which VRCityDetailPresenter reports a city-detail result: the parsed bean on
 * success, or a message on failure.
 */
package com.pelvobex.app.city.presenter;

import com.pelvobex.app.city.bean.VRCityDetailBean;
import com.pelvobex.commonbase.presenter.IBaseView;

public interface IVRCityDetailView extends IBaseView {
    void refreshVRCityDetail(VRCityDetailBean bean);

    void refreshFail(String msg);
}
