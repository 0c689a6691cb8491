package com.lanmelor;

/**
 * Something that owns a lifecycle and is handed to lifecycle observers as the event source.
 */
public interface EventPayload {
    AtomicStateListener getLifecycle();
}
