package com.pelvobex.commonbase.utils.toast;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 系统吐司的包装
 * Passes each call on to a system toast; a show() whose window token has expired (seen on Android
 * 7.1) is dropped instead of ending the app.
 */
public class ToastCompat extends Toast {
    private final Toast toast;

    private ToastCompat(Context context, Toast toast) {
        super(context);
        this.toast = toast;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        return new ToastCompat(context, Toast.makeText(context, text, duration));
    }

    @Override
    public void show() {
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }
}
