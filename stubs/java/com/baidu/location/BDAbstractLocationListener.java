package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's listener (not the real SDK): receives one
 * BDLocation per LocationClient start, on the main thread.
 */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
