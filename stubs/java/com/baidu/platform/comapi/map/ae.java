package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

/**
 * Plain stand-in for the Baidu map SDK's trace item (not the real SDK): accepts its points and
 * style; nothing is drawn. c is whether the trace animates.
 */
public class ae {
    public boolean c;

    public ae(am style) {
    }

    public void a(List<GeoPoint> points) {
    }

    public void a(am style) {
    }
}
