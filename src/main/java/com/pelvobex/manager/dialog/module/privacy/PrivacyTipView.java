/*
 * A tip overlay that inflates its layout into itself, starts fully transparent and fades in when
 * asked. Both constructors inflate and then hide. The show animation is built lazily and reused,
 * and requesting it marks the view as shown.
 */
package com.pelvobex.manager.dialog.module.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.pelvobex.manager.R;

public class PrivacyTipView extends FrameLayout {

    public boolean isShow = false;

    public PrivacyTipView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_privacy_tip, this);
        initUI();
    }

    public PrivacyTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_privacy_tip, this);
        initUI();
    }

    private Animation mAlphaShowAni;
    private Animation mAlphaHiddenAni;


    private void initUI() {
        // Zero duration with fill-after makes the view transparent at once and keeps its alpha at
        // 0.
        startAnimation(getAlphaHiddenAni());
    }

    public Animation getAlphaShowAni() {
        // The flag is set when the animation is requested, before it plays. Callers read it to
        // avoid restarting the fade.
        isShow = true;
        if (mAlphaShowAni == null) {
            // Fades from 0 to 1 over 150 ms and holds at full opacity.
            mAlphaShowAni = new AlphaAnimation(0, 1);
            mAlphaShowAni.setDuration(150);
            mAlphaShowAni.setRepeatCount(0);
            mAlphaShowAni.setFillAfter(true);
        }
        return mAlphaShowAni;
    }

    private Animation getAlphaHiddenAni() {
        if (mAlphaHiddenAni == null) {
            mAlphaHiddenAni = new AlphaAnimation(1, 0);
            mAlphaHiddenAni.setDuration(0);
            mAlphaHiddenAni.setRepeatCount(0);
            mAlphaHiddenAni.setFillAfter(true);
        }
        return mAlphaHiddenAni;
    }

}
