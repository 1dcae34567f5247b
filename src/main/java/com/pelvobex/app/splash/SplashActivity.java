/*
 * Splash screen that chooses between showing the privacy dialog and going straight to
 * MainActivity. While SingleTagManager reports "k_agree_protocol" as a first event, the dialog is
 * shown. Agreeing initialises the SDKs, checks location and storage permissions, and only then
 * navigates, after which the tag is removed. isJumpMain makes navigation run once even if several
 * callbacks reach gotoMainPage. A launcher-icon start onto an existing task simply finishes this
 * activity.
 */
package com.pelvobex.app.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvobex.app.App;
import com.pelvobex.app.R;
import com.pelvobex.app.index.MainActivity;
import com.pelvobex.app.splash.presenter.ISplashView;
import com.pelvobex.app.splash.presenter.SplashPresenter;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.manager.dialog.DialogManager;
import com.pelvobex.manager.dialog.module.privacy.IPrivacyListener;
import com.pelvobex.manager.permisson.PermissionUtils;
import com.pelvobex.manager.singletag.SingleTagManager;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.vip.core.VipStatusData;

public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView{
    //是否已跳转首页
    private boolean isJumpMain = false;
    /**
     * Used for both permission requests; onRequestPermissionsResult does not check it.
     */
    private final int PERMISSION_REQUEST_CODE = 999;
    /**
     * Navigation goes ahead whether these are granted or not.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {
        // The splash is full screen, so the shared navigation bar is hidden.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        //如果是点击首个图标进入App进入非首页，关闭此VIEW
        ImmersionBar.with(this).statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
        ImmersionBar.showStatusBar(getWindow());
        // Not being task root while started by the launcher MAIN intent means a task is already
        // running, so finishing returns the user to it instead of restarting the startup flow.
        if (!this.isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (action != null && mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Runs before the dialog check, so configuration is done on both paths.
        mPresenter.initStartConfig();//初始化配置
        if (UserDataManager.getInstance().isSystemLogin()) {
            //更新会员
            VipStatusData.getInstance().requestUpdateVipStatus();
        }

        if (SingleTagManager.isFirstEventBy("k_agree_protocol")) {
            //第一次使用展示隐私协议弹窗
            showPrivacyDialog();
        }else{
            gotoMainPage();
        }
    }

    /**
     * 展示隐私协议确认弹窗
     */
    private void showPrivacyDialog(){
        DialogManager.getInstance().showPrivacyDialog(this, new IPrivacyListener() {
            @Override
            public void onClickCommit() {
                //初始化SDK
                App.initSDKByPrivateAgree();//初始化SDK
                // The tag is removed only after this check, so the first agreement goes through
                // the permission check.
                if (SingleTagManager.isFirstEventBy("k_agree_protocol")) {
                    checkPermission();
                }else{
                    gotoMainPage();
                }
                // Removing the tag after the branch lets the next launch skip the dialog and go to
                // gotoMainPage.
                SingleTagManager.removeSingleTagBy("k_agree_protocol");
            }

            @Override
            public void onClickUserData() {
                //点击用户协议
                ARouter.getInstance().build("/web/CommonWebActivity").withString("detailUrl", "http://street.example/yhxy.html").navigation();
            }

            @Override
            public void onClickPrivacy() {
                //点击隐私政策
                ARouter.getInstance().build("/web/CommonWebActivity").withString("detailUrl", "http://street.example/ysxy.html").navigation();
            }
        });
    }

    /**
     * 去首页
     */
    private void gotoMainPage() {
        // Stops MainActivity from starting twice, for example from both a permission callback and
        // onRequestPermissionsResult.
        if (!isJumpMain) {
            isJumpMain = true;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    //检查动态权限
    private void checkPermission(){
        PermissionUtils.checkMorePermissions(this, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {

                gotoMainPage();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Denied permissions are requested again, even after don't-ask-again, and the
                // result callback then navigates anyway.
                PermissionUtils.requestMorePermissions(SplashActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(SplashActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Navigates whatever the request code or grant results are.
        gotoMainPage();
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_splash;
    }

    /**
     * Empty body swallows back, so the user cannot leave the splash before navigation.
     */
    @Override
    public void onBackPressed() {
        //不允许用户停留在引导页
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

}
