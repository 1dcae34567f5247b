package com.baidu.pano.platform.d;

import android.view.View;

/**
 * Plain stand-in for the Baidu panorama SDK's toast update (not the real SDK): shows or hides
 * the toast; its image is marked selected for a collected item.
 */
class d implements Runnable {
    private final a helper;
    private final boolean visible;
    private final boolean isCollection;

    d(a helper, boolean visible, boolean isCollection) {
        this.helper = helper;
        this.visible = visible;
        this.isCollection = isCollection;
    }

    @Override
    public void run() {
        helper.f.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (helper.g != null) {
            helper.g.setSelected(isCollection);
        }
    }
}
