package com.lanmelor;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

/**
 * The two onMMKV callbacks pick a recovery strategy. log receives messages when wantLogRedirecting
 * returns true.
 */
public interface MMKVLogListener {
    MMKVRecoverStrategic onMMKVCRCCheckFail(String str);

    void log(MMKVLogLevel mmkvLogLevel, String str, int i, String str2, String str3);

    MMKVRecoverStrategic onMMKVFileLengthError(String str);

    boolean wantLogRedirecting();
}
