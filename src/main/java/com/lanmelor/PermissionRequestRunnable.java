/*
 * Reports the current grant state of each listed permission back to the activity without showing a
 * prompt. It queries the PackageManager for each permission against the activity's own package,
 * then passes the codes to onRequestPermissionsResult with the given request code. The activity
 * must implement PermissionResultCallback, or the cast in run throws ClassCastException.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionRequestRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionRequestRunnable(String[] permissionList, Activity activity, int requestCode) {
        this.permissions = permissionList;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void run() {
        int[] grantResults = new int[this.permissions.length];
        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        int permissionCount = this.permissions.length;
        for (int i = 0; i < permissionCount; i++) {
            // Each entry is PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), in the same order as
            // permissions.
            grantResults[i] = packageManager.checkPermission(
                    this.permissions[i], packageName);
        }
        ((PermissionResultCallback) this.activity).onRequestPermissionsResult(this.requestCode, this.permissions,
                grantResults);
    }
}
