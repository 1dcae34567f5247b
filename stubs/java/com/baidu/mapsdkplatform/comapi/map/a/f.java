package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

/**
 * Plain stand-in for the Baidu map SDK's trace redraw task (not the real SDK): draws an overlay
 * again after c cleared the layer, through c.c(overlay).
 */
class f implements Runnable {
    private final c owner;
    private final TraceOverlay overlay;

    f(c owner, TraceOverlay overlay) {
        this.owner = owner;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        owner.c(overlay);
    }
}
