/*
 * Computes MD5 digests and renders bytes as lowercase hex. md5Hex hashes the input and hands the
 * digest to toHex; both return null rather than throwing on bad input.
 */
package com.lanmelor;

import java.security.MessageDigest;
import java.util.Collections;

public class Md5Utils {
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    //获取MD5码
    public static String md5Hex(byte[] data) {
        try {
            // Empty input returns null instead of the hex of the empty-message digest, and any
            // exception from the digest provider also ends in null.
            if (data == null || data.length == 0) {
                return null;
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            byte[] digest = md5.digest();
            // An MD5 digest is 16 bytes, so the result is 32 hex characters.
            return toHex(digest);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(final byte[] data) {
        if (data == null) {
            // Logs under the tag DigestUtils before returning null.
            LogWrapper.getInstance().logTaggedLine(Collections.singletonList("DigestUtils"), "bytes is null");
            return null;
        }
        final int rawLength = data.length;
        if(rawLength > data.length) {
            throw new IndexOutOfBoundsException() ;
        }
        final char[] chars = new char[rawLength * 2];
        int charsCount = 0;
        for ( int i = 0 ; i < rawLength ; i ++ ){
            // Masking with 0xFF undoes sign extension; without it byte 0xAF would be -81 and give
            // negative table indexes.
            int b = data[i] & 0xFF;
            // High nibble comes first: for 0xAF, b is 175, b >> 4 is 10 giving 'a', and b & 15 is
            // 15 giving 'f', so the pair is "af".
            chars[charsCount++] = HEX_DIGITS[b >> 4];
            chars[charsCount++] = HEX_DIGITS[b & 15] ;
        }
        return new String(chars, 0, chars.length);
    }
}
