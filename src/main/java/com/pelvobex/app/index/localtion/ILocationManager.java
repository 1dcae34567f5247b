package com.pelvobex.app.index.localtion;

import com.baidu.mapapi.map.MyLocationData;

/**
 * 百度地图监听器
 */
public interface ILocationManager {

    /**
     * 百度地图定位的结果
     *
     * @param data 定位数据
     */
    void setLocationData(MyLocationData data);

}
