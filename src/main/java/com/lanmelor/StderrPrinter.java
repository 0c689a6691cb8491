/*
 * Supplies System.err as the error stream returned by getErrorStream.
 */
package com.lanmelor;

import java.io.PrintStream;

public class StderrPrinter extends ErrorStreamProvider {
    @Override
    public PrintStream getErrorStream() {
        return System.err;
    }
}
