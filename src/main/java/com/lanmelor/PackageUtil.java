package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package lookups.
 */
public final class PackageUtil {
    private PackageUtil() {
    }

    public static boolean isPackageExists(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
