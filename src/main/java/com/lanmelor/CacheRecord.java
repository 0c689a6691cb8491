package com.lanmelor;

/**
 * One row of the crash SDK's cache table (CacheStore): the name of a cached item.
 */
public class CacheRecord {
    public String name;

    public CacheRecord(String name) {
        this.name = name;
    }
}
