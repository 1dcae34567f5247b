package com.baidu.pano.platform.c;

/**
 * Plain stand-in for the Baidu panorama SDK's link settings (not the real SDK): holds the
 * "open in the map app" links the helper view's banner uses (null when cleared, as the app
 * does). e() is the value put in place of the links' token; the stand-in has none, so "".
 */
public class g {
    private static com.baidu.lbsapi.model.a links;

    public static void a(com.baidu.lbsapi.model.a bubbleLinks) {
        links = bubbleLinks;
    }

    public static com.baidu.lbsapi.model.a d() {
        return links;
    }

    public static String e() {
        return "";
    }
}
