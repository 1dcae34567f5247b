package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

/**
 * Plain stand-in for the Baidu map SDK's trace draw task (not the real SDK): draws a newly added
 * overlay through c.c(overlay).
 */
class e implements Runnable {
    private final c owner;
    private final TraceOverlay overlay;

    e(c owner, TraceOverlay overlay) {
        this.owner = owner;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        owner.c(overlay);
    }
}
