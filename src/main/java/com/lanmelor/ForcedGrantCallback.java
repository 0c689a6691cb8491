/*
 * Finishes the forced flow after a repeat request succeeds. It dismisses the shared refuse dialog,
 * then passes the denied list to the caller's PermissionCallback as granted with isAll true,
 * reaching the caller through ForcedRefuseCallback and ForcedPermissionCallback.
 */
package com.lanmelor;

public class ForcedGrantCallback implements PermissionCallback2 {

        public final ForcedRefuseCallback refuseCallback;

        public ForcedGrantCallback(ForcedRefuseCallback refuseCallback) {
            this.refuseCallback = refuseCallback;
        }

        @Override
        public void onGranted() {
            // Relies on AppPermissionHelper.refuseDialog still holding the dialog that
            // ForcedPermissionCallback stored.
            AppPermissionHelper.getRefuseDialog().dismiss();
            if (refuseCallback.permissionCallback.callback != null) {
                refuseCallback.permissionCallback.callback.onPermissionsGranted(refuseCallback.permissions, true);
            }
        }

        @Override
        public void onDenied() {

        }
    }
