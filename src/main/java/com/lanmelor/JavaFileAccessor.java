/*
 * Implements FileAccessor by passing each call straight to the matching java.io.File method, so
 * results follow File semantics, such as null from list or listFiles when the path cannot be
 * listed.
 */
package com.lanmelor;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Basic java File Impl
 */
public class JavaFileAccessor implements FileAccessor {

    @Override
    public long fileLength(File file) {
        return file.length();
    }

    @Override
    public boolean isDirectory(File file) {
        return file.isDirectory();
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }

    @Override
    public String[] list(File dir, FilenameFilter filter) {
        return dir.list(filter);
    }

    @Override
    public File[] listFiles(File dir, FilenameFilter filter) {
        return dir.listFiles(filter);
    }

    @Override
    public boolean deleteFile(File file) {
        return file.delete();
    }

}
