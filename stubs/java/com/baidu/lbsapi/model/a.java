package com.baidu.lbsapi.model;

/**
 * Plain stand-in for the Baidu panorama SDK's link pair (not the real SDK): a() the web URL,
 * b() the map-app URI, c() whether d() (a token) is to be replaced in both.
 */
public interface a {
    String a();

    String b();

    boolean c();

    String d();
}
