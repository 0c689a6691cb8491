package com.lanmelor;

/**
 * A layer of configuration packed into bit flags.
 */
public interface ConfigLayer {
    int getBits();
}
