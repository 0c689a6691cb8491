/*
 * Holds one cache record: its key, raw data bytes, a version number, and created, updated and
 * expiry times.
 */
package com.lanmelor;

public class CacheEntry2 {

    public int version;
    public String key;
    public byte[] data;

    public long createdAt;
    public long updatedAt;
    public long expiresAt;

    public CacheEntry2() {
    }

    public CacheEntry2(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }
}
