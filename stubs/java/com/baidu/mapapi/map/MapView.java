package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.lbsapi.tools.Point;
import com.baidu.lbsapi.tools.SphericalMercator;
import com.baidu.mapapi.model.LatLng;

/**
 * Plain stand-in for the Baidu SDK's MapView (not the real SDK, no map rendering). It holds one
 * BaiduMap, fills itself with a solid colour for the map type (light green normal, dark green
 * satellite, light grey blank), marks the my-location point with a blue dot, and lets a finger
 * drag pan the centre (256-pixel web Mercator scale for the zoom level). Every touch event goes
 * to the map's OnMapTouchListener. It draws no scale bar or zoom buttons and has no children of
 * its own.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        showMapType(map.getMapType());
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing renders in the background, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing renders in the background, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.release();
    }

    /** There is no scale bar to show or hide. */
    public void showScaleControl(boolean show) {
    }

    /** There are no zoom buttons to show or hide. */
    public void showZoomControls(boolean show) {
    }

    void showMapType(int type) {
        if (type == 2) {
            setBackgroundColor(Color.rgb(0x2E, 0x5A, 0x2E));
        } else if (type == 3) {
            setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        } else {
            setBackgroundColor(Color.rgb(0xD4, 0xEC, 0xC8));
        }
    }

    private double metresPerPixel() {
        double circumference = 2 * SphericalMercator.forward(180, 0).x;
        return circumference / (256 * Math.pow(2, map.getMapStatus().zoom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData location = map.isMyLocationEnabled() ? map.getLocationData() : null;
        if (location == null) {
            return;
        }
        LatLng centre = map.getMapStatus().target;
        Point c = SphericalMercator.forward(centre.longitude, centre.latitude);
        Point p = SphericalMercator.forward(location.longitude, location.latitude);
        double scale = metresPerPixel();
        float x = (float) (getWidth() / 2.0 + (p.x - c.x) / scale);
        float y = (float) (getHeight() / 2.0 - (p.y - c.y) / scale);
        float radius = 8 * getResources().getDisplayMetrics().density;
        dotPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius + 2, dotPaint);
        dotPaint.setColor(Color.rgb(0x2F, 0x80, 0xED));
        canvas.drawCircle(x, y, radius, dotPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) {
                        return true;
                    }
                    dragging = true;
                    map.gestureStart();
                }
                panBy(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.gestureEnd();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves the content by the finger's pixel delta, so the centre moves the other way. */
    private void panBy(float dx, float dy) {
        LatLng centre = map.getMapStatus().target;
        Point c = SphericalMercator.forward(centre.longitude, centre.latitude);
        double scale = metresPerPixel();
        Point ll = SphericalMercator.inverse(c.x - dx * scale, c.y + dy * scale);
        map.gestureMove(new LatLng(ll.y, ll.x));
    }
}
