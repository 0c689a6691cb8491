package com.lanmelor;

/**
 * The reader screen that ListenerRegistry3 keeps as the current one.
 */
public interface ReaderScreen {
}
