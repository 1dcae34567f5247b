package com.pelvobex.middle.event;

/**
 * 描述：需要获取定位请求的事件封装类
 */
public class LocationRequestEvent {

    /**
     * Carries no instance data; subscribers react to its type alone.
     */
    public static final String TAG = "LocationRequestEvent";

}
