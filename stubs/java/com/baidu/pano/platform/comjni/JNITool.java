package com.baidu.pano.platform.comjni;

import com.baidu.lbsapi.tools.Point;
import com.baidu.lbsapi.tools.SphericalMercator;

/**
 * Plain stand-in for the Baidu panorama SDK's native tool (not the real SDK, no native code):
 * lat/lng to Mercator through the shared SphericalMercator projection.
 */
public class JNITool {

    /** Returns the Mercator point (x east, y north) of a longitude/latitude pair. */
    public static Point ll2mc(double longitude, double latitude) {
        return SphericalMercator.forward(longitude, latitude);
    }
}
