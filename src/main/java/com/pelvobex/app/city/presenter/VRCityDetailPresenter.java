/*
 * Requests one city's VR detail list through AppHttpService and routes the outcome to the attached
 * view. On success it unwraps the BaseBean payload and passes it, possibly null, to
 * refreshVRCityDetail. Server failures and network errors both end in refreshFail with a message,
 * after the base callback's own handling has run.
 */
package com.pelvobex.app.city.presenter;

import com.pelvobex.app.api.AppHttpService;
import com.pelvobex.app.city.bean.VRCityDetailBean;
import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.http.sign.OpensnsException;

public class VRCityDetailPresenter extends BasePresenter<IVRCityDetailView> {

    public void fetchCityDetail(String cityName) {
        try {
            requestData(AppHttpService.getInstance().getVRCityDetail(cityName), new BaseCallBack() {
                @Override
                public void onSuccess(Object bean) {
                    // The callback delivers an untyped Object; this cast assumes the request
                    // yields a BaseBean carrying a VRCityDetailBean.
                    BaseBean<VRCityDetailBean> baseBean = (BaseBean<VRCityDetailBean>) bean;
                    VRCityDetailBean cityDetailBean = baseBean.getData();
                    iView.refreshVRCityDetail(cityDetailBean);
                }

                @Override
                public void onFailed(Object bean) {
                    super.onFailed(bean);
                    BaseBean<VRCityDetailBean> baseBean = (BaseBean<VRCityDetailBean>) bean;
                    iView.refreshFail(baseBean.getMsg());
                }

                @Override
                public void onNetWorkError(String msg) {
                    super.onNetWorkError(msg);
                    iView.refreshFail(msg);
                }
            });
        } catch (OpensnsException e) {
            // If building the request throws OpensnsException, the stack trace is printed and
            // neither view callback runs.
            e.printStackTrace();
        }
    }
}
