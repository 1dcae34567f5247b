/*
 * Keeps a process-wide record of open activities in the order they were added, so the last entry
 * is taken as current and the one before it as previous. A second list records activities added
 * separately; it is only added to, removed from and checked for being non-empty. Both lists are
 * created lazily on first add, so every reader checks for null. isForeground asks ActivityManager
 * for the top activity of the top running task.
 */
package com.pelvobex.commonbase.utils.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AppManager : Activity 栈管理class
 */
public class ActivityUtils {
    /**
     * Created lazily on the first getAppManager call.
     */
    private static ActivityUtils instance;
    /**
     * Null until the first addActivity.
     */
    private CopyOnWriteArrayList<Activity> activityStack;
    /**
     * Null until the first addSingleCallActivity.
     */
    private CopyOnWriteArrayList<Activity> singleCallStack;//单独记录的 Activity

    /**
     * 获取单 Activity实例
     */
    public static ActivityUtils getAppManager() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    /**
     * 获取 Activity 集合
     */
    public CopyOnWriteArrayList<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * 单个 Activity 添加到集合
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new CopyOnWriteArrayList<>();
        }
        // Duplicates are not checked, so the same activity added twice appears twice and a single
        // remove drops only its first occurrence.
        activityStack.add(activity);
    }

    /**
     * 单个 Activity 添加到单独记录的集合
     */
    public void addSingleCallActivity(Activity activity) {
        if (singleCallStack == null) {
            singleCallStack = new CopyOnWriteArrayList<>();
        }
        singleCallStack.add(activity);
    }

    /**
     * 获取当前 Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        Activity activity = null;
        if (activityStack != null && activityStack.size() > 0) {
            // The last added entry is current, e.g. with [A, B, C] this returns C and
            // beforeActivity returns B; an empty or never-created list gives null.
            activity = activityStack.get(activityStack.size() - 1);
        }
        return activity;
    }

    /**
     * 获取上一个 Activity（堆栈中倒数第二个压入的）
     */
    public Activity beforeActivity() {
        Activity activity = null;
        if (activityStack != null && activityStack.size() > 1) {
            activity = activityStack.get(activityStack.size() - 2);
        }
        return activity;
    }


    /**
     * 结束指定的 Activity 并从堆栈中剔除
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null && activityStack.size() > 0 && activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
            // finish runs even when the activity was not in the list.
            activity.finish();
        }
    }


    /**
     * 从堆栈中剔除Activity
     */
    public void removeActivity(Activity activity) {
        // Unlike finishActivity, this only forgets the activity and does not finish it.
        if (activity != null) {
            if (activityStack != null && activityStack.size() > 0 && activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
        }
    }


    /**
     * 从单个堆栈中剔除Activity
     */
    public void removeSingleActivity(Activity activity) {
        if (activity != null) {
            if (singleCallStack != null && singleCallStack.size() > 0 && singleCallStack.contains(activity)) {
                singleCallStack.remove(activity);
            }
        }
    }

    /**
     * True while at least one separately recorded activity remains.
     */
    public boolean hasSingleActivity() {
        if (singleCallStack != null && singleCallStack.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 结束 所有Activity
     */
    public void finishAllActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            // Finishes by index up to the size read at the start, then clears the list, so all
            // entries are forgotten without waiting for each activity to remove itself.
            for (int i = 0, size = activityStack.size(); i < size; i++) {
                if (activityStack.get(i) != null) {
                    activityStack.get(i).finish();
                }
            }
            activityStack.clear();
        }
    }

    /**
     * 判断当前Activity是否在前台（相对于进程）
     *
     * @param activity 被检测的Activity
     */
    public static boolean isForeground(Activity activity) {
        // Compares by class name, so any instance of the same class on top counts as foreground.
        return isForeground(activity, activity.getClass().getName());
    }

    /**
     * 判断当前Activity是否在前台（相对于进程）
     *
     * @param context   表示context，一般传入相关联的Activity即可
     * @param className 被检测的Activity的class名字，一般Activity的class名字
     */
    private static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of the single most recent task is checked; on newer Android
        // versions this call returns only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) return true;
        }
        return false;
    }
}
