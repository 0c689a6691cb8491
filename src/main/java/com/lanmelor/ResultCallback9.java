package com.lanmelor;

/**
 * Told the fully qualified name of the logger class that calls go through, so that the caller
 * can be found below it on the stack.
 */
public interface ResultCallback9 {
    void onResult(String fqcn);
}
