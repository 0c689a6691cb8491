/*
 * Computes the SHA-1 digest of the app's first signing certificate as uppercase, colon-separated
 * hex pairs and caches it in a static string, so later calls return the cached text without
 * querying the package manager. Any failure is printed and yields null, leaving the cache empty.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;

public class SignatureHelper {
    public static String sSigHashStr = "";

    public static String getSignatureSha1(Context context) {
        try {
            if (!TextUtils.isEmpty(sSigHashStr)) {
                return sSigHashStr;
            }

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            byte[] key = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuffer sb = new StringBuffer();
            String temp = null;
            for (int i = 0; i < key.length; i++) {
                // Masking with 0xff turns negative bytes into 0–255 before hex conversion, e.g.
                // byte -1 becomes FF rather than FFFFFFFF.
                temp = (Integer.toHexString(key[i] & 0xff)).toUpperCase(Locale.US);
                if (temp.length() == 1) {
                    sb.append("0").append(temp).append(":");
                } else {
                    sb.append(temp).append(":");
                }
            }
            String signatureSha1Str = sb.toString();
            // Drops the trailing colon; a 20-byte digest yields 59 characters.
            sSigHashStr = signatureSha1Str.substring(0, signatureSha1Str.length() - 1);
            return sSigHashStr;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
