/*
 * Contract through which the login presenter reports a successful sign-in.
 */
package com.pelvobex.login.index.presenter;

import com.pelvobex.commonbase.presenter.IBaseView;

public interface ILoginView extends IBaseView {

    /**
     * 登录成功
     */
    void onLoginSuccess();
}
