package com.baidu.pano.platform.d;

import android.view.View;

/**
 * Plain stand-in for the Baidu panorama SDK's error click listener (not the real SDK): a tap on
 * the error message hides it.
 */
class c implements View.OnClickListener {
    private final a helper;

    c(a helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.e.setVisibility(View.GONE);
    }
}
