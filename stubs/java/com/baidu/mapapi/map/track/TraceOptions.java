package com.baidu.mapapi.map.track;

/**
 * Plain stand-in for the Baidu map SDK's trace options (not the real SDK). Nothing in the app
 * sets options, so getOverlay gives an overlay with no points.
 */
public class TraceOptions {

    public TraceOverlay getOverlay() {
        return new TraceOverlay();
    }
}
