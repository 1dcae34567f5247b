package com.baidu.pano.platform.d;

import android.view.View;

/**
 * Plain stand-in for the Baidu panorama SDK's error update (not the real SDK): shows or hides
 * the error message.
 */
class f implements Runnable {
    private final a helper;
    private final boolean visible;

    f(a helper, boolean visible) {
        this.helper = helper;
        this.visible = visible;
    }

    @Override
    public void run() {
        helper.e.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
