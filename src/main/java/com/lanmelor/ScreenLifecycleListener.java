package com.lanmelor;

/** A screen (fragment) that registers itself as an observer of the reader's theme and state. */
public interface ScreenLifecycleListener {
}
