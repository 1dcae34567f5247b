/*
 * Reports keyboard opening and closing for one activity from layout passes of its decor view.
 * setListener builds an instance whose constructor registers the layout hook at once.
 * removeListener detaches it again. Each layout pass compares the visible height with the recorded
 * one and calls keyBoardShow or keyBoardHide.
 */
package com.pelvobex.commonbase.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听
 * Watches the height of the decor view's visible frame: a drop of more than 200 px means the
 * keyboard opened, a rise of more than 200 px that it closed. The reported height is the change.
 */
public class SoftKeyBoardListener {

    /**
     * A change of 200 px or less leaves the recorded height as it was, so small shifts add up: a
     * drop of 150 and then one of 100 reports keyBoardShow(250).
     */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    /**
     * Visible frame height at the last reported change; 0 until the first layout.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first pass only records a baseline. If the keyboard is already open at that
            // point, its later closing is reported as keyBoardHide.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // Example: going from 1800 to 1100 px calls keyBoardShow(700) and records 1100; going
            // back to 1800 then calls keyBoardHide(700).
            if (rootViewVisibleHeight - visibleHeight > KEYBOARD_MIN_HEIGHT) {
                int height = rootViewVisibleHeight - visibleHeight;
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) {
                    listener.keyBoardShow(height);
                }
            } else if (visibleHeight - rootViewVisibleHeight > KEYBOARD_MIN_HEIGHT) {
                int height = visibleHeight - rootViewVisibleHeight;
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) {
                    listener.keyBoardHide(height);
                }
            }
        }
    };

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 设置监听
     */
    public static SoftKeyBoardListener setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        // The listener may be null; heights are still tracked then, just not reported.
        softKeyBoardListener.listener = listener;
        return softKeyBoardListener;
    }

    /**
     * 移除监听
     */
    public void removeListener() {
        listener = null;
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        // Removing from an observer that is no longer alive would throw, so removal happens only
        // on a live one.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
