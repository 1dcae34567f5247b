/*
 * Wraps the Baidu location client as a lazily created, process-wide instance that gets a position
 * and passes it to one registered ILocationManager listener. startLocation sets up high-accuracy,
 * bd09ll options with address data, registers MyLocationListener and starts the client. The
 * listener turns each result into MyLocationData, records the city, stops the client and calls the
 * listener. A result with no address is replaced by fixed coordinates and a fixed city name.
 * stop() releases the client so a later startLocation can build a new one, and two helpers check
 * the enabled providers and open the system location settings.
 */
package com.pelvobex.app.index.localtion;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbase.utils.toast.ToastUtil;

import java.util.List;

/**
 * 定位类
 */
public class LocationManager {

    /**
     * Created on the first getInstance call; the client, listener and city below are therefore
     * shared by every caller.
     */
    private static LocationManager instance;

    private static final String TAG = "LocationManager";

    private ILocationManager iLocationManager;

    /**
     * Creation happens under the class lock, so two threads calling this at the same time cannot
     * build two managers.
     */
    public static LocationManager getInstance() {
        synchronized (LocationManager.class) {
            if (instance == null) {
                instance = new LocationManager();
            }
        }
        return instance;
    }

    //声明LocationClient类
    private LocationClient mLocationClient;

    private MyLocationListener myLocationListener;

    /**
     * Empty until a result arrives; only MyLocationListener changes it, and a result without a
     * city keeps the old value.
     */
    private String currentCity = "";

    public String getCurrentCity() {
        return currentCity;
    }


    /**
     * 监听器接口回调
     *
     * @param iLocationManager 监听
     */
    public void setLocationManagerListener(ILocationManager iLocationManager) {
        // Only one listener is held, so a later call replaces the earlier one, and passing null
        // means results are dropped silently.
        this.iLocationManager = iLocationManager;
    }

    /**
     * 开始定位的方法
     */
    public void startLocation(Context context) {
        // A non-null client means a session already exists, so repeated calls do nothing until
        // stop() clears it; the Context of the first call is the one kept.
        if (mLocationClient != null) {
            return;
        }
        //定位初始化
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        //高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标系
        option.setCoorType("bd09ll");
        //设置扫描时间
        option.setScanSpan(0);
        //设置获取地址信息
        option.setIsNeedAddress(true);
        //打开GPS
        option.setOpenGps(true);
        // 设置GPS有效时是否按1秒一次输出GPS结果
        option.setLocationNotify(true);
        // 设置是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true);
        // 设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);
        // 设置stop时是否杀死定位进程
        option.setIgnoreKillProcess(false);
        // 是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(false);
        // 设置是否需要过滤GPS仿真结果
        option.setEnableSimulateGps(false);
        // 设置定位参数
        mLocationClient.setLocOption(option);

        // Kept in a field so that stop() can unregister the same listener object.
        myLocationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(myLocationListener);
        AsyncBaseLogs.makeELog("开始定位");
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        //启动定位
        mLocationClient.start();
    }

    public void restartLocation() {
        // Does nothing before startLocation or after stop(); it is the way to get another result
        // after the listener has stopped the client.
        if (mLocationClient != null) {
            AsyncBaseLogs.makeELog("重新定位");
           mLocationClient.restart();
        }
    }

    /**
     * 结束定位
     */
    public void stop() {
        if (mLocationClient != null) {
            AsyncBaseLogs.makeELog("停止定位");
            mLocationClient.stop();
            // The listener is unregistered and both fields are nulled, so the next startLocation
            // passes its guard and builds a fresh client.
            mLocationClient.unRegisterLocationListener(myLocationListener);
            myLocationListener = null;
            mLocationClient = null;
        }
    }

    /**
     * 判断GPS或网络定位是否可用
     */
    public boolean getGpsStatus(Context context) {
        android.location.LocationManager locationManager =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers; either GPS or network is enough to
        // return true.
        List<String> accessibleProviders = locationManager.getProviders(true);
        if (accessibleProviders.contains(android.location.LocationManager.GPS_PROVIDER)) {
            System.out.println("=====GPS_PROVIDER=====");
            return true;
            // GPS可用。
        } else if (accessibleProviders.contains(android.location.LocationManager.NETWORK_PROVIDER)) {
            System.out.println("=====NETWORK_PROVIDER=====");
            return true;
        } else {
            System.out.println("=====NO_PROVIDER=====");
            // 不存在GPS提供器。
            return false;
        }
    }

    /**
     * 跳转到定位设置页面
     */
    public void goSettingGPS(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        context.startActivity(intent);
    }

    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            AsyncBaseLogs.makeELog("定位结果：" + bdLocation);
            // Success is judged by a non-empty address string, so a result that has coordinates
            // but no address still takes the fallback branch.
            if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
                AsyncBaseLogs.makeELog("定位结果：" + bdLocation.getAddrStr());
                // 构造定位数据
                MyLocationData mLocData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                if (!TextUtils.isEmpty(bdLocation.getCity())) {
                    currentCity = bdLocation.getCity();
                }
                // The client is stopped after the first accepted result, so each start or restart
                // delivers a single result to the listener.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }

                if (iLocationManager != null) {
                    iLocationManager.setLocationData(mLocData);
                }
            } else {
                // Fallback path: it shows a toast, then reports a fixed position with zero
                // accuracy and direction and a fixed city, so the listener still gets a location
                // when locating fails.
                ToastUtil.showToast("定位失败，请开启定位权限");
                AsyncBaseLogs.makeELog("定位失败");
                MyLocationData mLocData = new MyLocationData.Builder()
                        .accuracy(0)
                        .direction(0)
                        .latitude(39.914884096217335)
                        .longitude(116.40388321804957)
                        .build();
                currentCity = "北京";
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                if (iLocationManager != null) {
                    iLocationManager.setLocationData(mLocData);
                }
            }
        }
    }


}
