/*
 * Runs the WeChat login screen. The button asks the presenter to start authorization, and the
 * result comes back as a WxLoginEvent on the main thread. A successful code is handed to the
 * presenter, which reports back through onLoginSuccess. That method records the sign-in,
 * broadcasts a refresh and forwards to refPath when one was given.
 */
package com.pelvobex.login.index;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.login.R;
import com.pelvobex.login.index.presenter.ILoginView;
import com.pelvobex.login.index.presenter.LoginPresenter;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.middle.event.LoginRefreshEvent;
import com.pelvobex.vendor.wx.event.WxLoginEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录：微信授权后用授权码登录。A login started from a blocked route goes on to refPath.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    /**
     * The route that asked for the login, if any.
     */
    @Autowired
    String refPath;

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        navigationBar.setTitle("登录").setLineHidden(true);
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        findViewById(R.id.login_wx_btn).setOnClickListener(v -> mPresenter.startWxLogin());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 微信授权结果：1 成功，2 取消，3 拒绝
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLogin(WxLoginEvent event) {
        // Only status 1 carries a usable code; cancel, refusal or any other value clears the
        // presenter's isSendWx flag and hides the commit loading.
        if (event.getStatus() == 1) {
            mPresenter.requestWxLogin(event.getCode());
        } else {
            mPresenter.isSendWx = false;
            hiddenCommitLoading();
        }
    }

    @Override
    public void onLoginSuccess() {
        MobclickAgent.onProfileSignIn(UserDataManager.getInstance().userId());
        // Posted before finish, so screens subscribed to LoginRefreshEvent hear about the login
        // while this one is still open.
        EventBus.getDefault().post(new LoginRefreshEvent(1));
        if (!TextUtils.isEmpty(refPath)) {
            // The launching intent's extras are passed on, so the blocked route gets the same
            // arguments it was first opened with.
            ARouter.getInstance().build(refPath).with(getIntent().getExtras()).navigation();
        }
        // Runs whether or not refPath was set, so a successful login always closes this screen.
        finish();
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_login;
    }
}
