/*
 * Mutable holder pairing an enabled flag with a millisecond timestamp.
 */
package com.lanmelor;

public class CacheState {
    public boolean enabled;
    public long timestampMillis;

}
