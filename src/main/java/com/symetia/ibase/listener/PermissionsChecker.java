/*
 * Checks and requests a set of Android runtime permissions through one shared instance. doCheck
 * stores the listener and asks the system; onRequestPermissionsResult later reads and clears it.
 * Only one pending check is held, so a new doCheck replaces the listener. When no listener is
 * pending, results go to the parent class's handling.
 */
package com.symetia.ibase.listener;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查：在 util.PermissionsChecker（单个权限）的基础上，可一次检查并申请多个权限
 */
public class PermissionsChecker extends com.prirotor.mdvr.direct.util.PermissionsChecker {

    private static PermissionsChecker mInstance;

    private PermissionCheckListener mListener;

    public static PermissionsChecker getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsChecker();
        }
        return mInstance;
    }

    /**
     * 所有权限都已授予时返回 true
     */
    public boolean checkAllPermissionGranted(Context context, String[] permissions) {
        // An empty array passes, so doCheck reports access at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查多个权限：都已授予时直接回调 permissionAccess，否则由 context 所在的 Activity 向系统申请未授予的权限，
     * 结果经 onRequestPermissionsResult 回调（全部授予才算允许）
     */
    public void doCheck(Context context, String[] permissions, PermissionCheckListener listener) {
        mListener = listener;
        // Below API level M permissions are granted at install time, so the listener is cleared
        // and called immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkAllPermissionGranted(context, permissions)) {
            mListener = null;
            listener.permissionAccess();
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Only the missing permissions are requested; the context must be an Activity, or the cast
        // throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mListener == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // The listener is cleared before the callback, so the callback can start a new doCheck
        // without it being wiped.
        PermissionCheckListener listener = mListener;
        mListener = null;
        // An empty result, as when the request is interrupted, counts as denied; otherwise a
        // single refusal among several denies them all.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.permissionAccess();
        } else {
            listener.permissionDenied();
        }
    }
}
