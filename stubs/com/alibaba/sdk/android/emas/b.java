package com.alibaba.sdk.android.emas;

/** Stand-in for the EMAS SDK's cache kind (its obfuscated name): held in memory or written to disk. */
public enum b {
    MEM_CACHE,
    DISK_CACHE
}
