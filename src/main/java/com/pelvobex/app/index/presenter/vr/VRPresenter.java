/*
 * Fetches the home VR scenery list and sends it to IVRView: the VRInfoBean on success, or a
 * message when the server reports a failure or the network fails.
 */
package com.pelvobex.app.index.presenter.vr;

import com.pelvobex.app.api.AppHttpService;
import com.pelvobex.app.index.bean.VRInfoBean;
import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.http.sign.OpensnsException;

/**
 * VRPresenter
 */
public class VRPresenter extends BasePresenter<IVRView> {


    /**
     * 获取VR街景
     */
    public void fetchVRScenery() {
        try {
            requestData(AppHttpService.getInstance().getHomeVRList(), new BaseCallBack() {
                @Override
                public void onSuccess(Object object) {
                    // Assumes the response is a BaseBean whose data is a VRInfoBean; any other
                    // payload type makes the cast throw.
                    VRInfoBean data = (VRInfoBean) ((BaseBean) object).getData();
                    iView.refreshVRScenery(data);
                }

                @Override
                public void onFailed(Object object) {
                    // The base class handles the failure first, then the view receives the
                    // server's message from the BaseBean.
                    super.onFailed(object);
                    BaseBean bean = (BaseBean) object;
                    iView.refreshFail(bean.getMsg());
                }

                @Override
                public void onNetWorkError(String errMsg) {
                    super.onNetWorkError(errMsg);
                    iView.refreshFail(errMsg);
                }
            });
        } catch (OpensnsException e) {
            // If building the request throws, the error is only printed, and the view receives
            // neither refreshVRScenery nor refreshFail.
            e.printStackTrace();
        }
    }

}
