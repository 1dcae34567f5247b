package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.platform.comapi.map.ae;

/**
 * Plain stand-in for the Baidu map SDK's trace overlay layer (not the real SDK). Nothing in the
 * app draws a trace, so the layer accepts its calls and draws nothing.
 */
public class a {

    public void SetOverlayShow(boolean show) {
    }

    public void clear() {
    }

    public void a(boolean animate, int durationMs) {
    }

    public void a(ae trace) {
    }
}
