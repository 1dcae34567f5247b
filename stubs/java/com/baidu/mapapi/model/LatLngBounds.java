package com.baidu.mapapi.model;

/**
 * Plain stand-in for the Baidu SDK's LatLngBounds (not the real SDK). Only the builder's include
 * is used, and its result is never read, so nothing is kept.
 */
public class LatLngBounds {

    public static class Builder {

        public Builder include(LatLng point) {
            return this;
        }
    }
}
