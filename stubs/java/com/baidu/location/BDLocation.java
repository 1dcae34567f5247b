package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's result (not the real SDK). A fix carries the
 * device's coordinates, accuracy and bearing, and "lat,lng" as its address; a failure has no
 * address (null). The city is always "" because nothing here resolves places.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final String addrStr;

    /** A failed look-up: no coordinates and no address. */
    BDLocation() {
        this(0, 0, 0, 0, null);
    }

    BDLocation(double latitude, double longitude, float radius, float direction, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return "";
    }

    @Override
    public String toString() {
        return "BDLocation{latitude=" + latitude + ", longitude=" + longitude + ", radius=" + radius
                + ", direction=" + direction + ", addrStr=" + addrStr + "}";
    }
}
