/*
 * Loads the hot list through the app HTTP service and hands the result to an IHotView. Success
 * unwraps the data bean from the response wrapper and passes it to refreshList. A failed response
 * or a network error runs the base callback handling first and then sends a message to
 * refreshFail. An OpensnsException while building the request is only printed, leaving the view
 * without a callback.
 */
package com.pelvobex.app.search.presenter.hot;

import com.pelvobex.app.api.AppHttpService;
import com.pelvobex.app.search.bean.HotBean;
import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.http.sign.OpensnsException;

public class HotPresenter extends BasePresenter<IHotView> {
    /**
     * 获取热门的数据
     */
    public void fetchHotList(){
        try {
            requestData(AppHttpService.getInstance().getHotStreet(), new BaseCallBack() {
                @Override
                public void onSuccess(Object response) {
                    HotBean bean = ((BaseBean<HotBean>)response).getData();
                    iView.refreshList(bean);
                }

                @Override
                public void onFailed(Object response) {
                    super.onFailed(response);
                    // The failure payload is read as a wrapper to get its message.
                    BaseBean<HotBean> failedBean = (BaseBean<HotBean>) response;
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
