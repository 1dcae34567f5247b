/*
 * Shows short and long toasts from the application context. Above Android N it goes through
 * ToastCompat; at N and below it inflates the custom_toast layout into a Toast centered on screen.
 * The static currentToast is shared by all methods: short variants on older versions reuse it, so
 * repeated calls swap the text of one toast, the long variants replace it, and dismissToast
 * cancels whichever toast was stored last.
 */
package com.pelvobex.commonbase.utils.toast;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvobex.commonbase.BaseApp;
import com.pelvobex.commonbase.R;

/**
 * 吐司工具类
 */

public class ToastUtil {

    public final static int TOP_DRAWABLE = 1;
    public final static int LEFT_DRAWABLE = 2;
    public final static int RIGHT_DRAWABLE = 3;
    public final static int BOTTOM_DRAWABLE = 4;

    /**
     * Holds the last stored toast; showToast and the long variants on newer versions do not store
     * theirs here.
     */
    private static Toast currentToast;

    private final int SHOWTIME = 1500;

    /**
     * toast的适配
     *
     * @param text
     */
    public static void showImpactToast(String text) {
        // 高版本使用ToastCompat，并复用系统默认的吐司布局
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            // The first call creates the toast; later calls rebuild its view from the platform's
            // own transient_notification layout and message id, looked up by name, because the
            // reused toast's text is changed by swapping its view.
            if (currentToast == null) {
                currentToast = ToastCompat.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT);
            } else {
                LayoutInflater inflater = (LayoutInflater) BaseApp.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Resources res = BaseApp.getInstance().getResources();
                View view = inflater.inflate(res.getIdentifier("transient_notification", "layout", "android"), null);
                TextView message = (TextView) view.findViewById(res.getIdentifier("message", "id", "android"));
                message.setText(text);
                currentToast.setView(view);
            }
            currentToast.show();
        } else {
            // Since the long variants also store into currentToast, a short call made after a long
            // one reuses that toast with its long duration.
            if (currentToast == null) {
                currentToast = Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT);
                currentToast.setGravity(Gravity.CENTER, 0, 0);
            }
            // A fresh view is inflated on each call and swapped in, so only the text changes while
            // the same Toast object is shown again.
            View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.custom_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.tvMsg);
            tv.setText(text);
            currentToast.setView(view);
            currentToast.show();
        }


    }

    /**
     * toast的适配
     *
     * @param text
     */
    public static void showToast(String text) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            // A new toast is built on each call and never stored, so dismissToast cannot cancel
            // it.
            ToastCompat.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            if (currentToast == null) {
                currentToast = Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT);
                currentToast.setGravity(Gravity.CENTER, 0, 0);
            }
            View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.custom_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.tvMsg);
            tv.setText(text);
            currentToast.setView(view);
            currentToast.show();
        }
    }

    /**
     * toast的适配，可设置toast位置
     *
     * @param text
     */
    public static void showToast(String text, int gravity) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Toast toast = ToastCompat.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT);
            // The gravity argument is honored only on this branch; the older branch keeps the
            // toast centered.
            toast.setGravity(gravity, 0, 0);
            toast.show();
        } else {
            if (currentToast == null) {
                currentToast = Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT);
                currentToast.setGravity(Gravity.CENTER, 0, 0);
            }
            View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.custom_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.tvMsg);
            tv.setText(text);
            currentToast.setView(view);
            currentToast.show();
        }
    }

    /**
     * 长时间能显示的吐司
     *
     * @param text
     */
    public static void showLongToast(String text) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            ToastCompat.makeText(BaseApp.getInstance(), text, Toast.LENGTH_LONG).show();
        } else {
            // Each long call creates a new toast and overwrites currentToast, so a later
            // dismissToast cancels this one.
            currentToast = Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_LONG);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.custom_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.tvMsg);
            tv.setText(text);
            currentToast.setView(view);
            currentToast.show();
        }
    }

    /**
     * 长时间能显示的吐司
     *
     * @param text
     */
    public static void showLongLongToast(String text) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            ToastCompat.makeText(BaseApp.getInstance(), text, Toast.LENGTH_LONG).show();
        } else {
            currentToast = Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_LONG);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.custom_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.tvMsg);
            tv.setText(text);
            currentToast.setView(view);
            currentToast.show();
        }
    }

    /**
     * 强制吐司消失
     */
    public static void dismissToast() {
        // The null check covers calls made before any toast has been stored.
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

}
