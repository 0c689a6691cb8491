/*
 * Handles the tips refusal dialog's buttons. Confirming asks PermissionChecker to request the
 * denied permissions again for the original activity, with TipsGrantCallback reporting success.
 * Ignoring dismisses the shared dialog without notifying the caller.
 */
package com.lanmelor;

import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;

import java.util.List;

public class TipsRefuseCallback implements PermissionRefuseDialog.OnPermissionRefuseDialogCallback {
        /**
         * Raw List of the denied permissions. It is passed unchanged to the retry and to the final
         * grant report.
         */
        public final List permissions;
        public final TipsPermissionCallback permissionCallback;

        public TipsRefuseCallback(TipsPermissionCallback permissionCallback, List permissions) {
            this.permissionCallback = permissionCallback;
            this.permissions = permissions;
        }

        @Override
        public void onConfer() {
            PermissionChecker.requestPermissionsAgain(permissionCallback.activity, permissions, new TipsGrantCallback(this));
        }

        @Override
        public void onIgnore() {
            AppPermissionHelper.getRefuseDialog().dismiss();
        }
    }
