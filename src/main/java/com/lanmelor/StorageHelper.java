package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

/**
 * Whether files may go to external storage.
 */
public class StorageHelper {

    /** External storage is mounted and the app may write to it. */
    public static boolean canUseExternalStorage(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED;
    }
}
