/*
 * Handles the forced refusal dialog's buttons. Confirming asks
 * PermissionChecker.requestPermissionsAgain for the denied permissions from the original activity,
 * and ForcedGrantCallback reports the success.
 */
package com.lanmelor;

import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;

import java.util.List;

public class ForcedRefuseCallback implements PermissionRefuseDialog.OnPermissionRefuseDialogCallback {
        /**
         * Raw List of the permissions received by onPermissionsDenied. It is passed unchanged to
         * the retry and, once granted, to the caller.
         */
        public final List permissions;
        public final ForcedPermissionCallback permissionCallback;

        public ForcedRefuseCallback(ForcedPermissionCallback permissionCallback, List permissions) {
            this.permissionCallback = permissionCallback;
            this.permissions = permissions;
        }

        @Override
        public void onConfer() {
            PermissionChecker.requestPermissionsAgain(permissionCallback.activity, permissions, new ForcedGrantCallback(this));
        }

        @Override
        public void onIgnore() {

        }
    }
