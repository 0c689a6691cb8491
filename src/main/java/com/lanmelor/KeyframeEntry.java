package com.lanmelor;

/** Written from its callers. */

public class KeyframeEntry<T> {
    public Object endFrame;
}
