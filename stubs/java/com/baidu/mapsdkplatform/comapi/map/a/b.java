package com.baidu.mapsdkplatform.comapi.map.a;

/**
 * Plain stand-in for the Baidu map SDK's trace overlay listener type (not the real SDK): only
 * the type of TraceOverlay.mListener; nothing calls it.
 */
public interface b {
}
