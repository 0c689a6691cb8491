package com.alibaba.sdk.android.logger;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum LogLevel {
    DEBUG, ERROR, INFO, VERBOSE, WARN;
}
