package com.bytedance.applog.encryptor;

/** Written from its callers. */

public class EncryptorUtil {
    public static byte[] encrypt(byte[] arg0, int arg1) {
        return null;
    }

}
