package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu SDK's MapStatusUpdateFactory (not the real SDK): builds the
 * updates the app applies with setMapStatus / animateMapStatus.
 */
public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom, 0f);
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(null, null, 1f);
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(null, null, -1f);
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, null, 0f);
    }
}
