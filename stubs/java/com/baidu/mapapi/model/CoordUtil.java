package com.baidu.mapapi.model;

import com.baidu.lbsapi.tools.Point;
import com.baidu.lbsapi.tools.SphericalMercator;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Plain stand-in for the Baidu SDK's CoordUtil (not the real SDK): LatLng to and from Mercator
 * GeoPoints through the shared SphericalMercator projection.
 */
public class CoordUtil {

    public static GeoPoint ll2mc(LatLng latLng) {
        Point mc = SphericalMercator.forward(latLng.longitude, latLng.latitude);
        return new GeoPoint(mc.y, mc.x);
    }

    public static LatLng mc2ll(GeoPoint geoPoint) {
        Point ll = SphericalMercator.inverse(geoPoint.getX(), geoPoint.getY());
        return new LatLng(ll.y, ll.x);
    }
}
