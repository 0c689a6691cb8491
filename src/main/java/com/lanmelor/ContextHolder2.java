/*
 * Carries one ReaderLoadingRunnable in a final public field.
 */
package com.lanmelor;

/**
 * Holds a {@link ReaderLoadingRunnable}.
 */
public class ContextHolder2 {

    public final ReaderLoadingRunnable context;

    public ContextHolder2(ReaderLoadingRunnable context) {
        this.context = context;
    }

}
