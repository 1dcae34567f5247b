package com.baidu.platform.comjni.engine;

import android.os.Handler;

/**
 * Plain stand-in for the Baidu map SDK's engine message proxy (not the real SDK). There is no
 * engine to send messages, so handlers are accepted and never called.
 */
public class MessageProxy {

    public static void registerMessageHandler(int what, Handler handler) {
    }

    public static void unRegisterMessageHandler(int what, Handler handler) {
    }
}
