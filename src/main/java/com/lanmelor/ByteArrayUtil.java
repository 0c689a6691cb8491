package com.lanmelor;

import android.util.Base64;

/**
 * Base64 text form of cipher bytes (no line wrapping), as TripleDesCipher writes and reads it.
 */
public final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
