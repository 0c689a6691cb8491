package com.lanmelor;

import com.nativekv.NativeKVLogLevel;
import com.nativekv.NativeKVRecoverStrategic;

/**
 * The two onMMKV callbacks pick a recovery strategy. log receives messages when wantLogRedirecting
 * returns true.
 */
public interface NativeKVLogListener {
    NativeKVRecoverStrategic onMMKVCRCCheckFail(String str);

    void log(NativeKVLogLevel nativeKVLogLevel, String str, int i, String str2, String str3);

    NativeKVRecoverStrategic onMMKVFileLengthError(String str);

    boolean wantLogRedirecting();
}
