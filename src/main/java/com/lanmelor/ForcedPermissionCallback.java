/*
 * Wraps the caller's PermissionCallback for requestForcedPermission. Grants pass straight through.
 * Every denial, quick or not, shows a refusal dialog with the caller's tips and stores it in
 * AppPermissionHelper.refuseDialog. ForcedRefuseCallback keeps this object and the denied list so
 * that a retry can report back to the same caller.
 */
package com.lanmelor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hz.wzsdk.core.api.DialogApi;

import java.util.List;

public class ForcedPermissionCallback implements PermissionCallback {

        public final PermissionCallback callback;
        public final Activity activity;
        public final String tips;

        public ForcedPermissionCallback(PermissionCallback callback, Activity activity, String tips) {
            this.callback = callback;
            this.activity = activity;
            this.tips = tips;
        }

        @Override
        public void onPermissionsGranted(@NonNull List<String> granted, boolean isAll) {
            if (callback != null) {
                callback.onPermissionsGranted(granted, isAll);
            }
        }

        @Override
        public void onPermissionsDenied(@NonNull List<String> denied, boolean quick) {
            try {
                // If showing the dialog throws, the exception is only printed, and the caller then
                // gets neither a grant nor a denial.
                AppPermissionHelper.setRefuseDialog(DialogApi.getInstance().showPermissionRefuseDialog(activity, tips, true,
                        new ForcedRefuseCallback(this, denied)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
