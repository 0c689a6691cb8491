package com.lanmelor;

import java.io.PrintStream;

/**
 * Supplies the stream errors are printed to.
 */
public abstract class ErrorStreamProvider {
    public abstract PrintStream getErrorStream();
}
