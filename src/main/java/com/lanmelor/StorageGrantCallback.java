/*
 * Finishes the storage flow after a repeat request succeeds. It dismisses the shared refuse
 * dialog, then reports the denied list to the caller's PermissionCallback as granted with isAll
 * true.
 */
package com.lanmelor;

public class StorageGrantCallback implements PermissionCallback2 {

        public final StorageRefuseCallback refuseCallback;

        public StorageGrantCallback(StorageRefuseCallback refuseCallback) {
            this.refuseCallback = refuseCallback;
        }

        @Override
        public void onGranted() {
            // Relies on the dialog that StoragePermissionCallback stored in
            // AppPermissionHelper.refuseDialog.
            AppPermissionHelper.getRefuseDialog().dismiss();
            if (refuseCallback.permissionCallback.callback != null) {
                refuseCallback.permissionCallback.callback.onPermissionsGranted(refuseCallback.permissions, true);
            }
        }

        @Override
        public void onDenied() {

        }
    }
