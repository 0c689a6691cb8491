package com.lanmelor;

/**
 * A reader callback that takes one int code.
 */
public interface ReaderCallback2 {
    void invoke(int code);
}
