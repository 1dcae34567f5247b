package com.pelvobex.app.splash.presenter;

import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;

/**
 * Start-up work of the splash screen. It runs before the privacy agreement, so it starts no SDK.
 */
public class SplashPresenter extends BasePresenter<ISplashView> {

    public void initStartConfig() {
        AsyncBaseLogs.makeAppStartLog("启动");
    }
}
