/*
 * Reports the outcome of a permission request, either granted or denied.
 */
package com.lanmelor;

public interface PermissionCallback2 {

    void onGranted();

    void onDenied();
}
