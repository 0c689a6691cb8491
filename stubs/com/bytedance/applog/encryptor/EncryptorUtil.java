package com.bytedance.applog.encryptor;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class EncryptorUtil {
    public static byte[] encrypt(byte[] arg0, int arg1) {
        return null;
    }

}
