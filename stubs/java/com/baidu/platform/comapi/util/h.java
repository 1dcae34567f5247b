package com.baidu.platform.comapi.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Plain stand-in for the Baidu map SDK's message handler (not the real SDK): a Handler that
 * passes each message to a(Message).
 */
public class h extends Handler {

    public h(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        a(message);
    }

    public void a(Message message) {
    }
}
