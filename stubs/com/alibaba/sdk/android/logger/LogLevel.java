package com.alibaba.sdk.android.logger;

/** Written from its callers. */

public enum LogLevel {
    DEBUG, ERROR, INFO;
}
