/*
 * Wraps the AndroidX permission check and request calls. A check splits the given permissions into
 * granted and denied ones and reports through exactly one of the three PermissionCheckCallBack
 * methods. A request passes the array and request code to ActivityCompat. The single-permission
 * methods wrap their argument in a one-element array and take the multi-permission path.
 */
package com.pelvobex.manager.permisson;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限工具
 */
public class PermissionUtils {

    /**
     * 检查单个权限
     */
    public static void checkPermission(Context context, String permission, PermissionCheckCallBack callBack) {
        checkMorePermissions(context, new String[]{permission}, callBack);
    }

    /**
     * 检查多个权限
     * All granted → onHasPermission. Otherwise the denied ones go to onUserHasAlreadyTurnedDown
     * when the system would show a rationale for any of them, else to
     * onUserHasAlreadyTurnedDownAndDontAsk (which also covers never asked).
     */
    public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        // Collects only the permissions not yet granted, in input order.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also ends here, since nothing is denied.
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        String[] deniedArray = denied.toArray(new String[0]);
        boolean showRationale = false;
        // One permission with a rationale sends the whole denied list to
        // onUserHasAlreadyTurnedDown; for example, a camera permission denied once and a storage
        // permission never asked both go there.
        for (String permission : deniedArray) {
            // context must be an Activity; an application or service context makes this cast throw
            // ClassCastException.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                showRationale = true;
                break;
            }
        }
        if (showRationale) {
            callBack.onUserHasAlreadyTurnedDown(deniedArray);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(deniedArray);
        }
    }

    /**
     * 请求单个权限
     */
    public static void requestPermission(Context context, String permission, int requestCode) {
        requestMorePermissions(context, new String[]{permission}, requestCode);
    }

    /**
     * 请求多个权限
     * The result arrives in the activity's onRequestPermissionsResult.
     */
    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        // The same rule applies here: context must be an Activity for this cast.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public interface PermissionCheckCallBack {
        /**
         * 已拥有全部权限
         */
        void onHasPermission();

        /**
         * 用户已拒绝过权限（可再次说明后申请）
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * 用户已拒绝并勾选不再询问，或从未申请过
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }
}
