package com.lanmelor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * App and package helpers: is an app installed, its version, launch it, install an APK, and facts
 * about this app (signature, channel, debug build, meta-data).
 */
public class ActivityUtils {

    /** The package and version an APK file holds. */
    public static class ApkInfo {
        private final String packageName;
        private final int versionCode;
        private final String versionName;

        public ApkInfo(String packageName, int versionCode, String versionName) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    /** A context that can still show UI: not null, and not a finishing or destroyed activity. */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        if (packageName == null || packageName.isEmpty() || context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(String packageName, Context context) {
        return isAppInstalled(packageName, context);
    }

    /** The installed version code of the package, or -1 when it is not installed. */
    public static int getAppVersionCode(Context context, String packageName) {
        try {
            return (int) context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return -1;
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        return getAppVersionCode(context, packageName);
    }

    /** This app's version code. */
    public static int getAppVersionCode(Context context) {
        return getAppVersionCode(context, context.getPackageName());
    }

    public static int getVersionCode(Context context) {
        return getAppVersionCode(context);
    }

    public static ApkInfo getApkInfo(Context context, String apkPath) {
        if (apkPath == null) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : new ApkInfo(info.packageName, (int) info.getLongVersionCode(), info.versionName);
    }

    /** Opens the app's launcher activity; false when it has none. */
    public static boolean launchApp(String packageName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean openApp(String packageName, Context context) {
        return launchApp(packageName, context);
    }

    /** Opens the system installer on the APK file. */
    public static void installApk(String apkPath, Context context) {
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isDebugBuild(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getSdkVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The channel named in the manifest meta-data "channelID". */
    public static String getAppChannel(Context context) {
        return getMetaData(context, "channelID");
    }

    /** The path of this app's installed APK. */
    public static String getAppFilePath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    public static String getPageName(Activity activity) {
        return activity == null ? "" : activity.getClass().getName();
    }

    /** Lower-case hex MD5 of this app's first signing certificate, or "" when unknown. */
    @SuppressWarnings("deprecation")
    public static String getPackageSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Packages whose content providers are installed (apps of the same SDK share data this way). */
    public static List<String> getProviderPackages(Context context) {
        List<String> out = new ArrayList<>();
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
        for (PackageInfo p : packages) {
            if (p.providers == null) {
                continue;
            }
            for (ProviderInfo provider : p.providers) {
                if (provider.authority != null && provider.authority.startsWith("com.wz.common.provider.")) {
                    out.add(p.packageName);
                    break;
                }
            }
        }
        return out;
    }

    public static boolean isAppInForeground(Application application) {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.processName.equals(application.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Whether USB debugging is on. */
    public static boolean isAdbOpen(Application application) {
        return Settings.Global.getInt(application.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }
}
