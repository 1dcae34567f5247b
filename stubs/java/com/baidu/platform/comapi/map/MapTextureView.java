package com.baidu.platform.comapi.map;

import com.baidu.mapsdkplatform.comapi.map.a.a;
import com.baidu.mapsdkplatform.comapi.map.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu map SDK's MapTextureView (not the real SDK, not a view): keeps the
 * trace overlay layers added to it; nothing is drawn.
 */
public class MapTextureView {
    private final c baseMap = new c();
    private final List<a> overlays = new ArrayList<>();

    public c getBaseMap() {
        return baseMap;
    }

    public void addOverlay(a overlay) {
        overlays.add(overlay);
    }

    public boolean removeOverlay(a overlay) {
        return overlays.remove(overlay);
    }
}
