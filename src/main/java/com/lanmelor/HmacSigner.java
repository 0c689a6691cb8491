/*
 * Builds a URL-safe Base64 token from an input string using two HMAC-SHA1 passes. Eight input
 * bytes are masked with a first tag, then a four-byte second tag over the unmasked bytes and a
 * base message is appended. Any exception returns null.
 */
package com.lanmelor;

import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {
    private static final String HMAC = "HmacSHA1";

    public static String sign(String z) {
        try {
            SecretKeySpec keya = new SecretKeySpec("".getBytes(), HMAC);
            SecretKeySpec keyb = new SecretKeySpec("".getBytes(), HMAC);
            byte[] baseString = "".getBytes();
            Mac mac = Mac.getInstance(HMAC);
            mac.reset();
            mac.init(keya);
            mac.update(baseString);
            byte[] baseTag = mac.doFinal();
            // Keeps the full 20-byte SHA-1 output, though only its first eight bytes are used
            // below as the XOR mask.
            baseTag = Arrays.copyOf(baseTag, 20);

            String b;
            // Only the first eight characters take part, so "abcdefghij" is signed as "abcdefgh".
            if (z.length() >= 8) {
                b = z.substring(0,8);
            } else {
                b = "";

                for(int i = 0; i < 8 - z.length(); ++i) {
                    b = b + "";
                }

                b = b + z;
            }

            // getBytes uses the platform default charset, and only the first eight resulting bytes
            // are used.
            byte[] bBytes = b.getBytes();
            byte[] sBytes = new byte[8];

            // Each of the eight input bytes is XORed with the matching base-tag byte, so the token
            // carries them masked.
            for(int i = 0; i < 8; ++i) {
                sBytes[i] = (byte)(baseTag[i] ^ bBytes[i]);
            }

            byte[] messageBytes = baseString;
            // The second MAC covers the unmasked eight bytes followed by the base message, and its
            // tag is cut to four bytes.
            baseString = new byte[messageBytes.length + 8];
            System.arraycopy(bBytes, 0, baseString, 0, 8);
            System.arraycopy(messageBytes, 0, baseString, 8, messageBytes.length);
            mac.reset();
            mac.init(keyb);
            mac.update(baseString);
            baseTag = mac.doFinal();
            baseTag = Arrays.copyOf(baseTag, 4);
            // The final layout is 8 masked bytes, then 4 tag bytes, then the base message, so the
            // payload is 12 bytes longer than the message.
            baseString = new byte[messageBytes.length + 12];
            System.arraycopy(sBytes, 0, baseString, 0, 8);
            System.arraycopy(baseTag, 0, baseString, 8, 4);
            System.arraycopy(messageBytes, 0, baseString, 12, messageBytes.length);
            // Swapping '+' and '/' for '-' and '_' gives the URL-safe Base64 alphabet.
            return new String(Base642.encode(baseString), "").replace('+', '-').replace('/', '_').replace("", "").replace("", "");
        } catch (Exception e) {
            return null;
        }
    }
}
