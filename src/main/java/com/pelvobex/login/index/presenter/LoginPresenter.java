/*
 * Drives WeChat sign-in in two steps. startWxLogin shows a loading state, marks the shared
 * WxStateInstance for a login event and sends an auth request to the WeChat app. requestWxLogin
 * later takes the code that flow yields, exchanges it with the server and stores the returned
 * user. isSendWx is set when a request is attempted and cleared on both failure paths.
 */
package com.pelvobex.login.index.presenter;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.login.api.LoginHttpService;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.manager.user.bean.UserBean;
import com.pelvobex.vendor.wx.core.WxEventState;
import com.pelvobex.vendor.wx.core.WxStateInstance;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public boolean isSendWx = false;
    public LoginPresenter(){

    }

    /**
     * 发起微信登录
     */
    public void startWxLogin(){
        isSendWx = true;
        iView.showCommitLoading("正在登录中...");
        // initWxApi has to run before getWeChatApi is used below, and the login state is recorded
        // on the shared instance before the request is sent.
        WxStateInstance.getInstance().initWxApi();
        WxStateInstance.getInstance().setState(WxEventState.WX_LOGIN);
        if (isWXAppInstalledAndSupported(WxStateInstance.getInstance().getWeChatApi())){
            try {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "pelvobex_wx_login";
                WxStateInstance.getInstance().getWeChatApi().sendReq(req);
            }catch (Exception e){
                // A failure while building or sending the request resets the flag and hides the
                // loading view, so the screen is not left blocked.
                isSendWx =  false;
                iView.hiddenCommitLoading();
                ToastUtil.showToast("微信登录异常");
                e.printStackTrace();
            }
        } else {
            // No WeChat app means no request is made, so the same reset applies here.
            isSendWx =  false;
            iView.hiddenCommitLoading();
            ToastUtil.showToast("您的当前手机没有安装微信或者更新微信");
        }
    }

    /**
     * 判断微信app是否安装
     * @param api IWXAPI
     * @return true是可以
     */
    private boolean isWXAppInstalledAndSupported(IWXAPI api) {
        // Checks installation only.
        return api.isWXAppInstalled();
    }

    /**
     * 微信登录请求数据
     * @param code
     */
    public void requestWxLogin(String code){
        // On success the user data is saved before the view is notified, so by the time
        // onLoginSuccess runs the stored user is already in place.
        requestData(LoginHttpService.getInstance().requestLoginData(code), false, new BaseCallBack<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> bean) {
                UserDataManager.getInstance().loginToSaveData(bean.getData());
                iView.onLoginSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
