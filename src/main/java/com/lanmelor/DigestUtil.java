package com.lanmelor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Looks up {@link MessageDigest} instances by name and feeds them bytes, streams and files.
 */
public class DigestUtil {

    public static final int BUFFER_SIZE = 1024;

    /**
     * Throws IllegalArgumentException when the algorithm is not available.
     */
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns defaultDigest when the algorithm is not available.
     */
    public static MessageDigest tryGetDigest(String algorithm, MessageDigest defaultDigest) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            return defaultDigest;
        }
    }

    public static boolean isSupported(String algorithm) {
        return tryGetDigest(algorithm, null) != null;
    }

    public static byte[] digestBytes(MessageDigest digest, byte[] data) {
        return digest.digest(data);
    }

    public static byte[] digestStream(MessageDigest digest, InputStream in) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer, 0, BUFFER_SIZE)) > -1) {
            digest.update(buffer, 0, read);
        }
        return digest.digest();
    }

    public static byte[] digestFile(MessageDigest digest, File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return digestStream(digest, in);
        }
    }
}
