package com.lanmelor;

/**
 * Told when a queued table write of {@link DbCursorControl} has finished.
 */
public interface DbCallback extends WriteCallback {
}
