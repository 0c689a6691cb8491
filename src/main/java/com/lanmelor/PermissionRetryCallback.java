package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface PermissionRetryCallback {
    void onDenied();

    void onGranted();
}
