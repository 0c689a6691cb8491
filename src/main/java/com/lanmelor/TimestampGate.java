/*
 * Compares the timestamp stored for a key in a shared static map against a threshold derived from
 * the object, and treats a missing key as 0.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.HashMap;

public class TimestampGate {
    public static final HashMap<String, Long> timestamps = new HashMap<>();

    /**
     * A null or empty key passes without consulting the map.
     */
    public static boolean checkEnsured(Object obj, String key) {
        return TextUtils.isEmpty(key) || isEnsuredSince(obj, KeyUtils.toKey(key), HashUtils.digestOf(obj));
    }

    public static boolean checkAllEnsured(Object obj) {
        if (obj == null) {
            obj = com.apm.insight.a.fjJQ4lĄfjJQ4lৌĄ();
        }
        return isEnsuredSince(obj, "ensure_all", HashUtils.hashOf(obj));
    }

    public static synchronized boolean isEnsuredSince(Object obj, String key, long threshold) {
        boolean ensured = false;
        if (key == null) {
            return false;
        }
        // Example: a missing key against threshold 5 gives 0 >= 5, so false; against a threshold
        // of 0 or less it gives true.
        Long stored = timestamps.get(key);
        if (stored == null) {
            stored = 0L;
        }
        if (stored.longValue() >= threshold) {
            ensured = true;
        }
        return ensured;
    }
}
