package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu SDK's MapStatus (not the real SDK): an immutable snapshot of the
 * map centre (target) and zoom level.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    boolean sameAs(MapStatus other) {
        return zoom == other.zoom
                && target.latitude == other.target.latitude
                && target.longitude == other.target.longitude;
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + "}";
    }
}
