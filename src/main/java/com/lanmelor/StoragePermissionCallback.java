/*
 * Wraps the caller's PermissionCallback for requestStoragePermission, and forwards grants
 * unchanged. A denial flagged quick shows a refusal dialog whose text names the file read/write
 * permission, the phone-info permission, or both, chosen from the denied list and the app's target
 * SDK. The dialog is stored in AppPermissionHelper.refuseDialog, and StorageRefuseCallback drives
 * its buttons.
 */
package com.lanmelor;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.hz.wzsdk.core.api.DialogApi;

import java.util.List;

public class StoragePermissionCallback implements PermissionCallback {

        public final PermissionCallback callback;
        public final Activity activity;

        public StoragePermissionCallback(PermissionCallback callback, Activity activity) {
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onPermissionsGranted(@NonNull List<String> granted, boolean isAll) {
            if (callback != null) {
                callback.onPermissionsGranted(granted, isAll);
            }
        }

        @Override
        public void onPermissionsDenied(@NonNull List<String> denied, boolean quick) {
            // A denial without the quick flag does nothing, so the caller gets no denial callback.
            if (quick) {
                try {
                    String tips;
                    int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
                    // For target SDK R or higher, two denied entries give the text naming both
                    // kinds. Otherwise MANAGE_EXTERNAL_STORAGE gives the file text, and anything
                    // else gives the phone text.
                    if (targetSdkVersion >= Build.VERSION_CODES.R) {
                        if (denied.size() == 2) {
                            tips = "请打开文件读写权限和获取手机信息权限，否则将无法使用此功能！";
                        } else if (denied.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                            tips = "请打开文件读写权限，否则将无法使用此功能！";
                        } else {
                            tips = "请打开获取手机信息权限，否则将无法使用此功能！";
                        }
                    } else {
                        // Below R the count decides. Three entries give both. Two without
                        // READ_PHONE_STATE, for example read and write storage, give the file
                        // text, and two including it give both. A lone READ_PHONE_STATE gives the
                        // phone text; any other single entry gives the file text.
                        if (denied.size() == 3) {
                            tips = "请打开文件读写权限和获取手机信息权限，否则将无法使用此功能！";
                        } else if (denied.size() == 2 && !denied.contains(Manifest.permission.READ_PHONE_STATE)) {
                            tips = "请打开文件读写权限，否则将无法使用此功能！";
                        } else if (denied.size() == 2) {
                            tips = "请打开文件读写权限和获取手机信息权限，否则将无法使用此功能！";
                        } else if (denied.size() == 1 && denied.contains(Manifest.permission.READ_PHONE_STATE)) {
                            tips = "请打开获取手机信息权限，否则将无法使用此功能！";
                        } else {
                            tips = "请打开文件读写权限，否则将无法使用此功能！";
                        }
                    }
                    AppPermissionHelper.setRefuseDialog(DialogApi.getInstance().showPermissionRefuseDialog(activity, tips,
                            new StorageRefuseCallback(this, denied)));
                } catch (Exception e) {
                    // On an exception the dialog is not shown and the caller is not notified; the
                    // trace is only printed.
                    e.printStackTrace();
                }
            }
        }
    }
