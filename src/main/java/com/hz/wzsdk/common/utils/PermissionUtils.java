package com.hz.wzsdk.common.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

/**
 * The permission sets the SDK asks for. Shared storage needs no permission from Android 10 on,
 * so there the storage set is empty.
 */
public class PermissionUtils {

    public static String[] getExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[0];
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getExternalStorageAndReadPhonePermission(Context context) {
        String[] storage = getExternalStoragePermission(context);
        String[] all = new String[storage.length + 1];
        System.arraycopy(storage, 0, all, 0, storage.length);
        all[storage.length] = Manifest.permission.READ_PHONE_STATE;
        return all;
    }

    /** What the app asks for at start: phone state and storage. */
    public static String[] getAllPermission(Context context) {
        return getExternalStorageAndReadPhonePermission(context);
    }
}
