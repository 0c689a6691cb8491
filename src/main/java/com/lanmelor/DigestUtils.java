package com.lanmelor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest and file helpers of the risk SDK.
 */
public final class DigestUtils {
    /** Open flags of the SDK's file writes (none). */
    public static final int FLAGS = 0;

    private DigestUtils() {
    }

    /** The MD5 of the text as lower-case hex; "" for null. */
    public static String digestHex(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** Whether the file exists and is a readable plain file. */
    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.canRead();
    }
}
