package com.hz.lib.xutil.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.hz.lib.xutil.XUtil;

import java.io.File;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class AppUtils {

    private static Context ctx() {
        return XUtil.getContext();
    }

    public static String getPackageName() {
        return ctx().getPackageName();
    }

    public static String getAppPackageName() {
        return getPackageName();
    }

    public static String getAppName() {
        ApplicationInfo info = ctx().getApplicationInfo();
        CharSequence label = ctx().getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    public static Drawable getAppIcon() {
        return ctx().getApplicationInfo().loadIcon(ctx().getPackageManager());
    }

    public static boolean isAppDebug() {
        return (ctx().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getStringValueInMetaData(String key) {
        try {
            ApplicationInfo info = ctx().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return null;
            }
            Object value = meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstallApp(String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            ctx().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(String packageName) {
        Intent intent = ctx().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx().startActivity(intent);
    }

    public static void installApp(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ctx().startActivity(intent);
    }

    /** Starts the app again from its launcher activity, clearing the task. */
    public static void rebootSplash() {
        Intent intent = ctx().getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx().startActivity(intent);
    }
}
