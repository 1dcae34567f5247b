/*
 * Callbacks a street-view screen implements so StreetPresenter can hand over a street or indoor
 * panorama result, or report a failed lookup of either kind.
 */
package com.pelvobex.app.street.presenter;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.model.BaiduPoiPanoData;
import com.pelvobex.commonbase.presenter.IBaseView;

public interface IStreetView extends IBaseView {

    /** 街景succuess */
    void refreshPanoramaData(BaiduPanoData panoData);

    /** 室内街景succuess */
    void refreshPanoramaByUid(BaiduPoiPanoData panoData);

    /** 街景fail */
    void panoramaFail();

    /** 室内街景fail */
    void panoramaFailByUid();
}
