package com.baidu.lbsapi.tools;

/**
 * Plain stand-in for the Baidu SDK's point (not the real SDK): a pair of doubles. For Mercator
 * values x is east and y north; for converted lat/lng x is the longitude and y the latitude.
 */
public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
