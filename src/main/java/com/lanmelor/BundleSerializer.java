package com.lanmelor;

import android.os.Bundle;

import java.util.Arrays;

/**
 * Text form of a Bundle for logs: "Bundle[{key=value, ...}]", nested bundles and arrays written
 * out in full.
 */
public final class BundleSerializer {
    private BundleSerializer() {
    }

    public static String serialize(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("Bundle[{");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            builder.append(key).append('=').append(valueToString(bundle.get(key)));
        }
        return builder.append("}]").toString();
    }

    private static String valueToString(Object value) {
        if (value instanceof Bundle) {
            return serialize((Bundle) value);
        }
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        }
        if (value instanceof long[]) {
            return Arrays.toString((long[]) value);
        }
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        }
        if (value instanceof boolean[]) {
            return Arrays.toString((boolean[]) value);
        }
        if (value instanceof float[]) {
            return Arrays.toString((float[]) value);
        }
        if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        }
        if (value instanceof char[]) {
            return Arrays.toString((char[]) value);
        }
        if (value instanceof short[]) {
            return Arrays.toString((short[]) value);
        }
        return String.valueOf(value);
    }
}
