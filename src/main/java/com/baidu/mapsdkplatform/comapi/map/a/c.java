/*
 * Keeps a trace line on the map in step with a TraceOverlay and reports the engine's animation
 * progress to a listener. The constructor attaches overlay a to the view and shows it. a() then
 * creates listener f and registers handler e for engine messages 65302 and 65303. a(TraceOptions)
 * attaches f to the overlay and queues work on the i.b() executor. c(TraceOverlay) builds the
 * styled line from the overlay's points. The handler turns engine messages into listener calls on
 * the main thread. c() undoes the registration and the attachment. a() must run before
 * a(TraceOptions), or the overlay gets a null listener.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.ae;
import com.baidu.platform.comapi.map.am;
import com.baidu.platform.comapi.map.ao;
import com.baidu.platform.comapi.util.h;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one trace overlay on either a MapSurfaceView or a MapTextureView. c records which one
 * (1 surface, 2 texture), so removal goes to the same view that added the overlay.
 */
public class c {
    /**
     * Null until a() runs; a(TraceOptions) copies whatever value it holds at that moment into the
     * overlay.
     */
    private b f;
    com.baidu.mapsdkplatform.comapi.map.c b;
    /**
     * Set by a(TraceAnimationListener) and cleared by c(); the handler checks it for null before
     * every callback.
     */
    private TraceAnimationListener d;
    private MapSurfaceView g;
    private MapTextureView h;
    com.baidu.mapsdkplatform.comapi.map.a.a a;
    /**
     * Stays 1 when a constructor gets a null view, but g is then null, so the removal paths do
     * nothing.
     */
    private int c = 1;
    /**
     * The same instance is registered and unregistered, so c() removes exactly what a() added.
     */
    private a e = new a();

    /**
     * On a null view every field stays unset; the methods that check a then return without doing
     * anything.
     */
    public c(MapSurfaceView mapView) {
        if (mapView == null) {
            return;
        }
        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.g = mapView;
        this.b = mapView.getBaseMap();
        mapView.addOverlay(this.a);
        this.a.SetOverlayShow(true);
        this.c = 1;
    }

    public c(MapTextureView mapView) {
        if (mapView == null) {
            return;
        }
        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.h = mapView;
        this.b = mapView.getBaseMap();
        mapView.addOverlay(this.a);
        this.a.SetOverlayShow(true);
        this.c = 2;
    }

    /**
     * Registers the handler for both message codes; c() unregisters both.
     */
    public void a() {
        this.f = new d(this);
        MessageProxy.registerMessageHandler(65302, this.e);
        MessageProxy.registerMessageHandler(65303, this.e);
    }

    /**
     * Returns the overlay at once; the task built from e runs later on the i.b() executor, so the
     * map is not yet updated when this returns.
     */
    public TraceOverlay a(TraceOptions traceOptions) {
        if (traceOptions == null) {
            return null;
        }
        TraceOverlay overlay = traceOptions.getOverlay();
        overlay.mListener = this.f;
        i.b().execute(new e(this, overlay));
        return overlay;
    }

    /**
     * Goes to the view chosen by c and returns that view's result. It returns false when either
     * argument or view is missing; the overlay itself serves only as the null check.
     */
    private boolean a(TraceOverlay traceOverlay) {
        if (traceOverlay == null || this.a == null) {
            return false;
        }
        if (this.c == 1 && this.g != null) {
            return this.g.removeOverlay(this.a);
        }
        if (this.c != 2 || this.h == null) {
            return false;
        }
        return this.h.removeOverlay(this.a);
    }

    public void b() {
        if (this.a == null) {
            return;
        }
        this.a.clear();
    }

    /**
     * Clears the drawn line synchronously, then queues a task built from f for the same overlay.
     */
    final void b(TraceOverlay traceOverlay) {
        if (traceOverlay != null && this.a != null) {
            this.a.clear();
            i.b().execute(new f(this, traceOverlay));
        }
    }

    final void c(TraceOverlay traceOverlay) {
        if (this.a != null && traceOverlay != null) {
            boolean z;
            // An animation time of 0 turns animation off; any other value, e.g. 2000, turns it on
            // and is also passed through as the duration.
            if (traceOverlay.getAnimationTime() != 0) {
                z = true;
            } else {
                z = false;
            }
            this.a.a(z, traceOverlay.getAnimationTime());
            // The points come from d() in Mercator form. The line takes the overlay's color and
            // width. The animation flag goes both to the overlay and to the line's c field.
            ae aeVar = new ae(new am().a(-15794282).b(14));
            aeVar.a(d(traceOverlay));
            aeVar.a(new ao().d(1032).a(traceOverlay.getColor()).b(traceOverlay.getWidth()));
            aeVar.c = z;
            this.a.a(aeVar);
        }
    }

    /**
     * Converts each LatLng with ll2mc, keeping order. Null points give null; an empty list gives
     * an empty list.
     */
    private List<GeoPoint> d(TraceOverlay traceOverlay) {
        if (traceOverlay == null || traceOverlay.getPoints() == null) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<GeoPoint> arrayList = new ArrayList<>();
        for (LatLng latLng : traceOverlay.getPoints()) {
            arrayList.add(CoordUtil.ll2mc(latLng));
            builder.include(latLng);
        }
        return arrayList;
    }

    final GeoPoint e(TraceOverlay traceOverlay) {
        if (traceOverlay == null || traceOverlay.getPoints() == null) {
            return null;
        }
        // An empty point list makes get(0) throw IndexOutOfBoundsException.
        return CoordUtil.ll2mc((LatLng) traceOverlay.getPoints().get(0));
    }

    /**
     * Unregisters first so no engine message reaches a listener after teardown, then detaches the
     * overlay from whichever view added it.
     */
    public void c() {
        MessageProxy.unRegisterMessageHandler(65302, this.e);
        MessageProxy.unRegisterMessageHandler(65303, this.e);
        if (this.c == 1 && this.g != null) {
            this.g.removeOverlay(this.a);
        } else if (this.c == 2 && this.h != null) {
            this.h.removeOverlay(this.a);
        }
        if (this.d != null) {
            this.d = null;
        }
    }

    public void a(TraceAnimationListener traceAnimationListener) {
        this.d = traceAnimationListener;
    }

    // Forwards the engine's trace animation messages to the listener on the main thread
    private class a extends h {
        a() {
            // Bound to the main looper, so every listener callback runs on the UI thread.
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message message) {
            if (message.what == 65302) {
                // arg2 == 1 marks the end of the animation; it fires the finish callback and no
                // progress update.
                if (message.arg2 == 1) {
                    if (c.this.d != null) {
                        c.this.d.onTraceAnimationFinish();
                    }
                    return;
                }
                // Progress is passed on only for arg1 in 1..1000, as a percentage: 500 gives 50.
                if (message.arg1 > 0 && message.arg1 <= 1000 && c.this.d != null) {
                    c.this.d.onTraceAnimationUpdate(message.arg1 / 10);
                }
            } else if (message.what == 65303 && c.this.d != null) {
                // arg2 is passed first and arg1 second to GeoPoint, then mc2ll converts the
                // Mercator point back to LatLng.
                LatLng latLng = CoordUtil.mc2ll(new GeoPoint(message.arg2, message.arg1));
                c.this.d.onTraceUpdatePosition(latLng);
            }
        }
    }
}
