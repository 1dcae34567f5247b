package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu SDK's BaiduMap (not the real SDK). It keeps the state the app
 * sets (map type, status, my-location flag and data) and reports status changes to the
 * registered listener. Updates apply at once, animated or not: a change made through the API
 * calls onMapStatusChangeStart(old), onMapStatusChange(new) and onMapStatusChangeFinish(new);
 * a drag on the MapView calls onMapStatusChangeStart(status, 1), onMapStatusChange per move and
 * onMapStatusChangeFinish on release. An update that changes nothing calls nothing.
 */
public class BaiduMap {
    /** The reason passed to onMapStatusChangeStart(MapStatus, int) for a drag. */
    private static final int REASON_GESTURE = 1;

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.914884, 116.403883), 12f);
    private int mapType = 1;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;
    private OnMapTouchListener touchListener;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.applyTo(status);
        if (next.sameAs(status)) {
            return;
        }
        MapStatus previous = status;
        status = next;
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(previous);
            statusListener.onMapStatusChange(next);
            statusListener.onMapStatusChangeFinish(next);
        }
    }

    /** There is no animation to run, so this is setMapStatus. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** 1 normal, 2 satellite, 3 blank; the MapView shows it as its background colour. */
    public void setMapType(int type) {
        mapType = type;
        view.showMapType(type);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public int getMapType() {
        return mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    void dispatchTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    void gestureStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status, REASON_GESTURE);
        }
    }

    void gestureMove(LatLng target) {
        status = new MapStatus(target, status.zoom);
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    void gestureEnd() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    /** Drops the listeners when the view is destroyed. */
    void release() {
        statusListener = null;
        touchListener = null;
    }
}
