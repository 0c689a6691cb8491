/*
 * Plain mutable record that pairs a string key with a long time value.
 */
package com.lanmelor;

public class CacheRecord2 {

    public String key;
    public long time;

    public CacheRecord2() {
    }

    public CacheRecord2(String key, long time) {
        this.key = key;
        this.time = time;
    }
}
