/*
 * View callbacks for the city list request: either the loaded VRCityBean or a message to show.
 */
package com.pelvobex.app.index.presenter.city;

import com.pelvobex.app.index.bean.VRCityBean;
import com.pelvobex.commonbase.presenter.IBaseView;

/**
 * VRCity回调
 */
public interface IVRCityView extends IBaseView {

    void refreshVRCity(VRCityBean data);

    void refreshFail(String message);

}
