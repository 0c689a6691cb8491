package com.lanmelor;

import java.util.List;
/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface PermissionCallback {
    default void onPermissionsGranted(List<String> granted, boolean isAll) {
    }

    default void onPermissionsDenied(List<String> denied, boolean quick) {
    }

    default void onGranted(List<String> permissionsList, boolean isAllGranted) {
    }

    default void onDenied(List<String> denied, boolean isNever) {
    }
}
