package com.baidu.lbsapi.tools;

/**
 * Plain stand-in for the Baidu SDK's converter (not the real SDK): Mercator to lat/lng through
 * the shared SphericalMercator projection.
 */
public class CoordinateConverter {

    /** Returns a Point whose x is the longitude and y the latitude. */
    public static Point MCConverter2LL(double x, double y) {
        return SphericalMercator.inverse(x, y);
    }
}
