/*
 * Holds process-wide SDK settings in static fields and starts dependent services. The constructor
 * records the Application and a fallback package name. init must follow it, because init sets
 * appContext, copies identifiers into AppInfo2 and AppInfoHolder, registers SdkHost, configures
 * UBC and starts Blink. All of this state is static, so a second construction or init overwrites
 * the first.
 */
package com.lanmelor;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.ubc.DefaultConfig;
import com.baidu.ubc.UBCIPCManager;
import blink.init.BlinkInitHelper;
import app.common.ui.helper.ActivityTracker;

public class SdkBootstrap {

    public static String appSecret = "";
    public static String packageName = "";
    public static String appKey = "";
    public static final boolean debugFlag;
    /**
     * Both flags read AppInfo2.isDebug once, when the class is initialised, and do not see later
     * changes to it.
     */
    public static final boolean debugEnabled = debugFlag = AppInfo2.isDebug;
    public static Context appContext;
    public static Application application;
    public static Context sdkContext;

    public SdkBootstrap(Application application) {
        this.application = application;
        if (packageName == null || TextUtils.isEmpty(packageName)) {
            packageName = this.application.getPackageName();
        }
        AppInfo2.packageName = packageName;
        sdkContext = application;
    }

    /**
     * appContext is set only by init, so with an empty packageName this throws
     * NullPointerException if called before init.
     */
    public static String resolvePackageName() {
        if (TextUtils.isEmpty(packageName)) {
            return appContext.getPackageName();
        } else {
            return packageName;
        }
    }

    public void init(String packageName, String imei, String appKey, String appToken, String channelNum) {
        // Set first because the StatsReporter2 assignment at the end of this method reads it.
        appContext = application.getApplicationContext();

        // The parameter shadows the static field: this.packageName writes the static, while the
        // null check below tests the parameter.
        this.packageName = packageName;
        // 未传入包名时使用 Application 的包名
        if (packageName == null || TextUtils.isEmpty(packageName)) {
            this.packageName = application.getPackageName();
        }
        AppInfo2.packageName = this.packageName;
        AppInfo2.channelNum = channelNum;
        AppInfo2.appToken = appToken;
        // AppInfo2.appToken above takes the token even when it is null, but a null key or token
        // keeps the earlier appKey and appSecret.
        if (appKey != null) {
            this.appKey = appKey;
        }
        if (appToken != null) {
            this.appSecret = appToken;
        }
        AppInfoHolder holder = AppInfoHolder.getInstance();
        holder.gid = AppInfo2.gid;

        if (ProcessUtils2.isMainProcess()) {
            UBCIPCManager.addUBCRemoteService();
        }
        ActivityTracker.install(ActivityTracker2.getInstance());
        ServiceManager.register(this, SdkHost.class, new SdkHostImpl(this));
        DefaultConfig ubcDefaultConfig = new DefaultConfig();
        ubcDefaultConfig.isReal = true;
        UbcManager ubcManager = ServiceManager.getUbcManager();
        // The default config is dropped without notice when no UBC service is available.
        if (ubcManager.getUbcService() != null) {
            ubcManager.getUbcService().setDefaultConfig(ubcDefaultConfig);
        }

        BlinkInitHelper.getInstance(AppGlobals.getApplication()).init();
        StatsReporter2.appContext = appContext.getApplicationContext();

    }

    public static Context getContext() {
        return sdkContext;
    }
    public static String sdkVersion;
    public static Object debugMode;
    public static String appVersionName;
    public static boolean getAppContext() {
        return false;
    }

    public static Object getPackageName() {
        return null;
    }
}
