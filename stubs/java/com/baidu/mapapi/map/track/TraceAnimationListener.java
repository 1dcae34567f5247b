package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu map SDK's trace animation listener (not the real SDK).
 */
public interface TraceAnimationListener {
    void onTraceAnimationFinish();

    void onTraceAnimationUpdate(int percent);

    void onTraceUpdatePosition(LatLng position);
}
