/*
 * Presenter for the main screen that checks location and storage permissions, then checks that a
 * location provider is enabled, and fetches free street info. The results reach IMainView through
 * iView, which comes from BasePresenter.
 */
package com.pelvobex.app.index.presenter;

import android.Manifest;
import android.app.Activity;

import com.pelvobex.app.api.AppHttpService;
import com.pelvobex.app.index.localtion.LocationManager;
import com.pelvobex.commonbase.presenter.BaseCallBack;
import com.pelvobex.commonbase.presenter.BasePresenter;
import com.pelvobex.commonbean.base.BaseBean;
import com.pelvobex.manager.dialog.module.street.dispatch.StreetFreeInfoBean;
import com.pelvobex.manager.http.sign.OpensnsException;
import com.pelvobex.manager.permisson.PermissionUtils;

/**
 * MainPresenter 进行权限检查、免费街景获取
 */
public class MainPresenter extends BasePresenter<IMainView> {

    /**
     * Sent with each permission request so that the activity's permission result can be matched to
     * this request.
     */
    public final int PERMISSION_REQUEST_CODE = 998;
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public void requestPermission(final Activity activity) {
        // Once all three permissions are held, the view gets checkPermissionSuccess only if GPS or
        // network location is enabled, and showLocationSetting otherwise.
        PermissionUtils.checkMorePermissions(activity, PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                if (LocationManager.getInstance().getGpsStatus(activity)) {
                    iView.checkPermissionSuccess();
                } else {
                    iView.showLocationSetting();
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Both denial cases request the same permissions again; the view is not called
                // here, so the answer comes back through the activity's permission result.
                PermissionUtils.requestMorePermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
            }
        });
    }

    /**
     * 获取版本更新数据，当前不做处理
     */
    public void getVersionData() {
    }

    /**
     * 获取免费街景信息
     */
    public void getFreeStreetList() {

        try {
            // Only success is overridden here, so failures and network errors get BaseCallBack's
            // default handling and the view is not told.
            requestDataNoLoading(AppHttpService.getInstance().getFreeStreet(), true, new BaseCallBack() {
                @Override
                public void onSuccess(Object object) {
                    // Assumes the response is a BaseBean whose data is a StreetFreeInfoBean; any
                    // other payload type makes the cast throw.
                    StreetFreeInfoBean data = (StreetFreeInfoBean) ((BaseBean) object).getData();
                    iView.showFreeStreet(data);
                }
            });
        } catch (OpensnsException e) {
            // If building the request throws, the error is only printed and the view gets no
            // callback.
            e.printStackTrace();
        }
    }
}
