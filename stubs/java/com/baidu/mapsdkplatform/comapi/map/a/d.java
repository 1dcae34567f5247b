package com.baidu.mapsdkplatform.comapi.map.a;

/**
 * Plain stand-in for the Baidu map SDK's trace overlay listener (not the real SDK): the b that
 * c hands to each overlay; nothing calls it.
 */
class d implements b {

    d(c owner) {
    }
}
