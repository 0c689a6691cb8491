package com.apm.insight.entity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): the header of a crash
 * report, the app's and device's fields as JSON. b(Context) builds it from the app context, g()
 * gives the JSON.
 */
public class Header {
    public final JSONObject json = new JSONObject();

    public static Header b(Context context) {
        Header header = new Header();
        try {
            if (context != null) {
                header.json.put("package", context.getPackageName());
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    header.json.put("app_version", info.versionName);
                    header.json.put("version_code", info.versionCode);
                } catch (Exception e) {
                    // The package is not installed under its name (e.g. in a test host): no version.
                }
            }
            header.json.put("os", "Android");
            header.json.put("os_version", Build.VERSION.RELEASE);
            header.json.put("os_api", Build.VERSION.SDK_INT);
            header.json.put("device_model", Build.MODEL);
            header.json.put("device_brand", Build.BRAND);
        } catch (JSONException e) {
            // put only throws for non-finite numbers; none is written here.
        }
        return header;
    }

    public JSONObject g() {
        return json;
    }
}
