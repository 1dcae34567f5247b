package com.baidu.mapapi;

/**
 * Plain stand-in for the Baidu SDK's coordinate types (not the real SDK). Only the type the app
 * selects exists; the stand-ins treat every lat/lng alike and convert nothing.
 */
public enum CoordType {
    BD09LL
}
