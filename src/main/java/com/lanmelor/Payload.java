package com.lanmelor;

/**
 * Data carried along with a pair; its size is what gets reported.
 */
public interface Payload {
    int getSize();
}
