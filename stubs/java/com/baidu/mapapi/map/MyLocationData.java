/*
 * Keeps only latitude, longitude, accuracy and direction, while the Baidu SDK's MyLocationData and
 * its Builder also carry speed and satellite count.
 */
package com.baidu.mapapi.map;

/**
 * Plain stand-in for the Baidu SDK's MyLocationData (not the real SDK): the device position the
 * map marks, built with its Builder.
 */
public class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final float direction;

    private MyLocationData(Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.accuracy = builder.accuracy;
        this.direction = builder.direction;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private float direction;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
