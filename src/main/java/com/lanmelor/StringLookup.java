/*
 * Static string table read through lookupOrDefault, which returns the caller's fallback when the
 * values map is null, lacks the key or maps it to null.
 */
package com.lanmelor;

import java.util.HashMap;

public abstract class StringLookup {
    public static boolean loaded = false;
    public static HashMap<String, String> values = null;
    public static boolean ready = false;

    public static final String lookupOrDefault(String key, String fallback) {
        String value;
        HashMap<String, String> hashMap = values;
        return (hashMap == null || (value = hashMap.get(key)) == null) ? fallback : value;
    }
    public static java.util.HashMap<String, String> overrides;
}
