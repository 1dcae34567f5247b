package com.baidu.pano.platform.c;

/**
 * Plain stand-in for the Baidu panorama SDK's URL table (not the real SDK): the prefixes the app
 * appends its query to. d looks up the panorama nearest a Mercator x,y; e looks up a POI's
 * panorama by uid; f lists the indoor album of a panorama by pid. The base comes from the system property "pelvobex.api.url", read when this
 * class is first used.
 */
public class n {
    private static final String BASE = System.getProperty("pelvobex.api.url", "https://api.example/");

    public static final String d = BASE + "baidu/panorama?qt=point";
    public static final String e = BASE + "baidu/panorama?qt=uid";
    public static final String f = BASE + "baidu/panorama?qt=album";
}
