package com.baidu.mapapi.model;

/**
 * Plain stand-in for the Baidu SDK's LatLng (not the real SDK): an immutable latitude/longitude
 * pair in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
