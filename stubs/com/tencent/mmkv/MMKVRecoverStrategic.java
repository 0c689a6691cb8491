package com.tencent.mmkv;

/** Stand-in for MMKV's recovery choice on a damaged file, beside the MMKV stand-in: discard or recover. */
public enum MMKVRecoverStrategic {
    OnErrorDiscard,
    OnErrorRecover
}
