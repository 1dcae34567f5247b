/*
 * Splash screen view contract that adds nothing beyond IBaseView.
 */
package com.pelvobex.app.splash.presenter;

import com.pelvobex.commonbase.presenter.IBaseView;

public interface ISplashView extends IBaseView {
}
