/*
 * Wraps the caller's PermissionCallback for requestTipsPermission. Grants are forwarded unchanged.
 * A quick denial shows a refusal dialog with the caller's own tips text and stores it in
 * AppPermissionHelper.refuseDialog. TipsRefuseCallback keeps this object and the denied list, so a
 * retry can report back to the same caller.
 */
package com.lanmelor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hz.wzsdk.core.api.DialogApi;

import java.util.List;

public class TipsPermissionCallback implements PermissionCallback {

        public final PermissionCallback callback;
        public final Activity activity;
        public final String tips;

        public TipsPermissionCallback(PermissionCallback callback, Activity activity, String tips) {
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
            // A denial that is not quick shows no dialog and gives the caller no denial callback.
            if (quick) {
                try {
                    AppPermissionHelper.setRefuseDialog(DialogApi.getInstance().showPermissionRefuseDialog(activity, tips,
                            new TipsRefuseCallback(this, denied)));
                } catch (Exception e) {
                    // If showing the dialog throws, the exception is only printed and the caller
                    // hears nothing.
                    e.printStackTrace();
                }
            }
        }
    }
