package com.baidu.pano.platform.d;

import android.view.View;

/**
 * Plain stand-in for the Baidu panorama SDK's shader update (not the real SDK): shows or hides
 * the shade over the panorama, with resId (when not 0) as its background.
 */
class e implements Runnable {
    private final a helper;
    private final boolean show;
    private final int resId;

    e(a helper, boolean show, int resId) {
        this.helper = helper;
        this.show = show;
        this.resId = resId;
    }

    @Override
    public void run() {
        if (resId != 0) {
            helper.a.setBackgroundResource(resId);
        }
        helper.a.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
