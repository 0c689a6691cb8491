package com.lanmelor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Undoes the outer Base64 wrapping of the SDK's built-in data.
 */
public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static String unwrap(String wrapped) {
        if (wrapped == null || wrapped.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(wrapped, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
