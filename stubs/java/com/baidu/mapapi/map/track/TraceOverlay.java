package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu map SDK's trace overlay (not the real SDK): no points, no
 * animation, opaque blue, 5 px wide.
 */
public class TraceOverlay {
    public b mListener;
    private final List<LatLng> points = new ArrayList<>();

    TraceOverlay() {
    }

    public int getAnimationTime() {
        return 0;
    }

    public int getColor() {
        return 0xFF2F80ED;
    }

    public int getWidth() {
        return 5;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
