/*
 * Checks one runtime permission at a time and reports the outcome through a
 * PermissionCheckListener. doCheck stores the context, permission and listener in the shared
 * instance from getInstance. When the activity later passes the system's answer to
 * onRequestPermissionsResult, that answer goes to the listener of the most recent doCheck call.
 * Below Android 6.0 access is reported at once without any check.
 */
package com.prirotor.mdvr.direct.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.prirotor.mdvr.direct.BaseActivity;

public class PermissionsChecker {
    public static PermissionsChecker permissionsChecker;

    private Context mContext;
    private String permission;
    private PermissionCheckListener permissionCheckListener;
    public static final int REQUEST_CODE = 0x000F;

    public static PermissionsChecker getInstance() {
        if (permissionsChecker == null) {
            permissionsChecker = new PermissionsChecker();
        }
        return permissionsChecker;
    }

    public interface PermissionCheckListener {
        void permissionAccess();

        void permissionDenied();
    }

    public void doCheck(Context context, String permission, PermissionCheckListener permissionCheckListener) {
        this.permissionCheckListener = permissionCheckListener;
        this.permission = permission;
        mContext = context;

        // Runtime permissions exist only from API 23 (M); on older versions permissions are
        // granted at install time, so the listener is told of access directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            check();
        } else {
            this.permissionCheckListener.permissionAccess();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is cancelled, counts as denied; only the
        // first entry is read and requestCode is not compared.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCheckListener.permissionAccess();
        } else {
            permissionCheckListener.permissionDenied();
        }
    }

    private void check() {
        int result = ContextCompat.checkSelfPermission(mContext, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            permissionCheckListener.permissionAccess();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.mBaseActivity, permission)) {
            Toast.makeText(mContext, "暂无此权限，请去系统设置里打开后使用", Toast.LENGTH_SHORT).show();
        } else {
            ActivityCompat.requestPermissions(BaseActivity.mBaseActivity, new String[]{permission}, REQUEST_CODE);
        }
    }

}
