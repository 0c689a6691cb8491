/*
 * Hashes a string's bytes with MD5 and prints the digest in base 36.
 */
package com.lanmelor;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher implements Hasher {
    // Returns the MD5 digest of the string as a base-36 number.
    @Override
    public String hash(String str) {
        byte[] bytes = str.getBytes();
        byte[] bArr = null;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(bytes);
            bArr = instance.digest();
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.log(e);
        }
        // The 16-byte digest is read as a signed number, so abs() strips any minus sign. Base 36
        // output has no leading zeros, so its length varies.
        return new BigInteger(bArr).abs().toString(36);
    }
}
