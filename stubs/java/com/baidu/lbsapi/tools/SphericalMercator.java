package com.baidu.lbsapi.tools;

/**
 * Plain stand-in helper for the Baidu SDK (not the real SDK): the one projection every
 * coordinate conversion in the stand-ins uses. Spherical web Mercator on a sphere of radius
 * 6378137 m, so forward then inverse gives back the point (latitudes are clamped to +-85.0511).
 */
public final class SphericalMercator {
    private static final double RADIUS = 6378137.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private SphericalMercator() {
    }

    /** Longitude/latitude in degrees to Mercator metres: x east, y north. */
    public static Point forward(double longitude, double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double x = RADIUS * Math.toRadians(longitude);
        double y = RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        return new Point(x, y);
    }

    /** Mercator metres to degrees: the result's x is the longitude and y the latitude. */
    public static Point inverse(double x, double y) {
        double longitude = Math.toDegrees(x / RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / RADIUS)) - Math.PI / 2);
        return new Point(longitude, latitude);
    }
}
