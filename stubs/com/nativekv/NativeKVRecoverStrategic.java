package com.nativekv;

/** Stand-in for the relocated MMKV's recovery choice on a damaged file (not served): discard or recover. */
public enum NativeKVRecoverStrategic {
    OnErrorDiscard,
    OnErrorRecover
}
