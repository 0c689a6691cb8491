package com.lanmelor;

import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * File and storage helpers: files by path, files made on demand, MD5 of a file, and the total
 * and free bytes of the storage holding a path.
 */
public class FileUtils3 {

    public static File getFileByPath(String path) {
        return path == null || path.isEmpty() ? null : new File(path);
    }

    public static File getFile(String path) {
        return getFileByPath(path);
    }

    /**
     * Makes the file (an empty one, with its folders) when missing, as the stat logs that are
     * appended to need; true when it exists afterwards.
     */
    public static boolean ensureExists(File file) {
        if (file == null || file.isFile()) {
            return file != null;
        }
        File parent = file.getParentFile();
        try {
            return (parent == null || parent.isDirectory() || parent.mkdirs()) && file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Lower-case hex MD5 of the file's bytes, or "" when it cannot be read. */
    public static String getFileDigest(String path) {
        if (path == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static long getTotalSize(String path) {
        try {
            return new StatFs(path).getTotalBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public static long getAvailableSize(String path) {
        try {
            return new StatFs(path).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
