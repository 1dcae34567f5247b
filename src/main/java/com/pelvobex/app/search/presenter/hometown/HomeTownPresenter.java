/*
 * Loads hometown data through the app HTTP service and hands the result to an IHomeTownView.
 * Success unwraps the data bean from the response wrapper and passes it to refreshList. A failed
 * response or a network error first runs the base callback handling and then sends a message to
 * refreshFail. An OpensnsException while building the request is only printed, so the view then
 * gets no callback at all.
 */
package com.pelvobex.app.search.presenter.hometown;

import com.pelvobex.app.api.AppHttpService;
import com.pelvobex.app.search.bean.HomeTownBean;
import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.http.sign.OpensnsException;

public class HomeTownPresenter extends BasePresenter<IHomeTownView> {
    /**
     * 获取家乡的数据
     */
    public void fetchHomeTownList(){
        try {
            requestData(AppHttpService.getInstance().getHomeTownStreet(), new BaseCallBack() {
                @Override
                public void onSuccess(Object response) {
                    HomeTownBean bean = ((BaseBean<HomeTownBean>)response).getData();
                    iView.refreshList(bean);
                }

                @Override
                public void onFailed(Object response) {
                    super.onFailed(response);
                    // The failure payload is cast to the same wrapper type to read its message.
                    BaseBean<HomeTownBean> failedBean = (BaseBean<HomeTownBean>) response;
                    iView.refreshFail(failedBean.getMsg());
                }

                @Override
                public void onNetWorkError(String toastStr) {
                    super.onNetWorkError(toastStr);
                    iView.refreshFail(toastStr);
                }
            });
        } catch (OpensnsException e) {
            e.printStackTrace();
        }

    }
}
