/*
 * Runs a 60-second countdown on a daemon Timer, one tick per second. Each tick is handed to the
 * listener on the main looper. A second start is refused while a countdown runs. When it reaches 0
 * the countdown cancels itself, which allows a restart.
 */
package com.pelvobex.manager.verify;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyManager {

    private Timer mVerifyTimer;
    private TimerVerifyTask mVerifyTask;

    private Handler mHandler;

    private VerifyManagerListener iVerifyManagerListener;

    /**
     * Seconds left in the current countdown.
     */
    private int verifyTime=60;

    public VerifyManager() {
    }

    public void setVerifyManagerListener(VerifyManagerListener iVerifyManagerListener) {
        this.iVerifyManagerListener = iVerifyManagerListener;
    }

    private Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public boolean startVerifyTask() {
        // A null timer means no countdown is running. The starting 60 is reported right away on
        // the caller's thread.
        if (mVerifyTimer == null) {
            verifyTime = 60;
            if (iVerifyManagerListener != null) {
                iVerifyManagerListener.onUpdateVerifyTime(verifyTime);
            }
            mVerifyTimer = new Timer(true);
            mVerifyTask = new TimerVerifyTask();
            // The first tick comes after one second and then one per second, so the listener sees
            // 59, 58 and so on down to 0.
            mVerifyTimer.schedule(mVerifyTask, 1000, 1000);    // 启动定时器
            return true;
        }
        return false;
    }

    /**
     * Clearing the timer is what lets startVerifyTask begin a new countdown; the task object is
     * replaced there.
     */
    public void cancelTask() {
        if (mVerifyTimer != null) {
            mVerifyTask.cancel();
            mVerifyTimer.cancel();
            mVerifyTimer = null;
        }
    }

    private class TimerVerifyTask extends TimerTask {
        public void run() {
            //validity time decrement
            verifyTime--;
            if (verifyTime == 0) {
                // The countdown stops itself at 0, and the 0 is still posted below.
                cancelTask();
            }
            // The task runs on the timer thread, so listener calls are posted to the main looper,
            // with the value of this tick.
            final int time = verifyTime;
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (iVerifyManagerListener != null) {
                        iVerifyManagerListener.onUpdateVerifyTime(time);
                    }
                }
            });
        }
    }
}
