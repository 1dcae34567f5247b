package com.baidu.platform.comapi.basestruct;

/**
 * Plain stand-in for the Baidu SDK's GeoPoint (not the real SDK): a Mercator point given
 * northing first, then easting.
 */
public class GeoPoint {
    private final double y;
    private final double x;

    public GeoPoint(double y, double x) {
        this.y = y;
        this.x = x;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
