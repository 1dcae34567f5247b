package com.baidu.mapsdkplatform.comapi.map;

/**
 * Plain stand-in for the Baidu map SDK's base-map handle (not the real SDK): only a type the
 * trace overlay keeps; nothing is drawn.
 */
public class c {
}
