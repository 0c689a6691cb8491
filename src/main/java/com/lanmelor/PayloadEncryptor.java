/*
 * Encrypts a whole byte array with EncryptorUtil, passing its full length.
 */
package com.lanmelor;

import com.bytedance.applog.encryptor.EncryptorUtil;

public class PayloadEncryptor {

    public static byte[] encrypt(byte[] input) {
        return EncryptorUtil.encrypt(input, input.length);
    }

}
