/*
 * Pairs a name with a map of string parameters in final fields; the constructor keeps the given
 * map itself, not a copy.
 */
package com.lanmelor;

import java.util.Map;

public class CacheEntry {
    public final String name;
    public final Map<String, String> params;

    public String getName() {
        return this.name;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public CacheEntry(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
