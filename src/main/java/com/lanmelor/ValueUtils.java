/*
 * Static helpers for maps and values: adding a Long to a running total per key, summing Float
 * values, parsing an int with a fallback, and mapping an index to a bit.
 */
package com.lanmelor;

import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

public class ValueUtils {

    public static void handleJson(JSONObject json) {
    }

    public static Long accumulate(Map<? super String, Long> store,
                                  String key,
                                  Long value) {
        // A null key or store returns -1 and changes nothing.
        if (key == null) return -1L;
        if (store == null) return -1L;

        Long v = store.get(key);
        // An existing total is added, so a stored 5 plus 3 stores and returns 8.
        if (v != null)
            value += v;

        store.put(key, value);
        return value;
    }

    public static boolean isEnabledFlag(int flag) {
        return false;
    }

    public static int sFlags;

    public static Float sumValues(Map<? super String, Float> map) {
        float sum = 0;
        Collection<Float> values = map.values();
        for (Float f : values) {
            // Null values are skipped, and an empty map sums to 0.
            if (f == null) continue;
            sum += f;
        }
        return sum;
    }

    public static int parseIntOr(Object obj, int defVal) {
        if (obj == null) return defVal;
        // Only Integer and String values are converted; other types, such as Long, and strings
        // that fail to parse return defVal.
        if (obj instanceof Integer) return (Integer) obj;
        else if (obj instanceof String) {
            try {
                return Integer.parseInt(String.valueOf(obj));
            } catch (Throwable e) {
            }
        }
        return defVal;
    }

    public static int bitForIndex(int index) {
        int bit = 0;
        // Indexes 0 to 5 map to bits 2 to 7, so 3 gives 1 << 5 = 32; any other index gives 0.
        switch (index) {
            case 5:
                bit = 1 << 7;
                break;
            case 4:
                bit = 1 << 6;
                break;
            case 3:
                bit = 1 << 5;
                break;
            case 2:
                bit = 1 << 4;
                break;
            case 1:
                bit = 1 << 3;
                break;
            case 0:
                bit = 1 << 2;
                break;
        }
        return bit;
    }
}
