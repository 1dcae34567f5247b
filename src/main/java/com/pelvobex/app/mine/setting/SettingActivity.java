/*
 * Shows the settings screen: a title bar, the app version, two rows that open a web page through
 * the router, and a sign-out row that is visible only while a user is logged in. All three rows
 * send their clicks to one onClick handler. Signing out asks for confirmation first. It then
 * clears the stored user, tells analytics and EventBus listeners, and closes the screen.
 */
package com.pelvobex.app.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lihang.ShadowLayout;
import com.umeng.analytics.MobclickAgent;
import com.pelvobex.app.R;
import com.pelvobex.app.mine.setting.presenter.SettingPresenter;
import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.manager.dialog.DialogManager;
import com.pelvobex.manager.dialog.module.common.IAlertDialogListener;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.middle.event.LoginRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingPresenter> {

    @BindView(R.id.set_out_view)
    ShadowLayout mOutView;

    @BindView(R.id.set_version_text)
    TextView mVersionView;

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        navigationBar.setTitle("更多设置").setLineHidden(true);
        // This reads mOutView, so the view binding must already have run when this is called.
        // INVISIBLE rather than GONE keeps the row's space in the layout.
        if (UserDataManager.getInstance().isSystemLogin()) {
            mOutView.setVisibility(View.VISIBLE);
        } else {
            mOutView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds a V in front of the version name, so a version name of 1.2.0 shows as V1.2.0.
     */
    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        //版本
        mVersionView.setText("V" + BaseApp.getInstance().getAppVersionName());
    }


    @OnClick({R.id.set_user_view, R.id.set_privacy_view, R.id.set_out_view})
    void onClick(View v) {
        // The binding sends all three ids here. The two link rows use the same web route and
        // differ only in the detailUrl extra.
        if (v.getId() == R.id.set_user_view) {
            //服务条款
            ARouter.getInstance().build("/web/CommonWebActivity").withString("detailUrl", "http://app.example/yhxy.html").navigation();
        } else if (v.getId() == R.id.set_privacy_view) {
            //隐私政策
            ARouter.getInstance().build("/web/CommonWebActivity").withString("detailUrl", "http://app.example/ysxy.html").navigation();
        } else if (v.getId() == R.id.set_out_view) {
            //确定是否退出登录
            DialogManager.getInstance().showAlertDialog(this, new IAlertDialogListener() {
                @Override
                public void onClickCommit() {
                    //清除数据
                    UserDataManager.getInstance().loginOutToClear();

                    // The stored user is cleared before the refresh event is posted, so any
                    // subscriber that reads user data on this event finds it already cleared.
                    MobclickAgent.onProfileSignOff();
                    EventBus.getDefault().post(new LoginRefreshEvent(2));
                    SettingActivity.this.finish();
                }

                @Override
                public String title() {
                    return "提示";
                }

                @Override
                public String msg() {
                    return "您确定要退出登录吗？";
                }

                @Override
                public void onClickCancel() {
                }
            });

        }
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_setting;
    }
}
