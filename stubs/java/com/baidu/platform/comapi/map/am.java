package com.baidu.platform.comapi.map;

/**
 * Plain stand-in for the Baidu map SDK's line style (not the real SDK): its setters only return
 * the style; nothing is drawn.
 */
public class am {

    public am a(int color) {
        return this;
    }

    public am b(int width) {
        return this;
    }
}
