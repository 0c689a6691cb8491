package com.lanmelor;

import java.io.File;

/** File helpers for the reader's local files. */
public class FileOps {
    /** Deletes the file, or the directory with everything under it; true when it is gone. */
    public static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
