package com.baidu.pano.platform.d;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for the Baidu panorama SDK's banner click listener (not the real SDK). The
 * link-opening method of the helper view is private to it, and the app clears the links anyway
 * (g.a(null)), so a click has nothing to open.
 */
class b implements View.OnClickListener {

    b(a helper, Context context) {
    }

    @Override
    public void onClick(View view) {
    }
}
