/*
 * Reads a whole file into a String and writes a String over a file, printing stack traces instead
 * of throwing on I/O errors. readFile returns null when the file fails the DigestUtils check or
 * reading fails. writeFile first makes sure the path is a regular file, creating missing parent
 * directories and the file itself, and only then overwrites it.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.lanlara.risk.utils.RiskLogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 进行文件读写操作
 */
public abstract class FileIoHelper {
    public static String readFile(File file) {
        BufferedInputStream bin = null;
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        String content = null;
        if (DigestUtils.isValidFile(file)) {
            try {
                // Data is copied in 524288-byte (512 KiB) chunks into an in-memory byte buffer, so
                // the whole file is held in memory before decoding.
                bin = new BufferedInputStream(new FileInputStream(file), 524288);
                baos = new ByteArrayOutputStream();
                int length;
                byte[] buffer = new byte[524288];
                while ((length = bin.read(buffer, 0, 524288)) != -1) {
                    baos.write(buffer, 0, length);
                }
                bytes = baos.toByteArray();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output buffer be closed.
                try {
                    if (bin != null) {
                        bin.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // bytes stays null when the validity check fails or an exception stops the copy, and then
        // null is returned; an empty file gives an empty string.
        if (bytes != null) {
            String charsetName = null;
            // charsetName is null, so TextUtils.isEmpty is true and the bytes are decoded with the
            // platform default charset.
            if (TextUtils.isEmpty(charsetName)) {
                content = new String(bytes);
            } else {
                try {
                    content = new String(bytes, charsetName);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    content = "";
                }
            }
        }
        return content;
    }

    public static void writeFile(File file, String content) {
        // Null content does nothing, leaving any existing file untouched.
        if (null != content) {
            int flags = DigestUtils.FLAGS;
            // True when the path already is a regular file, or when it did not exist, its parent
            // exists as a directory or mkdirs made it, and createNewFile succeeded. An existing
            // directory at the path, a path with no parent, or a failed mkdirs all give false and
            // skip the write.
            boolean createSuccess = file.exists() ? file.isFile() : (file.getParentFile() != null &&
                    (file.getParentFile().exists() ? file.getParentFile().isDirectory() : file.getParentFile().mkdirs()))
                    ? createFile(file) : false;

            if (createSuccess) {
                BufferedWriter bw = null;
                try {
                    // Append is false, so the file is truncated and the new content replaces the
                    // old.
                    bw = new BufferedWriter(new FileWriter(file, false));
                    bw.write(content);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bw != null) {
                        try {
                            bw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Reached when the target could not be prepared; logs an error that includes the
                // file.
                StringDecoder decoder = StringDecoder.codec;
                RiskLogUtils.e(decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}) + file + decoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Returns false both when the file already exists and when creation throws.
     */
    private static boolean createFile(File file) {
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
