package com.lanmelor;

/**
 * A plain monitor object for code that synchronizes on a dedicated lock.
 */
public final class SyncLock {
}
