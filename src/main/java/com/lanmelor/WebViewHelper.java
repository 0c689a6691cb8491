package com.lanmelor;

import android.content.Context;
import android.webkit.WebView;

/**
 * Facts about the system web view and this app that the H5 pages ask for.
 */
public class WebViewHelper {
    private static final WebViewHelper INSTANCE = new WebViewHelper();

    public static WebViewHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the web view package is Huawei's (HMS) web view. */
    public static boolean isHwsWebView() {
        android.content.pm.PackageInfo info = WebView.getCurrentWebViewPackage();
        return info != null && info.packageName != null && info.packageName.startsWith("com.huawei");
    }

    public String getAppKey() {
        return SdkInitializer3.getAppId();
    }

    public String getAppName() {
        Context context = SdkInitializer3.getContext();
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getAppVersion() {
        Context context = SdkInitializer3.getContext();
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
