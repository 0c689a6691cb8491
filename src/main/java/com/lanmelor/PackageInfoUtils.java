/*
 * Caches PackageManager lookups in two static concurrent maps. One holds PackageInfo by flags,
 * context and package name; the other holds installed answers by context and package name. Each
 * lookup locks its map, checks for the key and queries PackageManager only on a miss, so a stored
 * answer stays fixed even if the package is later installed or removed. The version and signature
 * helpers go through the flagged lookup.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PackageInfoUtils {
    /**
     * Holds only successful lookups. Failures are not stored.
     */
    public static final Map<String, PackageInfo> packageInfoCache = new ConcurrentHashMap<>();
    /**
     * Holds both true and false answers, so a missing package stays false until the process
     * restarts.
     */
    public static final Map<String, Boolean> installedCache = new ConcurrentHashMap<>();

    public static PackageInfo getPackageInfoWithFlags(Context context, String name, int flags) {
        // The application context is preferred, so all contexts of one app share one key.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        String str = "" + flags + ":" + context.hashCode() + "@" + name;
        Map<String, PackageInfo> map = packageInfoCache;
        synchronized (map) {
            // After a thrown lookup the code falls through to map.get, which returns null for a
            // key that was never stored. The next call therefore queries again.
            if (!map.containsKey(str)) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(name, flags);
                    if (packageInfo == null) {
                        return null;
                    }
                    map.put(str, packageInfo);
                    return packageInfo;
                } catch (Throwable th) {
                }
            }
            return map.get(str);
        }
    }

    public static PackageInfo getPackageInfo(Context context, String name) {
        return getPackageInfoWithFlags(context, name, 0);
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());
        // 0 means the app's own lookup failed.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());
        // An empty string means the lookup failed. It can also be a null versionName read from the
        // package.
        return packageInfo != null ? packageInfo.versionName : "";
    }

    public static boolean isPackageInstalled(Context context, String name) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        String str = context.hashCode() + "@" + name;
        Map<String, Boolean> map = installedCache;
        synchronized (map) {
            if (!map.containsKey(str)) {
                try {
                    // The answer is true when getPackageInfo returns non-null. A thrown error,
                    // such as the package not being found, is stored as false below.
                    map.put(str, Boolean.valueOf(context.getPackageManager().getPackageInfo(name, PackageManager.GET_CONFIGURATIONS) != null));
                } catch (Throwable th) {
                    map.put(str, Boolean.FALSE);
                }
            }
            // equals copes with a null entry and gives false.
            return Boolean.TRUE.equals(map.get(str));
        }
    }

    public static PackageInfo getSignaturePackageInfo(Context context, String name) {
        // 64 is PackageManager.GET_SIGNATURES, so the result includes the signatures and is cached
        // apart from the flag-0 entry.
        return getPackageInfoWithFlags(context, name, 64);
    }
}
