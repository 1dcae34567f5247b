package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu SDK's MapStatusUpdate (not the real SDK): a change to apply to
 * the current status. A null target keeps the centre; zoom is either set or moved by a step.
 */
public final class MapStatusUpdate {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final LatLng target;
    private final Float zoomTo;
    private final float zoomBy;

    MapStatusUpdate(LatLng target, Float zoomTo, float zoomBy) {
        this.target = target;
        this.zoomTo = zoomTo;
        this.zoomBy = zoomBy;
    }

    /** Returns the status after this update; zoom is kept within 3..21. */
    MapStatus applyTo(MapStatus current) {
        LatLng newTarget = target != null ? target : current.target;
        float zoom = zoomTo != null ? zoomTo : current.zoom + zoomBy;
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        return new MapStatus(newTarget, zoom);
    }
}
