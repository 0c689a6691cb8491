/*
 * Hashes the app's first signing certificate with MD5 and writes the hex digest into a JSON object
 * under a fixed key. Lookup failures are logged and leave the key out, and parse still returns
 * true.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSignatureParam extends AbstractParam {
    private static final String KEY = "";
    public final SdkContext sdkContext;
    public final Context context;

    public AppSignatureParam(SdkContext sdk, Context context) {
        super(true, false);
        sdkContext = sdk;
        this.context = context;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean parse(JSONObject target) throws JSONException {

        PackageInfo packageInfo = null;
        // Any Throwable from the package lookup is only logged and leaves packageInfo null, so
        // parse carries on instead of failing.
        try {
            packageInfo = PackageInfoUtils.getPackageInfoWithFlags(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Throwable e) {
            sdkContext.logger.logThrowable("Get package info failed", e);
        }

        String signatureMd5 = null;
        if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
            // Only the first signature is hashed, and any other signers are ignored.
            Signature signature = packageInfo.signatures[0];
            if (signature != null) {
                signatureMd5 = Md5Utils.md5Hex(signature.toByteArray());
            }
        }

        // The key is written only when a digest was produced, so on any failure target is left as
        // it was.
        if (signatureMd5 != null) {
            target.put(KEY, signatureMd5);
        }

        return true;
    }
}
