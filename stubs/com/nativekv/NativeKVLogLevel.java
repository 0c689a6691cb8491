package com.nativekv;

/** Stand-in for the relocated MMKV's log level (not served): MMKV's levels. */
public enum NativeKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
