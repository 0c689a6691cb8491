/*
 * Read-only view of a throwable for logback: class, message, stack frames, common frames, cause
 * and suppressed throwables.
 */
package com.lanmelor;

import ch.qos.logback.classic.spi.StackTraceElementProxy;

public interface ThrowableInfo {
    ThrowableInfo getCause();

    String getClassName();

    int getCommonFrames();

    String getMessage();

    StackTraceElementProxy[] getStackTraceElementProxyArray();

    ThrowableInfo[] getSuppressed();
}
