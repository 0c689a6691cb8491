/*
 * Computes SHA-1 digests and turns the checked missing-algorithm exception into an unchecked one.
 */
package com.lanmelor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 用于计算sha1摘要
 */


public final class Sha1Util {

    public static byte[] sha1(byte[] data) {
        try {
            // SHA-1 always yields a 20-byte digest, whatever the input length.
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

}
