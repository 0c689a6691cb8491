package com.lanmelor;

/**
 * Receives the outcome of a runtime permission request.
 */
public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
