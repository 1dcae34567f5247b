/*
 * Hosts the app's four bottom tabs as fragments in one container and drives a startup chain of
 * location permission, GPS and street-view prompts. A tap from MainTabView hides every added
 * fragment, then shows or lazily adds the chosen one under a tag from "1" to "4"; initFragment
 * uses those tags to recover the fragments after recreation. At start it asks MainPresenter for
 * version data and the location permission. The permission result either posts a
 * LocationRequestEvent or opens the location-setting dialog. checkPermissionSuccess then fetches
 * the free-street list or schedules the search-street dialog, and pendingSearchDialog holds that
 * dialog back until onResume if the activity was in the background.
 */
package com.pelvobex.app.index;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.pelvobex.app.R;
import com.pelvobex.app.index.fragment.HomeFragment;
import com.pelvobex.app.index.fragment.VRCityFragment;
import com.pelvobex.app.index.fragment.VRSceneryFragment;
import com.pelvobex.app.index.localtion.LocationManager;
import com.pelvobex.app.index.presenter.IMainView;
import com.pelvobex.app.index.presenter.MainPresenter;
import com.pelvobex.app.index.view.IMainTabClickListener;
import com.pelvobex.app.index.view.MainTabView;
import com.pelvobex.app.mine.index.MineFragment;
import com.pelvobex.commonbase.activity.BaseActivity;
import com.pelvobex.commonbase.navbar.NavigationBar;
import com.pelvobex.commonbase.presenter.TokenInViteEvent;
import com.pelvobex.commonbase.utils.activity.ActivityUtils;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbase.utils.toast.ToastUtil;
import com.pelvobex.manager.dialog.DialogManager;
import com.pelvobex.manager.dialog.module.location.ILocationSettingListener;
import com.pelvobex.manager.dialog.module.street.IStreetFreeListener;
import com.pelvobex.manager.dialog.module.street.IStreetListener;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;
import com.pelvobex.manager.singletag.SingleTagManager;
import com.pelvobex.manager.street.MapManager;
import com.pelvobex.manager.street.StreetActivityManager;
import com.pelvobex.manager.user.UserDataManager;
import com.pelvobex.middle.event.LocationRequestEvent;
import com.pelvobex.middle.event.LoginRefreshEvent;
import com.pelvobex.middle.event.MainTabEvent;
import com.pelvobex.vendor.wx.core.WxStateInstance;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainTabClickListener, IMainView {

    @BindView(R.id.main_tab_view)
    MainTabView mMainTabView;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Set when the user is sent to the GPS settings screen, so the next onResume rechecks GPS and
     * continues the dialog chain; onResume clears it so this happens once per visit.
     */
    private boolean isOpenLocation = false;

    @Override
    protected void onNavigationLeftClick() {
        // Two presses within 2000 ms finish all activities. For example, a press at t=10,000 shows
        // the toast and stores 10,000; a second press at t=11,500 gives 1,500, which is not over
        // 2000, so every activity is finished.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityUtils.getAppManager().finishAllActivity();
        }
    }

    @Override
    protected void mustMakeCustomNavigationBar(NavigationBar navigationBar) {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isFullscreen() {
        return true;
    }

    @Override
    protected void mustInitUIAndData(Bundle savedInstanceState) {
        mMainTabView.setIMainTabClickListener(this);
        initFragment(savedInstanceState);
        this.mPresenter.getVersionData();

        checkPermission();
    }

    @Override
    protected int mustGetLayoutView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Wx API is initialised on any resume where getWeChatApi still returns null.
        if (WxStateInstance.getInstance().getWeChatApi() == null) {
            WxStateInstance.getInstance().initWxApi();
        }
        //搜索街景弹窗，在前后台弹出
        if (pendingSearchDialog) {
            showSearchStreetDialog();
        }
        if (isOpenLocation) {
            isOpenLocation = false;
            if (LocationManager.getInstance().getGpsStatus(this)) {
                AsyncBaseLogs.makeELog("刷新定位");
                //开启GPS定位
                EventBus.getDefault().post(new LocationRequestEvent());
            }
            // This runs whether or not GPS is now on, so the street dialogs still follow after the
            // user returns from settings.
            checkPermissionSuccess();
        }
    }

    /**
     * Tab fragments are created on first use and tagged "1" to "4". mFragment3 is typed as a plain
     * Fragment although onClickTabItem stores a VRCityFragment in it.
     */
    private HomeFragment mFragment1;
    private VRSceneryFragment mFragment2;
    private Fragment mFragment3;
    private MineFragment mFragment4;

    private void initFragment(Bundle savedInstanceState) {
        // After recreation the FragmentManager re-adds the saved fragments itself, so they are
        // only looked up by tag here. A tab never opened before comes back null and is created on
        // its first click.
        if (savedInstanceState != null) {
            // 恢复已保存的fragment
            mFragment1 = (HomeFragment) getSupportFragmentManager().findFragmentByTag("1");
            mFragment2 = (VRSceneryFragment) getSupportFragmentManager().findFragmentByTag("2");
            mFragment3 = getSupportFragmentManager().findFragmentByTag("3");
            mFragment4 = (MineFragment) getSupportFragmentManager().findFragmentByTag("4");
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //默认显示首页
            if (mFragment1 == null) {
                // On a fresh start mFragment1 is still null, so the home fragment is added as the
                // initially shown tab.
                mFragment1 = new HomeFragment();
                transaction.add(R.id.fragment_container, mFragment1, "1");
            } else {
                transaction.show(mFragment1);
            }
            // commitAllowingStateLoss lets the commit proceed even after the state has been saved,
            // at the cost that this change may not be restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClickTabItem(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every added fragment is hidden first, and then only the chosen one is shown or added, so
        // one tab is visible. An index outside 0 to 3 leaves all of them hidden.
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (mFragment1 == null) {
                    mFragment1 = new HomeFragment();
                    transaction.add(R.id.fragment_container, mFragment1, "1");
                } else {
                    transaction.show(mFragment1);
                }
                break;
            case 1:
                if (mFragment2 == null) {
                    mFragment2 = new VRSceneryFragment();
                    transaction.add(R.id.fragment_container, mFragment2, "2");
                } else {
                    transaction.show(mFragment2);
                }
                break;
            case 2:
                if (mFragment3 == null) {
                    mFragment3 = new VRCityFragment();
                    transaction.add(R.id.fragment_container, mFragment3, "3");
                } else {
                    transaction.show(mFragment3);
                }
                break;
            case 3:
                if (mFragment4 == null) {
                    mFragment4 = new MineFragment();
                    transaction.add(R.id.fragment_container, mFragment4, "4");
                } else {
                    transaction.show(mFragment4);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fragments not yet created or already hidden are skipped, so only needed hide operations go
     * into the transaction.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mFragment1 != null && !mFragment1.isHidden()) {
            transaction.hide(mFragment1);
        }
        if (mFragment2 != null && !mFragment2.isHidden()) {
            transaction.hide(mFragment2);
        }
        if (mFragment3 != null && !mFragment3.isHidden()) {
            transaction.hide(mFragment3);
        }
        if (mFragment4 != null && !mFragment4.isHidden()) {
            transaction.hide(mFragment4);
        }
    }

    /**
     * 有定位权限
     */
    @Override
    public void checkPermissionSuccess() {
        // While the "k_show_free_street" tag reports a first event, the presenter fetches the
        // free-street list, whose answer arrives in showFreeStreet. Otherwise the search dialog is
        // posted on the tab view to run 10000 ms later.
        if (SingleTagManager.isFirstEventBy("k_show_free_street")) {
            mPresenter.getFreeStreetList();
        } else {
            mMainTabView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSearchStreetDialog();
                }
            }, 10000);
        }
    }

    /**
     * 没有定位权限
     */
    @Override
    public void showLocationSetting() {
        // onSetting opens the GPS settings and sets isOpenLocation so that onResume carries the
        // flow on. onDismiss calls checkPermissionSuccess directly, without GPS.
        DialogManager.getInstance().showLocationSettingDialog(this, new ILocationSettingListener() {
            @Override
            public void onSetting() {
                //打开定位服务
                AsyncBaseLogs.makeELog("打开定位服务设置");
                LocationManager.getInstance().goSettingGPS(MainActivity.this);
                isOpenLocation = true;
            }

            @Override
            public void onDismiss() {
                checkPermissionSuccess();
            }
        });
    }


    @Override
    public void showFreeStreet(StreetFreeInfoBean bean) {
        AsyncBaseLogs.makeELog("拉取弹窗数据成功：" + bean);
        // A null bean or an empty address list shows nothing, and no search dialog is scheduled on
        // this path.
        if (bean != null && bean.getAddress().size() > 0) {
            showFreeStreetDialog(bean.getAddress());
        }
    }

    /**
     * Set when the search dialog came due while the activity was not in the foreground; onResume
     * retries showSearchStreetDialog, which clears the flag once the dialog is shown.
     */
    private boolean pendingSearchDialog;

    /**
     * 位置权限
     */
    private void checkPermission() {
        // The presenter starts the request; onRequestPermissionsResult picks up the answer by the
        // presenter's request code.
        mPresenter.requestPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results with mPresenter.PERMISSION_REQUEST_CODE are handled. The branch below
        // checks GPS status, not grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //定位权限请求的回调
        if (requestCode == mPresenter.PERMISSION_REQUEST_CODE) {
            AsyncBaseLogs.makeELog("定位权限回调");
            if (LocationManager.getInstance().getGpsStatus(this)) {
                //开启GPS定位
                EventBus.getDefault().post(new LocationRequestEvent());
            } else {
                showLocationSetting();
            }
        }
    }


    private void showFreeStreetDialog(final List<StreetFreeInfoBean.FreeInfo> list) {
        AsyncBaseLogs.makeELog("展示弹窗：" + list.size());
        // Nothing is shown outside the foreground, and the "k_show_free_street" tag is then not
        // removed, so a later checkPermissionSuccess fetches the list again.
        if (ActivityUtils.isForeground(this)) {
            DialogManager.getInstance().showFreeStreetDialog(this, list, new IStreetFreeListener() {
                @Override
                public void onStreetClick(StreetFreeInfoBean.FreeInfo info) {
                    StreetActivityManager.getInstance().startByUid(MapManager.getInstance().parseLat(info.getCoordinate()),
                            MapManager.getInstance().parseLnt(info.getCoordinate()), info.getName(),
                            info.getPanorama_id(), info.getPanorama_uid(),
                            info.getPitch_angle(), info.getYaw_angle(), true);
                }

                @Override
                public List<StreetFreeInfoBean.FreeInfo> setStreetList() {
                    return list;
                }

                @Override
                public void onDismiss() {
                    // After the free-street dialog closes, the search dialog follows 10000 ms
                    // later, the same delay as the other branch of checkPermissionSuccess.
                    mMainTabView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSearchStreetDialog();
                        }
                    }, 10000);
                }
            });
            SingleTagManager.removeSingleTagBy("k_show_free_street");
        }

    }

    /**
     * 搜索街景弹窗
     */
    private void showSearchStreetDialog() {
        // While isTodayEventBy("k_is_today") is true, this returns before touching
        // pendingSearchDialog. The tag is updated with removeToday right after the dialog is
        // shown.
        if (SingleTagManager.isTodayEventBy("k_is_today")) return;

        if (ActivityUtils.isForeground(this)) {
            //在前台
            pendingSearchDialog = false;
            DialogManager.getInstance().showSearchStreetDialog(this, new IStreetListener() {
                @Override
                public void onSearchClick() {
                    //跳转至搜索页
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    ARouter.getInstance().build("/search/SearchActivity").with(bundle).navigation();
                }
            });
            SingleTagManager.removeToday("k_is_today");
        } else {
            //不在前台
            pendingSearchDialog = true;
        }
    }

    /**
     * 修改底部导航栏位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMainTab(MainTabEvent event) {
        // Lets other code switch tabs by passing the event's index to MainTabView.onClickItem; a
        // null event is ignored.
        if (event != null) {
            mMainTabView.onClickItem(event.getTabIndex());
        }
    }

    /**
     * token失效，退出账号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenError(TokenInViteEvent event) {
        // Clears the stored user data, signs the analytics profile off and posts LoginRefreshEvent
        // with status 2 for other subscribers.
        UserDataManager.getInstance().loginOutToClear();
        MobclickAgent.onProfileSignOff();
        EventBus.getDefault().post(new LoginRefreshEvent(2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(LoginRefreshEvent event) {
        event.getStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
