// Small stand-in for ShadowLayout (not the library itself): a plain FrameLayout used as an XML
// tag; it draws no shadow of its own.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
