package com.baidu.lbsapi.panoramaview;

/**
 * Plain stand-in for the Baidu panorama SDK's view listener (not the real SDK). PanoramaView
 * calls it on the main thread: onLoadPanoramaBegin when a load starts, then either
 * onDescriptionLoadEnd and onLoadPanoramaEnd (both with {"ID","X","Y","Rname"}) or
 * onLoadPanoramaError; onMessage(json, 8213) when the heading changes. The stand-in has no
 * navigation, markers or album of its own, so onMoveStart, onMoveEnd and onCustomMarkerClick are
 * never called.
 */
public interface PanoramaViewListener {
    void onDescriptionLoadEnd(String json);

    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onMessage(String message, int code);

    void onCustomMarkerClick(String key);

    void onMoveStart();

    void onMoveEnd();
}
