package com.tencent.mmkv;

/** Stand-in for MMKV's log level, beside the MMKV stand-in: its levels. */
public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
