package com.lanmelor;

/**
 * Told when the reader is ready for the book that was asked to open.
 */
public interface ReadyCallback {
    void onReady();
}
