package com.lanmelor;

import android.util.Log;

/**
 * Log output of RequestSigner.
 */
public final class SignerLogger {
    public static final String TAG = "RequestSigner";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
