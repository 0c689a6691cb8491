package com.lanmelor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HmacUtil {

    /**
     * Generate a HMAC-based signature for data
     * @param key Key in plain text
     * @param data Data in plain text
     * @return Signature in hex string
     */
    public static String hmacHex(String key, String data) {
        try {
            byte[] raw = hmac(key.getBytes(), data.getBytes());      // "raw" is byte[]
            if (raw != null) {
                return toHex(raw);
            }
        } catch (Exception e) {
            LogUtil2.warn("", e);
        }
        return "0000000000000000";
    }

    /**
     * Returns a String that is the hexadecimal representation of the specified byte[].
     * @param r    the byte[] to be converted to hex
     * @return the hexadecimal String representation of r
     */
    public static String toHex(byte []r) {
        String result = "";
        if (r == null) return result;
        StringBuilder sb = new StringBuilder(r.length * 2);
        for (int i = 0; i < r.length; i++) {
            sb.append(HEX_DIGITS[(r[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[r[i] & 0x0f]);
        }
        return sb.toString();
    }

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /* Derives the signing key by shifting each byte of the base string by its index */
    public static String buildKey() {
        byte[] raw = "YOUR_HMAC_KEY_PLACEHOLDER_32CHRS".getBytes();
        try {
            for (int i = 0; i < 32; ++i) {
                raw[i] = (byte) (raw[i] + i);
            }
            return toHex(raw);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static byte[] md5(byte[] data) {
        if (data != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(data);
                return md.digest();
            } catch (Exception exception) {
                LogUtil2.error("", exception);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * HMAC implementation for MD5 (using java.security.MessageDigest) in Java
     * @param key   key
     * @param data  data
     * @return      hmac result
     */
    public static byte[] hmac(byte[] key, byte[] data) throws NoSuchAlgorithmException {
        final int blocksize = 64;
        byte[] ipad = new byte[blocksize];
        byte[] opad = new byte[blocksize];

        for (int i = 0; i < blocksize; i++) {
            ipad[i] = 0x36;
            opad[i] = 0x5C;
        }
        byte[] actualKey = new byte[blocksize];

        if (key.length > blocksize) {
            key = md5(key);
        }
        for(int i = 0; i < key.length; i++) {
            actualKey[i] = key[i];
        }

        for(int i = key.length; i < blocksize; i++) {
            actualKey[i] = 0x00;
        }

        byte[] k_ipad = new byte[blocksize];
        for(int i = 0; i < blocksize; i++) {
            k_ipad[i] = (byte) (actualKey[i] ^ ipad[i]);
        }

        byte[] firstNested = new byte[k_ipad.length + data.length];

        for(int i = 0; i < k_ipad.length; i++){
            firstNested[i] = k_ipad[i];
        }

        for(int i = 0; i < data.length; i++){
            firstNested[i + k_ipad.length] = data[i];
        }

        byte[] md51 = md5(firstNested);
        byte[] k_opad = new byte[blocksize];
        for(int i = 0; i < blocksize; i++) {
            k_opad[i] = (byte) (actualKey[i] ^ opad[i]);
        }
        byte[] secondNested = new byte[k_opad.length + md51.length];
        for(int i = 0; i < k_opad.length; i++){
            secondNested[i] = k_opad[i];
        }
        for(int i = 0; i < md51.length; i++){
            secondNested[i + k_opad.length] = md51[i];
        }
        return md5(secondNested);
    }


     /**
     * Sign data with the built-in key
     * @param data  Data to sign
     * @return      Hmac signing
     */
    public static String sign(String data) {
        String key = buildKey();
        return hmacHex(key, data);
    }
}
