package com.baidu.pano.platform.d;

import android.view.View;

/**
 * Plain stand-in for the Baidu panorama SDK's banner update (not the real SDK): shows or hides
 * the banner.
 */
class g implements Runnable {
    private final a helper;
    private final boolean visible;

    g(a helper, boolean visible) {
        this.helper = helper;
        this.visible = visible;
    }

    @Override
    public void run() {
        helper.c.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
