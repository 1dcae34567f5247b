/*
 * Fetches the user's VIP status from the server, stores it through UserDataManager and reports the
 * outcome to an optional callback. One shared instance is created lazily under a class lock.
 * requestUpdateVipStatus passes the VipHttpService request to the inherited requestDataNoLoading.
 * Its anonymous callback stores vip_info's status only when both data and vip_info are present.
 * Missing data, a server failure and a network error all end in the caller's onFailed.
 */
package com.pelvobex.vip.core;

import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.vip.api.VipHttpService;
import com.pelvobex.vip.core.bean.VipStatusBean;

public class VipStatusData extends BasePresenter {
    /**
     * Created lazily by getInstance; the constructor is public, so other instances can still be
     * made directly.
     */
    private static VipStatusData instance;

    public VipStatusData() {
    }

    public static VipStatusData getInstance() {
        // The lock covers both the null check and the creation, so two threads cannot each build
        // an instance.
        synchronized (VipStatusData.class) {
            if (instance == null) {
                instance = new VipStatusData();
            }
        }
        return instance;
    }

    /**
     * 请求更新vip状态
     */
    public void requestUpdateVipStatus() {
        // Passes a null callback, so a received status is still stored but nobody is notified.
        requestUpdateVipStatus(null);
    }

    public void requestUpdateVipStatus(VipStatusDataCallBack callBack) {
        requestDataNoLoading(VipHttpService.getInstance().requestVipStatus(), false, new BaseCallBack<BaseBean<VipStatusBean>>() {
            @Override
            public void onSuccess(BaseBean<VipStatusBean> vipStatusBeanBaseBean) {
                // Both levels are checked because a successful response may carry no data or no
                // vip_info; either gap is reported as a failure and the stored status is left as
                // it was.
                if (vipStatusBeanBaseBean.getData() != null && vipStatusBeanBaseBean.getData().getVip_info() != null) {
                    UserDataManager.getInstance().updateVipStatus(vipStatusBeanBaseBean.getData().getVip_info().getStatus());
                    if (callBack != null) {
                        callBack.onSuccess();
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFailed();
                    }
                }
            }

            @Override
            public void onFailed(BaseBean<VipStatusBean> vipStatusBeanBaseBean) {
                // super runs first so the base callback's own failure handling still happens
                // before the caller is told.
                super.onFailed(vipStatusBeanBaseBean);
                if (callBack != null) {
                    callBack.onFailed();
                }
            }

            @Override
            public void onNetWorkError(String message) {
                super.onNetWorkError(message);
                if (callBack != null) {
                    callBack.onFailed();
                }
            }
        });
    }

    /**
     * onSuccess means a status was stored; server failures, network errors and empty responses all
     * arrive as onFailed with no detail.
     */
    public interface VipStatusDataCallBack {
        void onSuccess();

        void onFailed();
    }
}
