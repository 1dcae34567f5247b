package com.baidu.platform.comapi.map;

/**
 * Plain stand-in for the Baidu map SDK's textured line style (not the real SDK): its setter only
 * returns the style; nothing is drawn.
 */
public class ao extends am {

    public ao d(int texture) {
        return this;
    }
}
