package com.lanmelor;

import android.net.Uri;
import android.util.Log;

/**
 * Logs scheme uris that a dispatcher could not act on, with the reason.
 */
public abstract class UriLogger {
    public static final String TAG = "UriLogger";

    public static void log(Uri uri, String reason) {
        Log.w(TAG, reason + ": " + uri);
    }
}
